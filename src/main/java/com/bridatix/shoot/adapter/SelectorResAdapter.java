/*
 * Lists the media chosen so far, each with a 1-based order number and a delete button. Videos show
 * a thumbnail looked up by id, and images are loaded by path. A delete tap only reports the
 * position to OnSelectedResDeleteListener; the adapter removes nothing itself. setSelected
 * replaces the list, and it first empties the previous list if a different one is passed.
 */
package com.bridatix.shoot.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bridatix.common.bean.MediaBean;
import com.bridatix.common.util.FileUtil;
import com.bridatix.common.util.GlideUtils;
import com.bridatix.shoot.R;

import java.util.List;

public class SelectorResAdapter extends RecyclerView.Adapter<SelectorResAdapter.ViewHolder> {
    /**
     * Held by reference, so changes the caller makes to this list show up after the next notify.
     */
    private List<MediaBean> selected;

    private Context context;

    public SelectorResAdapter(List<MediaBean> selected, Context context){

        this.selected = selected;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selected_res, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // The type is matched by prefix. Types starting with neither "video" nor "image" get no
        // image set in this bind.
        if (this.selected.get(position).type.startsWith("video")){
            holder.imageView.setImageBitmap(FileUtil.getVideoThumbnail(context, selected.get(position).id));
        }else if (this.selected.get(position).type.startsWith("image")){
            GlideUtils.loadImageNoDefault(context,selected.get(position).path,holder.imageView,false);

        }
        // Shown as a 1-based count: position 0 is labelled "1".
        holder.count.setText((position + 1) + "");
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectedResDeleteListener!=null){
                    // Sends the index captured at bind time. The caller has to remove the item and
                    // refresh the list, for example through setSelected.
                    onSelectedResDeleteListener.onResDelete(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return selected.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ImageView delete;
        TextView count;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.selected_pic_img);
            delete = itemView.findViewById(R.id.selected_delete_img);
            count = itemView.findViewById(R.id.selected_count_tv);
        }
    }
    private OnSelectedResDeleteListener onSelectedResDeleteListener;

    public void setOnSelectedResDeleteListener(OnSelectedResDeleteListener onSelectedResDeleteListener) {
        this.onSelectedResDeleteListener = onSelectedResDeleteListener;
    }

    public interface OnSelectedResDeleteListener{
        void onResDelete(int position);
    }
    /**
     * The previous list is cleared only when a different list is passed. Since it is shared, this
     * also empties it for its other holders. Passing the same list skips the clear, so the list is
     * not emptied just before it is kept.
     */
    public void setSelected(List<MediaBean> selected) {
        if (this.selected!=null && this.selected!=selected){
            this.selected.clear();
        }
        this.selected = selected;
        notifyDataSetChanged();

    }
}

/*
 * Shows MediaBean images in a horizontal strip. Position 0 is a clear entry and the last position
 * is an add entry; with two or fewer items, position 1 is the add entry. Items between the two
 * ends can be selected or, in edit mode, deleted. Taps go to an OnSelectDecorateListener, but the
 * adapter changes the list itself when an item is deleted or selected. setData keeps the caller's
 * list, not a copy, so deletions here also change that list. The context comes from the first
 * parent seen in onCreateViewHolder, and ViewHolder's constructor reads it.
 */
package com.bridatix.shoot.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bridatix.common.bean.MediaBean;
import com.bridatix.common.util.GlideUtils;
import com.bridatix.common.view.RoundCornerImageView;
import com.bridatix.shoot.R;

import java.util.ArrayList;
import java.util.List;

public class DecorateAdapter  extends RecyclerView.Adapter<DecorateAdapter.ViewHolder>{
    private Context context;
    /**
     * Replaced by reference in setData; a null list would make getItemCount throw.
     */
    List<MediaBean> data = new ArrayList<>();

    public void setData(List<MediaBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    private boolean editMode = false;

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }
    // Deselects the selected item between the first and last ones, unless it is at position; returns its index or -1.
    public int clearSelected(int position){
        if (data!=null){
            if (data.size()>2){
                for (int i = 1;i<data.size()-1;i++){
                    if (data.get(i).selected){
                        if (position==i){
                            return position;
                        }else {
                            data.get(i).selected = false;
                            notifyItemChanged(i);
                        }
                        return i;
                    }
                }
            }
        }
        return -1;
    }
    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        GlideUtils.loadImageNoDefault(context, data.get(position).path,holder.bgImage, false);
        holder.bgImage.setCheck(data.get(position).selected);
        // Delete shows only in edit mode, only with more than two items, and never on the two end
        // entries. Example with four items: only positions 1 and 2 get a delete button.
        if (data.size() > 2&&editMode&&(position!=0&&position!=data.size()-1)) {
            holder.delete.setVisibility(View.VISIBLE);
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the index captured at bind time. The listener gets that old
                    // index and the removed bean.
                    MediaBean remove = data.remove(position);
                    notifyItemRemoved(position);
                    // Rebinds every row after the removed one, so their click listeners capture
                    // their new, lower indices instead of stale ones.
                    notifyItemRangeChanged(position, data.size() - position);
                    if (onSelectDecorateListener != null) {
                        onSelectDecorateListener.onDelete(position, remove);
                    }
                }
            });
        } else {
            holder.delete.setVisibility(View.GONE);
        }


        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so a listener set after binding still gets
                // taps.
                if (onSelectDecorateListener != null) {
                    // Index 0 always means clear, whatever the list size.
                    if (position==0){
                        onSelectDecorateListener.onClear();
                        return;
                    }
                    if (data.size()>2) {
                        if (position == data.size() - 1) {
                            onSelectDecorateListener.onAdd();
                            return;
                        }
                        // Marks the tapped middle item selected and redraws only that row. Other
                        // selected items are not touched here.
                        if (position>0&&position<data.size()-1){
                            data.get(position).selected = true;
                            notifyItemChanged(position);
                            onSelectDecorateListener.onSelected(position, data.get(position));
                        }
                    } else {
                        // With two or fewer items the strip is only the clear entry and the add
                        // entry, so index 1 is add.
                        if (position == 1) {
                            onSelectDecorateListener.onAdd();
                            return;
                        }
                    }

                }
            }
        });

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Cached once. It is used for image loading and for the check colour in ViewHolder, so it
        // must be set before any ViewHolder is built.
        if (context == null) {
            context = parent.getContext();
        }
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_live_bg, parent, false);
        return new ViewHolder(inflate);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RoundCornerImageView bgImage;
        RelativeLayout container;
        ImageView delete;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.live_bg_container);
            bgImage = itemView.findViewById(R.id.live_bg_img);
            delete = itemView.findViewById(R.id.live_bg_delete);
            bgImage.setCheckColor(context.getResources().getColor(R.color.red3));
        }
    }

    private OnSelectDecorateListener onSelectDecorateListener;


    public void setOnSelectDecorateListener(OnSelectDecorateListener onSelectDecorateListener) {
        this.onSelectDecorateListener = onSelectDecorateListener;
    }

    /**
     * Callbacks for the add and clear entries, a deleted item (old index and bean), and a newly
     * selected middle item.
     */
    public interface OnSelectDecorateListener {
        void onAdd();

        void onDelete(int position, MediaBean bg);
        void onClear();

        void onSelected(int position, MediaBean bg);
    }
}

/*
 * Shows the chosen media as numbered thumbnails, each with a duration label and a delete button.
 * Items whose type starts with "video" show their own duration, items whose type starts with
 * "image" show a fixed "00:03", and both load their thumbnail from path with Glide. The list and
 * the Context come from the constructor. Deleting only reports the position through the listener,
 * so the caller must change the list and refresh the adapter.
 */
package com.bridatix.editvideo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bridatix.common.bean.MediaBean;
import com.bridatix.common.util.TimeUtil;
import com.bridatix.editvideo.R;

import java.util.List;

public class SelectorResAdapter extends RecyclerView.Adapter<SelectorResAdapter.ViewHolder> {
    /**
     * Held by reference, so getItemCount and binding read the caller's list directly.
     */
    private List<MediaBean> selected;
    private OnSelectedResDeleteListener onSelectedResDeleteListener;


    private Context context;
    public SelectorResAdapter(List<MediaBean> selected, Context context) {
        this.selected = selected;
        this.context = context;
    }

    public interface OnSelectedResDeleteListener {
        void onResDelete(int position);
    }

    public void setOnSelectedResDeleteListener(OnSelectedResDeleteListener onSelectedResDeleteListener) {
        this.onSelectedResDeleteListener = onSelectedResDeleteListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ImageView delete;
        TextView count;
        TextView duration;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.selected_pic_img);
            delete = (ImageView) itemView.findViewById(R.id.selected_delete_img);
            count = (TextView) itemView.findViewById(R.id.video_edit_ac_selected_count_tv);
            duration = (TextView) itemView.findViewById(R.id.video_edit_ac_selected_dur_tv);
        }
    }

    @Override
    public int getItemCount() {
        return selected.size();
    }

    @Override
    public void onBindViewHolder(SelectorResAdapter.ViewHolder holder, int position) {
        // Types starting with neither prefix skip both steps and keep whatever label and image the
        // holder showed before.
        if (selected.get(position).type.startsWith("video")) {
            holder.duration.setText(TimeUtil.msToSecond((int) selected.get(position).duration));
            Glide.with(context).load(selected.get(position).path).into(holder.imageView);
        } else if (selected.get(position).type.startsWith("image")) {
            holder.duration.setText("00:03");
            Glide.with(context).load(selected.get(position).path).into(holder.imageView);
        }

        // The addition runs before the string concatenation, so position 0 shows "1" and position
        // 4 shows "5".
        holder.count.setText(position + 1 + "");
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectedResDeleteListener != null) {
                    // Reports the position captured at bind time.
                    onSelectedResDeleteListener.onResDelete(position);
                }
            }
        });
    }

    @Override
    public SelectorResAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Create a new view, which defines the UI of the list item
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_edit_selected_res, parent, false);

        return new ViewHolder(view);
    }

    /**
     * The old list, unless it is the same list passed in, is emptied in place before the reference
     * is swapped, so anyone else holding it sees it empty afterwards.
     */
    public void setSelected(List<MediaBean> selected) {
        // The lists are compared by identity, not equals, so only a different list object is
        // emptied.
        if (this.selected != null && this.selected != selected) {
            this.selected.clear();
        }
        this.selected = selected;
        notifyDataSetChanged();
    }
}

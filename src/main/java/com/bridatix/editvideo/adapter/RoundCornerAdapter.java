/*
 * Shows background assets as rounded thumbnails, keeping a single selection in each
 * BackgroundBean's selected flag. A tap clears the previous selection through clearSelected and
 * reports onSelect only when the selection moves to a different item. It then marks and rebinds
 * the tapped item. The title view from the shared layout is hidden in every holder.
 */
package com.bridatix.editvideo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bridatix.common.bean.BackgroundBean;
import com.bridatix.common.util.GlideUtils;
import com.bridatix.common.view.RoundCornerImageView;
import com.bridatix.editvideo.R;

import java.util.ArrayList;
import java.util.List;

public class RoundCornerAdapter extends RecyclerView.Adapter<RoundCornerAdapter.ViewHolder> {
    List<BackgroundBean> data = new ArrayList<>();
    Context context;
    private OnAssetsItemClickListener onAssetsItemClickListener;

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        GlideUtils.loadImageNoDefault(context, data.get(position).resPath, holder.imageView, false);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // For example, with item 1 selected, tapping item 3 clears item 1, reports
                // onSelect(3) and checks item 3. Tapping item 1 again while it is selected clears
                // and re-checks it with no callback.
                int oldPosition = clearSelected();
                if (position != oldPosition) {
                    if (onAssetsItemClickListener != null) {
                        onAssetsItemClickListener.onSelect(position, data.get(position));
                    }

                }
                data.get(position).selected = true;
                notifyItemChanged(position);
            }
        });
        if (data.get(position).selected) {
            holder.imageView.setCheck(true);
        } else {
            holder.imageView.setCheck(false);
        }
    }

    /**
     * Clears the first selected bean and returns its index, or -1 when none is selected; because
     * only one is cleared, the adapter relies on at most one being selected.
     */
    private int clearSelected() {
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).selected) {
                    data.get(i).selected = false;
                    notifyItemChanged(i);
                    return i;
                }
            }
        }
        return -1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        RoundCornerImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_title);
            imageView = itemView.findViewById(R.id.rounded_img);
            title.setVisibility(View.GONE);
        }
    }

    @Override
    public RoundCornerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context comes from the first parent seen, as no constructor takes one, and is used
        // for image loading in onBindViewHolder.
        if (context == null)
            this.context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_round_and_title, parent, false);
        RoundCornerAdapter.ViewHolder holder = new RoundCornerAdapter.ViewHolder(view);
        return holder;
    }

    /**
     * The caller's list is kept as is, so its selected flags are the adapter's selection state.
     */
    public void setData(List<BackgroundBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnAssetsItemClickListener(OnAssetsItemClickListener onAssetsItemClickListener) {
        this.onAssetsItemClickListener = onAssetsItemClickListener;
    }

    public interface OnAssetsItemClickListener {
        void onSelect(int position, BackgroundBean backgroundBean);
    }
}

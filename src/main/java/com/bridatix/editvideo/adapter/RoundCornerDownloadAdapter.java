/*
 * Shows background images in a list where each item is either already local and selectable or
 * still remote and offering a download button. onBindViewHolder reads each BackgroundBean's
 * hasLocal and hasDownLoading flags to choose which overlays show and which tap goes to which
 * listener callback. The adapter never changes those flags itself, so the caller must update the
 * beans and notify the adapter to move a row from downloading to selectable. setData swaps in a
 * new list and clears the first selected flag it finds.
 */
package com.bridatix.editvideo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bridatix.common.bean.BackgroundBean;
import com.bridatix.common.view.RoundCornerImageView;
import com.bridatix.editvideo.R;

import java.util.ArrayList;
import java.util.List;

public class RoundCornerDownloadAdapter extends RecyclerView.Adapter<RoundCornerDownloadAdapter.ViewHolder> {
    /**
     * Filled from the first parent passed to onCreateViewHolder, then reused by Glide in
     * onBindViewHolder.
     */
    private Context context;

    public class ViewHolder extends RecyclerView.ViewHolder {

        RoundCornerImageView preview;
        RoundCornerImageView cover;
        ProgressBar progressBar;
        ImageView downLoad;

        public ViewHolder(View itemView) {
            super(itemView);
            preview = (RoundCornerImageView) itemView.findViewById(R.id.page_bg_img);
            cover = (RoundCornerImageView) itemView.findViewById(R.id.page_bg_cover_view);
            progressBar = itemView.findViewById(R.id.page_bg_download_progress);
            downLoad = itemView.findViewById(R.id.page_bg_download_img);
        }
    }

    /**
     * Returns the live list the adapter binds from, so flag changes a caller makes here show up on
     * the next bind.
     */
    public List<BackgroundBean> getData() {
        return data;
    }

    /**
     * Starts empty so getItemCount works before setData is called.
     */
    List<BackgroundBean> data = new ArrayList<>();

    @Override
    public int getItemCount() {
        return data.size();
    }

    private OnAssetsItemClickListener onAssetsItemClickListener;

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The preview is loaded from path for every item, whether it is local or not.
        Glide.with(context).load(data.get(position).path).into(holder.preview);
        if (data.get(position).hasLocal) {
            holder.cover.setVisibility(View.GONE);
            holder.downLoad.setVisibility(View.GONE);
            // The position captured here is the one at bind time, and the callback reads the bean
            // at that index when tapped.
            holder.preview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onAssetsItemClickListener != null) {
                        onAssetsItemClickListener.onSelect(position, data.get(position));
                    }
                }
            });
        } else {
            holder.downLoad.setVisibility(View.VISIBLE);
            holder.cover.setVisibility(View.VISIBLE);
            holder.cover.setCheck(false);
            // Cleared because a recycled holder may still carry the select listener from a local
            // item, which would let a remote item be selected.
            holder.preview.setOnClickListener(null);
            // The local branch leaves this listener in place, but it hides the button there, so it
            // cannot be tapped.
            holder.downLoad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onAssetsItemClickListener != null) {
                        onAssetsItemClickListener.onDownLoad(position, data.get(position));
                    }
                }
            });
        }
        // Runs after the branch above so a downloading item shows the progress bar in place of the
        // download button, whatever its hasLocal value.
        if (data.get(position).hasDownLoading) {
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.downLoad.setVisibility(View.GONE);
        } else {
            holder.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        // Create a new view, which defines the UI of the list item
        View view = LayoutInflater.from(context).inflate(R.layout.item_page_bg, parent, false);
        return new ViewHolder(view);
    }

    public void setData(List<BackgroundBean> data) {
        this.data = data;
        // Runs on the new list, so a bean that arrives already selected loses that flag.
        clearSelected();
        notifyDataSetChanged();
    }

    /**
     * Resets only the first selected bean and refreshes that row, returning its index, or -1 when
     * none is selected or the list is null.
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

    public void setOnAssetsItemClickListener(OnAssetsItemClickListener onAssetsItemClickListener) {
        this.onAssetsItemClickListener = onAssetsItemClickListener;
    }

    public interface OnAssetsItemClickListener {
        void onSelect(int index, BackgroundBean backgroundBean);

        void onDownLoad(int index, BackgroundBean backgroundBean);
    }
}

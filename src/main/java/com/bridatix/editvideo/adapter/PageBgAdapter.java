/*
 * Shows page background thumbnails. Each one is either available locally and selectable with a
 * check mark, or still to be downloaded, with a download button and progress bar. Selection lives
 * in each BackgroundBean's selected flag: a tap on a local item clears the previous selection
 * through clearSelected, marks the tapped item and notifies only the changed rows before calling
 * onSelect. Download taps call onDownLoad. The adapter never changes hasLocal or hasDownLoading
 * itself, so those rows only change appearance after the caller updates the beans and notifies.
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
import com.bridatix.common.util.ViewUtil;
import com.bridatix.common.view.RoundCornerImageView;
import com.bridatix.editvideo.R;

import java.util.ArrayList;
import java.util.List;

public class PageBgAdapter extends RecyclerView.Adapter<PageBgAdapter.ViewHolder> {
    private Context context;
    /**
     * Replaced rather than copied by setData, so the adapter shares the caller's list and its
     * selected flags.
     */
    List<BackgroundBean> data = new ArrayList<>();
    private OnPageBackgroundClickListener onPageBackgroundClickListener;

    public void setOnPageBackgroundClickListener(OnPageBackgroundClickListener onPageBackgroundClickListener) {
        this.onPageBackgroundClickListener = onPageBackgroundClickListener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    int count = 0;

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Glide.with(context).load(data.get(position).path).into(holder.preview);
        if (data.get(position).hasLocal) {
            holder.cover.setVisibility(View.GONE);
            holder.downLoad.setVisibility(View.GONE);
            // The listener is re-attached on every bind, because a recycled holder may come from
            // the download branch, where the preview had its listener removed.
            holder.preview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clearSelected();
                    // Position 0 clears any selection but is never marked selected itself, so it
                    // reports onSelect while no item shows a check.
                    if (position != 0) {
                        data.get(position).selected = true;
                        PageBgAdapter.this.notifyItemChanged(position);
                    }
                    if (onPageBackgroundClickListener != null) {
                        onPageBackgroundClickListener.onSelect(position, data.get(position));
                    }
                }
            });
        } else {
            holder.downLoad.setVisibility(View.VISIBLE);
            holder.cover.setVisibility(View.VISIBLE);
            // Removing the preview listener stops a holder recycled from a local item from
            // selecting an item that is not downloaded yet.
            holder.preview.setOnClickListener(null);
            holder.cover.setCheck(false);
            holder.downLoad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewUtil.singleClick(v);
                    if (onPageBackgroundClickListener != null) {
                        onPageBackgroundClickListener.onDownLoad(position, data.get(position));
                    }
                }
            });
        }

        // Checked after the local/remote branch so a running download overrides it: the progress
        // bar shows and the download button is hidden even for an item that is not yet local.
        if (data.get(position).hasDownLoading) {
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.downLoad.setVisibility(View.GONE);
        } else {
            holder.progressBar.setVisibility(View.GONE);
        }

        if (data.get(position).selected) {
            holder.preview.setCheck(true);
        } else {
            holder.preview.setCheck(false);
        }
    }

    /**
     * Stops at the first selected item, which relies on at most one item being selected at a time;
     * with none selected it does nothing.
     */
    private void clearSelected() {
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).selected) {
                    data.get(i).selected = false;
                    notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    @Override
    public PageBgAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is taken from the first parent, since the adapter has no constructor that
        // receives one; Glide in onBindViewHolder then uses it.
        if (context == null)
            this.context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_page_bg, parent, false);
        PageBgAdapter.ViewHolder holder = new PageBgAdapter.ViewHolder(view);
        return holder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RoundCornerImageView preview;
        RoundCornerImageView cover;
        ProgressBar progressBar;
        ImageView downLoad;

        public ViewHolder(View itemView) {
            super(itemView);
            preview = itemView.findViewById(R.id.page_bg_img);
            cover = itemView.findViewById(R.id.page_bg_cover_view);
            progressBar = itemView.findViewById(R.id.page_bg_download_progress);
            downLoad = itemView.findViewById(R.id.page_bg_download_img);
        }
    }

    public void setData(List<BackgroundBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public interface OnPageBackgroundClickListener {
        void onDownLoad(int position, BackgroundBean backgroundBean);

        void onSelect(int position, BackgroundBean backgroundBean);
    }
}

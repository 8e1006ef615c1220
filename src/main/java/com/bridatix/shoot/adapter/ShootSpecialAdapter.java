/*
 * Shows a list of special entries, each with a preview image, title, download button and progress
 * bar, all driven by flags on the beans. Downloaded entries are chosen by tapping the preview;
 * position 0 only clears the current selection, and a single entry is kept selected. Entries that
 * are not downloaded show a download button that forwards to the listener, and the hasLocal and
 * hasDownLoading flags are set elsewhere, with this adapter only reflecting them on the next bind.
 */
package com.bridatix.shoot.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bridatix.common.bean.SpecailBean;
import com.bridatix.common.util.ViewUtil;
import com.bridatix.common.view.RoundCornerImageView;
import com.bridatix.shoot.R;

import java.util.ArrayList;
import java.util.List;

public class ShootSpecialAdapter extends RecyclerView.Adapter<ShootSpecialAdapter.ViewHolder> {
    private OnSpecialSelectListener onSpecialSelectListener;
    private Context context;
    /**
     * setSpecails stores the caller's list itself rather than copying it, so this adapter and the
     * caller share the same entries.
     */
    private List<SpecailBean> specails = new ArrayList<>();

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The first parent's context is kept for Glide loads in onBindViewHolder.
        if(context==null){
            context=parent.getContext();
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.shoot_special_list_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Only entries of type 1 or 2 have their preview loaded here; other types load nothing at
        // this step.
        if (specails.get(position).type == 1
                || specails.get(position).type == 2) {
            Glide.with(context).load( specails.get(position).previewPath).into(holder.preview);
        }
        //如果已下载
        if (specails.get(position).hasLocal) {
            holder.downLoad.setVisibility(View.GONE);
            holder.cover.setVisibility(View.GONE);
            holder.preview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position 0 is never marked as selected, so tapping it clears the selection,
                    // yet the listener still receives onSelect for position 0.
                    clearSelected();
                    if (position != 0) {//第一项为取消选择
                        specails.get(position).selected = true;
                        notifyItemChanged(position);
                    }
                    if (onSpecialSelectListener != null) {
                        onSpecialSelectListener.onSelect(position, specails.get(position));
                    }
                }
            });
        } else {//需要下载
            holder.downLoad.setVisibility(View.VISIBLE);
            holder.cover.setVisibility(View.VISIBLE);
            holder.cover.setCheck(false);
            // Removing the click listener stops a recycled holder from a downloaded row from
            // selecting an entry that is not yet downloaded.
            holder.preview.setOnClickListener(null);
            holder.downLoad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ViewUtil.singleClick(view);
                    if(onSpecialSelectListener!=null){
                        onSpecialSelectListener.onDownLoad(position, specails.get(position));
                    }
                }
            });

        }
        // Checked after the hasLocal branch so that, while downloading, the progress bar replaces
        // the download button that branch may have just shown.
        if (specails.get(position).hasDownLoading) {
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.downLoad.setVisibility(View.GONE);
        }else{
            holder.progressBar.setVisibility(View.GONE);
        }

        // The check mark is set in both branches because recycled holders keep the previous row's
        // state.
        if (specails.get(position).selected) {
            holder.preview.setCheck(true);
        } else {
            holder.preview.setCheck(false);
        }
        holder.title.setText(specails.get(position).title);

    }

    @Override
    public int getItemCount() {
        return specails.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        RoundCornerImageView preview;
        TextView title;
        RoundCornerImageView cover;
        ProgressBar progressBar;
        ImageView downLoad;
        public ViewHolder(View itemView) {
            super(itemView);
            preview = itemView.findViewById(R.id.special_img);
            title = itemView.findViewById(R.id.special_title_tv);
            cover = itemView.findViewById(R.id.special_cover_view);
            progressBar = itemView.findViewById(R.id.special_download_progress);
            downLoad = itemView.findViewById(R.id.special_download_img);

        }
    }
    public void setSpecails(List<SpecailBean> specails) {
        this.specails = specails;
        notifyDataSetChanged();
    }

    public List<SpecailBean> getSpecails() {
        return specails;
    }

    public interface OnSpecialSelectListener {
        void onSelect(int position, SpecailBean specailBean);

        void onDownLoad(int position,SpecailBean specailBean);
    }

    /**
     * Stops at the first selected entry, relying on at most one flag being set; a null list is
     * skipped.
     */
    private void clearSelected() {
        if (specails != null) {
            for (int i = 0; i < specails.size(); i++) {
                if (specails.get(i).selected) {
                    specails.get(i).selected = false;
                    notifyItemChanged(i);
                    return;
                }
            }
        }
    }
    public void setOnSpecialSelectListener(OnSpecialSelectListener onSpecialSelectListener) {
        this.onSpecialSelectListener = onSpecialSelectListener;
    }
}

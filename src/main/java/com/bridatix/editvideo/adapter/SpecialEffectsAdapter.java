/*
 * Shows special-effect entries, each with a cover image, title, download button and progress bar,
 * and passes taps to one OnSpecialEffectSelectedListener. setData copies a new list into the
 * adapter's own list, and every bind reads that list by position. Each bind sets every widget's
 * visibility and click handler from the entry's isMv, hasLocal and hasDownLoading flags, so a
 * recycled row never keeps another entry's state.
 */
package com.bridatix.editvideo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bridatix.common.bean.SpecialEffectsBean;
import com.bridatix.common.util.GlideUtils;
import com.bridatix.common.util.ViewUtil;
import com.bridatix.editvideo.R;

import java.util.ArrayList;
import java.util.List;

public class SpecialEffectsAdapter extends RecyclerView.Adapter<SpecialEffectsAdapter.ViewHolder> {
    private Context context;
    /**
     * Owned by the adapter and filled only by setData, so later changes to the caller's list do
     * not show until setData runs again.
     */
    private List<SpecialEffectsBean> data = new ArrayList<>();
    private OnSpecialEffectSelectedListener onSpecialEffectSelectedListener;

    public SpecialEffectsAdapter(Context context){
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // isMv entries load their cover path through GlideUtils, and the others load a resource id
        // through Glide.
        if (data.get(position).isMv){
            GlideUtils.loadImageNoDefault(context,data.get(position).coverPath,holder.icon,true);
        }else {
            Glide.with(context).load(data.get(position).iconID).into(holder.icon);
        }
        // A local entry hides the download button, and a tap on its icon selects it.
        if (data.get(position).hasLocal) {
            holder.download.setVisibility(View.GONE);
            holder.icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onSpecialEffectSelectedListener != null) {
                        onSpecialEffectSelectedListener.onSelected(position, data.get(position));
                    }
                }
            });
        } else {
            // Clearing the icon listener stops a recycled row from selecting an entry that is not
            // local.
            holder.icon.setOnClickListener(null);
            holder.download.setVisibility(View.VISIBLE);
            holder.download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewUtil.singleClick(v);
                    if (onSpecialEffectSelectedListener != null){
                        onSpecialEffectSelectedListener.onDownload(position, data.get(position));
                    }
                }
            });
        }
        // Runs after the hasLocal branch so that a running download wins. With hasLocal false and
        // hasDownLoading true, the bar shows and the download button just made visible is hidden
        // again.
        if (data.get(position).hasDownLoading) {
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.download.setVisibility(View.GONE);
        }else{
            holder.progressBar.setVisibility(View.GONE);
        }
        holder.title.setText(data.get(position).name);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_special_effect, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * A null list is ignored and the current rows stay. Otherwise all rows are replaced and the
     * whole list is redrawn.
     */
    public void setData(List<SpecialEffectsBean> effectsBeanList){
        if (data != null && effectsBeanList != null){
            data.clear();
            data.addAll(effectsBeanList);
            notifyDataSetChanged();
        }
    }

    public void setOnSpecialEffectSelectedListener(OnSpecialEffectSelectedListener onSpecialEffectSelectedListener) {
        this.onSpecialEffectSelectedListener = onSpecialEffectSelectedListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        ImageView icon;
        TextView title;
        ImageView download;
        ProgressBar progressBar;
        public ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.special_effect_item_icon);
            title = itemView.findViewById(R.id.special_effect_item_title);
            download = itemView.findViewById(R.id.special_effect_item_down_load);
            progressBar = itemView.findViewById(R.id.special_effect_item_progress);
        }
    }

    /**
     * onSelected fires only for local entries, and onDownload only for entries that are not local.
     */
    public interface OnSpecialEffectSelectedListener{
        void onSelected(int position, SpecialEffectsBean specialEffectsBean);
        void onDownload(int position, SpecialEffectsBean specialEffectsBean);
    }
}

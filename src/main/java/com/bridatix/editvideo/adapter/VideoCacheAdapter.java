/*
 * Lists saved video cache entries with a thumbnail, a name, an update time and a duration, in one
 * of two modes held in viewType. In mode 1, taps on the icon and on the row go to two separate
 * listeners. In mode 2, both taps toggle the row's position in checkItemList and swap its icon in
 * place without a rebind. setViewType switches the mode, drops all checks when the new mode is not
 * 2, and redraws. getCheckItemList returns the checked positions in ascending order.
 */
package com.bridatix.editvideo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bridatix.common.util.TimeUtil;
import com.bridatix.common.util.ViewUtil;
import com.bridatix.editvideo.R;
import com.bridatix.editvideo.util.VideoCacheConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VideoCacheAdapter extends RecyclerView.Adapter<VideoCacheAdapter.ViewHolder> {

    List<VideoCacheConfiguration> configurations = new ArrayList<>();
    /**
     * Holds adapter positions, not entries, so a check refers to whatever entry currently sits at
     * that index.
     */
    List<Integer> checkItemList = new ArrayList<>();
    Context context;
    int viewType = 1;//1为初始界面，2为选择界面
    private OnClickCheckListener onClickCheckListener;
    private OnClickItemListener onClickItemListener;

    public VideoCacheAdapter(Context context){
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return configurations.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.name.setText(configurations.get(position).getCustomName());
        // Shows a fixed label and only the part of the update time before its first hyphen. A
        // value of "A-B" shows "A", and a value with no hyphen is shown whole.
        holder.updateTime.setText("更新于 " + configurations.get(position).getUpdateTime().split("-")[0]);
        holder.duration.setText(TimeUtil.usToSecond(configurations.get(position).getVideoDuration()));

        // Mode 1 binds the menu icon; any other mode binds the checked or unchecked icon.
        int icon = 0;
        if (viewType == 1) {
            icon = R.drawable.icon_video_cache_menu;
        } else if (checkItemList.contains(position)) {
            icon = R.drawable.icon_video_cache_check;
        } else {
            icon = R.drawable.icon_video_cache_uncheck;
        }
        holder.check.setImageResource(icon);

        holder.check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtil.singleClick(v);
                if (viewType == 1) {
                    if (onClickCheckListener != null) {
                        onClickCheckListener.onClickCheck(position);
                    }
                } else {
                    // Outside mode 1 the check listener is skipped, and the tap toggles the row
                    // directly.
                    setCheckStatus(position, holder);
                }
            }
        });

        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtil.singleClick(v);
                if (viewType == 1) {
                    if (onClickItemListener != null) {
                        onClickItemListener.onClickItem(position, configurations.get(position));
                    }
                } else {
                    setCheckStatus(position, holder);
                }
            }
        });
        // The thumbnail is loaded last, after all text and listeners are set.
        Glide.with(context).load(configurations.get(position).getThumbnailPath()).into(holder.thumbnail);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_video_cache, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * Clears the list, then copies the new entries in. Both branches redraw, and the size check
     * only skips addAll for an empty list. A null list throws at size().
     */
    public void setConfigurations(List<VideoCacheConfiguration> configurations_) {
        if (configurations != null) {
            configurations.clear();
        }
        if (configurations_.size() == 0) {
            notifyDataSetChanged();
        }else {
            configurations.addAll(configurations_);
            notifyDataSetChanged();
        }
    }

    /**
     * Sorts the live list in place and returns it rather than a copy, so later toggles change what
     * the caller holds.
     */
    public List<Integer> getCheckItemList() {
        Collections.sort(checkItemList);
        return checkItemList;
    }

    public void setOnClickCheckListener(OnClickCheckListener onClickCheckListener) {
        this.onClickCheckListener = onClickCheckListener;
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    /**
     * Any value other than 2 clears the checks, so each return to mode 2 starts with no row
     * checked.
     */
    public void setViewType(int viewType) {
        this.viewType = viewType;
        if (viewType != 2) {
            checkItemList.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Toggles one position. A checked row is removed, and the (Integer) cast makes remove drop
     * that value rather than the element at that index. An unchecked row is appended. Only this
     * holder's icon changes, and no notify call is made.
     */
    private void setCheckStatus(int position, ViewHolder holder) {
        int icon = 0;
        if (checkItemList.contains(position)) {
            icon = R.drawable.icon_video_cache_uncheck;
            checkItemList.remove((Integer) position);
        } else {
            icon = R.drawable.icon_video_cache_check;
            checkItemList.add(position);
        }
        holder.check.setImageResource(icon);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout item;
        ImageView thumbnail, check;
        TextView name, updateTime, duration;
        public ViewHolder(View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.video_cache_list_item_rl);
            thumbnail = itemView.findViewById(R.id.video_cache_thumbnail_iv);
            name = itemView.findViewById(R.id.video_cache_name_tv);
            updateTime = itemView.findViewById(R.id.video_cache_update_time_tv);
            duration = itemView.findViewById(R.id.video_cache_duration_tv);
            check = itemView.findViewById(R.id.video_cache_check);
        }
    }

    public interface OnClickCheckListener {
        void onClickCheck(int position);
    }

    public interface OnClickItemListener {
        void onClickItem(int position, VideoCacheConfiguration configuration);
    }
}

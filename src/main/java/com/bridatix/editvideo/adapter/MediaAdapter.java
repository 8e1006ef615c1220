/*
 * Shows image and video thumbnails from MediaBean entries, with a duration label for videos, a
 * numbered check circle for selected items and an added marker. setDatas copies entries into the
 * adapter's own list and refreshes everything, and onBindViewHolder then derives each cell's size,
 * visibility and check state from its bean. Taps on the thumbnail go to OnItemClickListener and
 * taps on the circle go to OnCheckListener. checkEnable decides whether the circle is forced into
 * the checked state after the check callback runs.
 */
package com.bridatix.editvideo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bridatix.common.bean.MediaBean;
import com.bridatix.common.util.MeasureUtil;
import com.bridatix.common.util.TimeUtil;
import com.bridatix.common.view.CircleCheckView;
import com.bridatix.editvideo.R;

import java.util.ArrayList;
import java.util.List;

public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.ViewHolder> {
    private Context context;
    /**
     * Owned by the adapter: setDatas clears it and copies the caller's entries in. getDatas
     * returns this same list, so edits made through it change what is bound once the adapter is
     * notified.
     */
    private List<MediaBean> datas = new ArrayList<>();
    /**
     * Read in the circle's onCheck handler. When true, the circle is set to checked after the
     * listener runs; when false, the circle is left for the listener or the next bind to set.
     */
    private boolean checkEnable = true; 
    public MediaAdapter(Context context) {
        this.context = context;
    }

    public List<MediaBean> getDatas() {
        return datas;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public MediaAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_res_thumbnail, parent, false);
        MediaAdapter.ViewHolder holder = new MediaAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MediaAdapter.ViewHolder holder, final int position) {
        // Cell height is a third of the screen width after subtracting 60dp, with integer division
        // dropping any remainder. With a 1080 px screen where 60dp converts to 180 px, that gives
        // (1080 - 180) / 3 = 300 px.
        holder.container.getLayoutParams().height = (((MeasureUtil.getScreenWidth(context) - MeasureUtil.dip2px(context, 60.0F)) / 3));

        holder.durationTv.setText(TimeUtil.msToSecond((int) datas.get(position).duration));

        Glide.with(context).load(datas.get(position).path).into(holder.resThumbnail);

        // The type string is matched by prefix, so a value such as video/mp4 shows the duration. A
        // type with neither prefix leaves the label's visibility as the recycled holder had it.
        if (datas.get(position).type.startsWith("video")) {
            holder.durationTv.setVisibility(View.VISIBLE);
        } else if (datas.get(position).type.startsWith("image")) {
            holder.durationTv.setVisibility(View.GONE);
        }
        holder.resThumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, datas.get(position));

                }
            }
        });

        // An item shows as selected only when its flag is set and its selection number is not -1.
        // Otherwise the overlay is hidden and the circle is unchecked, though the circle still
        // receives the stored number.
        if (datas.get(position).selected && datas.get(position).selectedPosition != -1) {
            holder.selectedStatus.setVisibility(View.VISIBLE);
            holder.circleCheckView.setCount(datas.get(position).selectedPosition);
            holder.circleCheckView.setCheck(true);
        } else {
            holder.selectedStatus.setVisibility(View.GONE);
            holder.circleCheckView.setCount(datas.get(position).selectedPosition);
            holder.circleCheckView.setCheck(false);
        }
        holder.circleCheckView.setCircleColor(Color.parseColor("#FFDB3253"));
        holder.circleCheckView.setCheckEnable(true);

        // The circle's state is not changed before the listener runs, so the listener can update
        // the bean first. On uncheck, the circle is cleared when checkEnable is on or when it
        // still shows checked.
        holder.circleCheckView.setOnCircleCheckListener(new CircleCheckView.OnCircleCheckListener() {
            @Override
            public void onCheck() {
                if (onCheckListener != null) {
                    onCheckListener.onCheck(position, datas.get(position));
                    if (checkEnable) {
                        holder.circleCheckView.setCheck(true);
                    }
                }
            }

            @Override
            public void onUnCheck() {
                if (onCheckListener != null) {
                    onCheckListener.onUnCheck(position, datas.get(position));
                    if (checkEnable || holder.circleCheckView.isCheck()) {
                        holder.circleCheckView.setCheck(false);
                    }
                }
            }
        });

        // The label text is cleared as well as hidden, so a recycled holder never shows stale
        // text.
        if (datas.get(position).added) {
            holder.addedStatusTv.setVisibility(View.VISIBLE);
            holder.addedStatusTv.setText(context.getResources().getString(R.string.res_status));

        } else {

            holder.addedStatusTv.setVisibility(View.GONE);
            holder.addedStatusTv.setText("");
        }
    }

    public void setCircleCheckEnable(boolean checkEnable) {
        this.checkEnable = checkEnable;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout container;

        ImageView resThumbnail;

        TextView durationTv;

        TextView addedStatusTv;

        RelativeLayout selectedStatus;

        CircleCheckView circleCheckView;

        public ViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.video_and_pic_item_container_rl);
            resThumbnail = itemView.findViewById(R.id.res_cover_pic);
            durationTv = itemView.findViewById(R.id.res_duration_tv);
            addedStatusTv = itemView.findViewById(R.id.added_status_video);
            selectedStatus = itemView.findViewById(R.id.selected_status);
            circleCheckView = itemView.findViewById(R.id.selected_circle_view);
        }
    }

    /**
     * Copies the given entries into the adapter's own list instead of keeping the caller's list,
     * then rebinds every row; a null argument throws from addAll.
     */
    public void setDatas(List<MediaBean> datas) {
        if (this.datas != null) {
            this.datas.clear();
        }
        this.datas.addAll(datas);
        notifyDataSetChanged();

    }

    private OnCheckListener onCheckListener;

    public void setOnCheckListener(OnCheckListener onCheckListener) {
        this.onCheckListener = onCheckListener;
    }

    public interface OnCheckListener {
        void onCheck(int position, MediaBean MediaBean);

        void onUnCheck(int position, MediaBean MediaBean);
    }

    /**
     * Both listeners are read at click time, so they may be set after rows are bound; while a
     * listener is null, the adapter ignores the matching taps.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, MediaBean MediaBean);
    }
}

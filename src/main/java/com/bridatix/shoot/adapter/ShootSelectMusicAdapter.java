/*
 * Lists SpecailBean titles, each with a confirm button. A confirm tap reports the row's index and
 * bean to OnSelectedMusicListener. No selection state is kept. setResList replaces the list by
 * reference and redraws every row.
 */
package com.bridatix.shoot.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bridatix.common.bean.SpecailBean;
import com.bridatix.shoot.R;

import java.util.ArrayList;
import java.util.List;

public class ShootSelectMusicAdapter extends RecyclerView.Adapter<ShootSelectMusicAdapter.ViewHolder> {
    private Context context;
    /**
     * Starts empty. After setResList it is the caller's own list, and a null list would make
     * getItemCount throw.
     */
    private List<SpecailBean> resList = new ArrayList<>();

    public ShootSelectMusicAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return resList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.shoot_selector_audio_res_item, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.musicName.setText(resList.get(position).title);

        // The listener is read at click time, so one set after binding still receives taps.
        holder.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectedMusicListener != null) {
                    // position is the index captured when the row was bound.
                    onSelectedMusicListener.onSelected(position, resList.get(position));
                }
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView musicName;
        TextView confirm;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            musicName = itemView.findViewById(R.id.selector_audio_name);
            confirm = itemView.findViewById(R.id.selector_tv_confirm);
        }
    }

    private OnSelectedMusicListener onSelectedMusicListener;

    public void setOnSelectedMusicListener(OnSelectedMusicListener onSelectedMusicListener) {
        this.onSelectedMusicListener = onSelectedMusicListener;
    }

    public interface OnSelectedMusicListener {
        void onSelected(int position, SpecailBean music);
    }

    public void setResList(List<SpecailBean> resList) {
        // Not copied, so changes the caller makes later show only after another notify.
        this.resList = resList;
        notifyDataSetChanged();
    }
}

/*
 * Lists speed curves from a ClipBean list, each with an icon and a title, and tracks one selected
 * position. That position changes only when refreshItem is called, and icon taps just report their
 * position. If the selected row is the first one, its icon gets a red background. Any other
 * selected row shows an edit view instead, and taps on it are reported through onClickCurveEdit.
 */
package com.bridatix.editvideo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bridatix.common.bean.ClipBean;
import com.bridatix.editvideo.R;

import java.util.List;

public class VariableSpeedCurveAdapter extends RecyclerView.Adapter<VariableSpeedCurveAdapter.ViewHolder> {
    private Context context;
    /**
     * Kept as given, so the caller's changes to this list show on the next rebind.
     */
    private List<ClipBean> curves;
    private int selectedPos = -1;
    private int oldPos = -1;
    private OnClickCurveSpeedListener onClickCurveSpeedListener;
    public VariableSpeedCurveAdapter(List<ClipBean> curves,Context context){
        this.curves = curves;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return curves.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Glide.with(context).load(curves.get(position).getIconID()).into(holder.curveImg);
        holder.title.setText(curves.get(position).getTitleName());

        // Reset to transparent first, so a recycled holder loses the red background left over from
        // row 0.
        holder.curveImg.setBackgroundColor(Color.TRANSPARENT);
        holder.curveImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickCurveSpeedListener != null){
                    onClickCurveSpeedListener.onClickCurve(position);
                }
            }
        });

        // Row 0 is the only row highlighted in red, and it never shows the edit view.
        if (position == selectedPos && position == 0) {
            holder.curveImg.setBackgroundColor(Color.RED);
        }
        // For example, with selectedPos 2, row 2 shows the edit view and a tap on it calls
        // onClickCurveEdit(2), while rows 0, 1 and 3 hide it.
        if (selectedPos != -1 && selectedPos == position && position != 0){
            holder.edit.setVisibility(View.VISIBLE);
            holder.edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickCurveSpeedListener != null){
                        onClickCurveSpeedListener.onClickCurveEdit(position);
                    }
                }
            });
        }else {
            holder.edit.setVisibility(View.GONE);
            // Removing the listener keeps a hidden edit view from reporting a position it no
            // longer shows.
            holder.edit.setOnClickListener(null);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_variable_speed_curve, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * Saves the previous selection in oldPos and rebinds both rows, so moving from 2 to 4 rebinds
     * rows 2 and 4. On the first call oldPos stays -1, and only the new row is rebound.
     */
    public void refreshItem(int newPos) {
        if (selectedPos != -1) {
            oldPos = selectedPos;
        }
        selectedPos = newPos;
        if (oldPos != -1) {
            notifyItemChanged(oldPos);
        }
        notifyItemChanged(selectedPos);
    }

    public class ViewHolder extends  RecyclerView.ViewHolder{
        ImageView curveImg;
        TextView title;
        TextView edit;
        public ViewHolder(View itemView) {
            super(itemView);
            curveImg = itemView.findViewById(R.id.variable_speed_curve_img);
            title = itemView.findViewById(R.id.variable_speed_curve_title);
            edit= itemView.findViewById(R.id.variable_speed_curve_edit);
        }
    }

    public void setOnClickCurveSpeedListener(OnClickCurveSpeedListener onClickCurveSpeedListener) {
        this.onClickCurveSpeedListener = onClickCurveSpeedListener;
    }

    public interface OnClickCurveSpeedListener{
        void onClickCurve(int position);
        void onClickCurveEdit(int position);
    }

}

/*
 * Shows a list of IconNameItem entries as icon-and-label rows and reports taps to one optional
 * listener. The constructor keeps the list and builds one LayoutInflater from the given context,
 * which onCreateViewHolder reuses for every row. onBindViewHolder fills each row from the item at
 * that position and wires the row's clickable layout to call back with the position and the label
 * text currently shown.
 */
package com.bridatix.editvideo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bridatix.common.bean.IconNameItem;
import com.bridatix.editvideo.R;

import java.util.List;

public class MainMenuAdapter extends RecyclerView.Adapter<MainMenuAdapter.ViewHolder> {
    /**
     * The list is stored as given, not copied, so changes the caller makes show up once the caller
     * notifies the adapter.
     */
    private List<IconNameItem> mList;
    private Context mContext;
    private LayoutInflater mLayoutInflater;

    public MainMenuAdapter(List<IconNameItem> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.ivOperateIc.setImageResource(mList.get(position).resId);
        holder.tvOperateName.setText(mList.get(position).operateName);
        // The listener is looked up at click time, so one set after binding still receives taps;
        // it gets the position captured at bind time and the name read back from the TextView
        // rather than from the list.
        holder.llOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    onClickListener.onClickListener(position, holder.tvOperateName.getText().toString());
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_video_operate, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llOperate;
        ImageView ivOperateIc;
        TextView tvOperateName;

        ViewHolder(View itemView) {
            super(itemView);
            llOperate = itemView.findViewById(R.id.ll_operate);
            ivOperateIc = itemView.findViewById(R.id.iv_operate_ic);
            tvOperateName = itemView.findViewById(R.id.tv_operate_name);
        }
    }

    /**
     * Stays null until setOnClickListener is called, and taps are ignored while it is null.
     */
    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener clickListener) {
        onClickListener = clickListener;
    }

    public interface OnClickListener {
        void onClickListener(int position, String name);
    }
}

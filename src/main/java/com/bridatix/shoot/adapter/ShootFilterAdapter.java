/*
 * Shows FilterBean titles and icons, with an overlay colour on the one selected filter. A tap
 * marks that filter as the only selected one and then reports its index and bean to
 * OnSelectFilterListener. setFilters copies the given entries into the adapter's own list instead
 * of keeping the caller's list. setCheckFilter can also be called directly to move the selection.
 */
package com.bridatix.shoot.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bridatix.common.bean.FilterBean;
import com.bridatix.shoot.R;

import java.util.ArrayList;
import java.util.List;

public class ShootFilterAdapter extends RecyclerView.Adapter<ShootFilterAdapter.ViewHolder> {
    /**
     * Owned by the adapter and filled only by copying in setFilters.
     */
    List<FilterBean> filters = new ArrayList<>();

    Context context;

    public ShootFilterAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.shoot_filter_item, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.filterTitle.setText(filters.get(position).getTitleName());
        holder.filterIcon.setImageResource(filters.get(position).getResId());
        // The icon resource is set directly and then loaded again through Glide into the same
        // view.
        Glide.with(context).load(filters.get(position).getResId()).into(holder.filterIcon);
        // Both branches set the colour because holders are reused.
        if (filters.get(position).selected) {
            holder.filterSelected.setBackgroundColor(0x99D81B60);
        } else {
            holder.filterSelected.setBackgroundColor(Color.TRANSPARENT);
        }
        holder.filterRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is updated before the listener runs, so the listener sees the new
                // state.
                setCheckFilter(position);
                if (onSelectFilterListener != null) {
                    onSelectFilterListener.onSelected(position, filters.get(position));
                }
            }
        });
    }

    public void setCheckFilter(int position) {
        // Out-of-range indices, such as -1 or a value equal to the size, are ignored and leave the
        // current selection as it is.
        if (position < 0 || position >= filters.size()) {
            return;

        }

        // Clears every flag and then sets one, so exactly one filter is selected. A full refresh
        // is used because the old selection could be at any row.
        for (int i = 0; i < filters.size(); i++) {
            filters.get(i).selected = false;
        }
        filters.get(position).selected = true;
        notifyDataSetChanged();
    }

    public void setFilters(List<FilterBean> filterList) {
        // filters starts as an empty list and is never reassigned, so this check always passes. A
        // null filterList makes addAll throw after the list has already been cleared.
        if (filters != null) {
            filters.clear();
        }
        filters.addAll(filterList);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView filterTitle;
        RelativeLayout filterRl;
        ImageView filterIcon;
        ImageView filterSelected;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            filterIcon = itemView.findViewById(R.id.filter_icon_img);
            filterSelected = itemView.findViewById(R.id.iv_filter_select);
            filterTitle = itemView.findViewById(R.id.filter_title_tv);
            filterRl = itemView.findViewById(R.id.filter_rl);

        }
    }


    public interface OnSelectFilterListener {
        void onSelected(int position, FilterBean bean);

    }

    private OnSelectFilterListener onSelectFilterListener;

    public void setOnSelectFilterListener(OnSelectFilterListener onSelectFilterListener) {
        this.onSelectFilterListener = onSelectFilterListener;
    }

}

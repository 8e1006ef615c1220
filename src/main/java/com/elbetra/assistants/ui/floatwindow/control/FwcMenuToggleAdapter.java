/*
 * Shows the quick-toggle menu entries, each as an icon and a name. Only the MENU0 entry changes
 * its text color when selected. A touch handler reports presses through onClickFastToggle.
 * setRecordState picks how many rows to refresh depending on whether recording was already on.
 */
package com.elbetra.assistants.ui.floatwindow.control;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.elbetra.assistants.base.BaseViewBindingAdapter;
import com.elbetra.assistants.base.ViewBindingHolder;
import com.elbetra.assistants.utils.ColorUtils;
import com.faceunity.R;
import com.dramerix.elbetra.assistant.databinding.AdapterFloatWindowFastToggleMenuBinding;

@SuppressLint("NotifyDataSetChanged")
public class FwcMenuToggleAdapter extends BaseViewBindingAdapter<RemoteToggleMenuBean, AdapterFloatWindowFastToggleMenuBinding> {
    /**
     * Resolved once per adapter rather than on every bind.
     */
    private final int color_ff4f5a = ColorUtils.getColor(R.color.color_ff4f5a);
    /**
     * Remembers whether recording was already on, so repeat calls can skip refreshing row 0.
     */
    private boolean isRecordTime;

    @Override
    protected AdapterFloatWindowFastToggleMenuBinding onCreateViewBinding(@NonNull LayoutInflater inflater, ViewGroup parent, int viewType) {
        return AdapterFloatWindowFastToggleMenuBinding.inflate(inflater, parent, false);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onBindHolder(@NonNull ViewBindingHolder<AdapterFloatWindowFastToggleMenuBinding> holder, int position, RemoteToggleMenuBean item) {
        holder.bind.ivItemImage.setSelected(item.isSelect);
        holder.bind.ivItemImage.setImageResource(item.res);
        if (item.id == RemoteToggleMenuBean.MENU0) {
            holder.bind.tvItemName.setTextColor(item.isSelect ? color_ff4f5a : Color.WHITE);
        } else {
            holder.bind.tvItemName.setTextColor(Color.WHITE);
        }

        String name = item.getName();
        holder.bind.tvItemName.setText(name);

        // Fires on ACTION_DOWN, when the finger goes down rather than on release. Returning false
        // leaves the event unconsumed, so normal view handling still runs.
        holder.itemView.setOnTouchListener(((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                onClickFastToggle(item);
            }
            return false;
        }));
    }

    /**
     * Does nothing here unless overridden.
     */
    public void onClickFastToggle(RemoteToggleMenuBean item) {

    }

    //录屏状态
    public void setRecordState(boolean b) {
        if (b) {
            if (isRecordTime) {
                // If recording was already on, only rows 1 to the end are refreshed: with 5 items
                // this is notifyItemRangeChanged(1, 4), and row 0 stays as it is. Turning
                // recording on for the first time, or off, refreshes every row.
                notifyItemRangeChanged(1, getItemCount() - 1);
            } else {
                notifyAllItem();
            }
            this.isRecordTime = b;
        } else {
            notifyAllItem();
            this.isRecordTime = false;
        }
    }
}

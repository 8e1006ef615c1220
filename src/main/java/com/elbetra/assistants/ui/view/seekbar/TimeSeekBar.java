/*
 * Horizontal list of integer values shown as tenths, with one value marked as selected. The
 * adapter compares each item with the shared time field to set its selected state. A tap stores
 * the item in time, refreshes every row and passes the value to the listener. update replaces the
 * values. updatePos selects a value in code, fills a default list when none was given and scrolls
 * near the value without calling the listener.
 */
package com.elbetra.assistants.ui.view.seekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elbetra.assistants.base.BaseViewBindingAdapter;
import com.elbetra.assistants.base.ViewBindingHolder;
import com.elbetra.assistants.model.listeners.OnItemClickListener;
import com.dramerix.elbetra.assistant.databinding.AdapterItemTimeSeekbarBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向的时间选择列表，数值以十分之一为单位显示
 */
public class TimeSeekBar extends RecyclerView {

    private BaseViewBindingAdapter<Integer, AdapterItemTimeSeekbarBinding> mAdapter;
    private OnItemClickListener<Integer> listener;
    /**
     * Selected value in tenths. A row is selected only when its value equals this.
     */
    private int time = 0;
    private final ArrayList<Integer> mList = new ArrayList<>();
    /**
     * 0 means no override, so the layout's own text colour is kept.
     */
    private int textColor = 0;

    public TimeSeekBar(@NonNull Context context) {
        this(context, null);
    }

    public TimeSeekBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeSeekBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAdapter(context);
    }

    private void initAdapter(Context context) {
        mAdapter = new BaseViewBindingAdapter<Integer, AdapterItemTimeSeekbarBinding>() {
            @Override
            protected AdapterItemTimeSeekbarBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
                return AdapterItemTimeSeekbarBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void onBindHolder(@NonNull ViewBindingHolder<AdapterItemTimeSeekbarBinding> holder, int position, Integer item) {
                String s;
                // For example, value 15 shows as 1.5.
                s = (item / 10f) + "";
                holder.bind.tvItemName.setText(s);
                if (textColor != 0) {
                    holder.bind.tvItemName.setTextColor(textColor);
                }
                holder.itemView.setSelected(time == item);
                // Every row is rebound so the previous selection loses its selected state.
                holder.itemView.setOnClickListener(v -> {
                    time = item;
                    notifyAllItem();
                    if (listener != null) {
                        listener.onItemClick(time);
                    }
                });
            }
        };
        setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        setAdapter(mAdapter);
    }

    /**
     * Copies into the owned list, so later changes to the caller's list do not reach the adapter.
     */
    public void update(List<Integer> list) {
        mList.clear();
        mList.addAll(list);
        mAdapter.updateData(mList);
    }

    public void updatePos(int fTime) {
        updatePos(fTime, true);
    }

    public void updatePos(int fTime, boolean isChangeIndex) {
        this.time = fTime;
        checkData();
        int index = 0;
        for (int i = 0; i < mList.size(); i++) {
            // The time is compared to the value at position i. If no position matches, the index
            // stays 0.
            if (time == mList.get(i)) {
                index = i;
                break;
            }
        }
        mAdapter.notifyAllItem();
        // Moves the scroll target four positions earlier, with a floor of 0. In the default list,
        // time 15 scrolls to 11 and time 2 scrolls to 0.
        if (isChangeIndex) {
            index = index - 4;
        }
        if (index < 0) {
            index = 0;
        }
        scrollToPosition(index);
    }

    private void checkData() {
        // Default values 0 to 200, shown as 0.0 to 20.0, are used only when no list was supplied.
        if (mList.isEmpty()) {
            for (int i = 0; i <= 200; i++) {
                mList.add(i);
            }
            mAdapter.updateData(mList);
        }
    }

    public void setColor(int bgColor, int textColor) {
        // bgColor is a resource id, not a colour value.
        setBackgroundResource(bgColor);
        this.textColor = textColor;
        if (mAdapter != null) {
            mAdapter.notifyAllItem();
        }
    }

    public void setListener(OnItemClickListener<Integer> listener) {
        this.listener = listener;
    }
}

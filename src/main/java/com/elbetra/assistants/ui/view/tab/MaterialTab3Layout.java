/*
 * Shows a horizontal strip of titles tied to a ViewPager. setTabData copies the titles and moves
 * the single page listener to the given pager. Each page change calls onSelectedTab, which scrolls
 * the strip, stores lastPos and rebinds every row so the chosen one is selected and bold. Clicking
 * a tab only moves the pager, so with no pager a click does nothing.
 */
package com.elbetra.assistants.ui.view.tab;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elbetra.assistants.base.ViewBindingAdapter;
import com.elbetra.assistants.base.ViewBindingHolder;
import com.dramerix.elbetra.assistant.databinding.AdapterMaterialTabItem3Binding;

import java.util.ArrayList;
import java.util.List;

/**
 * MaterialTabItem3 联动切换
 *
 */
public class MaterialTab3Layout extends RecyclerView {

    private final List<String> mList = new ArrayList<>();

    /**
     * Highlighted index. It starts at 0, only onSelectedTab changes it, and it is kept across
     * setTabData calls even if it then exceeds the new tab count.
     */
    private int lastPos = 0;

    private final ViewBindingAdapter<String, AdapterMaterialTabItem3Binding> mAdapter;
    private ViewPager viewPager;

    /**
     * A single final instance, so removing it from the old pager uses the same object that was
     * added.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            onSelectedTab(position);
        }
    };

    public MaterialTab3Layout(@NonNull Context context) {
        this(context, null);
    }

    public MaterialTab3Layout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialTab3Layout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        mAdapter = new ViewBindingAdapter<String, AdapterMaterialTabItem3Binding>() {
            @Override
            protected AdapterMaterialTabItem3Binding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
                return AdapterMaterialTabItem3Binding.inflate(inflater, parent, false);
            }

            @Override
            protected void onBindHolder(@NonNull ViewBindingHolder<AdapterMaterialTabItem3Binding> holder, int position, String item) {
                // Selection is read from lastPos at bind time. The click below does not change it
                // directly; the change travels through the pager and its page listener.
                holder.itemView.setSelected(position == lastPos);
                holder.bind.tvItemName.getPaint().setFakeBoldText(position == lastPos);

                holder.bind.tvItemName.setText(item);

                holder.itemView.setOnClickListener(v -> {
                    if (viewPager != null) {
                        viewPager.setCurrentItem(position);
                    }
                });
            }
        };

        setAdapter(mAdapter);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setTabData(ViewPager viewPager, List<String> list) {
        mList.clear();
        if (list != null && !list.isEmpty()) {
            mList.addAll(list);
        }

        // The reference is replaced even with null, which turns tab clicks off. An empty or null
        // list still clears the tabs. The page listener is moved from the previous pager to the new one.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        this.viewPager = viewPager;
        if (this.viewPager != null) {
            this.viewPager.addOnPageChangeListener(pageChangeListener);
        }
        mAdapter.updateData(mList);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void onSelectedTab(int position) {
        if (position > lastPos) {
            // Example with 4 tabs: going from 1 to 3 gives min(4, 3) = 3, and going from 3 to 0
            // gives max(-1, 0) = 0. An unchanged position scrolls to itself.
            int scrollRight = Math.min(position + 1, mList.size() - 1);
            scrollToPosition(scrollRight);
        } else if (position < lastPos) {
            int scrollLeft = Math.max(position - 1, 0);
            scrollToPosition(scrollLeft);
        } else {
            scrollToPosition(position);
        }
        lastPos = position;
        // Every row is rebound because the previously selected tab and the new one both change.
        mAdapter.notifyDataSetChanged();
    }

    public int getCurrentTab() {
        return lastPos;
    }

    /**
     * Counts the titles only. This adapter has no extra trailing position.
     */
    public int getTabCount() {
        return mList.size();
    }
}

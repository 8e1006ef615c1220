/*
 * Shows a horizontal tab strip of titles, optionally marks one index with a VIP icon, and keeps
 * the strip in step with a ViewPager. setTabData copies the titles and attaches a fresh page
 * listener to the given pager. Page changes reach onSelectedTab, which scrolls the strip, updates
 * lastPos and rebinds the rows so the selected one is bold. A tab click goes to
 * onItemClickListener when one is set, and moves the pager only when no listener is set.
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
import com.elbetra.assistants.model.listeners.OnItemClickListener;
import com.dramerix.elbetra.assistant.databinding.AdapterMaterialTabItem2Binding;

import java.util.ArrayList;
import java.util.List;

/**
 * MaterialTabItem2 联动切换
 */
public class MaterialTab2Layout extends RecyclerView {

    private final List<String> mList = new ArrayList<>();
    /**
     * Index whose VIP icon is shown. Any negative value, such as the -1 passed by the two-argument
     * setTabData, hides the icon on every tab.
     */
    private int showVipPos;
    /**
     * Starts at 0. Only onSelectedTab changes it, and setTabData keeps it.
     */
    private int lastPos = 0;

    private final ViewBindingAdapter<String, AdapterMaterialTabItem2Binding> mAdapter;
    private ViewPager viewPager;
    private OnItemClickListener<Integer> onItemClickListener;
    /**
     * Keeps the listener that was added to the current pager so it can be removed later. Each
     * pager gets a new instance.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    public MaterialTab2Layout(@NonNull Context context) {
        this(context, null);
    }

    public MaterialTab2Layout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialTab2Layout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        mAdapter = new ViewBindingAdapter<String, AdapterMaterialTabItem2Binding>() {
            @Override
            protected AdapterMaterialTabItem2Binding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
                return AdapterMaterialTabItem2Binding.inflate(inflater, parent, false);
            }

            @Override
            protected void onBindHolder(@NonNull ViewBindingHolder<AdapterMaterialTabItem2Binding> holder, int position, String item) {
                holder.itemView.setSelected(position == lastPos);
                holder.bind.tvItemName.getPaint().setFakeBoldText(position == lastPos);

                holder.bind.tvItemName.setText(item);
                // Example: with showVipPos 2, only the third tab shows ivItemVip. An index past
                // the last tab shows the icon nowhere.
                holder.bind.ivItemVip.setVisibility(showVipPos < 0 || position != showVipPos ? INVISIBLE : VISIBLE);

                // When a click listener is set, the pager is not moved here, so the highlight only
                // changes if something then calls onSelectedTab, directly or through the pager.
                holder.itemView.setOnClickListener(v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    } else if (viewPager != null) {
                        viewPager.setCurrentItem(position);
                    }
                });
            }
        };

        setAdapter(mAdapter);
    }

    public void setTabData(ViewPager viewPager, List<String> list) {
        setTabData(viewPager, list, -1);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setTabData(ViewPager viewPager, List<String> list, int vipPos) {
        mList.clear();
        showVipPos = vipPos;
        if (list != null && list.size() > 0) {
            mList.addAll(list);
        }

        // A null or empty list still clears the tabs and replaces the pager reference. The page
        // listener on the previous pager is removed before a new one is added.
        if (this.viewPager != null && pageChangeListener != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        this.viewPager = viewPager;
        if (this.viewPager != null) {
            pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    onSelectedTab(position);
                }
            };
            this.viewPager.addOnPageChangeListener(pageChangeListener);
        }
        mAdapter.updateData(mList);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void onSelectedTab(int position) {
        if (position > lastPos) {
            // Clamped to the last title because this adapter has no extra position. With 5 tabs,
            // moving from 2 to 4 scrolls to 4, not 5.
            int scrollRight = Math.min(position + 1, mList.size() - 1);
            scrollToPosition(scrollRight);
        } else if (position < lastPos) {
            int scrollLeft = Math.max(position - 1, 0);
            scrollToPosition(scrollLeft);
        } else {
            scrollToPosition(position);
        }
        lastPos = position;
        // Rebinds every row so both the previously selected tab and the new one are redrawn.
        mAdapter.notifyDataSetChanged();
    }

    public int getCurrentTab() {
        return lastPos;
    }

    /**
     * Counts titles only, so it matches the adapter's positions.
     */
    public int getTabCount() {
        return mList.size();
    }

    public void setOnTabClickListener(OnItemClickListener<Integer> l) {
        onItemClickListener = l;
    }

}

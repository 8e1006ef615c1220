/*
 * Shows a horizontal strip of titles tied to a ViewPager, with an optional VIP icon on one index.
 * setTabData copies the titles, records the VIP index and moves the single page listener to the
 * new pager. Each selected page runs onSelectedTab, which scrolls the strip, stores lastPos and
 * rebinds the rows so the chosen tab is selected and bold. Clicking a tab only calls
 * setCurrentItem on the pager, and the selection then follows through the page listener.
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
import com.dramerix.elbetra.assistant.databinding.AdapterMaterialTabItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * MaterialTabItem 联动切换
 *
 */
public class MaterialTabLayout extends RecyclerView {

    private final List<String> mList = new ArrayList<>();
    /**
     * Index of the VIP icon. Negative values hide it on every tab, and the two-argument setTabData
     * passes -1.
     */
    private int showVipPos;
    /**
     * Starts at 0. Only onSelectedTab changes it, and setTabData keeps it.
     */
    private int lastPos = 0;

    private final ViewBindingAdapter<String, AdapterMaterialTabItemBinding> mAdapter;
    private ViewPager viewPager;

    /**
     * One final instance, so the object removed from the old pager is the one that was added to
     * it.
     */
    private final ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            onSelectedTab(position);
        }
    };

    public MaterialTabLayout(@NonNull Context context) {
        this(context, null);
    }

    public MaterialTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        mAdapter = new ViewBindingAdapter<String, AdapterMaterialTabItemBinding>() {
            @Override
            protected AdapterMaterialTabItemBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
                return AdapterMaterialTabItemBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void onBindHolder(@NonNull ViewBindingHolder<AdapterMaterialTabItemBinding> holder, int position, String item) {
                holder.itemView.setSelected(position == lastPos);
                holder.bind.tvItemName.getPaint().setFakeBoldText(position == lastPos);

                holder.bind.tvItemName.setText(item);
                // Example: vipPos 0 shows the icon on the first tab only. The other tabs use
                // INVISIBLE, so the icon keeps its layout space there.
                holder.bind.ivItemVip.setVisibility(showVipPos < 0 || position != showVipPos ? INVISIBLE : VISIBLE);

                // A click never sets lastPos directly. With no pager attached, clicking has no
                // effect.
                holder.itemView.setOnClickListener(v -> {
                    if (viewPager != null) {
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

        // The pager is replaced even when null or when the list is empty. The single page
        // listener is moved from the old pager to the new one.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(mPageChangeListener);
        }
        this.viewPager = viewPager;
        if (this.viewPager != null) {
            this.viewPager.addOnPageChangeListener(mPageChangeListener);
        }
        mAdapter.updateData(mList);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void onSelectedTab(int position) {
        if (position > lastPos) {
            // Clamped to the last title index: with 3 tabs, going from 0 to 2 scrolls to min(3, 2)
            // = 2.
            int scrollRight = Math.min(position + 1, mList.size() - 1);
            scrollToPosition(scrollRight);
        } else if (position < lastPos) {
            int scrollLeft = Math.max(position - 1, 0);
            scrollToPosition(scrollLeft);
        } else {
            scrollToPosition(position);
        }
        lastPos = position;
        // Rebinds every row so the old and the new selected tab are both redrawn.
        mAdapter.notifyDataSetChanged();
    }

    public int getCurrentTab() {
        return lastPos;
    }

    public int getTabCount() {
        // Counts the titles only, which equals the adapter's positions here.
        return mList.size();
    }
}

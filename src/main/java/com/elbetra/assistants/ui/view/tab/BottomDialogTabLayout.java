/*
 * Shows a horizontal strip of text tabs that follows a ViewPager. setTabData copies the titles and
 * attaches one shared page listener. Each page change calls onSelectedTab, which scrolls the
 * strip, stores lastPos and rebinds every row so the chosen tab is bold with bgColor behind it. A
 * tab click moves the pager and also reports the index to listener. Tab width is either a fixed
 * minimum or maxWidth split across the titles, and without maxWidth the adapter counts one extra
 * position after the titles.
 */
package com.elbetra.assistants.ui.view.tab;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elbetra.assistants.base.ViewBindingAdapter;
import com.elbetra.assistants.base.ViewBindingHolder;
import com.elbetra.assistants.model.listeners.OnItemClickListener;
import com.elbetra.assistants.ui.live.model.LiveModel;
import com.elbetra.assistants.utils.ColorUtils;
import com.elbetra.assistants.utils.ScreenUtils;
import com.faceunity.R;
import com.flyco.roundview.RoundTextView;
import com.dramerix.elbetra.assistant.databinding.BottomDialogTabTextviewBinding;

import java.util.ArrayList;
import java.util.List;

public class BottomDialogTabLayout extends RecyclerView {

    /**
     * Holds its own copy of the titles, because setTabData adds the elements rather than keeping
     * the caller's list.
     */
    protected final List<String> mList = new ArrayList<>();
    /**
     * A positive value removes the extra trailing position from getItemCount and fixes tabWidth
     * from maxWidth.
     */
    protected int titleMaxWidth;
    /**
     * Index of the highlighted tab. It starts at 0, only onSelectedTab changes it, and setTabData
     * does not reset it.
     */
    protected int lastPos = 0;
    /**
     * Minimum tab width. A positive maxWidth in setTabData overwrites it, and a later call with 0
     * does not restore this starting value.
     */
    protected int tabWidth = ScreenUtils.dip2px(getContext(), 62.0F);
    protected int tabHeight = ScreenUtils.dip2px(getContext(), 40.0F);

    protected ViewBindingAdapter<String, ?> mAdapter;
    protected ViewPager viewPager;
    protected OnItemClickListener<Integer> listener;

    private int bgColor;
    private ColorStateList textColor;

    /**
     * One instance for the view's lifetime, so the object removed from an old pager is the same
     * one that was added to it.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            onSelectedTab(position);
        }
    };

    public BottomDialogTabLayout(@NonNull Context context) {
        this(context, null);
    }

    public BottomDialogTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Colors are resolved before the adapter is created so the first bind already has them.
     * createAdapter runs from here, so a subclass override runs before that subclass's field
     * initializers.
     */
    public BottomDialogTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setBgColor(R.color.white);
        setTextColor(com.dramerix.elbetra.assistant.R.color.selector_color_333333_999999);

        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));

        mAdapter = createAdapter();

        setAdapter(mAdapter);

    }

    protected ViewBindingAdapter<String, ?> createAdapter() {

        return new ViewBindingAdapter<String, BottomDialogTabTextviewBinding>() {
            @Override
            protected BottomDialogTabTextviewBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
                return BottomDialogTabTextviewBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void onBindHolder(@NonNull ViewBindingHolder<BottomDialogTabTextviewBinding> holder, int position, String item) {

                ViewGroup.LayoutParams childLp = holder.itemView.getLayoutParams();
                if (item == null) {
                    // Trailing placeholder item used as spacing
                    childLp.width = tabWidth / 2;
                    holder.itemView.setLayoutParams(childLp);
                    holder.itemView.setVisibility(INVISIBLE);
                } else {
                    ((TextView) holder.itemView).setText(item);

                    // Example: with tabWidth 100, a text plus LiveModel.dp18 measuring 120 gives a
                    // width of 120, and one measuring 80 gives 100. The float is truncated to int.
                    float textWidth = ((TextView) holder.itemView).getPaint().measureText(item) + LiveModel.dp18;
                    childLp.width = textWidth > tabWidth ? (int) textWidth : tabWidth;
                    holder.itemView.setLayoutParams(childLp);
                    holder.itemView.setVisibility(VISIBLE);

                    // The highlight only moves when onSelectedTab rebinds the rows. A background
                    // of 0 leaves unselected tabs with a transparent fill.
                    final boolean selected = lastPos == position;
                    ((TextView) holder.itemView).getPaint().setFakeBoldText(selected);
                    if (textColor != null) {
                        ((TextView) holder.itemView).setTextColor(textColor);
                    }

                    ((RoundTextView) holder.itemView).getDelegate().setBackgroundColor(selected ? bgColor : 0);
                    holder.itemView.setSelected(selected);
                    // The position is captured at bind time. Only the pager's page listener
                    // updates lastPos, so without a pager a click reaches listener but the
                    // highlight does not move.
                    holder.itemView.setOnClickListener(v -> {
                        if (viewPager != null) {
                            viewPager.setCurrentItem(position);
                        }
                        if (listener != null) {
                            listener.onItemClick(position);
                        }
                    });
                }
            }

            @Override
            public int getItemCount() {
                // The list size plus one while titleMaxWidth is 0 or less, otherwise exactly the
                // list size. getTabCount counts the titles only.
                return titleMaxWidth > 0 ? BottomDialogTabLayout.this.mList.size()
                        : BottomDialogTabLayout.this.mList.size() + 1;
            }
        };
    }


    public final void setTabData(ViewPager viewPager, List<String> list) {
        setTabData(viewPager, list, 0);
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void setTabData(ViewPager viewPager, List<String> list, int maxWidth) {
        mList.clear();
        if (list != null && list.size() > 0) {
            mList.addAll(list);
        }
        // A null or empty list returns here. The pager and widths from the previous call stay in
        // place, and the adapter is refreshed to the emptied list.
        if (mList.isEmpty()) {
            mAdapter.notifyDataSetChanged();
            return;
        }
        // Passing a null pager leaves the previous one attached. A new pager takes the shared
        // listener from the old one, so only one pager drives the selection.
        if (viewPager != null) {
            if (this.viewPager != null) {
                this.viewPager.removeOnPageChangeListener(pageChangeListener);
            }
            this.viewPager = viewPager;
            this.viewPager.addOnPageChangeListener(pageChangeListener);
        }

        this.titleMaxWidth = maxWidth;
        // Example: maxWidth 300 with 4 titles sets tabWidth to 75 by integer division. A longer
        // text still widens its own tab, so the total can exceed maxWidth.
        if (titleMaxWidth > 0) {
            this.tabWidth = maxWidth / mList.size();
        }

        mAdapter.updateData(mList);
    }


    /**
     * Scrolls one tab past the new position in the direction of travel, so its neighbour is
     * visible. Going from 2 to 5 scrolls to 6, and from 5 to 2 scrolls to 1. The upper clamp is
     * the adapter's last position, the trailing extra position when there is one.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void onSelectedTab(int position) {
        if (position > lastPos) {
            int scrollRight = Math.min(position + 1, mAdapter.getItemCount() - 1);
            scrollToPosition(scrollRight);
        } else if (position < lastPos) {
            int scrollLeft = Math.max(position - 1, 0);
            scrollToPosition(scrollLeft);
        } else {
            scrollToPosition(position);
        }
        lastPos = position;
        // Rebinds every row because the old and the new selected tab both change.
        mAdapter.notifyDataSetChanged();
    }

    public int getCurrentTab() {
        return lastPos;
    }

    public int getTabCount() {
        return mList.size();
    }

    public void setListener(OnItemClickListener<Integer> listener) {
        this.listener = listener;
    }

    /**
     * Stores the resolved color. Rows only pick it up at their next bind, because no refresh is
     * requested here.
     */
    public void setBgColor(@ColorRes int bgColor) {
        this.bgColor = ColorUtils.getColor(bgColor);
    }

    public void setTextColor(@ColorRes int textColor) {
        this.textColor = ColorUtils.getColorList(textColor);
    }
}

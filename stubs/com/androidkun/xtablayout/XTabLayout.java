/* Stand-in for XTabLayout (com.androidkun.xtablayout): a horizontally scrolling row of text tabs. It keeps its
 * tabs and the selected one, tells its OnTabSelectedListener, marks the selected tab's view, and follows a ViewPager
 * (setupWithViewPager takes the adapter's page titles and keeps tab and page in step). No indicator line is drawn. */
package com.androidkun.xtablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Tab clicks call Tab.select, which reaches selectTab; it marks the selected view, notifies the
 * listener and moves the ViewPager. Page changes come back through
 * TabLayoutOnPageChangeListener.onPageSelected, which selects the matching tab only when it
 * differs, so the two never loop.
 */
public class XTabLayout extends HorizontalScrollView {
    private final ArrayList<Tab> mTabs = new ArrayList<>();
    private final LinearLayout mTabStrip;
    private Tab mSelectedTab;
    private OnTabSelectedListener mOnTabSelectedListener;
    private ViewPager mViewPager;

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        mTabStrip = new LinearLayout(context);
        addView(mTabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @NonNull
    public Tab newTab() {
        Tab tab = new Tab();
        tab.mParent = this;
        tab.mView = new TextView(getContext());
        tab.mView.setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        tab.mView.setPadding(pad, 0, pad, 0);
        tab.mView.setOnClickListener(v -> tab.select());
        return tab;
    }

    public void addTab(@NonNull Tab tab) {
        addTab(tab, mTabs.isEmpty());
    }

    public void addTab(@NonNull Tab tab, boolean setSelected) {
        addTab(tab, mTabs.size(), setSelected);
    }

    public void addTab(@NonNull Tab tab, int position) {
        addTab(tab, position, mTabs.isEmpty());
    }

    public void addTab(@NonNull Tab tab, int position, boolean setSelected) {
        mTabs.add(position, tab);
        for (int i = 0; i < mTabs.size(); i++) mTabs.get(i).mPosition = i;
        mTabStrip.addView(tab.mView, position, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        if (setSelected) tab.select();
    }

    public void removeAllTabs() {
        mTabStrip.removeAllViews();
        mTabs.clear();
        mSelectedTab = null;
    }

    public int getTabCount() {
        return mTabs.size();
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < mTabs.size() ? mTabs.get(index) : null;
    }

    public int getSelectedTabPosition() {
        return mSelectedTab != null ? mSelectedTab.getPosition() : -1;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mOnTabSelectedListener = listener;
    }

    /** Marks the tab at position as selected without telling the listener (as a page scroll does). */
    public void setScrollPosition(int position, float positionOffset, boolean updateSelectedText) {
        if (position < 0 || position >= mTabs.size()) return;
        if (updateSelectedText) {
            for (int i = 0; i < mTabs.size(); i++) mTabs.get(i).mView.setSelected(i == position);
        }
        TextView v = mTabs.get(position).mView;
        // positionOffset is ignored in this stub and the strip scrolls to centre the whole tab,
        // unlike the design-library TabLayout this widget follows, which uses the offset to scroll
        // partway between two tabs during a swipe.
        smoothScrollTo(v.getLeft() - (getWidth() - v.getWidth()) / 2, 0);
    }

    void selectTab(Tab tab) {
        Tab current = mSelectedTab;
        if (current == tab) {
            if (current != null && mOnTabSelectedListener != null) mOnTabSelectedListener.onTabReselected(tab);
            return;
        }
        mSelectedTab = tab;
        for (Tab t : mTabs) t.mView.setSelected(t == tab);
        if (current != null && mOnTabSelectedListener != null) mOnTabSelectedListener.onTabUnselected(current);
        if (tab != null && mOnTabSelectedListener != null) mOnTabSelectedListener.onTabSelected(tab);
        if (tab != null && mViewPager != null && mViewPager.getCurrentItem() != tab.getPosition()) {
            mViewPager.setCurrentItem(tab.getPosition());
        }
    }

    public void setupWithViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        if (viewPager == null) return;
        PagerAdapter adapter = viewPager.getAdapter();
        removeAllTabs();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) addTab(newTab().setText(adapter.getPageTitle(i)), false);
            Tab t = getTabAt(viewPager.getCurrentItem());
            if (t != null) t.select();
        }
        viewPager.addOnPageChangeListener(new TabLayoutOnPageChangeListener(this));
    }

    public static final class Tab {
        private Object mTag;
        private CharSequence mText;
        private int mPosition = -1;
        private XTabLayout mParent;
        private TextView mView;

        public Object getTag() { return mTag; }

        @NonNull
        public Tab setTag(Object tag) { mTag = tag; return this; }

        public CharSequence getText() { return mText; }

        @NonNull
        public Tab setText(CharSequence text) {
            mText = text;
            if (mView != null) mView.setText(text);
            return this;
        }

        public int getPosition() { return mPosition; }

        public void select() {
            if (mParent != null) mParent.selectTab(this);
        }

        public boolean isSelected() {
            return mParent != null && mParent.getSelectedTabPosition() == mPosition;
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /** An OnTabSelectedListener that only needs onTabSelected. */
    public interface AbOnTabSelectedListener extends OnTabSelectedListener {
        @Override
        default void onTabUnselected(Tab tab) {
        }

        @Override
        default void onTabReselected(Tab tab) {
        }
    }

    public static class TabLayoutOnPageChangeListener implements ViewPager.OnPageChangeListener {
        private final WeakReference<XTabLayout> mTabLayoutRef;

        public TabLayoutOnPageChangeListener(XTabLayout tabLayout) {
            mTabLayoutRef = new WeakReference<>(tabLayout);
        }

        /**
         * Empty in this stub, so tabs do not follow a swipe until the page settles, unlike the
         * design-library TabLayout listener, which passes each scroll step to setScrollPosition.
         */
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            XTabLayout tabLayout = mTabLayoutRef.get();
            if (tabLayout != null && tabLayout.getSelectedTabPosition() != position) {
                Tab t = tabLayout.getTabAt(position);
                if (t != null) t.select();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}

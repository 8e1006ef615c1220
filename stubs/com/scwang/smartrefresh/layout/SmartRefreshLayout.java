/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): a layout that lays out its content child
 * (children stacked like a FrameLayout) and runs its refresh/load-more listeners: a downward fling at the top of the
 * content starts a refresh, an upward fling at its end loads more; autoRefresh()/autoLoadMore() start them from
 * code; finishRefresh()/finishLoadMore() end them. No header or footer animation is drawn. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    protected boolean mEnableRefresh = true;
    protected boolean mEnableLoadMore = false;
    protected boolean mEnableLoadMoreWhenContentNotFull = true;
    protected boolean mEnableAutoLoadMore = true;
    protected boolean mFooterNoMoreData = false;
    protected OnRefreshListener mRefreshListener;
    protected OnLoadMoreListener mLoadMoreListener;
    protected RefreshState mState = RefreshState.None;
    private float mTouchY;
    private final int mTouchSlop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Only srlEnableRefresh and srlEnableLoadMore are read, matched by attribute name; other
        // srl attributes the library supports, such as srlEnableAutoLoadMore, have no effect here.
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String n = attrs.getAttributeName(i);
                if ("srlEnableRefresh".equals(n)) mEnableRefresh = attrs.getAttributeBooleanValue(i, true);
                else if ("srlEnableLoadMore".equals(n)) mEnableLoadMore = attrs.getAttributeBooleanValue(i, false);
            }
        }
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(getChildCount() > 1 ? 1 : 0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - mTouchY;
                View c = content();
                if (mState != RefreshState.None || c == null) break;
                // A move past four touch slops starts refresh or load-more at once; the library
                // instead drags its header or footer and starts on release.
                if (dy > mTouchSlop * 4 && mEnableRefresh && !c.canScrollVertically(-1)) {
                    autoRefresh();
                } else if (dy < -mTouchSlop * 4 && mEnableLoadMore && !mFooterNoMoreData && !c.canScrollVertically(1)
                        && (mEnableLoadMoreWhenContentNotFull || c.canScrollVertically(-1))) {
                    autoLoadMore();
                }
                break;
            }
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        mEnableLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        // Stored only: nothing reads mEnableAutoLoadMore, whereas the library loads more by itself
        // when the content is scrolled to its end.
        mEnableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        mFooterNoMoreData = noMoreData;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || listener != null;
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadMoreListener(listener);
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        if (delayed <= 0) return finishRefresh(true);
        postDelayed(() -> finishRefresh(true), delayed);
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh(boolean success) {
        if (mState == RefreshState.Refreshing) mState = RefreshState.None;
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    @Override
    public SmartRefreshLayout finishLoadMore(int delayed) {
        if (delayed <= 0) return finishLoadMore(true);
        postDelayed(() -> finishLoadMore(true), delayed);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore(boolean success) {
        if (mState == RefreshState.Loading) mState = RefreshState.None;
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        mFooterNoMoreData = true;
        return finishLoadMore(true);
    }

    @Override
    public boolean autoRefresh() {
        if (mState != RefreshState.None || !mEnableRefresh) return false;
        mState = RefreshState.Refreshing;
        mFooterNoMoreData = false;
        if (mRefreshListener != null) mRefreshListener.onRefresh(this);
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (mState != RefreshState.None || !mEnableLoadMore || mFooterNoMoreData) return false;
        mState = RefreshState.Loading;
        if (mLoadMoreListener != null) mLoadMoreListener.onLoadMore(this);
        return true;
    }

    @NonNull
    @Override
    public RefreshState getState() {
        return mState;
    }

    @Override
    public boolean isRefreshing() {
        return mState == RefreshState.Refreshing;
    }

    @Override
    public boolean isLoading() {
        return mState == RefreshState.Loading;
    }

    @NonNull
    @Override
    public ViewGroup getLayout() {
        return this;
    }
}

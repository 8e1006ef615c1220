/*
 * The constructor installs a horizontal LinearLayoutManager that caps smooth-scroll time, a snap
 * helper and a scroll listener. Item shapes are recomputed on every scroll step and after every
 * layout. The centred item is found through the snap helper when scrolling goes idle and after
 * each layout. currentPosition makes sure listeners hear each new position only once, and
 * setSlideOnFling can swap the snap helper at any time.
 */
package com.zenbetix.common.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import java.util.ArrayList;
import java.util.List;

import app.transformer.PageTransformer;

/**
 * Horizontal card carousel: one item snaps to the centre, the item transformer shapes every item
 * by its distance from the centre (0 centred, -1 / 1 one item width to the left / right), and
 * listeners hear which item is centred after each scroll.
 */
public class DiscreteScrollView extends RecyclerView {
    /**
     * Listeners are called in the order they were added and are never removed.
     */
    private final List<OnItemChangedListener> itemChangedListeners = new ArrayList<>();
    private SnapHelper snapHelper;
    private PageTransformer itemTransformer;
    private int transitionTimeMillis = 150;
    /**
     * This holds the last position reported to listeners, or NO_POSITION before the first report.
     */
    private int currentPosition = NO_POSITION;

    public interface OnItemChangedListener {
        void onCurrentItemChanged(@Nullable RecyclerView.ViewHolder viewHolder, int adapterPosition);
    }

    public DiscreteScrollView(@NonNull Context context) {
        this(context, null);
    }

    public DiscreteScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Only smoothScrollToPosition is overridden, so jumps made by scrollToPosition are instant
        // and uncapped.
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    protected int calculateTimeForScrolling(int dx) {
                        // The default time for dx is cut down to transitionTimeMillis. For
                        // example, a 400 ms default becomes 150 ms with the default setting, while
                        // a 90 ms default stays 90 ms.
                        return Math.min(super.calculateTimeForScrolling(dx), transitionTimeMillis);
                    }
                };
                scroller.setTargetPosition(position);
                startSmoothScroll(scroller);
            }
        });
        // The default is one item per fling.
        setSlideOnFling(false);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // This runs on every scroll step so shapes follow the finger and the fling frame
                // by frame.
                applyTransformer();
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    // The centred item is reported only once motion and snapping have stopped, not
                    // for items passed on the way.
                    notifyCurrentItem();
                }
            }
        });
    }

    /**
     * True lets a fling pass several items; false moves one item per fling.
     */
    public void setSlideOnFling(boolean slideOnFling) {
        if (snapHelper != null) {
            // A RecyclerView takes only one fling listener, so the old helper must detach before
            // the new one attaches, or attaching would fail.
            snapHelper.attachToRecyclerView(null);
        }
        snapHelper = slideOnFling ? new LinearSnapHelper() : new PagerSnapHelper();
        snapHelper.attachToRecyclerView(this);
    }

    /**
     * The longest time in ms a smooth scroll to an item takes.
     */
    public void setItemTransitionTimeMillis(int millis) {
        transitionTimeMillis = millis;
    }

    public void setItemTransformer(PageTransformer transformer) {
        itemTransformer = transformer;
        applyTransformer();
    }

    public void addOnItemChangedListener(OnItemChangedListener listener) {
        itemChangedListeners.add(listener);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // A first layout or an adapter change fires no scroll event, so shapes and the current
        // item are also refreshed here.
        applyTransformer();
        notifyCurrentItem();
    }

    private void applyTransformer() {
        if (itemTransformer == null) {
            return;
        }
        // Example: with a view 1000 wide (centre 500), a 300-wide child spanning 650..950 has its
        // centre at 800, so it gets (800-500)/300 = 1.0.
        float center = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float width = child.getWidth();
            // Children not yet measured are skipped, which also avoids dividing by zero.
            if (width <= 0) {
                continue;
            }
            float childCenter = (child.getLeft() + child.getRight()) / 2f;
            itemTransformer.transformPage(child, (childCenter - center) / width);
        }
    }

    private void notifyCurrentItem() {
        // The snap view is the child the snap helper would centre; there is none when the list is
        // empty or nothing is laid out.
        View snapView = snapHelper == null || getLayoutManager() == null ? null : snapHelper.findSnapView(getLayoutManager());
        if (snapView == null) {
            return;
        }
        RecyclerView.ViewHolder holder = getChildViewHolder(snapView);
        // The binding adapter position can be NO_POSITION while adapter updates are pending, and
        // such results are dropped.
        int position = holder.getBindingAdapterPosition();
        // Both the idle callback and onLayout call this method, so repeated positions are filtered
        // here and listeners are not told twice.
        if (position == NO_POSITION || position == currentPosition) {
            return;
        }
        currentPosition = position;
        for (OnItemChangedListener l : itemChangedListeners) {
            l.onCurrentItemChanged(holder, position);
        }
    }
}

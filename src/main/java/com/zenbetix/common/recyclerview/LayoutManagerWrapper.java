/*
 * Forwards layout, measuring, scrolling and recycling calls to one RecyclerView.LayoutManager that
 * is given at construction. Most methods pass a single call through unchanged. A few do more:
 * adding a child fetches the view from the recycler, attaches it and measures it in one step, and
 * the two size helpers add the layout params' margins to the decorated measured size. Two methods
 * drop any exception thrown by the call they wrap.
 */
package com.zenbetix.common.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class LayoutManagerWrapper {
    /**
     * Target of every call except recycleView; set once in the constructor.
     */
    private RecyclerView.LayoutManager layoutManager;

    public LayoutManagerWrapper(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void attachView(View child) {

        layoutManager.attachView(child);
    }

    public void detachAndScrapAttachedViews(RecyclerView.Recycler recycler) {
        layoutManager.detachAndScrapAttachedViews(recycler);
    }

    public void detachAndScrapView(View child, RecyclerView.Recycler recycler) {
        layoutManager.detachAndScrapView(child, recycler);
    }

    public void detachView(View child) {

        layoutManager.detachView(child);
    }

    public View getChildAt(int index) {

        return layoutManager.getChildAt(index);
    }

    public int getChildCount() {
        return layoutManager.getChildCount();
    }

    public int getHeight() {

        return layoutManager.getHeight();
    }

    public int getItemCount() {
        return layoutManager.getItemCount();
    }

    /**
     * Gets the view for adapter position index from the recycler, adds it as the last child and
     * measures it with no extra space used. Any exception is ignored, so the result is null if the
     * fetch failed, or a view that may be unadded or unmeasured if a later step failed.
     */
    public View addAndMeasureChild(int index, RecyclerView.Recycler recycler) {
        View view = null;
        try {
            view = recycler.getViewForPosition(index);
            layoutManager.addView(view);
            layoutManager.measureChildWithMargins(view, 0, 0);
        } catch (Exception ignored) {
        }

        return view;
    }

    public int getDecoratedHeightWithMargins(View view) {
        // The cast needs the view's layout params to be MarginLayoutParams and throws
        // ClassCastException otherwise. For example, a decorated height of 100 with a top margin
        // of 8 and a bottom margin of 4 gives 112.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();

        return layoutManager.getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
    }

    public int getDecoratedWidthWithMargins(View view) {
        // Same sum across the width: the decorated width plus the left and right margins.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();

        return layoutManager.getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
    }

    public int getPositionOf(View view) {
        return layoutManager.getPosition(view);
    }

    public int getWidth() {
        return layoutManager.getWidth();
    }

    public void layoutDecoratedWithMargins(View view, int left, int top, int right, int bottom) {
        layoutManager.layoutDecoratedWithMargins(view, left, top, right, bottom);
    }

    public void offsetChildrenHorizontally(int distance) {
        layoutManager.offsetChildrenHorizontal(distance);
    }

    public void offsetChildrenVertically(int distance) {
        layoutManager.offsetChildrenVertical(distance);
    }

    /**
     * Skips the wrapped layout manager and gives the view straight to the recycler.
     */
    public void recycleView(View view, RecyclerView.Recycler recycler) {
        recycler.recycleView(view);
    }

    public void removeAllViews() {
        layoutManager.removeAllViews();
    }

    public void removeAndRecycleAllViews(RecyclerView.Recycler recycler) {
        layoutManager.removeAndRecycleAllViews(recycler);
    }

    public void requestLayout() {
        layoutManager.requestLayout();
    }

    public void startSmoothScroll(RecyclerView.SmoothScroller smoothScroller) {
        // Any exception from starting the scroller is dropped, so the caller cannot tell that the
        // start failed.
        try {
            layoutManager.startSmoothScroll(smoothScroller);
        } catch (Exception ignored) {
        }
    }
}

package com.elbetra.assistants.ui.view.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out left to right and wraps to a new line when the next one doesn't fit the width
 * (search tags, history words). The list is as tall as its lines; it doesn't scroll.
 */
public class AutoLineFeedLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    /** How many lines may be shown; items after them are left out. */
    protected int maxLines() {
        return Integer.MAX_VALUE;
    }

    /** Called after each layout: the index of the first item left out, or -1 when all fit. */
    protected void onLaidOut(int firstHidden) {
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int lineHeight = 0;
        int line = 1;
        int firstHidden = -1;
        for (int i = 0; i < state.getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            measureChildWithMargins(view, 0, 0);
            int w = getDecoratedMeasuredWidth(view);
            int h = getDecoratedMeasuredHeight(view);
            if (x > left && x + w > right) {
                line++;
                x = left;
                y += lineHeight;
                lineHeight = 0;
            }
            if (line > maxLines()) {
                recycler.recycleView(view);
                firstHidden = i;
                break;
            }
            addView(view);
            layoutDecorated(view, x, y, x + w, y + h);
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
        onLaidOut(firstHidden);
    }
}

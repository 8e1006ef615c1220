package com.elbetra.assistants.ui.view.recyclerview;

import android.os.Handler;
import android.os.Looper;

/**
 * The line-wrapping layout of the search history: collapsed it shows two lines and reports
 * through addBottom the index of the first item that didn't fit, so the list can put its "more"
 * arrow there; reset is reported when everything fits again. showAll(true) lifts the line limit.
 */
public class AutoLineFeedLayoutManager1 extends AutoLineFeedLayoutManager {
    private static final int COLLAPSED_LINES = 2;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean showAll;
    private boolean overflowed;

    public void showAll(boolean showAll) {
        this.showAll = showAll;
        requestLayout();
    }

    /** Items from index on don't fit the lines shown. */
    public void addBottom(int index) {
    }

    /** All items fit again after an overflow. */
    public void reset() {
    }

    @Override
    protected int maxLines() {
        return showAll ? Integer.MAX_VALUE : COLLAPSED_LINES;
    }

    @Override
    protected void onLaidOut(int firstHidden) {
        // Reported after the layout pass, since the callbacks change the list's data.
        if (firstHidden >= 0) {
            overflowed = true;
            handler.post(() -> addBottom(firstHidden));
        } else if (overflowed) {
            overflowed = false;
            handler.post(this::reset);
        }
    }
}

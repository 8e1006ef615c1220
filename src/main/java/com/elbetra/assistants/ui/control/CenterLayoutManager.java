/*
 * A LinearLayoutManager whose smooth scroll moves the target item to the centre of the
 * RecyclerView instead of just into view. Exceptions from the layout pass and from starting a
 * scroll are caught and logged instead of thrown.
 */
package com.elbetra.assistants.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class CenterLayoutManager extends LinearLayoutManager {

    public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // An exception from the normal layout pass is printed and logged, and that pass ends
        // there.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("fangzhi", "onLayoutChildren err : " + e.getMessage());
        }

    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       int position) {
        // A new centring scroller is made for each request and aimed at the given position.
        RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        try {
            startSmoothScroll(smoothScroller);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("fangzhi", "smoothScrollToPosition err : " + e.getMessage());
        }
    }

    //自定义SmoothScroller
    private static class CenterSmoothScroller extends LinearSmoothScroller {

        public CenterSmoothScroller(Context context) {
            super(context);
        }

        //返回：滚动 1px 需要时间
        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Time per pixel is 100 ms divided by densityDpi; for example, at 480 dpi one pixel
            // takes about 0.21 ms.
            return 100f / displayMetrics.densityDpi;
        }

        //返回：当 View 在 parent 中时，滚动 View 的位置
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd,
                                    int snapPreference) {
            // Returns the shift that puts the view's centre on the box's centre, ignoring
            // snapPreference. For example, box 0..1000 and view 100..300 give 500 - 200 = 300.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }

    }
}

/*
 * Turns touch events on a RecyclerView into item callbacks for press, tap and long press. Each
 * event passed to this listener goes to a gesture detector. The detector's listener finds the
 * child view under the touch point and passes that child's layout position and view holder to the
 * matching abstract method. Touches between or outside children produce no callback.
 */
package com.zenbetix.common.recyclerview;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    private RecyclerView recyclerView;
    /**
     * Built once per listener from the RecyclerView's context and keeps gesture state across
     * events.
     */
    private GestureDetectorCompat gestureDetector;

    public RecyclerItemClickListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        gestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new GestureListener());
    }

    public abstract void onItemClick(int i, RecyclerView.ViewHolder viewHolder);

    public abstract void onItemLongClick(int i, RecyclerView.ViewHolder viewHolder);

    public abstract void onItemDown(int position, RecyclerView.ViewHolder viewHolder);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Returning false lets the RecyclerView and its children handle the touch, while the
        // detector still sees it.
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {

            // Runs on every touch-down, before the gesture is known to be a tap, long press or
            // scroll, so onItemDown also fires for touches that end in a scroll.
            View view = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (view != null) {
                // The layout position reflects what is on screen now. It can differ from the
                // adapter position while updates are pending.
                onItemDown(recyclerView.getChildLayoutPosition(view), recyclerView.getChildViewHolder(view));
            }
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {

            View view = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (view != null) {
                onItemClick(recyclerView.getChildLayoutPosition(view), recyclerView.getChildViewHolder(view));
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            // After a long press the detector does not report onSingleTapUp for the same gesture,
            // so a click and a long click never both fire.
            View view = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (view != null) {
                onItemLongClick(recyclerView.getChildLayoutPosition(view), recyclerView.getChildViewHolder(view));
            }
        }
    }

}

/*
 * Scales each child about its own centre in drawChild, just before the child is drawn. A child
 * whose left edge sits where it would be centred is drawn at full size, and children further
 * toward either edge shrink, never below the selected scale.
 */
package com.elbetra.assistants.ui.view.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 水平滑动等比例缩放RecyclerView
 */
public class GalleryRecyclerView extends RecyclerView {
    /**
     * Always 0. getIntervalDistance exposes it, and nothing in this class uses it for layout.
     */
    private final int mIntervalDistance = 0;
    /**
     * Lower bound for every child's scale, and the scale a child reaches once it is fully past
     * either side. setSelectedScale changes it for later draws.
     */
    private float mSelectedScale = 0.8f;

    public GalleryRecyclerView(@NonNull Context context) {
        super(context);
    }

    public GalleryRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GalleryRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getIntervalDistance() {
        return mIntervalDistance;
    }

    @Override
    public boolean drawChild(Canvas canvas, View child, long drawingTime) {
        int childWidth = (child.getWidth()) - child.getPaddingLeft() - child.getPaddingRight();
        int childHeight = (child.getHeight()) - child.getPaddingTop() - child.getPaddingBottom();
        int recyclerViewWidth = this.getWidth();
        // When the list is not wider than the child, the scale is not touched, so the child keeps
        // whatever scale it was last given.
        if (recyclerViewWidth <= child.getWidth()) {
            return super.drawChild(canvas, child, drawingTime);
        }
        int mCentreX = (recyclerViewWidth - childWidth) / 2;
        int tempLeft = child.getLeft();
        float rate = 0.6f;
        float scale = (1.0f - Math.abs(tempLeft - mCentreX) * rate / (float) mCentreX);
        if (tempLeft <= mCentreX) { // 左边缩放几何
            // Worked case with list width 1000, child width 400 and floor 0.8: the centring left
            // is 300. Left 300 gives 0.8 + 0.2*2*700/1400 = 1.0 and left -400 gives 0.8. On the
            // right, left 1000 also gives 0.8.
            scale = mSelectedScale + (1.0f - mSelectedScale) * 2 * (tempLeft + childWidth) / (recyclerViewWidth + childWidth);
        } else { // 右边缩放几何
            scale = mSelectedScale + (1.0f - mSelectedScale) * 2 * (recyclerViewWidth - tempLeft) / (recyclerViewWidth + childWidth);
        }
        // Children further past an edge would otherwise fall below the floor; for example left
        // -600 gives about 0.8 - 0.057.
        scale = scale < mSelectedScale ? mSelectedScale : scale;
        child.setScaleX(scale);
        child.setScaleY(scale);
        return super.drawChild(canvas, child, drawingTime);
    }

    public void setSelectedScale(float scale) {
        mSelectedScale = scale;
    }

}

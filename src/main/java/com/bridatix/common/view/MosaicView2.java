/*
 * Keeps a rectangular mosaic frame inside a limit rectangle and moves it by finger drag.
 * setLimitRectF must run first: until then the frame is empty, so nothing is drawn and no touch
 * can start a drag. The limit and the frame share the view's coordinates, and every change goes
 * through notifyMove. That way the listener always receives the frame's offset from the limit's
 * top-left corner, never raw view coordinates.
 */
package com.bridatix.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Overlay with a mosaic frame that the finger drags around inside a limit rectangle (the layer's
 * area on the preview). Each move reports the frame's position relative to the limit's top-left
 * corner, and its size, to the onMoveListener.
 */
public class MosaicView2 extends View {
    /**
     * Draws the frame as a 4px white outline with no fill.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF limitRectF = new RectF();
    /**
     * Empty until setLimitRectF, which is why onDraw checks isEmpty and ACTION_DOWN can never hit
     * it.
     */
    private final RectF mosaicRectF = new RectF();
    private onMoveListener listener;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public interface onMoveListener {
        void onMove(float x, float y, float width, float height);
    }

    public MosaicView2(Context context) {
        this(context, null);
    }

    public MosaicView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MosaicView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4f);
        paint.setColor(Color.WHITE);
    }

    /**
     * Sets the area the frame stays in; the frame starts centred there at a third of its size.
     */
    public void setLimitRectF(RectF rectF) {
        // Example: limit (0,0,300,600) gives a 100x200 frame at (100,200,200,400), and the
        // listener then gets (100,200,100,200).
        limitRectF.set(rectF);
        float w = rectF.width() / 3f;
        float h = rectF.height() / 3f;
        mosaicRectF.set(rectF.centerX() - w / 2, rectF.centerY() - h / 2, rectF.centerX() + w / 2, rectF.centerY() + h / 2);
        invalidate();
        // Reports the starting position at once, so the listener knows the frame before any drag.
        notifyMove();
    }

    public void setOnMoveListener(onMoveListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mosaicRectF.isEmpty()) {
            canvas.drawRect(mosaicRectF, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A drag starts only when the press lands inside the frame. Returning false
                // otherwise means this view receives no further events for that gesture.
                dragging = mosaicRectF.contains(event.getX(), event.getY());
                lastX = event.getX();
                lastY = event.getY();
                return dragging;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    float dx = event.getX() - lastX;
                    float dy = event.getY() - lastY;
                    // Keeps the frame inside the limit rectangle.
                    dx = Math.max(limitRectF.left - mosaicRectF.left, Math.min(dx, limitRectF.right - mosaicRectF.right));
                    // Same clamp as for x. Example: frame top 10, limit top 0, dy -30 gives
                    // max(-10, min(-30, ...)) = -10, so the frame stops flush with the limit.
                    dy = Math.max(limitRectF.top - mosaicRectF.top, Math.min(dy, limitRectF.bottom - mosaicRectF.bottom));
                    mosaicRectF.offset(dx, dy);
                    lastX = event.getX();
                    lastY = event.getY();
                    invalidate();
                    notifyMove();
                }
                return true;
            // Up, cancel and any other action end the drag.
            default:
                dragging = false;
                return true;
        }
    }

    private void notifyMove() {
        if (listener != null) {
            // Offsets relative to the limit, with the frame's current size, which dragging never
            // changes.
            listener.onMove(mosaicRectF.left - limitRectF.left, mosaicRectF.top - limitRectF.top,
                    mosaicRectF.width(), mosaicRectF.height());
        }
    }
}

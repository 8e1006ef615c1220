/*
 * Runs one Anim at a time over its children. startAnim records the anim, the start time and the
 * duration. Each dispatchDraw then computes the elapsed share, lets the anim clip the canvas,
 * draws the children and invalidates again, until the share reaches 1.
 */
package com.elbetra.assistants.ui.live.anim;

import android.content.Context;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout that draws its children through the running Anim: every frame until the duration
 * has passed, the anim clips the canvas for the elapsed share and the layout redraws itself.
 */
public class EnterAnimLayout extends FrameLayout {
    private Anim mAnim;
    private long mStartTime;
    private long mDuration;
    private boolean isRun = false;

    public EnterAnimLayout(Context context) {
        this(context, null);
    }

    public EnterAnimLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EnterAnimLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    public boolean isAnimationRun() {
        return isRun;
    }

    void startAnim(Anim anim, long duration) {
        mAnim = anim;
        // The duration is at least 1 ms, which keeps the division below finite; a duration of 0
        // ends on the next frame.
        mDuration = Math.max(duration, 1);
        mStartTime = SystemClock.uptimeMillis();
        isRun = true;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (!isRun || mAnim == null) {
            super.dispatchDraw(canvas);
            return;
        }
        // For example, an animation started at 1000 ms with a duration of 500 gets rate 0.5 on a
        // frame drawn at 1250 ms.
        float rate = (SystemClock.uptimeMillis() - mStartTime) / (float) mDuration;
        if (rate >= 1f) {
            isRun = false;
            mAnim = null;
            setAlpha(1f);
            super.dispatchDraw(canvas);
            return;
        }
        // restoreToCount undoes the anim's clip so it does not affect later drawing on the same
        // canvas.
        int count = canvas.save();
        mAnim.handleCanvas(canvas, rate);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(count);
        invalidate();
    }
}

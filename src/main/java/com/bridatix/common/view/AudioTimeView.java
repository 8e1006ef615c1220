/*
 * Hosts a waveform whose drawing, sizing and trimming are done by an AudioTimeViewManager; the
 * view passes it the canvas, its size and horizontal drags. A touch on the left or right handle
 * selects that side. Each move passes the x offset since the previous event to clipLeft or
 * clipRight, and lifting or cancelling calls clipEnd once. Without a manager, the view draws
 * nothing and hands touches to View.
 */
package com.bridatix.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class AudioTimeView extends View {

    private AudioTimeViewManager audioTimeViewManager;

    float lastX;
    float lastY;
    float firstX;
    float firstY;
    long lastTime;

    /**
     * At most one side is selected at a time, and both are false between drags.
     */
    boolean leftChecked = false, rightChecked = false;

    public AudioTimeViewManager getAudioTimeViewManager() {
        return audioTimeViewManager;
    }

    public void setAudioTimeViewManager(AudioTimeViewManager audioTimeViewManager) {
        this.audioTimeViewManager = audioTimeViewManager;
        requestLayout();
    }

    public AudioTimeView(Context context) {
        super(context);
    }

    public AudioTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AudioTimeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 调用方法来绘制波形
        if (audioTimeViewManager != null) {
            audioTimeViewManager.toDraw(canvas);
        }
    }

    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (audioTimeViewManager != null) {
            // The manager gets the new pixel size so its data matches the view.
            audioTimeViewManager.initWaveformData(w, h);
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (audioTimeViewManager == null) {
            return super.onTouchEvent(event);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                firstX = event.getX();
                firstY = event.getY();
                lastX = firstX;
                lastY = firstY;
                lastTime = System.currentTimeMillis();

                // The left handle is tested first, so it wins where the two areas overlap.
                if (!leftChecked && !rightChecked) {
                    leftChecked = audioTimeViewManager.whetherInLeftRectF(firstX, firstY);
                    if (leftChecked) {
                        rightChecked = false;
                    } else {
                        rightChecked = audioTimeViewManager.whetherInRightRectF(firstX, firstY);
                        if (rightChecked) {
                            leftChecked = false;
                        } else {
                            // A touch outside both handles is consumed without selecting anything,
                            // and the parent may still take later events.
                            return true;
                        }
                    }
                    // Stops a scrolling parent from taking over the drag once a handle is held.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // dx is relative to the previous event, so the manager gets small steps; moves at
                // x 100, 104 and 101 give +4, then -3.
                float dx = event.getX() - lastX;
                if (leftChecked) {
                    audioTimeViewManager.clipLeft(dx);
                    invalidate();
                }
                if (rightChecked) {
                    audioTimeViewManager.clipRight(dx);
                    invalidate();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            // With a handle selected, ACTION_UP falls through to the cancel branch, which ends the
            // drag.
            case MotionEvent.ACTION_UP:
                if (!(rightChecked || leftChecked)) {
                    break;
                }
            case MotionEvent.ACTION_CANCEL:
                if (rightChecked || leftChecked) {
                    leftChecked = false;
                    rightChecked = false;
                    audioTimeViewManager.clipEnd();
                    // Lets the parent take events again once the drag has ended.
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }

        return true;
    }

}

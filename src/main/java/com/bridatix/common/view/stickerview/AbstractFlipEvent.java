/*
 * Icon handler that does nothing on press or move and, on release, flips the view's current
 * sticker in the direction the subclass supplies.
 */
package com.bridatix.common.view.stickerview;

import android.view.MotionEvent;

public abstract class AbstractFlipEvent implements StickerIconEvent {

    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.flipCurrentSticker(getFlipDirection());
    }

    /**
     * Subclasses return the value passed to flipCurrentSticker.
     */
    protected abstract int getFlipDirection();
}

/*
 * Icon handler that ignores press and move and removes the view's current sticker when the touch
 * is released.
 */
package com.bridatix.common.view.stickerview;

import android.view.MotionEvent;

public class DeleteIconEvent implements StickerIconEvent {

    @Override public void onActionDown(StickerView stickerView, MotionEvent event) {

    }

    @Override public void onActionMove(StickerView stickerView, MotionEvent event) {

    }

    @Override public void onActionUp(StickerView stickerView, MotionEvent event) {

        stickerView.removeCurrentSticker();

    }
}

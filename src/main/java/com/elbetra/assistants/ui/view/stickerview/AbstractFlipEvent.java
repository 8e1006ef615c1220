package com.elbetra.assistants.ui.view.stickerview;

import android.view.MotionEvent;

/**
 * An abstract {@link StickerIconEvent} that handles the flipping of the sticker.
 */
public abstract class AbstractFlipEvent implements StickerIconEvent {

    @Override
    public void onActionDown(LayerContainer stickerView, MotionEvent event) {

    }

    @Override
    public void onActionMove(LayerContainer stickerView, MotionEvent event) {

    }

    /**
     * Down and move do nothing, so each touch sequence flips the current sticker once, when the
     * finger lifts.
     */
    @Override
    public void onActionUp(LayerContainer stickerView, MotionEvent event) {
        stickerView.flipCurrentSticker(getFlipDirection());
    }

    /**
     * @return the direction to flip: 1 horizontally, 2 vertically, 3 both
     */
    protected abstract int getFlipDirection();
}

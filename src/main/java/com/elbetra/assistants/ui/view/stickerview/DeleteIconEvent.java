package com.elbetra.assistants.ui.view.stickerview;

import android.view.MotionEvent;

/**
 * An {@link StickerIconEvent} used to remove the sticker from the {@link LayerContainer}
 */
public class DeleteIconEvent implements StickerIconEvent {

    @Override
    public void onActionDown(LayerContainer stickerView, MotionEvent event) {

    }

    @Override
    public void onActionMove(LayerContainer stickerView, MotionEvent event) {

    }

    /**
     * Only the release removes the sticker; down and move are ignored.
     */
    @Override
    public void onActionUp(LayerContainer stickerView, MotionEvent event) {
        stickerView.removeCurrentSticker();
    }
}

/*
 * Declares callbacks for the down, move and up phases of a touch on a LayerContainer, each
 * receiving the container and the MotionEvent.
 */
package com.elbetra.assistants.ui.view.stickerview;

import android.view.MotionEvent;

/**
 * Touch event callbacks for a {@link LayerContainer}.
 */

public interface StickerIconEvent {


    void onActionDown(LayerContainer resizeView, MotionEvent event);

    void onActionMove(LayerContainer LayerContainer, MotionEvent event);

    void onActionUp(LayerContainer LayerContainer, MotionEvent event);
}

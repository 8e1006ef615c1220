package com.elbetra.assistants.ui.view.stickerview;

/**
 * An {@link StickerIconEvent} that will flip the {@link Sticker} in both directions.
 */
public class FlipBothDirectionsEvent extends AbstractFlipEvent {
    @Override
    protected int getFlipDirection() {
        // 3 is the both-directions code passed to flipCurrentSticker.
        return 3;
    }
}

package com.elbetra.assistants.ui.view.stickerview;

/**
 * An {@link StickerIconEvent} that will flip the {@link Sticker} horizontally.
 */
public class FlipHorizontallyEvent extends AbstractFlipEvent {

    @Override
    protected int getFlipDirection() {
        // 1 is the horizontal code passed to flipCurrentSticker.
        return 1;
    }

}

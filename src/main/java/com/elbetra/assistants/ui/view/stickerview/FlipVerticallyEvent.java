package com.elbetra.assistants.ui.view.stickerview;

/**
 * An {@link StickerIconEvent} that will flip the {@link Sticker} vertically.
 */
public class FlipVerticallyEvent extends AbstractFlipEvent {

  @Override
  protected int getFlipDirection() {
    // 2 is the vertical code passed to flipCurrentSticker.
    return 2;
  }

}

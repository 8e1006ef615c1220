package com.elbetra.assistants.ui.view.sticker;

import android.view.View;

/**
 * Something placed on a {@link BaseCanvasView}: it is shown by one child view of the canvas.
 */
public interface Widget {

    View getView();
}

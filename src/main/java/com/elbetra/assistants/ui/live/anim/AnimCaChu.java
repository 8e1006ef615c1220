package com.elbetra.assistants.ui.live.anim;

import android.graphics.Canvas;
import android.graphics.Region;

/**
 * Wipe (擦除): the content is uncovered from the left edge to the right.
 */
public class AnimCaChu extends Anim {
    public AnimCaChu(EnterAnimLayout view) {
        super(view);
    }

    @Override
    public void handleCanvas(Canvas canvas, float rate) {
        if (isExitAnim) canvas.clipRect(w * rate, 0, w, h);
        else canvas.clipRect(0, 0, w * rate, h, Region.Op.INTERSECT);
        canvas.save();
    }
}

package com.elbetra.assistants.ui.live.anim;

import android.graphics.Canvas;
import android.graphics.Region;

/**
 * Split (劈裂): a vertical band opens from the middle out to both sides.
 */
public class AnimPiLie extends Anim {
    public AnimPiLie(EnterAnimLayout view) {
        super(view);
    }

    @Override
    public void handleCanvas(Canvas canvas, float rate) {
        float left = w / 2f - w / 2f * rate;
        float right = w / 2f + w / 2f * rate;
        if (isExitAnim) canvas.clipRect(left, 0, right, h, Region.Op.DIFFERENCE);
        else canvas.clipRect(left, 0, right, h);
        canvas.save();
    }
}

package com.elbetra.assistants.ui.live.anim;

import android.graphics.Canvas;
import android.graphics.Region;

/**
 * Inward dissolve (向内溶解): the content comes in from the four edges towards the centre.
 */
public class AnimXiangNeiRongJie extends Anim {
    public AnimXiangNeiRongJie(EnterAnimLayout view) {
        super(view);
    }

    @Override
    public void handleCanvas(Canvas canvas, float rate) {
        float dx = w / 2f * (1 - rate);
        float dy = h / 2f * (1 - rate);
        float left = w / 2f - dx, top = h / 2f - dy, right = w / 2f + dx, bottom = h / 2f + dy;
        if (isExitAnim) canvas.clipRect(left, top, right, bottom);
        else canvas.clipRect(left, top, right, bottom, Region.Op.DIFFERENCE);
        canvas.save();
    }
}

/*
 * Opens a fan centred on the view that spreads from straight up in both directions at once.
 * Entering draws inside the fan, and exiting draws outside it.
 */
package com.elbetra.assistants.ui.live.anim;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;

public class AnimShanXingZhanKai extends Anim{
    Path path1 = new Path();

    RectF oval;
    public AnimShanXingZhanKai(EnterAnimLayout view) {
        super(view);
        float r = (float) Math.sqrt(Math.pow(w,2)+Math.pow(h,2));
        oval = new RectF(w / 2f - r,h/2f-r,w+r-w/2f,h+r-h/2f);

    }

    @Override
    public void handleCanvas(Canvas canvas, float rate) {
        path1.reset();
        // The start angle moves back half as fast as the sweep grows, so the fan stays symmetric
        // about the top. At rate 0.5 it runs from 180 to 360 degrees, which is the upper half.
        path1.addArc(oval, 270-180*rate,360*rate);
        path1.lineTo(w / 2f,h/2f);
        path1.close();

        if(isExitAnim)canvas.clipPath(path1, Region.Op.DIFFERENCE);
        else canvas.clipPath(path1);
        canvas.save();
    }

}

/*
 * Wipes the view like a clock hand: a pie wedge centred on the view grows clockwise from straight
 * up. Entering draws inside the wedge, and exiting draws outside it.
 */
package com.elbetra.assistants.ui.live.anim;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;

public class AnimLunZi extends Anim{
    Path path1 = new Path();
    RectF oval;

    public AnimLunZi(EnterAnimLayout view) {
        super(view);
        // The radius is the full diagonal, for example 500 for w = 300 and h = 400, so the circle
        // covers every corner.
        float r = (float) Math.sqrt(Math.pow(w,2)+Math.pow(h,2));
        oval = new RectF(w / 2f - r,h/2f-r,w+r-w/2f,h+r-h/2f);
    }

    @Override
    public void handleCanvas(Canvas canvas,float rate) {

        path1.reset();
        // In Path angles, 270 points straight up. A rate of 0.25 sweeps a quarter turn clockwise
        // to the 3 o'clock position.
        path1.addArc(oval, 270,360*rate);
        path1.lineTo(w / 2f,h/2f);
        path1.close();

        if(isExitAnim)canvas.clipPath(path1, Region.Op.DIFFERENCE);
        else canvas.clipPath(path1);
        canvas.save();
    }

}

/*
 * Clips the canvas against a diamond that shrinks toward the view's centre. Entering draws outside
 * the diamond, and exiting draws only inside it.
 */
package com.elbetra.assistants.ui.live.anim;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Region;

public class AnimLingXing extends Anim{
    Path path1 = new Path();
    public AnimLingXing(EnterAnimLayout view) {
        super(view);
    }

    @Override
    public void handleCanvas(Canvas canvas,float rate) {
        path1.reset();
        // At rate 0 each corner sits half a view beyond an edge, so the diamond covers the whole
        // view. At rate 1 all four corners meet at (w/2, h/2).
        path1.moveTo(w / 2f, -h / 2f +h*rate);
        path1.lineTo(-w / 2f+w*rate, h / 2f);
        path1.lineTo(w / 2f, h + h / 2f -h*rate);
        path1.lineTo(w + w / 2f-w*rate, h / 2f);
        path1.close();
        if(isExitAnim)canvas.clipPath(path1);
        else canvas.clipPath(path1, Region.Op.DIFFERENCE);
        canvas.save();
    }
}

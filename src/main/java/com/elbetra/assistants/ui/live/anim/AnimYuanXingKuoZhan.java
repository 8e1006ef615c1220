/*
 * Clips the canvas against a circle at the view's centre that shrinks as rate rises. Entering
 * draws outside the circle, and exiting draws only inside it.
 */
package com.elbetra.assistants.ui.live.anim;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;

public class AnimYuanXingKuoZhan extends Anim {
    Path path1 = new Path();
    RectF oval = new RectF();

    public AnimYuanXingKuoZhan(EnterAnimLayout view) {
        super(view);
    }

    @Override
    public void handleCanvas(Canvas canvas, float rate) {
        path1.reset();
        // The radius is h/2 × (1 − rate). At rate 0 the circle reaches only the top and bottom
        // edges, so any area outside it, such as corners or wider sides, is drawn from the start.
        path1.addCircle(w / 2f, h / 2f, h/2f-(h / 2f) * rate, Path.Direction.CCW);
        path1.close();

        if (isExitAnim) canvas.clipPath(path1);
        else canvas.clipPath(path1, Region.Op.DIFFERENCE);
        canvas.save();
    }
}

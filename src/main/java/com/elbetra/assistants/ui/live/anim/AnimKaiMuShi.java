/*
 * Clips the canvas against a horizontal band that shrinks from the top and bottom edges toward the
 * middle as rate rises. Entering draws outside the band, and exiting draws only inside it.
 */
package com.elbetra.assistants.ui.live.anim;

import android.graphics.Canvas;
import android.graphics.Region;

public class AnimKaiMuShi extends Anim{
    public AnimKaiMuShi(EnterAnimLayout view) {
        super(view);
    }

    @Override
    public void handleCanvas(Canvas canvas,float rate) {
        // With h = 400 and rate 0.5, the band runs from y = 100 to y = 300. At rate 1 it closes to
        // the middle line.
        float topRate = h / 2f * rate;
        float bottomRate = h -h / 2f * rate;
        if(isExitAnim)canvas.clipRect(0, topRate,w,bottomRate);
        else canvas.clipRect(0,topRate,w,bottomRate,Region.Op.DIFFERENCE);
        canvas.save();
    }
}

package com.elbetra.assistants.ui.live.anim;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Region;

public class AnimX extends Anim{
    Path path1 = new Path();
    Path path2 = new Path();

    public AnimX(EnterAnimLayout view) {
        super(view);
    }

    @Override
    public void handleCanvas(Canvas canvas,float rate) {
        // At rate 0, both contours are the diamond that covers the view. At rate 1, the first
        // collapses onto the diagonal from (0,0) to (w,h) and the second onto the one from (w,0)
        // to (0,h), leaving an X.
        path1.reset();

        path1.moveTo(w / 2f-w/2f*rate, -h / 2f+h/2f*rate);//move to top
        path1.lineTo(-w / 2f+w/2f*rate, h / 2f-h/2f*rate);//top to left
        path1.lineTo(w / 2f+w/2f*rate, h + h / 2f-h/2f*rate);//left to bottom
        path1.lineTo(w + w / 2f-w/2f*rate, h / 2f+h/2f*rate);//bottom to right

        path1.moveTo(w / 2f+w/2f*rate, -h / 2f+h/2f*rate);//move to top
        path1.lineTo(-w / 2f+w/2f*rate, h / 2f+h/2f*rate);//top to left
        path1.lineTo(w / 2f-w/2f*rate, h + h / 2f-h/2f*rate);//left to bottom
        path1.lineTo(w + w / 2f-w/2f*rate, h / 2f-h/2f*rate);//bottom to right

        // Clipping fills every contour as closed, so the first contour needs no close() of its
        // own.
        path1.close();

        if(isExitAnim)canvas.clipPath(path1);
        else canvas.clipPath(path1, Region.Op.DIFFERENCE);
        canvas.save();
    }

}

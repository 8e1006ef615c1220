/*
 * Clips each frame to a path of 8 x 8 cell rectangles whose width grows with rate from each cell's
 * left edge, with odd rows starting half a cell to the right. An entry draws only inside the path,
 * and an exit draws only outside it.
 */
package com.elbetra.assistants.ui.live.anim;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Region;

/**
 * Checkerboard (棋盘): an 8 x 8 grid whose cells fill from their left edges, every other row
 * half a cell ahead.
 */
public class AnimQiPan extends Anim {
    private static final int COUNT = 8;
    Path path1 = new Path();

    public AnimQiPan(EnterAnimLayout view) {
        super(view);
    }

    @Override
    public void handleCanvas(Canvas canvas, float rate) {
        path1.reset();
        float cw = w / COUNT;
        float ch = h / COUNT;
        for (int row = 0; row < COUNT; row++) {
            float offset = (row % 2 == 0) ? 0 : cw / 2f;
            // Starting at col -1 fills the left gap of the shifted rows: with cw 100, that cell
            // spans -50 to 50 at rate 1.
            for (int col = -1; col < COUNT; col++) {
                float left = col * cw + offset;
                path1.addRect(left, row * ch, left + cw * rate, (row + 1) * ch, Path.Direction.CW);
            }
        }
        if (isExitAnim) canvas.clipPath(path1, Region.Op.DIFFERENCE);
        else canvas.clipPath(path1);
        canvas.save();
    }
}

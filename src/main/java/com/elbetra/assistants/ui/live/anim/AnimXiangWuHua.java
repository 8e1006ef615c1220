/*
 * Clips each frame to a path made of the first rate share of the 256 cells in a 16 x 16 grid,
 * taken in a shuffled order. An entry draws inside the path and an exit draws outside it.
 */
package com.elbetra.assistants.ui.live.anim;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Region;

import java.util.Random;

/**
 * Fog (雾化): the content appears in small square cells in a scattered order; the share of
 * shown cells follows the rate.
 */
public class AnimXiangWuHua extends Anim {
    private static final int COUNT = 16;
    private final int[] order = new int[COUNT * COUNT];
    Path path1 = new Path();

    public AnimXiangWuHua(EnterAnimLayout view) {
        super(view);
        // A Fisher–Yates shuffle with a fixed seed, so every instance reveals the cells in the
        // same scattered order.
        Random random = new Random(7);
        for (int i = 0; i < order.length; i++) order[i] = i;
        for (int i = order.length - 1; i > 0; i--) {
            int j = random.nextInt(i + 1);
            int t = order[i];
            order[i] = order[j];
            order[j] = t;
        }
    }

    @Override
    public void handleCanvas(Canvas canvas, float rate) {
        path1.reset();
        float cw = w / COUNT;
        float ch = h / COUNT;
        // The count is truncated: rate 0.5 shows 128 cells and any rate below 1/256 shows none;
        // cell index 37 lands at row 2, col 5.
        int shown = (int) (order.length * rate);
        for (int i = 0; i < shown; i++) {
            int col = order[i] % COUNT;
            int row = order[i] / COUNT;
            path1.addRect(col * cw, row * ch, (col + 1) * cw, (row + 1) * ch, Path.Direction.CW);
        }
        if (isExitAnim) canvas.clipPath(path1, Region.Op.DIFFERENCE);
        else canvas.clipPath(path1);
        canvas.save();
    }
}

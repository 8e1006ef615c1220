/*
 * Holds a drawable drawn at its intrinsic size inside a local box (0,0,width,height). The matrix
 * maps that box onto the StickerView. Drawing, the on-screen bounds and the hit test all go
 * through this one matrix.
 */
package com.bridatix.common.view.stickerview;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A sticker showing a drawable at its intrinsic size, placed on the StickerView by its matrix.
 */
public class DrawableResourceSticker {
    private final Drawable drawable;
    /**
     * Package-private so StickerView can scale, translate and flip the sticker directly.
     */
    final Matrix matrix = new Matrix();

    public DrawableResourceSticker(Drawable drawable) {
        this.drawable = drawable;
        // Bounds are set once from the intrinsic size; the matrix does all later placement.
        drawable.setBounds(0, 0, getWidth(), getHeight());
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public int getWidth() {
        // getIntrinsicWidth returns -1 when a drawable has no intrinsic size, so this floors it at
        // 1 and keeps StickerView's size division finite.
        return Math.max(1, drawable.getIntrinsicWidth());
    }

    public int getHeight() {
        return Math.max(1, drawable.getIntrinsicHeight());
    }

    void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        drawable.draw(canvas);
        canvas.restore();
    }

    /**
     * The sticker's box on the view.
     */
    RectF getMappedBound() {
        RectF rect = new RectF(0, 0, getWidth(), getHeight());
        // mapRect gives the axis-aligned box around the mapped corners.
        matrix.mapRect(rect);
        return rect;
    }

    boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        // A matrix that cannot be inverted, such as one with zero scale, counts as a miss.
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        // Maps the touch back into the sticker's local box, so the hit test follows scale and
        // flips exactly.
        inverse.mapPoints(point);
        return point[0] >= 0 && point[0] <= getWidth() && point[1] >= 0 && point[1] <= getHeight();
    }
}

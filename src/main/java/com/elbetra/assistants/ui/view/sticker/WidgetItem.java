package com.elbetra.assistants.ui.view.sticker;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

/**
 * A widget on the canvas with its placement: a matrix that maps the widget's own frame
 * (0, 0, width, height) to canvas pixels. update() shows the matrix on the widget's view.
 */
public abstract class WidgetItem implements Widget {

    protected final RectF frame;
    protected final Matrix matrix = new Matrix();

    protected WidgetItem(RectF frame) {
        this.frame = new RectF(0, 0, frame.width(), frame.height());
    }

    /** The live placement matrix; callers change it and then call setMatrix/update. */
    public Matrix getMatrix() {
        return matrix;
    }

    public void setMatrix(Matrix m) {
        if (m != matrix) {
            matrix.set(m);
        }
    }

    /** Width of the unscaled frame. */
    public float getWidth() {
        return frame.width();
    }

    /** Height of the unscaled frame. */
    public float getHeight() {
        return frame.height();
    }

    /** The frame's centre in the widget's own coordinates (where placement rotates about). */
    public PointF getPivot() {
        return new PointF(frame.centerX(), frame.centerY());
    }

    /** The frame's centre in canvas pixels. */
    public PointF getCenter() {
        float[] p = {frame.centerX(), frame.centerY()};
        matrix.mapPoints(p);
        return new PointF(p[0], p[1]);
    }

    public float getScale() {
        float[] v = new float[9];
        matrix.getValues(v);
        return (float) Math.hypot(v[Matrix.MSCALE_X], v[Matrix.MSKEW_Y]);
    }

    /** Rotation in degrees. */
    public float getRotation() {
        float[] v = new float[9];
        matrix.getValues(v);
        return (float) Math.toDegrees(Math.atan2(v[Matrix.MSKEW_Y], v[Matrix.MSCALE_X]));
    }

    /** True when the canvas point lies on the placed frame. */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] p = {x, y};
        inverse.mapPoints(p);
        return frame.contains(p[0], p[1]);
    }

    /** The key that identifies the widget (category + id, as SaveWidget.getKey). */
    public abstract String getKey();

    /** The widget's category id. */
    public abstract String getCid();

    /** Shows the current matrix on the view. */
    public void update() {
        android.view.View view = getView();
        if (view == null) {
            return;
        }
        PointF center = getCenter();
        float scale = getScale();
        view.setPivotX(frame.centerX());
        view.setPivotY(frame.centerY());
        view.setScaleX(scale);
        view.setScaleY(scale);
        view.setRotation(getRotation());
        view.setTranslationX(center.x - frame.centerX());
        view.setTranslationY(center.y - frame.centerY());
    }
}

/*
 * Draws a white cross with round line ends, inset from the edges by a quarter of the view's
 * shorter side.
 */
package com.zenbetix.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The "failed" mark of the loading dialog: a cross. LoadingDialog closes after it has been drawn,
 * like after the other marks.
 */
public class WrongDiaView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WrongDiaView(Context context) {
        this(context, null);
    }

    public WrongDiaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        float inset = Math.min(w, h) / 4f;
        // The stroke width is set here because the size is known only at draw time. For a 96 x 96
        // view, the inset is 24 and the stroke is 8, so the lines run from (24,24) to (72,72) and
        // from (72,24) to (24,72). Below 24 px on the shorter side, the stroke stays at 2.
        paint.setStrokeWidth(Math.max(2f, Math.min(w, h) / 12f));
        canvas.drawLine(inset, inset, w - inset, h - inset, paint);
        canvas.drawLine(w - inset, inset, inset, h - inset, paint);
    }
}

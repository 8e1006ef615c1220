package com.zenbetix.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.ColorInt;

/**
 * Colour picker bar: the hues from red to red left to right, a ring on the chosen colour. Touching
 * picks the colour under the finger (when the listener's isCanTouch allows it); setColor moves
 * the ring to a colour's hue. Both tell the OnColorChangedListener.
 */
public class ColorGradientView extends View {
    private static final int[] HUES = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED};
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF barRect = new RectF();
    private OnColorChangedListener listener;
    /**
     * 0..1 along the bar.
     */
    private float fraction;

    public ColorGradientView(Context context) {
        this(context, null);
    }

    public ColorGradientView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.WHITE);
        ringPaint.setStrokeWidth(4f);
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Puts the ring on the hue of color (its saturation and value are not shown by the bar).
     */
    public void setColor(@ColorInt int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        fraction = hsv[0] / 360f;
        invalidate();
        if (listener != null) {
            listener.onColorChanged(this, color, false);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float radius = h / 2f;
        barRect.set(radius, h / 4f, Math.max(radius, w - radius), h * 3 / 4f);
        barPaint.setShader(new LinearGradient(barRect.left, 0, barRect.right, 0, HUES, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float r = barRect.height() / 2f;
        canvas.drawRoundRect(barRect, r, r, barPaint);
        float cx = barRect.left + fraction * barRect.width();
        canvas.drawCircle(cx, getHeight() / 2f, getHeight() / 2f - ringPaint.getStrokeWidth(), ringPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener != null && !listener.isCanTouch()) {
            return false;
        }
        if (barRect.width() <= 0) {
            return false;
        }
        fraction = Math.max(0f, Math.min(1f, (event.getX() - barRect.left) / barRect.width()));
        int color = Color.HSVToColor(new float[]{fraction * 360f, 1f, 1f});
        invalidate();
        if (listener != null) {
            listener.onColorChanged(this, color, true);
        }
        return true;
    }
}

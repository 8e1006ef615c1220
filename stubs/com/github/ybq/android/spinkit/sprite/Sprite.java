/* Stand-in for Android-SpinKit (com.github.ybq.android.spinkit.sprite): the animated drawable of one style; the
 * stand-in keeps its style and colour and draws a plain dot (no animation). */
package com.github.ybq.android.spinkit.sprite;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.github.ybq.android.spinkit.Style;

/**
 * In SpinKit, Sprite is abstract, implements Animatable and has one subclass per style; this one
 * concrete class serves every style and cannot be started or stopped.
 */
public class Sprite extends Drawable {
    private final Style style;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Sprite(Style style) {
        this.style = style;
        paint.setColor(0xFFFFFFFF);
    }

    public Style getStyle() {
        return style;
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), Math.min(b.width(), b.height()) / 6f, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}

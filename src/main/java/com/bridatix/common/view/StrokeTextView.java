/*
 * Draws text with an outline by pairing this view with a hidden TextView built from the same
 * attributes, whose paint strokes the glyphs. onDraw paints that copy first and the normal text
 * over it, so only the outer part of the stroke shows around the fill. Measure, layout and layout
 * params are mirrored into the copy, and onMeasure also copies the text whenever it differs.
 */
package com.bridatix.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

//描边TextView
public class StrokeTextView extends AppCompatTextView {

    private TextView outlineTextView = null;

    public StrokeTextView(Context context) {
        super(context);
        outlineTextView = new TextView(context);
        init();
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        outlineTextView = new TextView(context, attrs);
        init();
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        outlineTextView = new TextView(context, attrs, defStyle);
        init();
    }


    /**
     * 设置文字外边框的颜色
     *
     * @param strokeColor
     */
    public void setStrokeColor(int strokeColor) {
        outlineTextView.setTextColor(strokeColor);
    }

    /**
     * 获取整个View的缓存视图
     */
    public Bitmap getCacheBitmapFromView() {
        // Copies the drawing cache into a new bitmap and turns the cache off again; returns null
        // when no cache could be built.
        setDrawingCacheEnabled(true);
        buildDrawingCache(true);
        final Bitmap drawingCache = getDrawingCache();
        Bitmap viewBmp;
        if (drawingCache != null) {
            viewBmp = Bitmap.createBitmap(drawingCache);
            setDrawingCacheEnabled(false);
        } else {
            viewBmp = null;
        }
        return viewBmp;
    }

    public void init() {
        // The stroke is 10 px wide and black by default. Gravity is copied only here, so later
        // gravity changes do not reach the outline.
        TextPaint tp = outlineTextView.getPaint();
        tp.setStrokeWidth(10);
        tp.setStyle(Paint.Style.STROKE);
        outlineTextView.setTextColor(Color.parseColor("#000000"));
        outlineTextView.setGravity(getGravity());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        outlineTextView.draw(canvas);
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        outlineTextView.layout(left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        CharSequence tt = outlineTextView.getText();
        // The copy learns new text only here, so text set on this view is outlined after the next
        // measure pass; postInvalidate then redraws both layers.
        if (tt == null || !tt.equals(this.getText())) {
            outlineTextView.setText(getText());
            postInvalidate();
        }
        outlineTextView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        outlineTextView.setLayoutParams(params);
    }

}

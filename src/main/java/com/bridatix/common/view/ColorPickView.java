/*
 * Draws a row of equal square swatches from colors on a translucent grey band, with a ringed
 * circle over the selected swatch. The hit rectangles are built while drawing and reused by
 * onTouchEvent. setColors and onSizeChanged clear them, so the next draw rebuilds them. A press on
 * a swatch reports its index and color to the listener, selects it, and redraws.
 */
package com.bridatix.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * description ：颜色选择
 */
public class ColorPickView extends View {

    private Paint paint = new Paint();

    /**
     * The swatch side, recomputed on each draw: a 330 px view with 10 colors gives (330-30)/10 =
     * 30.
     */
    private int width = 30;

    private int[] colors = {};

    int startX = 15;
    int startY = 15;
    private ArrayList<Rect> rects = new ArrayList<>();


    private boolean isFirst = true;
    /**
     * Index into colors and rects; -1 means nothing is selected.
     */
    private int checkColor = 0;
    private onClickColorListener onClickColorListener;

    public ColorPickView(Context context) {
        super(context);
    }

    public ColorPickView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorPickView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        if (colors.length != 0){
            width = (getWidth() - startX - startX) / colors.length;

            paint.setColor(Color.parseColor("#50CCCCCC"));
            // The band extends 5 px beyond the swatches on every side.
            canvas.drawRect(startX - 5, startY - 5, startX + colors.length * width + 5, startY + width + 5, paint);

            for (int i = 0; i < colors.length; i++) {
                paint.setColor(colors[i]);
                canvas.drawRect(startX + width * i, startY, startX + width * (i + 1), startY + width, paint);
                // Hit areas are recorded on the first draw after the colors or the size change.
                // Later draws reuse them.
                if (isFirst){
                    Rect rect = new Rect(startX + width * i, startY, startX + width * (i + 1), startY + width);
                    rects.add(rect);
                }
            }
            isFirst = false;

            // rects.get needs an index below rects.size(); setColors sets an index that is out of
            // range to -1.
            if (checkColor != -1){
                Rect rect = rects.get(checkColor);
                float centerX = (rect.left + rect.right) / 2;
                float centerY = (rect.bottom + rect.top) / 2;
                paint.setColor(Color.parseColor("#50CCCCCC"));
                // With a width of 30, the grey ring has radius 25 and the inner circle radius 15.
                canvas.drawCircle(centerX, centerY, width / 2 + 10, paint);
                paint.setColor(colors[checkColor]);
                canvas.drawCircle(centerX, centerY, width / 2, paint);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        rects.clear();
        isFirst = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                float x = event.getX();
                float y = event.getY();

                // Rect.contains includes the left edge but not the right, so a point on a shared
                // edge matches only one swatch.
                for (int i = 0;i < rects.size(); i++){
                    if (rects.get(i).contains((int) x, (int)y)){
                        if (onClickColorListener != null){
                            onClickColorListener.onClickColor(i, colors[i]);
                        }
                        checkColor = i;
                        invalidate();
                    }
                }
                break;
        }

        // Selection happens on ACTION_DOWN alone, so no later events of the gesture are needed.
        return super.onTouchEvent(event);
    }

    /**
     * Pass -1 or an index below colors.length, since onDraw looks this index up in rects and
     * colors.
     */
    public void setCheckColor(int checkColor) {
        this.checkColor = checkColor;
        invalidate();
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        rects.clear();
        isFirst = true;
        // Drops a selection that the new array no longer covers.
        if (checkColor >= colors.length) {
            checkColor = -1;
        }
        invalidate();
    }

    public void setOnClickColorListener(ColorPickView.onClickColorListener onClickColorListener) {
        this.onClickColorListener = onClickColorListener;
    }

    public interface onClickColorListener{
        void onClickColor(int pos, int color);
    }
}

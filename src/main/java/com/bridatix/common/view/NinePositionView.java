/*
 * Draws a 3-by-3 grid of small rounded rectangles over a gray frame crossed by a vertical and a
 * horizontal line, and lets the user pick one rectangle by touch. onDraw recomputes every
 * rectangle from the size fields, stores them in rectFS in row-major order and fills the selected
 * one white. onTouchEvent hit-tests a press against those stored rectangles, records the index,
 * reports it through the onClickPosition listener and redraws. clearCheck drops the selection.
 * Hit-testing reads the rectangles from the last draw, so a touch before the first draw selects
 * nothing.
 */
package com.bridatix.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bridatix.common.util.MeasureUtil;

import java.util.ArrayList;

//9宮格方位view
public class NinePositionView extends View {

    private Paint paint = new Paint();
    //圓角半徑
    private int cornerRadius = MeasureUtil.dip2px(getContext(), 3);
    //寬高
    private int rectangleWidth = MeasureUtil.dip2px(getContext(), 40);
    private int rectangleHeight = MeasureUtil.dip2px(getContext(), 18);
    //左右竖排小矩形之间间距
    private int leftAndRightInterval = MeasureUtil.dip2px(getContext(), 10);
    private int topAndBottomInterval = MeasureUtil.dip2px(getContext(), 17);
    //整個繪圖的起點
    private int startX = 10;
    private int startY = 10;

    /**
     * Index 0 to 8 of the selected rectangle in rectFS order (row * 3 + column), or -1 when
     * nothing is selected.
     */
    private int checkRect = -1;

    private boolean isFirst = true;

    private ArrayList<RectF> rectFS = new ArrayList<>();


    public NinePositionView(Context context) {
        super(context);
    }

    public NinePositionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NinePositionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 清除選中
     */
    public void clearCheck() {
        if (checkRect != -1) {
            checkRect = -1;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //每次繪製前重置起點
        startX = 10;
        startY = 10;
        //繪製外框
        paint.setColor(Color.parseColor("#434343"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);

        RectF rectF = new RectF();

        // The frame runs from the center of the top-left rectangle to the center of the
        // bottom-right one, spanning two column strides and two row strides. If dip2px gives width
        // 40 and spacing 10, then with startX 10 the left edge is 30 and the right edge is 130,
        // the center of the third column at 110..150.
        rectF.left = startX + rectangleWidth / 2;
        rectF.top = startY + rectangleHeight / 2;
        rectF.right = rectF.left + (leftAndRightInterval + rectangleWidth) * 2;
        rectF.bottom = rectF.top + (topAndBottomInterval + rectangleHeight) * 2;
        canvas.drawRect(rectF,paint);
        //填充線
        canvas.drawLine(rectF.left + (rectF.right - rectF.left) / 2, rectF.top , rectF.left + (rectF.right - rectF.left) / 2, rectF.bottom,paint);
        canvas.drawLine(rectF.left, rectF.top + (rectF.bottom - rectF.top) / 2 , rectF.left + rectF.right - rectF.left, rectF.top + (rectF.bottom - rectF.top) / 2,paint);


        rectFS.clear();
        paint.setStyle(Paint.Style.FILL);
        // Index i maps to column i % 3 and row i / 3; startY advances by one row stride when each
        // new row starts, so i = 4 sits in row 1, column 1.
        for (int i = 0; i < 9; i++) {
            int h = i % 3;
            if (h == 0) {
                if (i != 0) {
                    startY += topAndBottomInterval  + rectangleHeight;
                }
            }
            //繪製小矩形
            RectF rectangle = new RectF();
            rectangle.left = startX + (leftAndRightInterval + rectangleWidth) * h;
            rectangle.top = startY;
            rectangle.right = startX + rectangleWidth + (leftAndRightInterval + rectangleWidth) * h;
            rectangle.bottom = startY + rectangleHeight;
            rectFS.add(rectangle);
            if (checkRect != -1 && checkRect == i) {
                paint.setColor(Color.parseColor("#ffffff"));
            } else {
                paint.setColor(Color.parseColor("#434343"));
            }
            canvas.drawRoundRect(rectangle, cornerRadius, cornerRadius, paint);

        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float downX = event.getX();
                float downY = event.getY();
                // The cells don't overlap, so at most one matches; the listener gets the index
                // before the redraw is requested.
                for (int i = 0; i < rectFS.size(); i++) {
                    if (rectFS.get(i).contains(downX, downY)) {
                        checkRect = i;
                        if (onClickPosition != null){
                            onClickPosition.onClickPos(i);
                        }
                        invalidate();
                    }
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    private onClickPosition onClickPosition;

    public void setOnClickPosition(NinePositionView.onClickPosition onClickPosition) {
        this.onClickPosition = onClickPosition;
    }

    public interface onClickPosition{
        void onClickPos(int pos);
    }
}

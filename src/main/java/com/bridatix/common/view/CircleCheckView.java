/*
 * Draws a centred rounded square with a corner radius of half its side, so it shows as a circle.
 * When unchecked it is a white outline; when checked it is filled with circleColor and shows count
 * in white. onMeasure sizes the shape and the text from the shorter side of the measure specs.
 * onTouchEvent turns a quick tap inside the view into onCheck or onUnCheck, depending on the
 * current state. It never changes check itself, so the listener has to call setCheck for the look
 * to change.
 */
package com.bridatix.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class CircleCheckView extends View {

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Serves both as half the side of circleRectF and as the corner radius, which is why the
     * rectangle draws as a circle.
     */
    private float circleRadius;

    private float borderWidth;

    private float textSize;

    private RectF circleRectF = new RectF();
    private RectF checkAreaRectF = new RectF();

    private int count = 1;

    private boolean check = false;
    /**
     * When false, touches fall through to View's default handling and no callback fires.
     */
    private boolean checkEnable = true;

    private int circleColor = 0xffff0000;

    private OnCircleCheckListener onCircleCheckListener;

    public CircleCheckView(Context context) {
        super(context);
    }

    public CircleCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleCheckView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        paint.reset();
        paint.setAntiAlias(true);

        if(check){//绘制实圆角矩形

            paint.setColor(circleColor);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRoundRect(circleRectF, circleRadius, circleRadius, paint);

            paint.setColor(0xffffffff);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(textSize);
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            // Shifts the baseline so the glyph box is centred on centerY. With top -20 and bottom
            // 5, the offset is 12.5-5 = 7.5.
            float baseOffset = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;

            float baseline = circleRectF.centerY() + baseOffset;

            canvas.drawText(count+"", circleRectF.centerX(),baseline,paint);

        }else{//绘制矩形框
            paint.setColor(0xffffffff);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(borderWidth);
            canvas.drawRoundRect(circleRectF, circleRadius, circleRadius, paint);
        }


    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Uses the spec sizes directly. For 100×80 the radius is 28, the rectangle is
        // (22,12,78,68), the border 4.2 and the text size 36; the halves use integer division.
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);

        checkAreaRectF.left = 0;
        checkAreaRectF.top = 0;
        checkAreaRectF.right = measuredWidth;
        checkAreaRectF.bottom = measuredHeight;

        int minLength = Math.min(measuredWidth, measuredHeight);
        circleRadius = minLength * 0.7f / 2;
        circleRectF.left = measuredWidth / 2 - circleRadius;
        circleRectF.top = measuredHeight / 2 - circleRadius;
        circleRectF.right = measuredWidth / 2 + circleRadius;
        circleRectF.bottom = measuredHeight / 2 + circleRadius;

        borderWidth = circleRadius * 0.15f;
        textSize = minLength * 0.45f;
    }

    public boolean isCheck() {
        return check;
    }

    /**
     * Gesture state shared between DOWN, MOVE and UP; UP and any other action clear clickEvent.
     */
    long downTimeMs = 0;
    float downX = 0;
    float downY = 0;
    boolean clickEvent = false;

    int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

    public boolean onTouchEvent(MotionEvent event) {

        //被禁用的情况下永远不会处理这些事件
        if(!checkEnable){
            return super.onTouchEvent(event);
        }

        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downTimeMs = System.currentTimeMillis();
                // Only a press inside the view can start a click.
                if(checkAreaRectF.contains(downX,downY)){//是否有效区间
                    clickEvent = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // moving beyond the touch slop cancels the click
                if(Math.abs(downX - event.getX()) > touchSlop || Math.abs(downY - event.getY()) > touchSlop){
                    clickEvent = false;
                }
                break;
            case MotionEvent.ACTION_UP:

                long currentTimeMillis = System.currentTimeMillis();
                // A tap counts only if it ends inside the view, never moved beyond touchSlop, and
                // lasted 200 ms or less.
                if(checkAreaRectF.contains(event.getX(), event.getY()) &&
                        clickEvent && (currentTimeMillis - downTimeMs <= 200) && checkEnable){

                    if(check){
                        if(null != onCircleCheckListener){
                            onCircleCheckListener.onUnCheck();
                        }
                    }else{
                        if(null != onCircleCheckListener){
                            onCircleCheckListener.onCheck();
                        }
                    }

                }

                downTimeMs = -1;
                downX = -1;
                downY = -1;
                clickEvent = false;
                break;
            default:
                clickEvent = false;
                break;
        }

        // Returning true keeps MOVE and UP coming for this gesture.
        return true;
    }

    public void setCheck(boolean check) {
        this.check = check;
        invalidate();
    }

    /**
     * Does not redraw, because the enabled state has no effect on drawing.
     */
    public void setCheckEnable(boolean checkEnable) {
        this.checkEnable = checkEnable;
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
        invalidate();
    }

    public void setCount(int count) {
        this.count = count;
        invalidate();
    }

    public void setOnCircleCheckListener(OnCircleCheckListener onCircleCheckListener) {
        this.onCircleCheckListener = onCircleCheckListener;
    }

    public interface OnCircleCheckListener{
        void onCheck();
        void onUnCheck();
    }
}

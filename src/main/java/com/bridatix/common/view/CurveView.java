/*
 * Draws a smoothed line chart over a fixed three-level grid. onMeasure stores the measured size,
 * and onDraw first paints the grid and its labels from that size, then strokes one cubic Bézier
 * path through the points, which are used directly as view pixel coordinates. updatePoint swaps in
 * a new point list and schedules a redraw.
 */
package com.bridatix.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import com.bridatix.common.util.MeasureUtil;

import java.util.ArrayList;
import java.util.List;

public class CurveView extends View {
    /**
     * Scales how far each control point reaches toward its neighbours; at 0 every control point
     * equals an end point, so the segments become straight lines.
     */
    private float smoothness = 0.36f;
    private Paint mPaint;
    private Paint circlePaint;
    private Paint linePaint;
    private Paint textPaint;
    private Path mPath;
    public List<PointF> points = new ArrayList<>();

    public CurveView(Context context) {
        super(context);
        initPaint();
    }

    public CurveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    /**
     * Builds one cubic segment per neighbouring pair. The first control point continues the offset
     * left by the previous segment (zero for the first), and the second backs off from the end
     * point by half the prev-to-next span times smoothness, with the last point using itself as
     * next. Example: prev (0,100), current (50,100), next (100,0) give offsets 18 and -18, so the
     * second control point is (32,118).
     */
    private void drawCurve(Canvas canvas) {
        // Nothing to draw before any points have been set
        if (points.isEmpty()) {
            return;
        }

        mPath.reset();

        mPath.moveTo(points.get(0).x, points.get(0).y);

        float prevDx = 0f;
        float prevDy = 0f;

        for (int i = 1; i < points.size(); i++) {
            PointF current = points.get(i);
            PointF prev = points.get(i - 1);

            float x1 = prev.x + prevDx;
            float y1 = prev.y + prevDy;

            int nextIndex = i + 1 < points.size() ? i + 1 : i;
            PointF next = points.get(nextIndex);

            prevDx = (next.x - prev.x) / 2 * smoothness;
            prevDy = (next.y - prev.y) / 2 * smoothness;

            float x2 = current.x - prevDx;
            float y2 = current.y - prevDy;

            // When the first control point is already at the end point's height, the second is
            // held there too, so in the example above y2 becomes 100 instead of 118.
            if (y1 == current.y) {
                y2 = y1;
            }

            mPath.cubicTo(x1, y1, x2, y2, current.x, current.y);
        }

        canvas.drawPath(mPath, mPaint);
    }


    private float mHeight;
    private float mWidth;

    /**
     * Uses the size saved by onMeasure to draw horizontal lines at the bottom, middle and top,
     * labelled 0.1x, 1x and 10x from bottom to top, plus the left and right borders.
     */
    private void drawLine(Canvas canvas) {
        canvas.drawText("0.1x", 20, mHeight - 20, textPaint);
        canvas.drawLine(0, mHeight, mWidth, mHeight, textPaint);


        canvas.drawText("1x", 20, mHeight / 2 - 20, textPaint);

        canvas.drawLine(0, mHeight / 2, mWidth, mHeight / 2, textPaint);

        canvas.drawText("10x", 20, 40, textPaint);

        canvas.drawLine(0, 0, mWidth, 0, textPaint);


        canvas.drawLine(0, 0, 0, mHeight, textPaint);

        canvas.drawLine(mWidth, 0, mWidth, mHeight, textPaint);
    }

    private void initPaint() {
        linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#17CAAA"));
        linePaint.setAntiAlias(true);
        linePaint.setTextSize(MeasureUtil.dip2px(getContext(), 12f));
        linePaint.setStrokeWidth(MeasureUtil.dip2px(getContext(), 1f));


        mPaint = new Paint();
        mPaint.setColor(Color.parseColor("#17CAAA"));
        mPaint.setStrokeWidth(MeasureUtil.dip2px(getContext(), 2f));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);


        circlePaint = new Paint();
        circlePaint.setColor(Color.parseColor("#8BE4D4"));
        circlePaint.setStyle(Paint.Style.FILL);


        textPaint = new Paint();
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(MeasureUtil.dip2px(getContext(), 11f));


        mPath = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawLine(canvas);
        drawCurve(canvas);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mHeight = getMeasuredHeight();
        mWidth = getMeasuredWidth();
    }

    /**
     * The given list itself is stored, so later changes to it appear on the next redraw;
     * postInvalidate allows this call from a non-UI thread.
     */
    public void updatePoint(List<PointF> points) {
        this.points = points;
        postInvalidate();
    }
}

/*
 * Interactive view that draws a cubic Bezier curve from four points, the dashed lines joining
 * them, a coloured dot for each point and its label with rounded coordinates. onTouchEvent and
 * onDraw share the four PointF objects: a press marks which points lie within 30 pixels, moves
 * overwrite the first marked point in place and invalidate, and the next onDraw rebuilds the curve
 * from the new positions. Release or cancel clears every drag flag.
 */
package com.elbetra.assistants.test;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CubicBezierDemoView extends View {
    private Paint curvePaint;        // 曲线画笔

    private Paint pointPaint;        // 点画笔
    private Paint textPaint;         // 文本画笔

    /**
     * Drawn dot radius; hit testing uses a 30-pixel radius, so the grab area reaches twice as far
     * as the visible dot.
     */
    private static final float POINT_RADIUS = 15f; // 点半径

    // 三阶贝塞尔曲线的四个点
    private PointF startPoint;       // 起点 P0
    private PointF controlPoint1;    // 控制点1 P1
    private PointF controlPoint2;    // 控制点2 P2
    private PointF endPoint;         // 终点 P3

    // 拖动相关
    private boolean isDraggingStart = false;
    private boolean isDraggingControl1 = false;
    private boolean isDraggingControl2 = false;
    private boolean isDraggingEnd = false;

    public CubicBezierDemoView(Context context) {
        super(context);
        init();
    }

    public CubicBezierDemoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CubicBezierDemoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Shared by all three constructors; the starting positions are fixed pixel values, not scaled
     * to the view's size.
     */
    private void init() {
        // 初始化曲线画笔
        curvePaint = new Paint();
        curvePaint.setColor(Color.parseColor("#2196F3")); // 蓝色曲线
        curvePaint.setStyle(Paint.Style.STROKE);
        curvePaint.setStrokeWidth(8f);
        curvePaint.setAntiAlias(true);

        // 初始化控制线画笔
        controlLinePaint = new Paint();
        controlLinePaint.setColor(Color.parseColor("#9E9E9E")); // 灰色控制线
        controlLinePaint.setStyle(Paint.Style.STROKE);
        controlLinePaint.setStrokeWidth(3f);
        controlLinePaint.setAntiAlias(true);
        // 设置虚线效果
        controlLinePaint.setPathEffect(new DashPathEffect(new float[]{15, 10}, 0));

        // 初始化点画笔
        pointPaint = new Paint();
        pointPaint.setAntiAlias(true);

        // 初始化文本画笔
        textPaint = new Paint();
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(30f);
        textPaint.setAntiAlias(true);

        // 初始化四个关键点
        startPoint = new PointF(100f, 600f);      // 起点
        controlPoint1 = new PointF(300f, 200f);   // 控制点1
        controlPoint2 = new PointF(600f, 300f);   // 控制点2
        endPoint = new PointF(900f, 600f);        // 终点
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 绘制背景
        canvas.drawColor(Color.WHITE);

        // 绘制3阶贝塞尔曲线
        Path bezierPath = new Path();
        // A new Path is built on every draw from the current point positions, so nothing about the
        // curve is cached between frames.
        bezierPath.moveTo(startPoint.x, startPoint.y);
        bezierPath.cubicTo(
                controlPoint1.x, controlPoint1.y,
                controlPoint2.x, controlPoint2.y,
                endPoint.x, endPoint.y
        );
        canvas.drawPath(bezierPath, curvePaint);

        // 绘制控制线（连接各个点）
        // 起点到控制点1的线
        canvas.drawLine(startPoint.x, startPoint.y,
                controlPoint1.x, controlPoint1.y, controlLinePaint);
        // 控制点1到控制点2的线
        canvas.drawLine(controlPoint1.x, controlPoint1.y,
                controlPoint2.x, controlPoint2.y, controlLinePaint);
        // 控制点2到终点的线
        canvas.drawLine(controlPoint2.x, controlPoint2.y,
                endPoint.x, endPoint.y, controlLinePaint);

        // 绘制四个关键点

        // 1. 起点 P0
        pointPaint.setColor(Color.parseColor("#4CAF50")); // 绿色
        // pointPaint is shared, so its colour must be set before each circle.
        canvas.drawCircle(startPoint.x, startPoint.y, POINT_RADIUS, pointPaint);
        drawPointLabel(canvas, "起点", startPoint);

        // 2. 控制点1 P1
        pointPaint.setColor(Color.parseColor("#F44336")); // 红色
        canvas.drawCircle(controlPoint1.x, controlPoint1.y, POINT_RADIUS, pointPaint);
        drawPointLabel(canvas, "控制点1", controlPoint1);

        // 3. 控制点2 P2
        pointPaint.setColor(Color.parseColor("#F44336")); // 红色
        canvas.drawCircle(controlPoint2.x, controlPoint2.y, POINT_RADIUS, pointPaint);
        drawPointLabel(canvas, "控制点2", controlPoint2);

        // 4. 终点 P3
        pointPaint.setColor(Color.parseColor("#9C27B0")); // 紫色
        canvas.drawCircle(endPoint.x, endPoint.y, POINT_RADIUS, pointPaint);
        drawPointLabel(canvas, "终点", endPoint);

        // 绘制标题
        textPaint.setTextSize(36f);
        canvas.drawText("3阶贝塞尔曲线演示 - 可拖动各点调整曲线",
                50f, 80f, textPaint);
        // Restores the label size, since drawPointLabel uses the same textPaint on the next draw.
        textPaint.setTextSize(30f);
    }

    // 控制线画笔
    private Paint controlLinePaint;

    /**
     * 绘制点标签
     */
    private void drawPointLabel(Canvas canvas, String label, PointF point) {
        // %.0f rounds each coordinate, so a point at (300.4, 199.6) shows as "(300, 200)"; the
        // label sits 25 pixels right of the centre, clearing the 15-pixel dot, and the coordinates
        // 40 pixels below it.
        String coordinates = String.format("(%.0f, %.0f)", point.x, point.y);
        canvas.drawText(label, point.x + 25f, point.y, textPaint);
        canvas.drawText(coordinates, point.x + 25f, point.y + 40f, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Several flags can be set at once when points lie close together; ACTION_MOVE
                // then moves only the first in the order start, control 1, control 2, end.
                isDraggingStart = isPointTouched(startPoint, x, y);
                isDraggingControl1 = isPointTouched(controlPoint1, x, y);
                isDraggingControl2 = isPointTouched(controlPoint2, x, y);
                isDraggingEnd = isPointTouched(endPoint, x, y);
                break;

            case MotionEvent.ACTION_MOVE:
                if (isDraggingStart) {
                    startPoint.set(x, y);
                } else if (isDraggingControl1) {
                    controlPoint1.set(x, y);
                } else if (isDraggingControl2) {
                    controlPoint2.set(x, y);
                } else if (isDraggingEnd) {
                    endPoint.set(x, y);
                }
                // Redraws on every move, even when no point is being dragged.
                invalidate();
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isDraggingStart = false;
                isDraggingControl1 = false;
                isDraggingControl2 = false;
                isDraggingEnd = false;
                break;
        }
        // Returning true for every event, including the down event, keeps the following move and
        // up events coming to this view.
        return true;
    }

    /**
     * 判断触摸是否点中某个点（半径 30 以内）
     */
    private boolean isPointTouched(PointF point, float x, float y) {
        float dx = x - point.x;
        float dy = y - point.y;
        // 900 is 30 squared, so comparing squared distances avoids a square root; a touch at
        // (120,620) against the start point (100,600) gives 400 + 400 = 800 and counts as a hit.
        return dx * dx + dy * dy <= 900f;
    }
}

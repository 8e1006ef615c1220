/*
 * An ImageView that clips its image to a rectangle with rounded corners and, when checked, strokes
 * the same outline in a border color. onLayout stores the view size and sets the four corner
 * radii. onDraw and dispatchDraw both rebuild the outline path from those fields before using it,
 * so the path follows the latest size and radii.
 */
package com.bridatix.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Description: 自定义圆角和选中的ImageView
 */
public class RoundCornerImageView extends AppCompatImageView {
    /**
     * 左上圆角半径
     */
    private int leftTopRadius;
    /**
     * 右上圆角半径
     */
    private int rightTopRadius;
    /**
     * 右下圆角半径
     */
    private int rightBottomRadius;
    /**
     * 左下圆角半径
     */
    private int leftBottomRadius;

    private float width;
    private float height;

    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * 是否已选中
     */
    private boolean isCheck = false;
    private int checkColor = Color.parseColor("#FFDB3253");
    private int checkBorderWidth = 10;

    Path path = new Path();

    public RoundCornerImageView(Context context) {
        super(context);
        init();
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
    }

    public void setRadius(int leftTopRadius, int rightTopRadius, int rightBottomRadius, int leftBottomRadius) {
        this.leftTopRadius = leftTopRadius;
        this.rightTopRadius = rightTopRadius;
        this.rightBottomRadius = rightBottomRadius;
        this.leftBottomRadius = leftBottomRadius;
        invalidate();
    }


    /**
     * Traces the outline clockwise from the top edge. Each corner is a quadratic curve whose
     * control point is the corner itself, running from radius along one edge to radius along the
     * next; a radius of 0 makes that corner square.
     */
    private void calculatePath() {
        path.reset();

        path.moveTo(leftTopRadius, 0);
        path.lineTo(width - rightTopRadius, 0);
        path.quadTo(width, 0, width, rightTopRadius);
        path.lineTo(width, height - rightBottomRadius);
        path.quadTo(width, height, width - rightBottomRadius, height);
        path.lineTo(leftBottomRadius, height);
        path.quadTo(0, height, 0, height - leftBottomRadius);
        path.lineTo(0, leftTopRadius);
        path.quadTo(0, 0, leftTopRadius, 0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        height = getHeight();

        // Every layout sets all four radii to a tenth of the width, e.g. 20 for a view 200 wide,
        // replacing any values passed to setRadius earlier.
        leftTopRadius = (int) (width * 0.1f);
        rightTopRadius = (int) (width * 0.1f);
        rightBottomRadius = (int) (width * 0.1f);
        leftBottomRadius = (int) (width * 0.1f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        calculatePath();

        // Clipping before super.onDraw limits the image pixels to the rounded outline.
        canvas.clipPath(path);

        super.onDraw(canvas);

    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        // The border is drawn after the image, so it lies on top of it.
        if (isCheck) {
            calculatePath();
            paint.setAntiAlias(true);
            paint.setColor(checkColor);
            paint.setStrokeWidth(checkBorderWidth);
            paint.setStyle(Paint.Style.STROKE);

            canvas.drawPath(path, paint);
        }
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
        invalidate();
    }

    public void setCheckColor(int checkColor) {
        this.checkColor = checkColor;

        invalidate();
    }

    public void setCheckBorderWidth(int checkBorderWidth) {
        // No redraw is requested here; the new width applies on the next draw.
        this.checkBorderWidth = checkBorderWidth;
    }
}

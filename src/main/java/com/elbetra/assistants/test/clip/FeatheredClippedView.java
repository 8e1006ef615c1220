/*
 * Paints a radial gradient that goes from transparent to white toward the view's edges, then keeps
 * it only in a band around a centered circle, rectangle or rounded rectangle. updateClipPath
 * rebuilds the inner shape mClipPath whenever size, shape, radius or clip size change. Each onDraw
 * calls drawContent and then applyClippingAndFeathering, which asks createFeatheredPath for the
 * band (the shape grown by the feather radius, minus mClipPath) and builds an offscreen overlay
 * that is opaque everywhere except that band. Drawing the overlay with DST_OUT erases the view's
 * content wherever the overlay is opaque. The feather radius is read only while drawing, so its
 * setter skips the path rebuild.
 */
package com.elbetra.assistants.test.clip;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class FeatheredClippedView extends View {

    public enum Shape {
        CIRCLE, RECTANGLE, ROUNDED_RECTANGLE
    }

    private Paint mPaint;
    private Path mClipPath;
    /**
     * Chooses the switch branch in both updateClipPath and createFeatheredPath.
     */
    private Shape mShape = Shape.RECTANGLE;
    private int mRadius = 250;    // 圆角半径
    private int mClipWidth = 500;  // 裁剪宽度
    private int mClipHeight = 500; // 裁剪高度
    private int mFeatherRadius = 20; // 渐变过渡半径

    public FeatheredClippedView(Context context) {
        super(context);
        init(null);
    }

    public FeatheredClippedView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public FeatheredClippedView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(@Nullable AttributeSet attrs) {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mClipPath = new Path();

        // 使用软件绘制以支持模糊蒙版
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The clip path is centered on the view, so it must be rebuilt whenever the size changes.
        updateClipPath();
    }

    private void updateClipPath() {
        mClipPath.reset();
        // Integer division rounds odd sizes down, e.g. width 1081 gives center 540.
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;

        switch (mShape) {
            case CIRCLE:
                // For CIRCLE only mRadius matters; mClipWidth and mClipHeight are ignored.
                mClipPath.addCircle(centerX, centerY, mRadius, Path.Direction.CW);
                break;
            case RECTANGLE:
                mClipPath.addRect(
                        centerX - mClipWidth / 2f, centerY - mClipHeight / 2f,
                        centerX + mClipWidth / 2f, centerY + mClipHeight / 2f,
                        Path.Direction.CW);
                break;
            case ROUNDED_RECTANGLE:
                mClipPath.addRoundRect(
                        centerX - mClipWidth / 2f, centerY - mClipHeight / 2f,
                        centerX + mClipWidth / 2f, centerY + mClipHeight / 2f,
                        mRadius, mRadius, Path.Direction.CW);
                break;
        }
        mClipPath.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 1. 绘制内容图层
        drawContent(canvas);

        // 2. 应用裁剪和渐变过渡
        applyClippingAndFeathering(canvas);
    }

    private void drawContent(Canvas canvas) {
        // 创建渐变阴影效果（中心透明 -> 边缘白色）
        RadialGradient gradient = new RadialGradient(
                getWidth() / 2f, getHeight() / 2f,       // 中心坐标
                getWidth() / 2f,              // 渐变半径
                new int[] {
                        Color.parseColor("#00000000"), // 中心完全透明
                        Color.parseColor("#00000000"), // 中间保持透明
                        Color.parseColor("#FFFFFF")    // 边缘纯白
                },
                null, Shader.TileMode.CLAMP
        );

        mPaint.setShader(gradient);
        // Fills the whole view, so the corners past the gradient radius are solid white.
        canvas.drawRect(0 , 0, getWidth() , getHeight() , mPaint);
        // Clears the shader so the shared paint carries nothing into later draws.
        mPaint.setShader(null);
    }

    private void applyClippingAndFeathering(Canvas canvas) {
        // 创建离屏位图处理混合效果
        Bitmap overlay = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas overlayCanvas = new Canvas(overlay);

        // 绘制黑色背景作为遮罩基础
        overlayCanvas.drawColor(Color.BLACK);

        // 创建擦除画笔
        Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // DST_OUT reduces destination alpha by the source alpha, punching the band out of the
        // overlay.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        // 创建渐变模糊画笔
        Paint blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // INNER blurs only the inside of the path's edge, over mFeatherRadius pixels.
        blurPaint.setMaskFilter(new BlurMaskFilter(mFeatherRadius, BlurMaskFilter.Blur.INNER));

        // 绘制模糊边缘效果
        overlayCanvas.drawPath(createFeatheredPath(), blurPaint);

        // 擦除中心区域
        overlayCanvas.drawPath(createFeatheredPath(), clearPaint);

        // 将离屏结果绘制到View上
        Paint finalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // DST_OUT again, now applied to the view: where the overlay is opaque the gradient is
        // removed, where it is transparent (the band) the gradient stays.
        finalPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        canvas.drawBitmap(overlay, 0, 0, finalPaint);

        overlay.recycle();
    }

    private Path createFeatheredPath() {
        Path featherPath = new Path();
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;

        switch (mShape) {
            case CIRCLE:
                // Example: radius 250 and feather 20 give an outer circle of 270, so after the
                // difference a 20-px ring remains.
                featherPath.addCircle(centerX, centerY, mRadius + mFeatherRadius, Path.Direction.CW);
                break;
            case RECTANGLE:
            case ROUNDED_RECTANGLE:
                // Example: 500x500 clip with feather 20 gives a 540x540 outer rect, leaving a
                // 20-px band on every side; RECTANGLE gets corner radius 0.
                featherPath.addRoundRect(
                        centerX - (mClipWidth + mFeatherRadius * 2) / 2f,
                        centerY - (mClipHeight + mFeatherRadius * 2) / 2f,
                        centerX + (mClipWidth + mFeatherRadius * 2) / 2f,
                        centerY + (mClipHeight + mFeatherRadius * 2) / 2f,
                        mShape == Shape.ROUNDED_RECTANGLE ? mRadius : 0,
                        mShape == Shape.ROUNDED_RECTANGLE ? mRadius : 0,
                        Path.Direction.CW);
                break;
        }
        // DIFFERENCE subtracts the inner shape, leaving only the band between the grown outline
        // and mClipPath.
        featherPath.op(mClipPath, Path.Op.DIFFERENCE);
        return featherPath;
    }

    // Setter
    public void setShape(Shape shape) {
        // Each setter that affects the inner shape rebuilds mClipPath before invalidating.
        mShape = shape;
        updateClipPath();
        invalidate();
    }

    public void setRadius(int radius) {
        mRadius = radius;
        updateClipPath();
        invalidate();
    }

    public void setClipSize(int width, int height) {
        mClipWidth = width;
        mClipHeight = height;
        updateClipPath();
        invalidate();
    }

    public void setFeatherRadius(int featherRadius) {
        // Used only in createFeatheredPath and the blur filter, both rebuilt on every draw, so
        // invalidate alone is enough.
        mFeatherRadius = featherRadius;
        invalidate();
    }

}

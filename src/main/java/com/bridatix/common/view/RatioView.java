/*
 * Draws a dark rounded box whose shape follows a width:height ratio, with a text label and an
 * optional icon inside; when checked, the text turns red. setRatioAndContent stores the ratio and
 * label and requests layout. onMeasure then derives the view size and content box from the ratio
 * and resets the icon and text boxes. After each measure, onDraw builds the text box and shifts
 * the icon and text apart once: stacked for tall ratios, side by side for wide ones. setIcon
 * scales both bitmaps to the icon size current at call time.
 */
package com.bridatix.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class RatioView extends View {

    /**
     * 真實View大小
     */
    private RectF contentRectF = new RectF();
    /**
     * icon的繪製區域
     */
    private RectF iconRectF = new RectF();
    /**
     * icon大小
     */
    private int iconWidth = 36;
    /**
     * text大小
     */
    private int textSize = 25;

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 文字描述
     */
    private String content;
    /**
     * 选中icon
     */
    private Bitmap checkIcon;
    /**
     * 取消选中icon
     */
    private Bitmap noCheckIcon;
    /**
     * 是否已选中
     */
    private boolean isCheck = false;

    private boolean isFirst = true;

    private float widthRatio;
    private float heightRatio;

    /**
     * Box the label is centered in; onMeasure sets it to null, so onDraw rebuilds it from the
     * current content box.
     */
    private RectF textRectF;

    /**
     * Set once the icon and text have been moved apart, so repeated draws don't shift them again;
     * onMeasure and setRatioAndContent clear it.
     */
    private boolean hasOffset = false;

    public RatioView(Context context) {
        super(context);
    }

    public boolean isCheck() {
        return isCheck;
    }

    public RatioView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(Color.parseColor("#FF1B1B1B"));
        canvas.drawRoundRect(contentRectF, 10, 10, paint);

        paint.setTextSize(textSize);
        //获取文字基准参数
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        //获取绘制文字所占的高度
        float textHeight = fontMetrics.bottom - fontMetrics.top;
        //获取到文字的长度
        float textLength = paint.measureText(content);

        if (isFirst || textRectF == null) {
            if (textRectF == null || textRectF.isEmpty()) {
                // Widening the content box by half the text length on each side keeps its center
                // at the content center, while its height is one text line centered vertically.
                textRectF = new RectF(contentRectF.left - textLength / 2
                        , contentRectF.centerY() - textHeight / 2
                        , contentRectF.right + textLength / 2
                        , contentRectF.centerY() + textHeight / 2);
            }

            isFirst = false;
        }

        if (widthRatio < heightRatio) {
            if (checkIcon != null && noCheckIcon != null && !hasOffset) {
                // Tall ratio: the icon moves up and the text moves down by half the icon size,
                // stacking them around the center.
                iconRectF.offset(0, -iconWidth / 2);
                textRectF.offset(0, iconWidth / 2);
                hasOffset = true;
            }
        } else if (widthRatio > heightRatio) {
            if (checkIcon != null && noCheckIcon != null && !hasOffset) {
                // Wide ratio: both move apart horizontally by half the icon size plus half the
                // difference between the text length and the icon box width. With icon 36 and text
                // 100 that is 18 + 32 = 50, so their centers end up 100 apart.
                iconRectF.offset(0 - iconWidth / 2 - (textLength - iconRectF.width()) / 2, 0);
                textRectF.offset(iconWidth / 2 + (textLength - iconRectF.width()) / 2, 0);
                hasOffset = true;
            }
        }

        // Selection changes the text color and, when checkIcon is set, the icon.
        if (isCheck) {
            paint.setColor(Color.RED);
        } else {
            paint.setColor(Color.WHITE);
        }

        // The x value centers the text in the box; subtracting fontMetrics.bottom from the box
        // bottom places the baseline so the lowest glyph extent ends at the box edge.
        canvas.drawText(content, textRectF.centerX() - textLength / 2, textRectF.bottom - (fontMetrics.bottom), paint);
        Bitmap icon = isCheck && checkIcon != null ? checkIcon : noCheckIcon;
        if (icon != null) {
            canvas.drawBitmap(icon, iconRectF.left, iconRectF.top, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //宽度大小
        int width = MeasureSpec.getSize(widthMeasureSpec);

        // Wide ratio: the view is measured as a width-by-width square and the content box is a
        // strip along its bottom, width * heightRatio / widthRatio high. Width 300 at 16:9 gives a
        // top of 131.25. The icon and text sizes keep their previous values in this branch.
        if (widthRatio > heightRatio) {
            setMeasuredDimension(width, width);
            //设置contentRectF宽高
            contentRectF.left = 0;
            contentRectF.top = width - (width / widthRatio * heightRatio);
            contentRectF.right = width;
            contentRectF.bottom = width;
        } else if (widthRatio < heightRatio) {
            // Tall ratio: the height stays at width and the view narrows to width * widthRatio /
            // heightRatio. Width 300 at 9:16 gives 168.75, truncated to 168 for the measured width
            // but kept exact for the content box.
            float newWidth = width / heightRatio * widthRatio;
            setMeasuredDimension((int) newWidth, width);
            contentRectF.left = 0;
            contentRectF.top = 0;
            contentRectF.right = newWidth;
            contentRectF.bottom = width;

            // The icon is a fifth of the width and the text a sixth, e.g. 60 and 50 for width 300.
            iconWidth = (int) (width * 0.2f);
            textSize = (int) (width * 1.0f / 6);
        } else {
            // Equal ratios, including both still 0 before setRatioAndContent, give a content box
            // filling the whole square.
            setMeasuredDimension(width, width);
            //设置contentRectF宽高
            contentRectF.left = 0;
            contentRectF.top = 0;
            contentRectF.right = width;
            contentRectF.bottom = width;

            iconWidth = (int) (width * 0.2f);
            textSize = (int) (width * 1.0f / 6);
        }

        // The icon box is centered in the content box; onDraw may shift it later.
        iconRectF.left = contentRectF.centerX() - iconWidth / 2;
        iconRectF.top = contentRectF.centerY() - iconWidth / 2;
        iconRectF.right = contentRectF.centerX() + iconWidth / 2;
        iconRectF.bottom = contentRectF.centerY() + iconWidth / 2;
        hasOffset = false;
        textRectF = null;
    }

    /**
     * 缩放图片
     *
     * @param target    图片
     * @param newWidth  图片宽度
     * @param newHeight 图片高度
     */
    public Bitmap scaleImage(Bitmap target, double newWidth, double newHeight) {
        //美化使用，防止出现锯齿
        float width = (float) target.getWidth();
        float height = (float) target.getHeight();
        Matrix matrix = new Matrix();
        // The scale factors map the source to the requested size, e.g. 72 px to 36 gives 0.5;
        // filtering in createBitmap smooths the result.
        float scaleWidht = (float) newWidth / width;
        float scaleHeight = (float) newHeight / height;
        matrix.postScale(scaleWidht, scaleHeight);
        Bitmap dstbmp = Bitmap.createBitmap(target, 0, 0, (int) width, (int) height, matrix, true);
        return dstbmp;
    }


    /**
     * 设置是否选中
     **/
    public void setCheck(boolean isCheck) {
        //更改选中状态时不在自适应方向
        isFirst = false;
        this.isCheck = isCheck;
        invalidate();
    }

    /**
     * ICON
     */
    public void setIcon(Bitmap checkIcon, Bitmap noCheckIcon) {
        if (checkIcon != null) {
            // Bitmaps are scaled to iconWidth as of this call; a later measure that changes
            // iconWidth does not rescale them.
            this.checkIcon = scaleImage(checkIcon, iconWidth, iconWidth);
        }

        if (noCheckIcon != null) {
            this.noCheckIcon = scaleImage(noCheckIcon, iconWidth, iconWidth);
        }

        invalidate();
    }

    public void setRatioAndContent(float widthRatio, float heightRatio, String content) {
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
        this.content = content;

        isFirst = true;
        hasOffset = false;
        // Layout runs onMeasure again, which rebuilds the content and icon boxes for the new
        // ratio.
        requestLayout();
    }

}

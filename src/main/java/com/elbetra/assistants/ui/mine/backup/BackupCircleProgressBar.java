/*
 * Draws a circular progress indicator: a white ring and white inner disk as background, a gradient
 * arc whose sweep follows a 0–100 progress value, and in the centre either the number with a
 * smaller "%" sign or an error bitmap. onMeasure fixes the ring rectangle, the arc paint's stroke
 * and its default gradient from the measured size. checkProgress later reads that rectangle, so it
 * should run after layout. setProgress and checkProgress only update state and call
 * postInvalidate, and onDraw renders from that state.
 */
package com.elbetra.assistants.ui.mine.backup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.elbetra.assistants.utils.ColorUtils;
import com.faceunity.R;

public class BackupCircleProgressBar extends View {

    /**
     * White paint reused twice in onDraw, switched from stroke (background ring) to fill (inner
     * disk) on every frame.
     */
    private final Paint mCirclePaint;
    /**
     * Arc paint; its style, width, cap and gradient are set in onMeasure because the gradient
     * spans ringRect, and checkProgress swaps the shader.
     */
    private final Paint mRingPaint;
    private final Paint mTextPaint;
    /**
     * Smaller paint for the "%" sign that follows the number drawn with mTextPaint.
     */
    private final Paint mTextPaint1;
    /**
     * Sweep of the progress arc in degrees, curProgress scaled from 0–100 to 0–360.
     */
    private float angle;
    private final RectF ringRect;
    /**
     * Number drawn in the centre; empty after a negative progress, which hides the text.
     */
    private String text = "";
    private int curProgress = 0;
    private boolean isShowText = true;

    private boolean isShowErrIcon;
    private Bitmap errBitmap;
    private Rect srcErrRect;
    /**
     * A 60dp square (3 × dp10 each side of the ring centre) that the error bitmap is scaled into.
     */
    private RectF descErrRectF;

    private final int dp10 = SizeUtils.dp2px(10f);
    private final int dp14 = SizeUtils.dp2px(14f);

    public BackupCircleProgressBar(Context context) {
        this(context, null);
    }

    public BackupCircleProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BackupCircleProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        int dp35 = SizeUtils.dp2px(35f);
        int dp17 = SizeUtils.dp2px(17f);

        mCirclePaint = new Paint();
        mCirclePaint.setAntiAlias(true);//消除锯齿
        mCirclePaint.setColor(Color.WHITE);

        mRingPaint = new Paint();

        mTextPaint = new Paint();
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(dp35);
        mTextPaint.setFakeBoldText(true);//传true时黑体效果出现
        mTextPaint.setColor(ColorUtils.themeColor);

        mTextPaint1 = new Paint();
        mTextPaint1.setStyle(Paint.Style.FILL);
        mTextPaint1.setAntiAlias(true);
        mTextPaint1.setTextSize(dp17);
        mTextPaint1.setFakeBoldText(true);//传true时黑体效果出现
        mTextPaint1.setColor(ColorUtils.themeColor);

        ringRect = new RectF();
    }


    @SuppressLint("DrawAllocation")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 测量自身宽度
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();

        // 创建一个矩形view
        ringRect.set(dp10, dp10, w - dp10, h - dp10);
        // ringRect is inset by dp10 so the 10dp stroke, which straddles the rectangle's edge by
        // 5dp, stays inside the view.
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setAntiAlias(true);
        // 圆弧笔触
        mRingPaint.setStrokeCap(Paint.Cap.ROUND);

        int startColor = ColorUtils.getColor(R.color.color_d1ff84);

        // 设置画笔的宽度
        mRingPaint.setStrokeWidth(dp10);

        // The gradient runs along the ringRect diagonal, so it is rebuilt whenever the measured
        // size changes, replacing any shader set before.
        Shader shader = new LinearGradient(ringRect.left, ringRect.top, ringRect.right,
                ringRect.bottom, startColor, ColorUtils.themeColor, Shader.TileMode.CLAMP);
        mRingPaint.setShader(shader);
    }

    public void checkProgress(boolean isErr) {
        // Once progress reaches 100 the error state can no longer be set or cleared.
        if (curProgress >= 100) return;
        isShowErrIcon = isErr;
        if (isShowErrIcon) {
            // The bitmap is reloaded on every error call; if it fails to load, srcErrRect stays
            // empty and onDraw falls back to the text.
            errBitmap = ImageUtils.getBitmap(com.dramerix.elbetra.assistant.R.mipmap.backup_progress_err);
            srcErrRect = new Rect();
            if (errBitmap != null)
                srcErrRect.set(0, 0, errBitmap.getWidth(), errBitmap.getHeight());

            int dp30 = dp10 * 3;
            // Centred on ringRect, so ringRect must already be set by onMeasure; before that it is
            // all zeros and the icon would sit at the view's top-left corner.
            descErrRectF = new RectF(ringRect.centerX() - dp30, ringRect.centerY() - dp30,
                    ringRect.centerX() + dp30, ringRect.centerY() + dp30);

            int startColor = ColorUtils.getColor(R.color.color_ff8a64);
            int endColor = ColorUtils.getColor(R.color.color_ff6634);

            Shader shader = new LinearGradient(ringRect.left, ringRect.top, ringRect.right,
                    ringRect.bottom, startColor, endColor, Shader.TileMode.CLAMP);
            mRingPaint.setShader(shader);
        } else {
            int startColor = ColorUtils.getColor(R.color.color_d1ff84);

            Shader shader = new LinearGradient(ringRect.left, ringRect.top, ringRect.right,
                    ringRect.bottom, startColor, ColorUtils.themeColor, Shader.TileMode.CLAMP);
            mRingPaint.setShader(shader);
        }
        // postInvalidate lets this run off the UI thread; the redraw happens later.
        postInvalidate();
    }

    public void setProgress(int progress) {

        setProgress(progress, true);
    }

    public void setProgress(int progress, boolean isShowText) {
        this.isShowText = isShowText;
        // Any new progress value hides the error icon.
        isShowErrIcon = false;

        if (progress > 100)
            progress = 100;
        // After the upper clamp the value is at most 100, so % 360 leaves it unchanged, and a
        // negative value is then raised to 0, e.g. -20 stays -20 and becomes 0.
        curProgress = progress % 360;
        if (curProgress < 0) {
            curProgress = 0;
        }

        // e.g. 25 gives 25 / 100 × 360 = 90 degrees, a quarter ring.
        angle = curProgress / 100f * 360f;
        // The label uses progress after the upper clamp but before the lower one: 150 shows "100",
        // while any negative value gives an empty string and no text.
        text = progress < 0 ? "" : String.valueOf(progress);
        postInvalidate();
    }

    public int getProgress() {
        return curProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 再画圆
        mCirclePaint.setStyle(Paint.Style.STROKE);
        // The filled disk stops dp14 inside the ring radius while the stroke reaches only 5dp
        // inside, leaving a 9dp white-free gap between them.
        mCirclePaint.setStrokeWidth(dp10);
        canvas.drawArc(ringRect, 0f, 360f, false, mCirclePaint);
        mCirclePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(ringRect.centerX(), ringRect.centerY(), (ringRect.width() / 2) - dp14, mCirclePaint);

        // 旋转画布
        canvas.save();
        // Rotating 90 degrees clockwise about the centre moves the start angle of -180 (the left
        // side) to the top, so progress grows clockwise from 12 o'clock; the gradient rotates with
        // the canvas, and restore keeps icon and text upright.
        canvas.rotate(90f, ringRect.centerX(), ringRect.centerY());

        // 画圆弧 设置为false，否则设置为true,我们可以看到有夹角
        canvas.drawArc(ringRect, -180f, angle, false, mRingPaint);
        canvas.restore();

        // The error icon takes precedence over the text; drawBitmap scales the whole bitmap into
        // descErrRectF.
        if (isShowErrIcon && errBitmap != null) {
            canvas.drawBitmap(errBitmap, srcErrRect, descErrRectF, mTextPaint);
        } else if (isShowText && text != null && text.length() > 0) {

            //整个文字的宽度
            float textW = mTextPaint.measureText(text);
            String text2 = "%";
            float text2W = mTextPaint1.measureText(text2);

            // The number and "%" are centred as a pair, e.g. centre 100, textW 40, text2W 20 gives
            // a number start of 100 - 20 - 10 = 70.
            float text1Left = ringRect.centerX() - textW / 2f - text2W / 2f;

            Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();//获取字体度量
            float text1H = fontMetrics.bottom - fontMetrics.top;
            float text1BaseLine = ringRect.centerY() + text1H / 4f;//这步计算让文字看起来是y轴中间对齐

            canvas.drawText(text, text1Left, text1BaseLine, mTextPaint);
            // The number ends at centre + textW/2 - text2W/2, so "%" starts a quarter of its width
            // after it: with the numbers above the number ends at 110 and "%" starts at 115.
            float text2Left = ringRect.centerX() + textW / 2 - text2W / 4f;
            canvas.drawText(text2, text2Left, text1BaseLine, mTextPaint1);
        }
    }
}

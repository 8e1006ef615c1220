/*
 * Draws a circular progress ring: a full ring in a fixed light color as the track, and a
 * theme-colored arc over it whose sweep matches the current percentage. setProgress stores the
 * value and turns it into an angle, onMeasure builds the ring bounds and stroke paint from the
 * measured size, and onDraw paints both arcs from that shared state. The ring bounds and shader
 * are only set in onMeasure, so drawing relies on a measure pass having run first.
 */
package com.elbetra.assistants.ui.material.course.study;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.elbetra.assistants.utils.ColorUtils;
import com.faceunity.R;

public class StudyCircleProgressBar extends View {
    private final int dp2;
    private final int dp14;
    private final Paint mCirclePaint; // 画圆环的画笔
    private final Paint mRingPaint; // 画圆环的画笔
    private final Paint mTextPaint; // 画字体的画笔
    private final Paint mTextPaint1; // 画字体的画笔
    /**
     * Inset by the stroke width on every side in onMeasure, so the half of the stroke that falls
     * outside the path stays inside the view.
     */
    private final RectF ringRect;   // 圆环的形状和大小界限
    private       String  text      = "";
    private float angle; // 当前进度对应的角度
    private int curProgress = 0; // 当前进度

    private boolean isShowText = true;
    private boolean isShowErrIcon;
    private Bitmap  errBitmap;
    private RectF  descErrRectF;
    private Rect srcErrRect;

    public StudyCircleProgressBar(Context context) {
        this(context, null);
    }

    public StudyCircleProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StudyCircleProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int dp35 = SizeUtils.dp2px(35);
        int dp17 = SizeUtils.dp2px(17);
        dp2 = SizeUtils.dp2px(2);
        dp14 = SizeUtils.dp2px(14);

        mCirclePaint = new Paint();
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setColor(ColorUtils.getColor(R.color.color_c4e5d8));

        mRingPaint = new Paint();

        mTextPaint = new Paint();
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(dp35);
        mTextPaint.setFakeBoldText(true);
        mTextPaint.setColor(ColorUtils.themeColor);

        mTextPaint1 = new Paint();
        mTextPaint1.setStyle(Paint.Style.FILL);
        mTextPaint1.setAntiAlias(true);
        mTextPaint1.setTextSize(dp17);
        mTextPaint1.setFakeBoldText(true);
        mTextPaint1.setColor(ColorUtils.themeColor);

        ringRect = new RectF();
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        ringRect.set(dp2, dp2, w - dp2, h - dp2);

        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setAntiAlias(true);
        mRingPaint.setStrokeCap(Paint.Cap.ROUND);
        mRingPaint.setStrokeWidth(dp2);
        // Both gradient stops are the theme color, so the arc renders solid. The shader spans the
        // ring diagonally and is rebuilt on every measure.
        mRingPaint.setShader(new LinearGradient(ringRect.left, ringRect.top,
                ringRect.right, ringRect.bottom, ColorUtils.themeColor, ColorUtils.themeColor, Shader.TileMode.CLAMP));
    }

    public void setProgress(int progress) {
        setProgress(progress, true);
    }

    public void setProgress(int progress, boolean isShowText) {
        this.isShowText = isShowText;
        this.isShowErrIcon = false;
        // Values above 100 clamp to 100 and negatives end as 0, so curProgress stays within
        // 0..100. For example, 75 gives 0.75 × 360 = 270 degrees, and -5 gives -5 % 360 = -5, then
        // 0, with empty text.
        if (progress > 100) {
            progress = 100;
        }
        curProgress = progress % 360;
        if (curProgress < 0) {
            curProgress = 0;
        }
        angle = (curProgress / 100f) * 360f;
        text = progress < 0 ? "" : progress + "";
        // postInvalidate allows calls from any thread; the redraw still runs on the UI thread.
        postInvalidate();
    }

    public int getProgress() {
        return curProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mCirclePaint.setStyle(Paint.Style.STROKE);
        mCirclePaint.setStrokeWidth(dp2);
        // The full track is drawn first so the progress arc paints over it.
        canvas.drawArc(ringRect, 0, 360, false, mCirclePaint);
        canvas.save();

        // Rotating 90 degrees clockwise turns the -180 start (9 o'clock) into 12 o'clock, so
        // progress grows clockwise from the top. The save and restore keep the rotation out of
        // later drawing.
        canvas.rotate(90f, ringRect.centerX(), ringRect.centerY());
        canvas.drawArc(ringRect, -180, angle, false, mRingPaint);
        canvas.restore();
    }

}

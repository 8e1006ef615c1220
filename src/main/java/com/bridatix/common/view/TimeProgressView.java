/*
 * Draws a recording progress bar: a translucent white rounded track, a red fill whose right edge
 * is progressRight, white separator marks for paused segments and, when the maximum is 60 s, a
 * "15s" marker. setMaxTime sets the scale in seconds, and setProgress maps microseconds onto the
 * track. onDraw lays out the track only when it is empty, at first draw or after reset, and fires
 * onEnd once the fill reaches the track end. pause and deleteLastSeparate add and remove segment
 * boundaries, and callbackEnable keeps onEnd to one call until progress drops below the end again.
 */
package com.bridatix.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 录制进度条
 */
public class TimeProgressView extends View {

    //进度条区域
    private RectF bodyRectF = new RectF();

    //进度条
    private RectF progressRectF = new RectF();

    /**
     * Shared by every draw step, so each step sets color and alpha again before drawing.
     */
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    //分割线
    private List<RectF> separates = new ArrayList<>();

    //最大时长
    long maxTime = 0;

    //1ms内的宽度
    float perWidth = 0;

    //进度指示条
    float progressRight = 20;

    long lastTimeUs = 0;

    /**
     * Integer half-width is 10, so each mark spans progressRight ± 10 px.
     */
    private int separateWidth = 20;

    /**
     * Set true by onDraw when the fill reaches the track end, and cleared when progress is below
     * it.
     */
    private boolean isEnding = false;

    //onEnd 只执行一次
    private boolean callbackEnable = true;

    public interface OnTimeProgressListener {

        void onStart();

        //拍摄结束
        void onEnd();
    }

    private OnTimeProgressListener onTimeProgressListener;

    public void setOnTimeProgressListener(OnTimeProgressListener onTimeProgressListener) {
        this.onTimeProgressListener = onTimeProgressListener;
    }


    public TimeProgressView(Context context) {
        super(context);
    }

    public TimeProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.TRANSPARENT);
        // With a 1080 px width and a height of 100, the track is (20, 40, 1060, 60): 20 px tall,
        // vertically centred, inset 20 px on each side.
        if (bodyRectF.isEmpty()) {
            bodyRectF.left = 20;
            bodyRectF.top = getMeasuredHeight() / 2 - 10;
            bodyRectF.right = getWidth() - 20;
            bodyRectF.bottom = getMeasuredHeight() / 2 + 10;

            progressRectF.top = bodyRectF.top;
            progressRectF.left = bodyRectF.left;
            progressRectF.bottom = bodyRectF.bottom;
            progressRectF.right = bodyRectF.left + 1;

            // For example, with 1080 px and maxTime 60, this gives 1040 / 60000 ≈ 0.0173 px per
            // millisecond.
            perWidth = (getMeasuredWidth() - 40) * 1f / (maxTime * 1000);

        }
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        // setColor also resets alpha to 255, so alpha must be set after it.
        paint.setAlpha(36);
        canvas.drawRoundRect(bodyRectF, 8, 8, paint);

        toDraw(canvas);

        //当进度到最后，停止录制
        if (progressRight >= bodyRectF.right) {
            progressRight = bodyRectF.right;
            isEnding = true;
            if (onTimeProgressListener != null && callbackEnable) {
                onTimeProgressListener.onEnd();
                callbackEnable = false;
            }
        } else {
            isEnding = false;
            callbackEnable = true;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height is always 100 px, and width is the size given by the parent's spec.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), 100);
    }

    private void toDraw(Canvas canvas) {
        progressRectF.right = progressRight;
        paint.setColor(Color.RED);
        // Red at roughly half opacity; the white separators drawn next are opaque because setColor
        // resets alpha.
        paint.setAlpha(125);
        canvas.drawRoundRect(progressRectF, 8, 8, paint);
        if (separates.size() != 0) {
            for (int i = 0; i < separates.size(); i++) {
                paint.setColor(Color.WHITE);
                canvas.drawRoundRect(separates.get(i), 0, 0, paint);
            }
        }

        // dx is at a quarter of the track: 20 + 15/60 × 1040 = 280, and it is drawn only while the
        // fill is still left of it.
        if (maxTime == 60) {
            float dx = bodyRectF.left + 15f / maxTime * bodyRectF.width();
            if (dx > progressRight) {
                paint.setColor(Color.WHITE);
                canvas.drawRoundRect(dx - 10, bodyRectF.top, dx + 10, bodyRectF.bottom, 0, 0, paint);
                paint.setColor(Color.BLACK);
                paint.setTextSize(25);
                // v is the font's line height; the label is centred on dx with its baseline one
                // line height below the track.
                float v = paint.getFontMetrics().bottom - paint.getFontMetrics().top;
                canvas.drawText("15s", dx - paint.measureText("15s") / 2, bodyRectF.bottom + v, paint);
            }
        }

    }

    public void pause() {
        invalidate();
        // A repeated pause at the same position adds no duplicate mark, and a full bar gets no
        // mark.
        if (separates.size() != 0 && separates.get(separates.size() - 1).centerX() == progressRight) {
            return;
        }
        if (progressRight >= bodyRectF.right) {
            return;
        }
        separates.add(new RectF(progressRight - separateWidth / 2, progressRectF.top, progressRight + separateWidth / 2, progressRectF.bottom));
    }

    /**
     * 删除上一段视频
     */
    public void deleteLastSeparate() {
        if (separates.size() != 0) {
            separates.remove(separates.size() - 1);
            if (separates.size() == 0) {
                // 20 is the track's left inset, so the fill goes back to empty.
                progressRight = 20;
                lastTimeUs = 0;
            } else {
                // left + 10 is the removed segment's start, which is the previous mark's centre.
                progressRight = separates.get(separates.size() - 1).left + separateWidth / 2;
            }
            if (progressRight < bodyRectF.right) {
                isEnding = false;
                callbackEnable = true;
            }
        }
        invalidate();
    }

    public boolean isEnding() {
        return isEnding;
    }

    /**
     * 设置当前进度
     *
     * @param timeUs
     */
    public void setProgress(long timeUs) {
        // maxTime is a long, so the µs limit is computed in long arithmetic. onEnd fires once at
        // or past the limit, guarded by callbackEnable.
        if (timeUs >= maxTime * 1000 * 1000) {
            if (onTimeProgressListener != null && callbackEnable) {
                onTimeProgressListener.onEnd();
                callbackEnable = false;
            }
        }
        // For example, with maxTime 60, timeUs 30,000,000 and a 1040 px track, this gives 20 + 0.5
        // × 1040 = 540.
        progressRight = 20 + (timeUs * 1f / (maxTime * 1000 * 1000)) * bodyRectF.width();
        progressRectF.right = progressRight;
        invalidate();
    }

    public void reset() {
        lastTimeUs = 0;
        progressRight = 20;
        // An empty bodyRectF makes the next onDraw recompute the layout and perWidth.
        bodyRectF.setEmpty();
        progressRectF.setEmpty();
        separates.clear();
        isEnding = false;
        callbackEnable = true;
        invalidate();
    }

    /**
     * 设置拍摄最大值
     *
     * @param time
     */
    public void setMaxTime(int time) {
        // Value is in seconds; perWidth updates only on the next layout, either at first draw or
        // after reset.
        maxTime = time;
        invalidate();
    }
}

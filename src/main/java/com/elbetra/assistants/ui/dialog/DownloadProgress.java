/*
 * Custom view that draws a ring progress indicator: a full background circle, a colored arc for
 * the progress, and optionally the percentage text centered on top. Styling comes from XML
 * attributes read once in the constructor. init bakes those values into two Paint objects, and
 * setProgress triggers a redraw through onDraw.
 */
package com.elbetra.assistants.ui.dialog;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.dramerix.elbetra.assistant.R;

public class DownloadProgress extends View {
    private Paint textPaint;
    private Paint paint;
    private int progress = 0;
    private int textColor = 0xFFFFFF00;
    private float textSize = 35;
    private float ringWidth = 7;
    private boolean drawText = true;
    private int backgroundRingColor = Color.parseColor("#6f6f6f");
    private int progressRingColor = Color.parseColor("#F54A45");

    private final Rect bounds = new Rect();
    private float mRingPadding = 15f;

    public DownloadProgress(Context context) {
        this(context, null);
    }

    public DownloadProgress(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Attributes are read by styleable index. Each default repeats the matching field
        // initializer, so a view created in code looks the same as one with no attributes set.
        if (null != attrs) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DownloadProgress);
            textColor = ta.getColor(6, 0xFFFFFF00);
            textSize = ta.getDimension(7, 35);
            ringWidth = ta.getDimension(5, 7);
            backgroundRingColor = ta.getColor(0, Color.parseColor("#6f6f6f"));
            progressRingColor = ta.getColor(2, Color.parseColor("#F54A45"));
            progress = ta.getInteger(3, 0);
            mRingPadding = ta.getDimension(4, 15f);
            drawText = ta.getBoolean(1, true);

            ta.recycle();
        }

        // Must run after attribute parsing, because the paints copy ringWidth, textSize and
        // textColor here and nothing updates them later.
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ringWidth);
        paint.setAntiAlias(true);


        textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
    }

    public void setProgress(int progress) {
        // The value is stored as given; onDraw turns it directly into both the label and the sweep
        // angle.
        this.progress = progress;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (this.drawText) {
            final String text = progress + "%";

            Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();

            int textHeight = fontMetrics.bottom - fontMetrics.top;
            textPaint.getTextBounds(text, 0, text.length(), bounds);
            int textWidth = bounds.right - bounds.left;

            int baseX = (getWidth() - textWidth) / 2;
            // fontMetrics.top is negative, so subtracting it moves the baseline down and
            // vertically centers the text box. Example: height 200, top -40 and bottom 10 give
            // textHeight 50 and baseY 75 + 40 = 115.
            int baseY = (getHeight() - textHeight) / 2 - fontMetrics.top;

            canvas.drawText(text, baseX, baseY, this.textPaint);
        }

        paint.setColor(backgroundRingColor);
        // Both arcs share the same oval, inset on each side by the view padding plus mRingPadding.
        canvas.drawArc(
                getPaddingLeft() + mRingPadding,
                getPaddingTop() + mRingPadding,
                getMeasuredWidth() - getPaddingRight() - mRingPadding,
                getMeasuredHeight() - getPaddingBottom() - mRingPadding,
                0, 360, false, paint
        );

        paint.setColor(progressRingColor);
        // Starts at -90 degrees, twelve o'clock, and sweeps clockwise by progress/100 of a full
        // circle; progress 25 sweeps 90 degrees.
        canvas.drawArc(
                getPaddingLeft() + mRingPadding,
                getPaddingTop() + mRingPadding,
                getMeasuredWidth() - getPaddingRight() - mRingPadding,
                getMeasuredHeight() - getPaddingBottom() - mRingPadding,
                -90, progress / 100f * 360, false, paint
        );
    }
}

/*
 * SeekBar that shifts the values it accepts and reports by a custom minimum, and paints the value
 * above the thumb. The value can be divided by ten and is followed by a suffix. setMin only
 * records the offset, setProgress subtracts it before storing, and the internal listener adds it
 * back before forwarding to MyProgressListener. The text shows during a touch if the toggle allows
 * it, or all the time when isStillShow is set. onTouchEvent flips the touch flag and doDraw places
 * the text over the thumb.
 */
package com.elbetra.assistants.ui.view.seekbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.SeekBar;

import com.dramerix.elbetra.assistant.R;

public class TextSeekBar extends SeekBar {
    public boolean isTouchShowText;
    public final Rect mProgressTextRect = new Rect();
    public Paint mPaint;
    /**
     * Half of this width becomes the left and right padding, so the track ends line up with the
     * thumb centre at 0 and at max.
     */
    public final int mThumbWidth = dp2px(30);
    public String subText;
    public int mCustomMin = 0;
    public boolean isShowTextToggle;
    public final boolean isTopTextFloat;
    public final int dp6 = dp2px(6);
    private final boolean isStillShow;

    public final int topTextColor;
    public MyProgressListener mListener;


    public TextSeekBar(Context context) {
        this(context, null);
    }

    public TextSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public TextSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextSeekBar);
        isTopTextFloat = typedArray.getBoolean(R.styleable.TextSeekBar_is_top_text_float, false);
        topTextColor = typedArray.getColor(R.styleable.TextSeekBar_top_text_color, Color.WHITE);
        subText = typedArray.getString(R.styleable.TextSeekBar_sub_text);
        isShowTextToggle = typedArray.getBoolean(R.styleable.TextSeekBar_isShowTextToggle, true);
        mCustomMin = typedArray.getInt(R.styleable.TextSeekBar_customMin, mCustomMin);
        isStillShow = typedArray.getBoolean(R.styleable.TextSeekBar_isStillShow, false);
        typedArray.recycle();

        if (subText == null) {
            subText = "";
        }

        initData();
        setListener();
    }

    public void setListener() {
        setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Listeners receive progress plus mCustomMin; for example internal 20 with minimum
                // 5 reports 25. The start of tracking is not forwarded.
                if (mListener != null) {
                    mListener.onProgressChanged(seekBar, progress + mCustomMin, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mListener != null) {
                    mListener.onStopTrackingTouch(seekBar.getProgress() + mCustomMin);
                }
            }
        });
    }

    public void initData() {
        // 初始化Paint
        mPaint = new TextPaint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(topTextColor);
        mPaint.setTextSize(dp2px(12));  // 设置字体大小为12dp
        setPadding(mThumbWidth / 2, 0, mThumbWidth / 2, 0);
    }

    @Override
    public void setMin(int min) {
        // Does not call the platform setMin, so the SeekBar's own range still starts at 0 and only
        // this class applies the offset.
        mCustomMin = min;
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress - mCustomMin);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        doDraw(canvas);
    }

    public void doDraw(Canvas canvas) {
        // Shown when isStillShow is set, or when a touch is in progress and the toggle is on.
        if (isStillShow || isTouchShowText && isShowTextToggle) {
            String progressText = "";
            if (isTopTextFloat) {
                // The float sum is computed before it is appended; for example minimum 5 and
                // progress 20 give 2.5.
                progressText += getCustomMin() / 10f + getProgress() / 10f;
            } else {
                progressText += getProgress() + getCustomMin();
            }
            progressText += subText;

            mPaint.getTextBounds(progressText, 0, progressText.length(), mProgressTextRect);
            // Centres the text on the thumb. With width 300, thumb 90 and text 30 wide, ratio 0
            // gives left 30 and ratio 1 gives 300 + 30 - 90 = 240, centred on thumb positions 45
            // and 255.
            float progressRatio = (float) getProgress() / getMax();
            // 修决 滑动到最后时候的文本偏左的问题
            float Offset = (mThumbWidth - mProgressTextRect.width()) / 2f - mThumbWidth * progressRatio;
            float left = getWidth() * progressRatio + Offset;
            float baseLine = getHeight() / 2f - mProgressTextRect.height() / 2f - dp6;
            canvas.drawText(progressText, left, baseLine, mPaint);
        }
    }

    public int getCustomMin() {
        return mCustomMin;
    }

    public int dp2px(float dpVal) {
        // The cast truncates toward zero, so fractional pixels are dropped.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, getResources().getDisplayMetrics());
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar ignores the gesture entirely and never shows the text.
        if (!isEnabled()) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isTouchShowText = true;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isTouchShowText = false;
                invalidate();
                break;
        }

        return super.onTouchEvent(event);
    }

    public void setListener(MyProgressListener l) {
        this.mListener = l;
    }


    /**
     * Every callback has an empty default, so callers implement only what they need. The int
     * overload of onStopTrackingTouch receives the progress with the offset applied.
     */
    public interface MyProgressListener extends OnSeekBarChangeListener {
        @Override
        default void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {}

        @Override
        default void onStartTrackingTouch(SeekBar seekBar) {

        }


        @Override
        default void onStopTrackingTouch(SeekBar seekBar) {

        }

        default void onStopTrackingTouch(int progress) {

        }
    }
}

/*
 * SeekBar whose values are shifted by a custom minimum and that draws the current value plus a
 * suffix above the thumb. The platform progress stores value minus mCustomMin: setProgress
 * subtracts the minimum, and the wrapped listener callbacks add it back. The text is drawn while
 * the bar is touched if isShowTextToggle is on, or all the time if isStillShow is set. Attributes
 * are read from the TextSeekBar styleable by index.
 */
package com.elbetra.assistants.ui.view.live;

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
    /**
     * When true, the value text is drawn even without a touch.
     */
    private final boolean isStillShow;
    public String subText;
    //默认false
    public final boolean isTopTextFloat;
    public final int topTextColor;

    public Paint mPaint;
    public final Rect mProgressTextRect = new Rect();
    /**
     * Thumb width used for the side padding and for centring the text over the thumb.
     */
    public final int mThumbWidth = dp2px(30);
    public int mCustomMin = 0;//自定义最小值
    public MyProgressListener mListener;
    public boolean isShowTextToggle;//是否显示字
    public boolean isTouchShowText;//touch是否显示字

    public TextSeekBar(Context context) {
        this(context, null);
    }

    public TextSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    /**
     * Gap in pixels between the text and the vertical centre line.
     */
    public final int dp6 = dp2px(6);

    public TextSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.TextSeekBar);
        // These indices are positions in R.styleable.TextSeekBar and must match the order in which
        // its attributes are declared.
        isTopTextFloat = t.getBoolean(5, false);
        topTextColor = t.getColor(4, Color.WHITE);
        subText = t.getString(3);
        isShowTextToggle = t.getBoolean(1, true);
        mCustomMin = t.getInt(0, mCustomMin);
        isStillShow = t.getBoolean(2, false);
        t.recycle();
        // Without this, a missing suffix would be appended to the text as "null".
        if (subText == null) {
            subText = "";
        }
        initData();
        setListener();
    }

    public void setListener() {
        // Reports values with the minimum added: with min 10 and progress 5, the listener receives
        // 15.
        this.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mListener != null)
                    mListener.onProgressChanged(seekBar, progress + mCustomMin, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mListener != null)
                    mListener.onStopTrackingTouch(seekBar.getProgress() + mCustomMin);
            }
        });
    }

    public void initData() {
        mPaint = new TextPaint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(topTextColor);
        mPaint.setTextSize(dp2px(12));
        // Half a thumb of padding on each side keeps the thumb fully visible at both ends.
        this.setPadding(mThumbWidth / 2, 0, mThumbWidth / 2, 0);
    }

    @Override
    public void setMin(int min) {
        // super is not called, so the platform minimum stays unchanged. Progress already stored is
        // not re-shifted when this minimum changes.
        mCustomMin = min;
    }

    @Override
    public synchronized void setProgress(int progress) {
        // With min 10, setProgress(25) stores 15, and getProgress() returns that stored 15.
        super.setProgress(progress - mCustomMin);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        doDraw(canvas);
    }

    public void doDraw(Canvas canvas) {
        if (isStillShow || (isTouchShowText && isShowTextToggle)) {
            String progressText = "";
            if (isTopTextFloat) {
                // Float mode divides the value by ten: min 10 and progress 5 give 1.5.
                progressText += (mCustomMin / 10f + getProgress() / 10f);
            } else {
                progressText += (getProgress() + mCustomMin);
            }
            progressText += subText;
            mPaint.getTextBounds(progressText, 0, progressText.length(), mProgressTextRect);
            float progressRatio = (float) getProgress() / (float) getMax();
            // Centres the text on the thumb along the padded track. With a width of 300, a thumb
            // of 90, text 30 wide and a ratio of 0.5: 150 + 30 - 45 = 135, so the text spans 135
            // to 165.
            float Offset = (mThumbWidth - mProgressTextRect.width()) / 2f - mThumbWidth * progressRatio;//修正文字随滑动的偏移
            float left = getWidth() * progressRatio + Offset;
            // Places the baseline above the vertical centre by half the text height plus dp6.
            float baseLine = getHeight() / 2f - mProgressTextRect.height() / 2f - dp6;
            canvas.drawText(progressText, left, baseLine, mPaint);
        }
    }

    public int getCustomMin() {
        return mCustomMin;
    }

    public int dp2px(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                v, getResources().getDisplayMetrics());
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar ignores the touch completely and leaves the text flag unchanged.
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
        // Dragging and listener calls are still handled by SeekBar.
        return super.onTouchEvent(event);
    }

    /**
     * Overload separate from the no-argument setListener(), which installs the internal wrapper.
     */
    public void setListener(MyProgressListener l) {
        this.mListener = l;
    }

    /**
     * Every method has an empty default, so implementors override only what they need;
     * onStopTrackingTouch(int) receives the final value with the minimum added.
     */
    public interface MyProgressListener extends OnSeekBarChangeListener {

        @Override
        default void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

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

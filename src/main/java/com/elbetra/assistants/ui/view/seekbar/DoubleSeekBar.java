/*
 * Custom-drawn seek bar that maps an integer progress between minProgress and maxProgress onto one
 * pixel value, mThumbCenterPosition. Track, fill, thumb and the progress number are all drawn from
 * that value. onMeasure resolves the track size and then reapplies the progress so the thumb
 * follows the new width. setProgress and touch drags both recompute the position and clamp it with
 * checkThumbCenterPosition. With a negative minProgress the fill grows outward from the track
 * centre and a centre dot is drawn; otherwise the fill starts at the left end. Drags report start,
 * each change and stop to the listener.
 */
package com.elbetra.assistants.ui.view.seekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.elbetra.assistants.utils.ColorUtils;
import com.dramerix.elbetra.assistant.R;

public class DoubleSeekBar extends View {
    private static final String TAG = DoubleSeekBar.class.getSimpleName();
    /**
     * Draws the progress number above the thumb in the theme colour at 12dp.
     */
    private final TextPaint mPaint;
    private final int mTextSize;
    /**
     * Gap of 2dp in pixels kept between the thumb's top edge and the progress text baseline.
     */
    private final int dp2;
    /**
     * Size bounds applied in onMeasure. Left at 0, they clamp the desired width to 0 so the width
     * comes from the measure spec, and the desired height falls to mMinHeight or the thumb height.
     */
    int mMaxHeight;
    int mMinWidth;
    int mMaxWidth;
    /**
     * Track span used by all drawing and touch math. The constructor seeds these from the
     * background drawable and onMeasure replaces them with the resolved size.
     */
    private int mSeekBarHeight;
    private int mSeekBarWidth;
    private Drawable mThumb;
    private int mThumbWidth;
    private int mThumbHeight;
    /**
     * Set to CLICK_ON_PRESS on ACTION_DOWN; ACTION_MOVE updates progress only while it holds that
     * value.
     */
    private int mFlag;
    private static final int CLICK_ON_PRESS = 1;
    private int progress;
    private int maxProgress;
    /**
     * Thumb centre x in pixels, kept between thumbWidth/2 and mSeekBarWidth - thumbWidth/2 by
     * checkThumbCenterPosition.
     */
    private int mThumbCenterPosition = 0;
    /**
     * Track thickness in pixels and the lower bound for the measured height. The constructor
     * replaces this 12 with 8dp.
     */
    int mMinHeight = 12;
    private int minProgress = 0;
    private Drawable mProgressDrawable;
    private Drawable mBackgroundDrawable;
    private Drawable mCenterDrawable;

    /**
     * Square area for the centre dot. It is computed in onMeasure and drawn only when minProgress
     * is negative.
     */
    private Rect mCenterDrawableRect = new Rect();

    private OnSeekBarChangeListener mSeekBarChangeListener;
    protected int mPaddingLeft = 0;
    protected int mPaddingRight = 0;
    protected int mPaddingTop = 0;
    protected int mPaddingBottom = 0;

    private final Rect mProgressTextRect = new Rect();
    private boolean isShowTopProgress = true;

    public DoubleSeekBar(Context context) {
        this(context, null);
    }

    public DoubleSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubleSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Each drawable falls back to a built-in resource when its attribute is absent. The
        // progress range defaults to 0..0 unless the layout or the setters supply one.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CenterSeekBar, defStyle, defStyle);
        mThumb = attributes.getDrawable(R.styleable.CenterSeekBar_seekbar_thumb);
        if (mThumb == null) {
            mThumb = ContextCompat.getDrawable(context, R.mipmap.seek_bar_thumb);
        }
        mProgressDrawable = attributes.getDrawable(R.styleable.CenterSeekBar_seekbar_progress_color);
        if (mProgressDrawable == null) {
            mProgressDrawable = ContextCompat.getDrawable(context, R.drawable.video_seek_bar);
        }
        mBackgroundDrawable = attributes.getDrawable(R.styleable.CenterSeekBar_seekbar_background_color);
        if (mBackgroundDrawable == null) {
            mBackgroundDrawable = ContextCompat.getDrawable(context, com.faceunity.R.drawable.video_seek_progress);
        }
        mCenterDrawable = ContextCompat.getDrawable(context, R.drawable.shape_white_point);
        progress = attributes.getInt(R.styleable.CenterSeekBar_seekbar_progress, 0);
        minProgress = attributes.getInt(R.styleable.CenterSeekBar_seekbar_min_progress, 0);
        maxProgress = attributes.getInt(R.styleable.CenterSeekBar_seekbar_max_progress, 0);
        mSeekBarHeight = mBackgroundDrawable.getIntrinsicHeight();
        mSeekBarWidth = mBackgroundDrawable.getIntrinsicWidth();
        mThumbHeight = mThumb.getIntrinsicHeight();
        mThumbWidth = mThumb.getIntrinsicWidth();
        attributes.recycle();
        mMinHeight = SizeUtils.dp2px(8f);
        mTextSize = SizeUtils.dp2px(12);
        dp2 = SizeUtils.dp2px(2);
        mPaint = new TextPaint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(ColorUtils.themeColor);
        mPaint.setTextSize(mTextSize);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = mProgressDrawable;
        int thumbHeight = mThumb == null ? 0 : mThumb.getIntrinsicHeight();
        int dw = 0;
        int dh = 0;
        if (d != null) {
            dw = Math.max(mMinWidth, Math.min(mMaxWidth, d.getIntrinsicWidth()));
            dh = Math.max(mMinHeight, Math.min(mMaxHeight, d.getIntrinsicHeight()));
            dh = Math.max(thumbHeight, dh);
        }
        dw += (mPaddingLeft + mPaddingRight);
        dh += (mPaddingTop + mPaddingBottom);
        mSeekBarWidth = resolveSizeAndState(dw, widthMeasureSpec, 0);
        mSeekBarHeight = resolveSizeAndState(dh, heightMeasureSpec, 0);
        // The reported width adds one thumb width to the resolved track width, while drawing and
        // touch handling use only mSeekBarWidth.
        setMeasuredDimension(mSeekBarWidth + mThumbWidth, mSeekBarHeight);

        if (mCenterDrawable != null) {
            // Both sides come from the intrinsic width, so the dot area is a square centred on the
            // track.
            int centerHeight = mCenterDrawable.getIntrinsicWidth();
            int centerWidth = mCenterDrawable.getIntrinsicWidth();
            mCenterDrawableRect.set(mSeekBarWidth / 2 - centerHeight / 2, mSeekBarHeight / 2 - centerWidth / 2,
                    mSeekBarWidth / 2 + centerHeight / 2, mSeekBarHeight / 2 + centerWidth / 2);
        }
        // Reapplies progress so the thumb follows the new width. An out-of-range value is reset
        // here to minProgress; for example 80 with range -50..50 becomes -50.
        setProgress(progress);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The track runs from half a thumb in from the left to half a thumb in from the right, is
        // mMinHeight thick and is vertically centred. This matches the span the thumb centre can
        // occupy.
        mBackgroundDrawable.setBounds(mThumbWidth / 2, mSeekBarHeight / 2 - mMinHeight / 2,
                mSeekBarWidth - mThumbWidth / 2, mSeekBarHeight / 2 + mMinHeight / 2);
        mBackgroundDrawable.draw(canvas);
        if (minProgress < 0) {
            // With a negative minimum the fill spans from the track centre to the thumb: to the
            // right for values above the centre, to the left below it.
            if (mThumbCenterPosition > mSeekBarWidth / 2) {
                mProgressDrawable.setBounds(mSeekBarWidth / 2, mSeekBarHeight / 2 - mMinHeight / 2,
                        mThumbCenterPosition, mSeekBarHeight / 2 + mMinHeight / 2);
            } else if (mThumbCenterPosition < mSeekBarWidth / 2) {
                mProgressDrawable.setBounds(mThumbCenterPosition, mSeekBarHeight / 2 - mMinHeight / 2,
                        mSeekBarWidth / 2, mSeekBarHeight / 2 + mMinHeight / 2);
            } else { // 中间位置
                // At the exact centre the left edge lies past the right edge, so the fill has no
                // positive width.
                mProgressDrawable.setBounds(mThumbCenterPosition + mThumbWidth / 2, mSeekBarHeight / 2 - mMinHeight / 2,
                        mSeekBarWidth / 2, mSeekBarHeight / 2 + mMinHeight / 2);
            }
        } else {
            mProgressDrawable.setBounds(mThumbWidth / 2, mSeekBarHeight / 2 - mMinHeight / 2,
                    mThumbCenterPosition, mSeekBarHeight / 2 + mMinHeight / 2);
        }
        mProgressDrawable.draw(canvas);

        // The dot is drawn after the fill and before the thumb, so the thumb covers it when
        // progress sits at the centre.
        if (minProgress < 0) {
            mCenterDrawable.setBounds(mCenterDrawableRect);
            mCenterDrawable.draw(canvas);
        }
        mThumb.setBounds(mThumbCenterPosition - mThumbWidth / 2, mSeekBarHeight / 2 - mThumbHeight / 2,
                mThumbCenterPosition + mThumbWidth / 2, mSeekBarHeight / 2 + mThumbHeight / 2);
        mThumb.draw(canvas);

        if (isShowTopProgress) {
            String text = progress + "";
            mPaint.getTextBounds(text, 0, text.length(), mProgressTextRect);
            // The text is centred horizontally on the thumb, with its baseline dp2 above the
            // thumb's top edge.
            float x = mThumbCenterPosition - mProgressTextRect.width() / 2f;
            float y = getHeight() / 2f - mThumbHeight / 2f - dp2;
            canvas.drawText(text, x, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press alone does not move the thumb; progress changes only on ACTION_MOVE.
                // Blocking parent interception keeps a scrolling parent from taking over the drag.
                mFlag = CLICK_ON_PRESS;
                setPressed(true);
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mSeekBarChangeListener != null) {
                    mSeekBarChangeListener.onStartTrackingTouch(this);
                }
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                setPressed(false);
                invalidate();
                if (mSeekBarChangeListener != null) {
                    mSeekBarChangeListener.onStopTrackingTouch(this);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (mFlag == CLICK_ON_PRESS) {
                    float a;
                    // Converts x to a 0..1 fraction of the usable span. Example with width 600,
                    // thumb 40 and range -50..50: x 160 gives (160-20)/560 = 0.25, p = 25, thumb
                    // centre 560*25/100+20 = 160, progress -25.
                    if (event.getX() <= mThumbWidth / 2f) {
                        a = 0;
                    } else if (event.getX() >= mSeekBarWidth - mThumbWidth / 2f) {
                        a = 1;
                    } else {
                        a = Math.abs(event.getX() - mThumbWidth / 2f) / (mSeekBarWidth - mThumbWidth);
                    }
                    int p = (int) ((maxProgress - minProgress) * a);
                    mThumbCenterPosition = (mSeekBarWidth - mThumbWidth) * p / (maxProgress - minProgress) + mThumbWidth / 2;
                    progress = minProgress + p;
                    if (progress > maxProgress) {
                        progress = maxProgress;
                    } else if (progress < minProgress) {
                        progress = minProgress;
                    }
                    checkThumbCenterPosition();
                    if (mSeekBarChangeListener != null) {
                        mSeekBarChangeListener.onProgressChanged(this, progress, true);
                    }
                }
                invalidate();

                break;
            default:
                break;
        }
        // Returns true for every event, whatever the enabled state, so this view receives the
        // whole gesture.
        return true;
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        Drawable d = mThumb;
        if (d != null && d.isStateful()) {
            if (d.setState(getDrawableState())) {
                invalidateDrawable(d);
            }
        }
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    /**
     * Changing either bound neither moves the thumb nor redraws. Call setProgress afterwards to
     * reposition it.
     */
    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public int getMinProgress() {
        return minProgress;
    }

    public void setMinProgress(int minProgress) {
        this.minProgress = minProgress;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Accepts values in (minProgress, maxProgress]; anything else, including minProgress itself,
     * becomes minProgress. With width 600, thumb 40 and range -50..50, progress 0 gives p 50 and
     * centre 560*50/100+20 = 300, the track centre. Listeners are not notified.
     */
    public void setProgress(int progress) {
        if (progress <= maxProgress && progress > minProgress) {
            this.progress = progress;
        } else {
            this.progress = minProgress;
        }
        int p = this.progress - minProgress;
        // An empty range puts the thumb at 0, which the clamp then raises to half a thumb width.
        mThumbCenterPosition = maxProgress == minProgress ? 0
                : (mSeekBarWidth - mThumbWidth) * p / (maxProgress - minProgress) + mThumbWidth / 2;
        checkThumbCenterPosition();
        invalidate();
    }

    /**
     * Keeps the thumb inside the track span; for example width 600 and thumb 40 bound the centre
     * to 20..580.
     */
    private void checkThumbCenterPosition() {
        if (mThumbCenterPosition > mSeekBarWidth - mThumbWidth / 2) {
            mThumbCenterPosition = mSeekBarWidth - mThumbWidth / 2;
        }
        if (mThumbCenterPosition < mThumbWidth / 2) {
            mThumbCenterPosition = mThumbWidth / 2;
        }
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        mSeekBarChangeListener = listener;
    }

    public void setShowTopProgress(boolean showTopProgress) {
        isShowTopProgress = showTopProgress;
        invalidate();
    }

    public interface OnSeekBarChangeListener {
        /**
         * Notification that the progress level has changed. Clients can use the
         * fromUser parameter to distinguish user-initiated changes from those
         * that occurred programmatically.
         *
         * @param seekBar  The DoubleSeekBar whose progress has changed
         * @param progress The current progress level. This will be in the range.
         *                 DoubleSeekBar. (The default value for minProgress is 0.)
         * @param fromUser True if the progress change was initiated by the user.
         */
        void onProgressChanged(DoubleSeekBar seekBar, int progress, boolean fromUser);

        /**
         * Notification that the user has started a touch gesture. Clients may
         * want to use this to disable advancing the seekbar.
         *
         * @param seekBar The DoubleSeekBar in which the touch gesture began
         */
        void onStartTrackingTouch(DoubleSeekBar seekBar);

        /**
         * Notification that the user has finished a touch gesture. Clients may
         * want to use this to re-enable advancing the seekbar.
         *
         * @param seekBar The DoubleSeekBar in which the touch gesture began
         */
        void onStopTrackingTouch(DoubleSeekBar seekBar);

        void showVipDialog();
    }

    /**
     * Implements every callback as a no-op, so callers override only the ones they need.
     */
    public static class OnSimpleProgressChangeListener implements OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(DoubleSeekBar seekBar, int progress, boolean fromUser) {

        }

        @Override
        public void onStartTrackingTouch(DoubleSeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(DoubleSeekBar seekBar) {

        }

        @Override
        public void showVipDialog() {

        }
    }
}

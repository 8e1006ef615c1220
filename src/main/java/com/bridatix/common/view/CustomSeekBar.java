/*
 * Draws a horizontal slider on a canvas and lets the user drag its thumb between minValue and
 * maxValue. onSizeChanged lays out the track rectangles, and onDraw turns currentValue into the
 * right edge of the filled rectangle, places the thumb and its enlarged touch area there, and
 * draws the optional value text and range labels. onTouchEvent starts a drag only on a press
 * inside that touch area, moves the filled edge, converts it back into currentValue and reports
 * start, change and end. At the end of a drag hideText is posted so the value text vanishes after
 * two seconds.
 */
package com.bridatix.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.bridatix.common.R;

/**
 * 自定义进度条
 */
public class CustomSeekBar extends View {

    private static final String TAG = " CustomSeekBar ";

    //画笔
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    //空白矩形
    private RectF bottomRectF = new RectF();
    //进度的矩形
    private RectF topRectF = new RectF();
    //SeekBar与父容器的左右距离
    private int startX;
    private int startY;
    // 矩形宽度
    float rectWidth;
    // 矩形高度
    float rectHeight;
    // 滑块尺寸
    float controllerSize;

    //是否显示当前进度
    private boolean showCurrentValueText = false;
    //是否高精度 保留百分位，否则十分位。保留0。
    private boolean highPrecision = false;
    //当前进度
    private float currentValue = 0;
    //最小值
    private float minValue = 0;
    //最大值
    private float maxValue = 1;
    //是否显示当前进度
    private boolean showCurrentValueTextEnable = true;
    //是否显示极限值
    private boolean showValueLimitText = true;
    //显示的极限值文本
    private String minValueText;
    private String maxValueText;
    //进度区域颜色
    private int topRectColor;
    //背景区域颜色
    private int bottomRectColor;
    //控制点颜色
    private int controllerColor;
    //文本颜色
    private int textColor;
    //控制点
    private RectF controller = new RectF();
    //控制点触摸区域
    private RectF controllerTouchArea = new RectF();
    //触摸阈值
    int touchSlop;

    //是否使用用户设置的极限文本
    private boolean customShowText = false;

    private OnProgressTextShowListener onProgressTextShowListener;
    private OnProgressListener onProgressListener;

    /**
     * Posted by progressChangeEnd and removed on the next press, so the value text stays visible
     * only during a drag and for two seconds after it.
     */
    private Runnable hideText = new Runnable() {
        @Override
        public void run() {
            showCurrentValueText = false;
            invalidate();
        }
    };

    /**
     * 展示进度文本
     */
    public interface OnProgressTextShowListener {
        /**
         * Returns the text drawn above the thumb for the rounded value; when no listener is set,
         * the number itself is drawn.
         */
        String onProgressShow(float progress);
    }

    /**
     * 进度变化回调
     */
    public interface OnProgressListener {

        void onChangeStart(float progress);

        void onProgressChange(float progress);

        void onChangeEnd(float progress);
    }

    public CustomSeekBar(Context context) {
        super(context);
        init();
    }

    public CustomSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomSeekBar);
        // 初始化参数
        minValue = ta.getFloat(R.styleable.CustomSeekBar_minValue, 0f);
        maxValue = ta.getFloat(R.styleable.CustomSeekBar_maxValue, 1f);
        // A minimum above the maximum falls back to the range 0 to 1: for example, minValue 5 with
        // maxValue 2 becomes 0 to 1, and the value starts at the minimum.
        if (minValue > maxValue) {
            Log.e(TAG, "minValue or maxValue  error : maxValue < minValue ");
            minValue = 0f;
            maxValue = minValue + 1f;
        }
        // 设置当前值
        currentValue = minValue;
        topRectColor = ta.getColor(R.styleable.CustomSeekBar_topRectColor, Color.parseColor("#FFFFFF00"));
        bottomRectColor = ta.getColor(R.styleable.CustomSeekBar_bottomRectColor, Color.parseColor("#FF959595"));
        controllerColor = ta.getColor(R.styleable.CustomSeekBar_controllerColor, Color.parseColor("#FFFFFF"));
        textColor = ta.getColor(R.styleable.CustomSeekBar_controllerColor, Color.parseColor("#FFFFFF"));
        ta.recycle();
        init();
    }


    public CustomSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 获取到的当前进度
     */
    private float getDisposeValue() {
        // Rounds to two decimals with highPrecision, else to one: 0.456 gives 0.46 or 0.5.
        // Listener callbacks and the drawn value use this rounded number, while getProgressValue
        // returns the raw one.
        if (highPrecision) {
            return Math.round(currentValue * 100) * 1.0f / 100;
        } else {
            return Math.round(currentValue * 10) * 1.0f / 10;
        }
    }

    /**
     * 触摸阈值
     */
    private void init() {
        // The scaled touch slop widens the thumb's touch area on every side in onDraw.
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * 本次滑动结束
     */
    private void progressChangeEnd() {
        //解除父容器拦截
        getParent().requestDisallowInterceptTouchEvent(false);
        if (onProgressListener != null) {
            onProgressListener.onChangeEnd(getDisposeValue());
        }

        //延时隐藏
        if (showCurrentValueTextEnable) {
            postDelayed(hideText, 2000);
        }
        // Clearing isCheck makes later MOVE and UP events do nothing until a new press lands on
        // the thumb.
        isCheck = false;
        lastX = -1;
        lastY = -1;
    }

    /**
     * 当前进度
     */
    public double getProgressValue() {

        return currentValue;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        paint.setStyle(Paint.Style.FILL);
        //绘制背景
        paint.setColor(bottomRectColor);
        canvas.drawRoundRect(bottomRectF, 6, 6, paint);

        //根据百分比计算进度滚动宽度
        double percentage = 0;
        // Maps currentValue to a 0..1 fraction of the track, clamping out-of-range values so the
        // filled part stays inside it. Example: range -10 to 10 with value 0 gives 0.5.
        if (currentValue <= minValue) {
            percentage = 0;
        } else if (currentValue >= maxValue) {
            percentage = 1;
        } else {
            // Here currentValue is above minValue, so the absolute value leaves the difference
            // unchanged and both branches give the same fraction.
            if (minValue < 0f) {
                percentage = Math.abs((double) (currentValue - minValue)) / (maxValue - minValue);
            } else {
                percentage = (currentValue - minValue) / (maxValue - minValue);
            }
        }
        // With an 880-pixel track starting at 60, a fraction of 0.5 puts the filled edge at 500.
        topRectF.right = (float) (bottomRectF.left + (bottomRectF.width() * percentage));
        paint.setColor(topRectColor);

        //绘制矩形
        canvas.drawRoundRect(topRectF, 6, 6, paint);
        //计算滑块位置

        controller.left = topRectF.right - controllerSize / 2;
        // The thumb is a square of controllerSize centred on the filled edge and centred
        // vertically on the track, with half the extra height above and half below.
        controller.top = topRectF.top - (controllerSize - rectHeight) / 2;
        controller.right = topRectF.right + controllerSize / 2;
        controller.bottom = topRectF.bottom + (controllerSize - rectHeight) / 2;

        // The touch area is recomputed on each draw, so presses are tested against where the thumb
        // was last drawn; before the first draw it is empty and contains no point.
        controllerTouchArea.left = controller.left - touchSlop;
        controllerTouchArea.top = controller.top - touchSlop;
        controllerTouchArea.right = controller.right + touchSlop;
        controllerTouchArea.bottom = controller.bottom + touchSlop;

        //绘制滑块
        paint.setColor(controllerColor);
        // A corner radius equal to the thumb size draws the square fully rounded.
        canvas.drawRoundRect(controller, controllerSize, controllerSize, paint);

        //绘制当前进度文本
        if (showCurrentValueText && showCurrentValueTextEnable) {
            String value = "";
            if (onProgressTextShowListener != null) {
                value = onProgressTextShowListener.onProgressShow(getDisposeValue());
            } else {
                value = getDisposeValue() + "";
            }
            paint.setColor(textColor);
            // Text size and baseline are both 26% of the view height, and the text is centred
            // horizontally over the thumb.
            paint.setTextSize(getHeight() * 0.26f);
            float valueWidth = paint.measureText(value);
            canvas.drawText(value, topRectF.right - valueWidth / 2, getHeight() * 0.26f, paint);
        }

        //绘制 极限值
        if (showValueLimitText) {

            // Without custom labels the numeric bounds are rebuilt on each draw, so range changes
            // show on the next frame.
            if (!customShowText) {
                minValueText = minValue + "";
                maxValueText = maxValue + "";
            }

            //绘制minValue
            paint.reset();
            paint.setAntiAlias(true);
            paint.setColor(textColor);
            paint.setTextSize(getHeight() * 0.25f);
            float valueWidth = paint.measureText(maxValueText);
            float valueWidth2 = paint.measureText(minValueText);
            // When half a label is at least the side margin, centring it would push it past the
            // view edge, so the minimum label starts at x 0 (track left minus startX) and the
            // maximum label ends at the view's right edge; otherwise each label is centred on its
            // end of the track.
            if (valueWidth2 / 2 >= startX) {
                canvas.drawText(minValueText, bottomRectF.left - startX, getHeight() * 0.98f, paint);
            } else {
                canvas.drawText(minValueText, bottomRectF.left - valueWidth2 / 2, getHeight() * 0.98f, paint);
            }

            if (valueWidth / 2 >= startX) {
                canvas.drawText(maxValueText, bottomRectF.right - (valueWidth - startX), getHeight() * 0.98f, paint);
            } else {
                canvas.drawText(maxValueText, bottomRectF.right - valueWidth / 2, getHeight() * 0.98f, paint);
            }
        }

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: w 1000 and h 200 give a 60-pixel margin, an 880-pixel track 12 pixels high
        // spanning y 94 to 106, and a 70-pixel thumb.
        startX = (int) (w * 0.06f);
        rectWidth = w - startX * 2;
        rectHeight = h * 0.06f;
        controllerSize = getHeight() * 0.35f;
        //背景矩形
        bottomRectF.left = startX;
        bottomRectF.top = (h - rectHeight) / 2f;
        bottomRectF.right = rectWidth + startX;
        bottomRectF.bottom = rectHeight + bottomRectF.top;
        //进度矩形
        topRectF.left = startX;
        topRectF.top = (h - rectHeight) / 2f;
        // The filled rectangle starts with zero width; onDraw sets its right edge from
        // currentValue.
        topRectF.right = bottomRectF.left;
        topRectF.bottom = rectHeight + topRectF.top;
        invalidate();
    }

    private float lastY;
    private float lastX;
    /**
     * True only while a drag that began on the thumb is in progress.
     */
    private boolean isCheck = false;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isCheck = false;
                // A press outside the thumb's touch area is still consumed, but it starts no drag.
                if (controllerTouchArea.contains(event.getX(), event.getY())) {
                    isCheck = true;
                } else {
                    return true;
                }

                lastX = event.getX();
                lastY = event.getY();
                // A new press cancels a pending hide and shows the value text.
                if (showCurrentValueTextEnable) {
                    removeCallbacks(hideText);
                    if (!showCurrentValueText) {
                        showCurrentValueText = true;
                    }
                }
                if (onProgressListener != null) {
                    onProgressListener.onChangeStart(getDisposeValue());
                }

                //通知父容器不要拦截事件
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!isCheck) {
                    return true;
                }
                // Clamps the horizontal movement so the filled edge stays on the track. Example:
                // with the edge at 500 on a track from 60 to 940, a move of +500 is cut to +440
                // and lands on 940.
                float moveX = event.getX() - lastX;
                float currentX = topRectF.right;
                if (currentX == bottomRectF.right && moveX > 0) {
                    moveX = 0;
                } else if (currentX == bottomRectF.left && moveX < 0) {
                    moveX = 0;
                } else if (currentX + moveX >= bottomRectF.right) {
                    moveX = bottomRectF.right - currentX;
                } else if (currentX + moveX <= bottomRectF.left) {
                    moveX = bottomRectF.left - currentX;
                }
                topRectF.right = topRectF.right + moveX;
                //转化进度
                float currentProgress = topRectF.width() / bottomRectF.width();
                // The fraction maps linearly back onto the range. In the all-negative branch the
                // difference of absolute values equals maxValue minus minValue, so all three
                // branches agree. Example: range -10 to -2 at fraction 0.5 gives -6.
                if (currentProgress <= 0) {
                    currentValue = minValue;
                } else if (currentProgress >= 1) {
                    currentValue = maxValue;
                } else {
                    //处理包含负数的情况
                    if (maxValue < 0f && minValue < 0f) {
                        float cv = Math.abs(minValue);
                        float mv = Math.abs(maxValue);
                        currentValue = minValue + (cv - mv) * currentProgress;
                    } else if (minValue < 0 && maxValue > 0) {
                        currentValue = minValue + (maxValue - minValue) * currentProgress;
                    } else {
                        currentValue = minValue + (maxValue - minValue) * currentProgress;
                    }

                }
                if (onProgressListener != null) {
                    onProgressListener.onProgressChange(getDisposeValue());
                }
                // Only lastX advances, so each move is measured from the previous event rather
                // than from the press.
                lastX = event.getX();
                invalidate();
                return true;
            // A cancel ends the drag the same way as lifting the finger.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (!isCheck) {
                    return true;
                }
                progressChangeEnd();
                return true;


        }
        return true;
    }


    /**
     * 设置进度区域颜色
     */
    public void setTopColor(String topColor) {

        this.topRectColor = Color.parseColor(topColor);
        invalidate();

    }

    /**
     * 设置背景区域颜色
     */
    public void setBottomColor(String bottomColor) {
        this.bottomRectColor = Color.parseColor(bottomColor);
        invalidate();
    }

    /**
     * 控制点颜色设置
     */
    public void setControllerColor(String controllerColor) {
        this.controllerColor = Color.parseColor(controllerColor);
        invalidate();
    }

    /**
     * 设置文本颜色
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    /**
     * 设置SeekBar 当前进度，超出范围时重置为0
     */
    public void setProgressValue(float currentValue) {
        // Example: with range 0 to 1, a value of 1.5 sets the value to 0 and returns.
        if (minValue > currentValue || maxValue < currentValue) {
            Log.e(TAG, "setCurrentValue() warm : currentValue > maxValue or currentValue < minValue");
            this.currentValue = 0f;
            return;
        }
        this.currentValue = currentValue;
        invalidate();
    }

    /**
     * 设置进度 最小值
     */
    public void setMinValue(float minValue) {
        this.minValue = minValue;
    }

    /**
     * 设置进度 最大值
     */
    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    /**
     * 便于一次性设置
     */
    public void setRangeValue(float minValue, float maxValue) {
        // Example: (5, 5) becomes the range 5 to 6.
        if (minValue >= maxValue) {
            Log.e(TAG, "setMinValue() error : maxValue =< minValue ");
            this.minValue = minValue;
            this.maxValue = minValue + 1;
        } else {
            this.minValue = minValue;
            this.maxValue = maxValue;
            invalidate();
        }

    }

    /**
     * 当前SeeBar 数值是否保留两位小数 ture 保留两位，否则一位
     */
    public void setHighPrecision(boolean highPrecision) {
        this.highPrecision = highPrecision;
    }

    /**
     * 设置极限值 为空时，default 输出minValue and maxValue
     */
    public void setValueLimitText(String minText, String maxText) {
        // If either text is null or empty, the labels go back to the numeric bounds, which onDraw
        // rebuilds from minValue and maxValue.
        if (minText == null || minText.isEmpty()
                || maxText == null || maxText.isEmpty()) {
            customShowText = false;
        } else {
            this.minValueText = minText;
            this.maxValueText = maxText;
            customShowText = true;
            if (showValueLimitText) {
                invalidate();
            }
        }
    }

    /**
     * 是否显示当前进度值
     */
    public void setShowCurrentValueTextEnable(boolean isShow) {
        this.showCurrentValueTextEnable = isShow;
        invalidate();
    }

    /**
     * 是否显示进度条两端 极限值
     */
    public void setShowValueLimitText(boolean isShow) {
        this.showValueLimitText = isShow;
        invalidate();
    }


    public void setOnProgressTextShowListener(OnProgressTextShowListener onProgressTextShowListener) {
        this.onProgressTextShowListener = onProgressTextShowListener;
    }

    public void setOnProgressListener(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
    }

}

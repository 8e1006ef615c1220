/*
 * Draws timeline bars through a TimeLinesManager and turns touches into edits on them. A down
 * event records the press, hit-tests the selected bar's handles and then every bar, and posts
 * mLongPressRunnable on a bar body. Moves then trim the bar by a handle, or, once the runnable has
 * switched on long-press mode, drag it along x and between rows. Up reports the end of the edit,
 * refreshes limits and toggles selection on a short, still tap, then falls into the cancel branch,
 * which resets all the flags.
 */
package com.bridatix.common.view.timeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.bridatix.common.util.MeasureUtil;

public class TimeLineView extends View {

    private TimeLinesManager timeLinesManager;
    /**
     * X of the previous event, so move deltas are incremental.
     */
    float lastX = 0;
    private Paint paint = new Paint();
    private static final int TOUCH_SLOP = 20;
    private boolean leftCheck;  //左边被点中
    private boolean rightCheck;  //有边被点中

    /**
     * Index of the bar hit on down, or -1; read by the long-press runnable and by the up branch.
     */
    int calculatePosition = -1;//当前按得时间条
    public static boolean longPressCheck;//长按时间条
    long downTime;
    float firstDownX = .0f, firstDownY = .0f;

    /**
     * Cleared once a long press fires or the finger leaves the slop, so the slop check runs only
     * once per gesture.
     */
    boolean canLongPress = true;

    public TimeLineView(Context context) {
        super(context);
    }

    public TimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (timeLinesManager == null) return;
        timeLinesManager.drawTimeLines(canvas, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (timeLinesManager == null) return;

        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        // Four gaps of spaceY are reserved and the rest is split into four rows: height 400 and
        // spaceY 10 give 90 per bar, 80-wide handles and a border of 5.
        int bodyHeight = (int) (((float) (heightSize - (timeLinesManager.spaceY * 4))) * 1f / 4.0f);
        timeLinesManager.setBodyHeight(bodyHeight);
        timeLinesManager.setControlSize(
                bodyHeight - 10,
                5
        );

        int width = 0;
        int height = heightSize;
        // The width is the content width plus one screen width; the height is the larger of the
        // view height and the manager's total height.
        if (timeLinesManager.getTotalHeight() < heightSize) {
            timeLinesManager.setTotalHeight(heightSize);//等于当前控件自己的高度
            width = timeLinesManager.getTotalWidth() + MeasureUtil.getScreenWidth(getContext());
        } else {
            width = timeLinesManager.getTotalWidth() + MeasureUtil.getScreenWidth(getContext());
            height = timeLinesManager.getTotalHeight();
        }
        setMeasuredDimension(width, height);

        if (timeLinesManager.getTotalWidth() == 0) {
            return;
        }


        // Content is offset by half a screen: with a 1080-pixel screen and total width 2000, the
        // left limit defaults to 540 and the right limit becomes 2540.
        if (timeLinesManager.getEntiretyLeftLimit() == 0) {
            timeLinesManager.setEntiretyLeftLimit(MeasureUtil.getScreenWidth(getContext()) / 2, false);
        } else {
            timeLinesManager.setEntiretyLeftLimit(timeLinesManager.getEntiretyLeftLimit(), false);
        }

        timeLinesManager.setEntiretyRightLimit(timeLinesManager.getTotalWidth() + MeasureUtil.getScreenWidth(getContext()) / 2);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (timeLinesManager == null) return false;
        int eventAction = event.getAction();
        switch (eventAction) {
            case MotionEvent.ACTION_DOWN:
                int x = (int) event.getX(), //获取触摸点坐标
                        y = (int) event.getY();
                downTime = System.currentTimeMillis();
                firstDownX = x;
                firstDownY = y;
                // Handles are tested before bodies, so a press on a handle of the selected bar
                // starts a trim and never a long press.
                if (timeLinesManager.isHasOneRectFCheck()) { //先检测选中的时间条左右控制区是否被点中
                    BaseStrip touchTimeLine = timeLinesManager.getCheckTimeLineByPosition();
                    if (touchTimeLine != null && touchTimeLine.isChecked()) {
                        if (timeLinesManager.whetherInLeftControlByIndex(x, y, timeLinesManager.getCheckRectFPosition())) {
                            leftCheck = true;//左边被点中
                            rightCheck = false;
                            removeCallbacks(mLongPressRunnable);
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        if (timeLinesManager.whetherInRightControlByIndex(x, y, timeLinesManager.getCheckRectFPosition())) {
                            rightCheck = true;//右边被点中
                            leftCheck = false;
                            removeCallbacks(mLongPressRunnable);
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    }

                }

                // The long press is scheduled only for a press on a bar body that is not a handle.
                calculatePosition = timeLinesManager.whetherInTimeLines(x, y);
                if ((calculatePosition != -1) && (!leftCheck && !rightCheck)) {
                    postDelayed(mLongPressRunnable, ViewConfiguration.getLongPressTimeout());
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                lastX = x;
                break;
            case MotionEvent.ACTION_MOVE:
                if (leftCheck) { //触摸点在左边，移动分两种情况，向右移动和向左移动
                    // Truncated to whole pixels; lastX is updated after the branch so each move
                    // adds only its own step.
                    int dx = (int) (event.getX() - lastX);
                    timeLinesManager.offsetLeft(dx);
                } else if (rightCheck) {
                    int dx = (int) (event.getX() - lastX);
                    timeLinesManager.offsetRight(dx);

                } else {//点在条的其他地方，没点在两边
                    // The long press is cancelled and the parent may intercept again only when the
                    // move exceeds the system slop on either axis, or when the press was not on a
                    // bar.
                    if ((canLongPress && (Math.abs(firstDownX - event.getX()) >= ViewConfiguration.getTouchSlop() || Math.abs(firstDownY - event.getY()) >= ViewConfiguration.getTouchSlop())) || (calculatePosition == -1)) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                        canLongPress = false;
                        removeCallbacks(mLongPressRunnable);
                    }
                    if (longPressCheck) {
                        // dx is incremental but dy is measured from firstDownY, so vertical travel
                        // builds up until it reaches a full row; after each row step, firstDownY
                        // restarts from the current y.
                        float dx = event.getX() - lastX;
                        float dy = event.getY() - firstDownY;
                        if (calculatePosition != -1) {
                            boolean isChangeFirstDownY = timeLinesManager.offsetALl(dx, dy);
                            if (isChangeFirstDownY) {
                                firstDownY = event.getY();
                            }
                            invalidate();
                        } else {
                            longPressCheck = false;
                        }

                        lastX = (int) event.getX();

                    }
                    // Returns before the shared lastX update and invalidate below.
                    return true;
                }
                lastX = (int) event.getX();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                float eventX = event.getX();
                float eventY = event.getY();
                float disX = Math.abs(eventX - firstDownX);
                float disY = Math.abs(eventY - firstDownY);
                // Listeners hear that the drag has ended, then limits are refreshed for the
                // selected bar or, failing that, the pressed one.
                if (rightCheck || leftCheck || longPressCheck) {
                    // 拖动或长按结束，通知监听并更新边界
                    if ((rightCheck || leftCheck)) {
                        if (timeLinesManager.getOnTimeLineChangeListener() != null) {
                            timeLinesManager.changeStop();
                        }
                    }
                    if (longPressCheck) {
                        if (timeLinesManager.getOnTimeLineLongClickListener() != null) {
                            timeLinesManager.getOnTimeLineLongClickListener().onLongClickStop(timeLinesManager.getTimeLine(timeLinesManager.getLongpressIndex()));
                        }
                    }
                    if (timeLinesManager.getCheckRectFPosition() != -1) {
                        timeLinesManager.updateLimit(timeLinesManager.getCheckRectFPosition());
                    } else {
                        if (calculatePosition != -1) {
                            timeLinesManager.updateLimit(calculatePosition);
                        }
                    }
                }

                //仅当移动范围很小(差值<20)且触摸时间很短(<200ms)，才判定为点击事件
                if ((System.currentTimeMillis() - downTime < 200) && disX < 20 && disY < 20 && !leftCheck && !rightCheck) {

                    // A tap off every bar or outside the pressed bar clears the selection; a tap
                    // on an unchecked bar selects and reports it, and a tap on a checked bar
                    // deselects it.
                    if (calculatePosition == -1 || !timeLinesManager.whetherInTimeLinesByIndex(eventX, eventY, calculatePosition)) {
                        if (timeLinesManager.getOnTimeLineClickListener() != null) {
                            timeLinesManager.getOnTimeLineClickListener().onCancelChecked(timeLinesManager.getCheckTimeLineByPosition());
                        }
                        timeLinesManager.clearCheck();

                    } else {
                        if (!timeLinesManager.getTimeLine(calculatePosition).isChecked()) {
                            timeLinesManager.setCheckBodyByIndex(calculatePosition, true);
                            if (timeLinesManager.getOnTimeLineClickListener() != null) {
                                timeLinesManager.getOnTimeLineClickListener().onClickTimeLine(timeLinesManager.getTimeLine(calculatePosition));
                            }

                            timeLinesManager.setCheck(calculatePosition, true);
                        } else {
                            if (timeLinesManager.getOnTimeLineClickListener() != null) {
                                timeLinesManager.getOnTimeLineClickListener().onCancelChecked(timeLinesManager.getTimeLine(calculatePosition));
                            }
                            timeLinesManager.clearCheck();
                        }

                    }
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                // Up reaches this branch by falling through, so every gesture ends with the long
                // press removed and the parent allowed to intercept again.
                removeCallbacks(mLongPressRunnable);
                timeLinesManager.cleanLongPress();
                canLongPress = true;
                longPressCheck = false;
                leftCheck = false;
                rightCheck = false;
                invalidate();
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }


        return true;
    }

    private Runnable mLongPressRunnable = new Runnable() {
        @Override
        public void run() {
            // Long-press mode clears the selection and handle flags, and turning canLongPress off
            // stops later moves past the slop from handing the gesture back to the parent.
            timeLinesManager.longpressStatus(calculatePosition);
            getParent().requestDisallowInterceptTouchEvent(true);
            invalidate();
            leftCheck = false;
            rightCheck = false;
            timeLinesManager.clearCheck();
            longPressCheck = true;
            canLongPress = false;

        }
    };

    @Override
    public void requestLayout() {
        super.requestLayout();
    }

    public void setTimeLinesManager(TimeLinesManager timeLinesManager) {
        this.timeLinesManager = timeLinesManager;
        // Forces a new measure so row height, handle size and limits come from the new manager.
        requestLayout();
    }
}

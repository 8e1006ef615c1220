/*
 * Custom View that draws timeline thumbnail strips through a ThumbnailsManager and turns touches
 * into strip selection, transition-icon clicks and edge trimming. onMeasure sizes the view to the
 * manager's total width plus one screen width. onDraw draws strips, the checked outline, optional
 * transition icons and key frames, in that order. A press picks its target; moves drive trimming
 * or cancel a tap; release fires a selection or transition click if it lands on the same target
 * within 200 ms. Without a manager, the view draws nothing and ignores touches.
 */
package com.bridatix.common.view.timeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

/**
 * 缩略图列表View
 */
public class ThumbnailsView extends View {
    private Paint paint;// 画笔
    private ThumbnailsManager thumbnailsManager; // 时间轴管理类(控制缩略图条的显示)
    private int screenWidth;  // 屏幕的宽度
    /**
     * Press time in milliseconds, reset to 0 after a handled tap or a cancel.
     */
    long lastTime;  // 按下的时间
    /**
     * Set by a press that may select a strip. Cleared by movement beyond touchSlop, by a completed
     * selection, or by a cancel.
     */
    boolean click;// 判断是否点击的标志位
    boolean checkEnable;// 是否可以被选中
    /**
     * Strip index from the manager's hit test at press time; -1 when no selection is pending.
     */
    int calculatePosition;// 需要选中的缩略图条的位置
    private ImageView imageView;
    float firstX;
    float firstY;
    float lastX;
    float lastY;
    /**
     * Read from ViewConfiguration on the first measure that has a manager.
     */
    private int touchSlop;
    /**
     * Transition icon index hit at press time; -1 when none.
     */
    int transitionPosition;// 点击的转场的位置
    boolean showTransitionIcon; // 是否显示转场图标
    /**
     * True while a press that started on the checked strip's left handle is trimming.
     */
    boolean leftChecked; // 左边被选中标志
    boolean rightChecked; // 右边被选中标志
    boolean clickAddCoverIcon;//是否点击了 添加封面图标

    public ThumbnailsView(Context context) {
        super(context);
        checkEnable = true;
        calculatePosition = -1;
        transitionPosition = -1;
        showTransitionIcon = true;
        leftChecked = false;
        rightChecked = false;
        clickAddCoverIcon = false;
        this.paint = new Paint();
        this.screenWidth = 0;
        this.click = false;
    }

    public ThumbnailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        checkEnable = true;
        calculatePosition = -1;
        transitionPosition = -1;
        showTransitionIcon = true;
        leftChecked = false;
        rightChecked = false;
        clickAddCoverIcon = false;
        this.paint = new Paint();
        this.screenWidth = 0;
        this.click = false;
    }

    public ThumbnailsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        checkEnable = true;
        calculatePosition = -1;
        transitionPosition = -1;
        showTransitionIcon = true;
        leftChecked = false;
        rightChecked = false;
        clickAddCoverIcon = false;
        this.paint = new Paint();
        this.screenWidth = 0;
        this.click = false;
    }

    protected void onDraw(Canvas canvas) {
        System.currentTimeMillis();
        if (thumbnailsManager != null) {
            // Later calls paint over earlier ones, so the strips go first and the overlays after
            // them.
            this.paint.setAntiAlias(false);
            this.thumbnailsManager.drawThumbnailStrip(canvas, this.paint);
            this.thumbnailsManager.drawThumbnailChecked(canvas, this.paint);
            if (this.showTransitionIcon) {
                this.thumbnailsManager.drawTransitionIcon(canvas, this.paint);
            }
            this.thumbnailsManager.drawKeyFrame(canvas, this.paint);
        }
    }

    /**
     * Width is the manager's total plus one screen width; for example, 2000 + 1080 gives 3080.
     * Without a manager, the default measurement stands.
     */
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (thumbnailsManager != null) {
            // Both values are fetched once and cached; zero means not yet read.
            if (this.touchSlop == 0) {
                this.touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            }
            if(screenWidth == 0){
                screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
            }
            setMeasuredDimension(this.thumbnailsManager.getTotalWidth() + screenWidth, this.thumbnailsManager.getTotalHeight());
        }
    }

    public boolean onTouchEvent(MotionEvent event) {
        if (thumbnailsManager == null) {
            return false;
        }
        int action = event.getAction();
        // Action codes follow MotionEvent: 0 down, 1 up, 2 move, 3 cancel.
        if (action != 0) {
            switch (action) {
                case 1:// 手指抬起
                    // 快速点击同一缩略图条时选中它
                    if (calculatePosition != -1 && calculatePosition == thumbnailsManager.whetherInThumbnailStrip(event.getX(), event.getY()) && System.currentTimeMillis() - lastTime < 200 && click) {
                        thumbnailsManager.checkThumbnailsStrip(calculatePosition);
                        click = false;
                        calculatePosition = -1;
                        lastTime = 0;
                    }
                    // 快速点击同一转场图标时触发转场点击
                    if (transitionPosition != -1 && transitionPosition == thumbnailsManager.whetherThumbnailTransition(event.getX(), event.getY()) && System.currentTimeMillis() - lastTime < 200) {
                        thumbnailsManager.clickTransition(transitionPosition);
                        invalidate();
                        transitionPosition = -1;
                        lastTime = 0;
                    }
                    // Release ends any trim and lets the parent intercept touches again.
                    stopClips();
                    getParent().requestDisallowInterceptTouchEvent(false);
                    break;
                case 2:// 手指滑动
                    // 移动超出触摸阈值时不再视为点击
                    if ((Math.abs(firstX - event.getX()) > ((float) touchSlop) || Math.abs(firstY - event.getY()) > ((float) touchSlop)) && !leftChecked &&
                            !rightChecked) {
                        // Movement during a trim never cancels it. Otherwise, giving interception
                        // back to the parent lets it take over the drag.
                        if (click) {
                            click = false;
                            getParent().requestDisallowInterceptTouchEvent(false);
                        }
                        if (clickAddCoverIcon) {
                            clickAddCoverIcon = false;
                        }
                    }
                    // Trims by the change since the previous event, not since the press, so each
                    // call gets an increment. For example, x moving from 300 to 310 passes +10.
                    float offsetX = event.getX() - lastX;
                    if (leftChecked) {
                        thumbnailsManager.clipLeft(offsetX);
                        invalidate();
                    }
                    if (rightChecked) {
                        thumbnailsManager.clipRight(offsetX);
                        invalidate();
                    }
                    lastX = event.getX();
                    lastY = event.getY();
                    break;
                case 3:// 触摸取消
                    // A cancel resets the tap state like a release but fires no selection or
                    // transition click.
                    stopClips();
                    getParent().requestDisallowInterceptTouchEvent(false);
                    click = false;
                    calculatePosition = -1;
                    lastTime = 0;
                    firstX = 0;
                    firstY = 0;
                    break;
            }
        }
        else {
            // lastX and lastY start at the press point, so the first move's delta is measured from
            // it.
            firstX = event.getX();
            firstY = event.getY();
            lastY = firstY;
            lastX = firstX;
            lastTime = System.currentTimeMillis();
            // The transition icon is hit-tested first; its result blocks strip selection below.
            transitionPosition = thumbnailsManager.whetherThumbnailTransition(firstX, firstY);
            calculatePosition = -1;
            // Handles are tested only while the manager reports a checked strip. Hitting one stops
            // the parent from intercepting and prepares the clip before any move arrives.
            if (thumbnailsManager.isHasOneCheck()) {
                leftChecked = thumbnailsManager.whetherCheckedThumbnailLeftBtn(event.getX(), event.getY());
                rightChecked = thumbnailsManager.whetherCheckedThumbnailRightBtn(event.getX(), event.getY());
                if (leftChecked || rightChecked) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    thumbnailsManager.prepareClip();
                }
            }

            // Strip selection is tried only when no icon or handle was hit and checking is
            // enabled. The parent is kept from intercepting so the tap can complete.
            if (transitionPosition == -1 && checkEnable && !leftChecked && !rightChecked) {
                calculatePosition = thumbnailsManager.whetherInThumbnailStrip(firstX, firstY);
                click = true;
                getParent().requestDisallowInterceptTouchEvent(true);
            }

            if (calculatePosition != -1) {
                    transitionPosition = -1;
            }
        }
        // Consumes every event while a manager is set, so the later move and up events of the
        // gesture reach this view.
        return true;
    }

    public void setCheckEnable(boolean checkEnable) {
        this.checkEnable = checkEnable;
    }


    public void setShowTransitionIcon(boolean showTransitionIcon) {
        this.showTransitionIcon = showTransitionIcon;
        // Redraws so the icon change shows immediately.
        invalidate();
    }

    public void setThumbnailsManager(ThumbnailsManager thumbnailsManager) {
        this.thumbnailsManager = thumbnailsManager;
        // Triggers onMeasure so the width is recomputed for the new manager.
        requestLayout();
    }

    /** Ends a clip that a press on a strip's left or right button started (finger up or cancel). */
    private void stopClips() {
        // Each flag is cleared after its stop call, so the next press starts with no trim pending.
        if (leftChecked) {
            thumbnailsManager.stopClipLeft(true);
            leftChecked = false;
        }
        if (rightChecked) {
            thumbnailsManager.stopClipRight(true);
            rightChecked = false;
        }
    }
}

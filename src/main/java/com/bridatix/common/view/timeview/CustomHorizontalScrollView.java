/*
 * Horizontally scrolling timeline container whose scrollX is held between minScrollDistance and
 * maxScrollDistance, with a time ruler drawn above its children. onInterceptTouchEvent claims
 * mostly horizontal drags, onTouchEvent moves small steps at once and larger ones through the
 * OverScroller, and a fast release flings; computeScroll turns each scroller step into a delta
 * that dispatchScroll clamps to the bounds. An inflated cover view of PERBITMAP_SIZE sits left of
 * the minimum bound, other children fill the height below marginTop, and setTotalWidth drives the
 * measured width. dispatchTouchEvent turns a short tap on the cover view into its click.
 */
package com.bridatix.common.view.timeview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.OverScroller;

import com.bumptech.glide.Glide;
import com.bridatix.common.R;
import com.bridatix.common.bean.Constant;
import com.bridatix.common.util.MeasureUtil;
import com.bridatix.common.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class CustomHorizontalScrollView extends ViewGroup {


    /**
     * Receives the new bound values from the setters that change minScrollDistance or
     * maxScrollDistance.
     */
    public interface OnLimitChangeListener {
        /**
         * 最大边界改变的响应
         */
        void onMaxLimitChange(float maxX);

        /**
         * 最小边界改变的响应
         */
        void onMinLimitChange(float minX , boolean actionUp);

    }


    public interface OnTouchScrollListener {
        /**
         * 开始触摸滚动时候的响应方法
         */
        void onTouchScroll();
    }

    /**
     * Lowest allowed scrollX; it also shifts the cover view and the ruler start to the right.
     */
    private float minScrollDistance = 0;  //下边界

    /**
     * Highest allowed scrollX; it starts at 0 and is filled by the first measure or by
     * setTotalWidth.
     */
    private float maxScrollDistance = 0;  //上边界

    private OverScroller scroller;
    private VelocityTracker velocityTracker;

    private int mMinimumVelocity;
    private int mMaximumVelocity;
    private int touchSlop;

    private float lastInterceptX;
    private float lastInterceptY;
    private float lastX;
    private float lastY;

    private OnTouchScrollListener onTouchScrollListener;

    private OnLimitChangeListener onLimitChangeListener;

    /**
     * Set by setTotalWidth so the next onMeasure uses totalWidth plus one screen width; onMeasure
     * and onLayout both clear it.
     */
    private boolean noMeasureWidth = false; //是否不按子视图测量宽度


    private int totalWidth = 0; //时间轴的总宽度

    private boolean showTextTime = true;

    public CustomHorizontalScrollView(Context context) {
        super(context);
        init();
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    View addCoverView;
    /**
     * Ten percent of the measured height, set in onMeasure; children are laid out below it and the
     * ruler is drawn inside it.
     */
    int marginTop;

    /**
     * True while the current gesture may still count as a tap on the cover view.
     */
    boolean isClick = false;

    private void addCoverViewOnLayout() {
        // Example: screen 1080, min 0, PERBITMAP_SIZE 100 gives 540 - 50 - 100 = 390, so the cover
        // view spans 390 to 490, ending half a bitmap left of screen center plus min.
        int left = (int) (MeasureUtil.getScreenWidth(getContext()) / 2 + minScrollDistance -//第一个素材起始点的左侧
                Constant.PERBITMAP_SIZE / 2 - Constant.PERBITMAP_SIZE);
        addCoverView.layout(left, marginTop, left + Constant.PERBITMAP_SIZE, marginTop + Constant.PERBITMAP_SIZE);
    }

    public void setAddCoverViewIcon(String url) {
        if (addCoverView != null) {
            ImageView icon = addCoverView.findViewById(R.id.text_shade_image_iv);
            Glide.with(getContext()).load(url).into(icon);
        }
    }

    public void setAddCoverViewIcon(Bitmap bitmap) {
        if (addCoverView != null) {
            ImageView icon = addCoverView.findViewById(R.id.text_shade_image_iv);
            Glide.with(getContext()).load(bitmap).into(icon);
        }
    }

    /**
     * Called from every constructor; the null check creates the scroller and tracker only once.
     */
    private void init() {
        if (scroller == null) {
            scroller = new OverScroller(getContext());
            velocityTracker = VelocityTracker.obtain();
        }
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
        //touchSlop:系统能识别出的被认为是滑动的最小距离
        touchSlop = configuration.getScaledTouchSlop();

        // Inflated without attaching, then added by addView, so it joins the children ahead of any
        // added later.
        addCoverView = LayoutInflater.from(getContext()).inflate(R.layout.layout_text_shade_image, this, false);
        LayoutParams layoutParams = addCoverView.getLayoutParams();
        layoutParams.height = layoutParams.width = Constant.PERBITMAP_SIZE; //固定addCoverView的大小
        addCoverView.setLayoutParams(layoutParams);
        addView(addCoverView);
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {    //onmeasure之后执行

        // Clears the flag here too, so a setTotalWidth request only affects the measure pass that
        // came before this layout.
        noMeasureWidth = false;
        View child;
        for (int i = 0; i < getChildCount(); i++) { //规定子视图的位置
            child = getChildAt(i);
            if (child == addCoverView) {
                addCoverViewOnLayout();
            } else {
                // Each content child starts at x=0 and spans from marginTop to the bottom, with
                // this view's full width.
                child.layout(0, marginTop, r - l, b - t);

            }

        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        // An UNSPECIFIED width lets each child report its full content width.
        int mLeftWidthMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        marginTop = (int) (heightSpecSize * 0.1f);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children get exactly the height left below marginTop, e.g. 200 px tall gives
            // marginTop 20 and 180 px for the child.
            measureChild(child, mLeftWidthMeasureSpec, MeasureSpec.makeMeasureSpec(heightSpecSize - marginTop, MeasureSpec.EXACTLY));

        }
        int width = 0;
        int tempWidth = 0;

        //取最后一个非addCoverView子视图的宽度
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            if (childView == addCoverView) {
                continue;
            }
            tempWidth = childView.getMeasuredWidth();
            width = tempWidth;
        }

        if (noMeasureWidth) {
            setMeasuredDimension(totalWidth + MeasureUtil.getScreenWidth(getContext()), heightSpecSize);
            noMeasureWidth = false;
        } else {

            // First pass: width becomes max(0, childWidth - specWidth), e.g. child 3000 and spec
            // 1080 give 1920, stored as totalWidth and, if still 0, as maxScrollDistance. A child
            // narrower than the spec gives 0, so this branch runs again on the next measure.
            if (totalWidth == 0) {   //尚未设置总宽度
                width = Math.max(totalWidth, width - widthSpecSize);
                totalWidth = width;
                if (maxScrollDistance == 0) {
                    maxScrollDistance = width;
                }
                setMeasuredDimension(width, heightSpecSize);
            } else {
                // Once totalWidth is known, one screen width is added on top of it.
                setMeasuredDimension(totalWidth + MeasureUtil.getScreenWidth(getContext()), heightSpecSize);
            }
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        // Returns the tracker to the system pool before the view leaves the window.
        recycleVelocityTracker();
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        float x = ev.getX();
        float y = ev.getY();
        int action = ev.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                //滚动尚未结束时，先停止滚动
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                    return !scroller.isFinished();
                }
                initOrResetVelocityTracker();
                velocityTracker.addMovement(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = x - lastInterceptX;
                float deltaY = y - lastInterceptY;
                // Intercepts only when the move is more horizontal than vertical; lastX is set
                // here so the first move in onTouchEvent measures from this point.
                if (Math.abs(deltaX) > Math.abs(deltaY)) {  //水平滑动时拦截事件，交给onTouchEvent处理
                    lastX = x;
                    if (onTouchScrollListener != null) {
                        onTouchScrollListener.onTouchScroll();
                    }
                    return true;
                }
                break;
        }


        // Skipped on the intercepting move, since that path returns early.
        lastInterceptX = x;
        lastInterceptY = y;
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The tracker is recycled on each up, so a new one is obtained for the next gesture.
        initOrResetVelocityTracker();
        velocityTracker.addMovement(event);
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;


            case MotionEvent.ACTION_UP:
                // Units of 1000 give pixels per second, capped at the system maximum fling speed.
                velocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);
                float xVelocity = velocityTracker.getXVelocity();
                recycleVelocityTracker();
                fling(xVelocity);
                break;
            case MotionEvent.ACTION_MOVE:
                // Finger movement since the last event; a positive value (finger moving right)
                // lowers scrollX.
                int distX = (int) (event.getX() - lastX);
                //maxScrollDistance 上边界 minScrollDistance 下边界
                if (getScrollX() == minScrollDistance && distX > 0) {  //已经到达左边界
                    break;
                }
                if (getScrollX() == maxScrollDistance && distX < 0) {  //到达右边界
                    break;
                }
                if (distX > 0) { //向右滑动
                    // Example: scrollX 30, min 0, distX 50 gives 30 - 50 = -20 below 0, so scrollX
                    // is set to 0.
                    if (getScrollX() - distX < minScrollDistance) {
                        setScrollX((int) minScrollDistance);
                        // 滑动到边界
                        return super.onTouchEvent(event);
                    }
                }
                if (distX < 0) { //向左滑动
                    if (getScrollX() - distX > maxScrollDistance) {
                        setScrollX((int) maxScrollDistance);
                        // 滑动到边界
                        return super.onTouchEvent(event);
                    }
                }

                if (distX != 0) {

                    // Moves under touchSlop are applied at once as scrollBy(-distX).
                    if (Math.abs(distX) < touchSlop) { //距离较小时直接滑动
                        scrollBy(-distX, 0);
                    } else {
                        //距离较大时交给scroller平滑滚动
                        scroller.startScroll(scroller.getCurrX(), 0, distX, 0);
                        // Starting lastScrollX at the scroller's start makes computeScroll apply
                        // lastScrollX - currX, so a run of distX 40 from 0 lowers scrollX by 40 in
                        // total, the same direction as the direct path.
                        lastScrollX = scroller.getStartX();
                        invalidate();
                    }
                }
                lastX = event.getX();
                lastY = event.getY();
                break;


        }
        return super.onTouchEvent(event);
    }

    /**
     * Fling 是当手指移动速度达到系统要求时，手指抬起之后，界面还可以按照一定速度自动滚动一段距离，这个行为就是 Fling 行为（甩）
     *
     * @param velocityX 水平速度
     */
    private void fling(float velocityX) {
        // Slower releases do nothing; the scroller gets unlimited bounds because dispatchScroll
        // does the clamping. A positive velocity raises currX, which computeScroll turns into a
        // falling scrollX.
        if (Math.abs(velocityX) > mMinimumVelocity) {
            lastScrollX = scroller.getCurrX();  //最后的scrollX
            scroller.fling(scroller.getCurrX(), scroller.getCurrY(), (int) velocityX, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
        }
    }

    /**
     * 如果 velocityTracker为null 则初始化
     */
    private void initOrResetVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    /**
     * 回收速度跟踪器
     */
    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * Last scroller x already applied by computeScroll; onTouchEvent and fling reset it before
     * each new scroller run.
     */
    int lastScrollX = 0;

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {  //scroller仍在滚动
            // Delta is previous minus current, inverting the scroller's direction into scrollX.
            int disX = lastScrollX - scroller.getCurrX();
            lastScrollX = scroller.getCurrX();
            dispatchScroll(disX);
            invalidate();
        }
    }

    /**
     * 处理滚动，限制在边界之内
     *
     * @param disX 滚动距离
     */
    private void dispatchScroll(int disX) {
        // At a bound, a delta that would push further out, or zero at the minimum, is ignored.
        if (getScrollX() == minScrollDistance && disX <= 0) return;
        if (getScrollX() == maxScrollDistance && disX > 0) return;
        // An overshoot snaps to the bound, e.g. scrollX 95, max 100, disX 10 gives 105, so scrollX
        // becomes 100; setScrollX then finishes the scroller and ends the fling.
        if (getScrollX() + disX < minScrollDistance || getScrollX() + disX > maxScrollDistance) {
            int scrollerX;  //目的地
            if (getScrollX() + disX > maxScrollDistance) {
                scrollerX = (int) maxScrollDistance;
            } else if (getScrollX() + disX < minScrollDistance) {
                scrollerX = (int) minScrollDistance;
            } else {
                return;
            }
            setScrollX(scrollerX);
        } else {
            scrollBy(disX, 0);
        }
    }

    public float getMinScrollDistance() {
        return minScrollDistance;
    }

    public float getMaxScrollDistance() {
        return maxScrollDistance;
    }

    public int getTotalWidth() {
        return totalWidth;
    }

    public void setOnTouchScrollListener(OnTouchScrollListener onTouchScrollListener) {
        this.onTouchScrollListener = onTouchScrollListener;
    }

    public void setOnLimitChangeListener(OnLimitChangeListener onLimitChangeListener) {
        this.onLimitChangeListener = onLimitChangeListener;
    }

    /**
     * @param totalWidth 时间轴的总宽度
     */
    public void setTotalWidth(int totalWidth) {
        // Non-positive widths are ignored. When shrinking, a scrollX past the new width is clamped
        // to it and any other scrollX resets to 0, e.g. old 2000, new 1500: scrollX 1800 becomes
        // 1500, 1000 becomes 0.
        if (totalWidth > 0) {
            if (totalWidth < this.totalWidth) {
                if (getScrollX() > totalWidth) {
                    setScrollX(totalWidth);
                } else {
                    setScrollX(0);
                }
            }
            this.totalWidth = totalWidth;
            // The maximum is replaced directly, without notifying the limit listener.
            maxScrollDistance = totalWidth;
            noMeasureWidth = true;

            // The flag must be set before requestLayout so the coming onMeasure uses totalWidth
            // plus the screen width.
            requestLayout();
        }
    }

    public void scrollToMaxScrollDistance() {
        setScrollX((int) (maxScrollDistance));
    }

    public void scrollToMinScrollDistance() {
        setScrollX((int) (minScrollDistance));
    }

    /**
     * Adds an offset to the minimum, e.g. min 100, max 500, offset 50 gives 150; a result at or
     * past max is logged and rejected, and a zero offset does nothing. scrollX is raised to the
     * new minimum if below it, and the cover view follows.
     */
    public void setMinScrollOffsetDistance(float minScrollDistance, boolean actionUP) {
        if ((this.minScrollDistance + minScrollDistance) >= this.maxScrollDistance) {
            Log.e("MinScrollOffset Error", "MinScrollDistance:  最小边界值必须小于最大边界值");
            return;
        }
        if (minScrollDistance == 0) return;
        this.minScrollDistance += minScrollDistance;
        if (getScrollX() < this.minScrollDistance) {
            scrollToMinScrollDistance();
        }
        addCoverViewOnLayout();
        if (onLimitChangeListener != null) {
            onLimitChangeListener.onMinLimitChange(this.minScrollDistance,actionUP);
        }
    }



    /**
     * Adds an offset to the maximum, rejecting results at or below the minimum and zero offsets,
     * then pulls scrollX back if beyond it.
     */
    public void setMaxScrollOffsetDistance(float maxScrollDistance) {
        if ((this.maxScrollDistance + maxScrollDistance) <= this.minScrollDistance) {
            Log.e("MaxScrollOffset Error", "MaxScrollDistance :  最大边界值必须大于最小边界值");
            return;
        }
        if (maxScrollDistance == 0) return;
        this.maxScrollDistance += maxScrollDistance;
        if (getScrollX() > this.maxScrollDistance) {
            scrollToMaxScrollDistance();
        }
        if (onLimitChangeListener != null) {
            onLimitChangeListener.onMaxLimitChange(this.maxScrollDistance);
        }
    }


    /**
     * Sets the minimum to the given value when it is below the maximum; the listener hears only
     * real changes, with actionUp false, while the cover view and scrollX are always brought in
     * line.
     */
    public void setMinScrollDistance(int maxScrollDistance) {
        if (maxScrollDistance >= this.maxScrollDistance) {
            return;
        }
        if (this.minScrollDistance != maxScrollDistance) {
            this.minScrollDistance = maxScrollDistance;
            if (onLimitChangeListener != null) {
                onLimitChangeListener.onMinLimitChange(maxScrollDistance,false);
            }
        }
        addCoverViewOnLayout();
        if (getScrollX() < maxScrollDistance) {
            setScrollX(maxScrollDistance);
        }
    }

    /**
     * Sets an absolute maximum, which must exceed the minimum, and pulls scrollX back if beyond
     * it.
     */
    public void setMaxScrollDistance(int maxScrollDistance) {
        if (maxScrollDistance <= this.minScrollDistance) {
            Log.e(" setMaxScroll  Error  ", "setMaxScrollDistance :  最大边界值必须大于最小边界值");
            return;
        }
        if (this.maxScrollDistance != maxScrollDistance) {
            this.maxScrollDistance = maxScrollDistance;
            if (onLimitChangeListener != null) {
                onLimitChangeListener.onMaxLimitChange(maxScrollDistance);
            }
        }
        if (getScrollX() > maxScrollDistance) {
            setScrollX(maxScrollDistance);
        }
    }

    @Override
    public void setScrollX(int value) {
        // Every setScrollX, including clamps, bound setters and auto scroll steps, also
        // force-finishes the scroller, stopping any running scroll.
        super.setScrollX(value);
        if (!scroller.isFinished()) {
            scroller.forceFinished(true);
        }
    }

    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Tick indexes before which the ruler inserts a 10 px gap.
     */
    List<Integer> startTimes = new ArrayList<>();

    Runnable autoScroll = new Runnable() {
        @Override
        public void run() {
            // The view advances 1 px every 32 ms until scrollX reaches maxScrollDistance.
            if (getScrollX() >= maxScrollDistance) {
                return;
            }
            // Each step uses setScrollX, so it also stops any running scroller.
            setScrollX(getScrollX() + 1);
            postDelayed(autoScroll, 32);
            invalidate();
        }
    };

    public void startAutoScroll() {
        post(autoScroll);
    }


    /**
     * Null clears the ticks; otherwise the list's contents are copied and the ruler redrawn.
     */
    public void drawTimeText(List<Integer> times) {
        if (times == null) {
            startTimes.clear();
            return;
        }
        if (startTimes != null) {
            startTimes.clear();
        }
        startTimes.addAll(times);
        invalidate();

    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        //关闭时间描述
        if (!showTextTime) return;
        if (startTimes.size() == 0) return;
        // Tick 0 sits at screen center, then shifted right by minScrollDistance when drawn.
        int startX = MeasureUtil.getScreenWidth(getContext()) / 2;
        //刻度的个数
        int all = (int) (1f * (maxScrollDistance - minScrollDistance) / (Constant.PERBITMAP_SIZE * 1.0f / 2));
        for (int i = 0; i <= all; i++) {
            if (i != 0) {
                // Each matching entry adds 10 px before this and every later mark, so a repeated
                // value adds the gap more than once.
                for (int j = 0; j < startTimes.size(); j++) {
                    if (startTimes.get(j) == i) {
                        startX = startX + 10;
                    }
                }
            }

            drawTime(canvas, i, (int) (startX + minScrollDistance));

            startX = startX + Constant.PERBITMAP_SIZE / 2;
        }
    }

    private void drawTime(Canvas canvas, int i, float centerX) {
        // Each tick is half a second: even ticks show text for i/2 seconds (i=4 gives 2), odd
        // ticks a dot.
        if (i % 2 == 0) {
            String time = TimeUtil.formatSecond((int) (i * 0.5f));
            paint.setTextSize(marginTop * 0.5f);
            float timeTextWidth = paint.measureText(time);
            paint.setColor(Color.WHITE);
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            float fontTotalHeight = fontMetrics.bottom - fontMetrics.top;
            // Centers the text vertically on marginTop / 1.8 using the font metrics.
            canvas.drawText(time, centerX - timeTextWidth / 2, marginTop / 1.8f + fontTotalHeight / 2 - fontMetrics.bottom, paint);
        } else {
            canvas.drawCircle(centerX, marginTop / 1.8f, marginTop / 9, paint);
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The raw action is compared, so only the first pointer's events match these cases.
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // Falls through into the move check, where the zero distance keeps isClick as set.
                isClick = isClickAddCoverView(ev);
                lastTime = System.currentTimeMillis();
            case MotionEvent.ACTION_MOVE:
                //如果有移动过，视为没有点击。
                if (Math.abs(downX - ev.getX()) > touchSlop || Math.abs(downY - ev.getY()) > touchSlop) {
                    isClick = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap counts only if it stayed within touchSlop, lasted under 250 ms and ends
                // inside the cover view; the event still goes on to super.
                if (isClick && (System.currentTimeMillis() - lastTime < 250) && isClickAddCoverView(ev)) {
                    addCoverView.callOnClick();
                    isClick = false;
                }
        }

        return super.dispatchTouchEvent(ev);
    }

    float downX, downY;
    long lastTime;

    /**
     * Builds the cover view's rectangle in screen coordinates and tests the raw touch point, so
     * this view's scroll offset does not matter.
     */
    public boolean isClickAddCoverView(MotionEvent motionEvent) {
        if (addCoverView != null) {
            RectF rectF = new RectF();
            int[] loc = new int[2];
            addCoverView.getLocationOnScreen(loc);
            rectF.left += loc[0];
            rectF.top += loc[1];
            rectF.right += loc[0] + addCoverView.getWidth();
            rectF.bottom += loc[1] + addCoverView.getHeight();
            if (rectF.contains((int) motionEvent.getRawX(), (int) motionEvent.getRawY()))
                return true;
        }
        return false;
    }

    /**
     * 隐藏addCoverView
     */
    public void hideAddCoverView() {
        // Removes the cover view from the children while keeping the reference.
        if (addCoverView != null) {
            removeView(addCoverView);
        }
        requestLayout();
    }

    public View getAddCoverView() {
        return addCoverView;
    }

    /**
     * 设置时间轴刻度尺的显示状态
     *
     * @param showTextTime 是否显示
     */
    public void setShowTextTime(boolean showTextTime) {
        this.showTextTime = showTextTime;
        invalidate();
    }
}

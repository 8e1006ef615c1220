/*
 * Makes a ScrollView advance itself one pixel per tick, driven by a Handler that reposts its own
 * scroll message. Each tick waits scrollRate*4+2 ms. paddingTop holds the target offset and is
 * shared by the tick handler, updatePaddingTop and onScrollChanged, which resyncs it to the real
 * scroll position. Touch pauses the ticks, and lifting the finger restarts them. At the bottom,
 * scrolling either stops by clearing scrollEnable or, when looping, posts a message that resets
 * the offset to 0 and restarts. Nothing moves until startScroll is called, and detaching cancels
 * pending messages and remembers whether to restart on attach.
 */
package com.elbetra.assistants.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class AutoScrollView extends ScrollView { 


    /**
     * 滚动到顶部
     */
    private boolean isScrolledToTop = true;
    /**
     * 滚动到底部
     */
    private boolean isScrolledToBottom = false; 
    /**
     * Vertical offset passed to scrollTo, unrelated to the View's own padding; onScrollChanged
     * overwrites it with the actual scroll Y, so user drags and clamping by ScrollView feed back
     * into it.
     */
    private int paddingTop = 0;
     
    private final int MSG_SCROLL  = 10;//发送MSG控制滚动
    private final int MSG_SCROLL_Loop  = 11;//loop 则滚动到头部 重新滚动
    private boolean  scrollEnable = true ;//是否继续滚动
    private boolean  scrollLoop = false ;//是否循环滚动
    /**
     * Tick delay is scrollRate*4+2 ms, so the default 10 gives 42 ms per pixel, roughly 24 pixels
     * per second.
     */
    private int      scrollRate = 10 ;//默认滚动速率
    private final int scrollDelay = 15;
    /**
     * While true, an arriving tick is consumed without being reposted, so the chain ends;
     * ACTION_UP or ACTION_CANCEL in onTouchEvent starts it again.
     */
    private boolean isPause = false;//需要暂停
    private long    lastTime = 0; //上次滚动时间

    //////暴露接口///////
    public void updatePaddingTop(int updateTop){
        // Applies a relative change and clamps only the lower end, e.g. 5 plus -8 gives -3, stored
        // as 0; the upper end is left to ScrollView's own clamping in scrollTo.
        paddingTop = paddingTop + updateTop;
        if(paddingTop < 0){
            paddingTop = 0;
        }
        scrollTo(0, paddingTop );
    }
    public void setPaddingTop(int top){
        // Only stores the offset; the view moves on the next tick or scroll call.
        paddingTop = top;
    }


    /**
     * Bound to the looper of the thread that constructs the view, so ticks and scrollTo run on
     * that thread.
     */
    private final Handler  mHandler  = new Handler(Looper.myLooper()) {
        @SuppressLint("HandlerLeak")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SCROLL:
                    // A disabled or paused tick schedules nothing further, which is how the chain
                    // stops.
                    if (scrollEnable && !isPause) {
                        lastTime = System.currentTimeMillis();
                        paddingTop = paddingTop + 1;
                        scrollTo(0, paddingTop);
                        mHandler.sendEmptyMessageDelayed(MSG_SCROLL, scrollRate * 4L + 2L);
                    }
                     
                    break;
                case MSG_SCROLL_Loop:
                    // Restarting from 0: pending ticks are removed first so only one chain runs,
                    // and the immediate tick scrolls to offset 1.
                    paddingTop = 0;
                    System.out.println("WS_BABY_handle_loop" + scrollRate);
                    mHandler.removeMessages(MSG_SCROLL);
                    mHandler.sendEmptyMessage(MSG_SCROLL);
                    
                    break;
                default:
                    break;
            }
        }
    };

    public AutoScrollView(Context context) {
        this(context, null);
    }

    public AutoScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public AutoScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 滚动事件回调处理
     */
    public void setScanScrollChangedListener(ISmartScrollChangedListener smartScrollChangedListener) {
        mSmartScrollChangedListener = smartScrollChangedListener;
    }

    //监听滚动到顶部、到底部
    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // ScrollView clamps at either end; at scrollY 0 a clamp means the top, anywhere else it
        // means the bottom.
        if (scrollY == 0) {
            isScrolledToTop = clampedY;
            isScrolledToBottom = false;
        } else {
            isScrolledToTop = false;
            isScrolledToBottom = clampedY;
        }
        notifyScrollChangedListeners();
    }

    /**
     * 通知滚动到顶部或底部；到底部时不循环则停止滚动，循环则从头重新滚动
     */
    private void notifyScrollChangedListeners() {
        if (isScrolledToTop) {
             if (mSmartScrollChangedListener != null) {
                mSmartScrollChangedListener.onScrolledToTop();
            }
        } else if (isScrolledToBottom) {
            // Without looping, clearing scrollEnable ends the chain, and setScrollEnable(true) is
            // needed before startScroll can move again. Both onOverScrolled and onScrollChanged
            // notify, so this branch can run more than once per arrival.
            if(!scrollLoop){
                scrollEnable = false;
            }
            if(scrollLoop){
                mHandler.sendEmptyMessage(MSG_SCROLL_Loop);
            }
            if (mSmartScrollChangedListener != null) {
                mSmartScrollChangedListener.onScrolledToBottom();
            }
        }
    }
    //设置是否继续滚动
    public void setScrollEnable(boolean isCanScroll) {
        scrollEnable = isCanScroll;
    }
    public void startScroll(){
        // Removing a pending tick first keeps repeated calls from starting a second chain that
        // would double the speed.
        mHandler.removeMessages(MSG_SCROLL);
        mHandler.sendEmptyMessage(MSG_SCROLL);
    }

    private boolean resumeOnAttach = false;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the tick chain that was cut off when the view was detached while running.
        if (resumeOnAttach) {
            resumeOnAttach = false;
            startScroll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Must be read before the messages are removed below, otherwise it would always be false.
        resumeOnAttach = mHandler.hasMessages(MSG_SCROLL) || mHandler.hasMessages(MSG_SCROLL_Loop);
        mHandler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    public void setScrollRate(int rate) {
        // Zero or negative rates become 1, the fastest tick of 6 ms.
        scrollRate = rate > 0 ? rate : 1;
    }

    public void setScrollLoop(boolean isLoop) {
        scrollLoop = isLoop;
    }

    public void setPause(boolean pause){
        isPause = pause;
    }
    public boolean isPause(){
        return isPause;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Down and move both pause, so a drag is not fought by the auto-scroll.
        if(ev.getAction() == MotionEvent.ACTION_DOWN){
            isPause = true;
        }
        if(ev.getAction() == MotionEvent.ACTION_MOVE){
            isPause = true;
        }
        if(ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL){
            isPause = false;
            // Resumes scrollRate ms after the finger lifts or the gesture is cancelled.
            mHandler.removeMessages(MSG_SCROLL);
            mHandler.sendEmptyMessageDelayed(MSG_SCROLL, scrollRate);
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Resyncing here lets auto-scroll continue from wherever a drag or fling left the view.
        paddingTop = t;
        if (getScrollY() == 0) {
            isScrolledToTop = true;
            isScrolledToBottom = false;
        } else if ((getScrollY() + getHeight() -getPaddingTop()-getPaddingBottom()) == getChildAt(0).getHeight()) {
            isScrolledToBottom = true;
            isScrolledToTop = false;
        } else {
            isScrolledToTop = false;
            isScrolledToBottom = false;
        }
        notifyScrollChangedListeners();
    }

    public interface ISmartScrollChangedListener {
        /**
         * 滚动到底部
         */
        void onScrolledToBottom();

        /**
         * 滚动到顶部
         */
        void onScrolledToTop();
    }

    /**
     * Optional; every notification checks for null, and it can be set at any time.
     */
    private ISmartScrollChangedListener mSmartScrollChangedListener;

}

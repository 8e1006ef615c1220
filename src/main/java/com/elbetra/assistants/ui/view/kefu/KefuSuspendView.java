/*
 * Floating 60dp icon that can be dragged inside the screen bounds and opens
 * CustomerServiceActivity when tapped. On release after a drag, it slides 10px every 5ms toward
 * whichever side edge is nearer its centre. A small red dot can be shown at its top-right corner
 * through showFlag. The view claims every touch itself, so its child image views never receive
 * one.
 */
package com.elbetra.assistants.ui.view.kefu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.ui.mine.CustomerServiceActivity;
import com.dramerix.elbetra.assistant.R;

public class KefuSuspendView extends FrameLayout {
    /**
     * Height of the bottom band (75dp) that a drag may not enter.
     */
    private int bottmViewHeight = 0;
    private float mTouchStartX;
    private float mTouchStartY;
    /**
     * Finger offset inside the view at touch-down, so the grabbed point stays under the finger
     * while dragging.
     */
    private float mMoveStartX;
    private float mMoveStartY;
    /**
     * True while a finger is down; the slide chain checks it and stops once a new touch starts.
     */
    private boolean isExpansionSmallDown;
    private int dp10;
    private int screenWidth;
    private int screenHeight;
    private int dp5;

    public KefuSuspendView(@NonNull Context context) {
        super(context);
        initView();
    }

    public KefuSuspendView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();

    }

    private ImageView point;

    private void initView() {
        bottmViewHeight = SizeUtils.dp2px(75);
        screenWidth = MyApp.sScreenWidth;
        screenHeight = MyApp.sScreenHeight;
        dp10 = SizeUtils.dp2px(10);
        dp5 = SizeUtils.dp2px(5);

        int dp_60 = dp10 * 6;

        ImageView icon_ser = new ImageView(getContext());

        LayoutParams layoutParams = new LayoutParams(dp_60, dp_60);

        icon_ser.setLayoutParams(layoutParams);
        icon_ser.setImageResource(R.mipmap.kefu_float);
        addView(icon_ser);

        // Created here but added only by showFlag(true).
        point = new ImageView(getContext());

        LayoutParams layoutParams2 = new LayoutParams(dp10, dp10);

        layoutParams2.gravity = Gravity.END;

        layoutParams2.setMargins(0, 0, dp5, dp5);

        point.setLayoutParams(layoutParams2);
        point.setImageResource(R.drawable.shape_red_point);
    }

    /**
     * Shared by dragging and by the slide chain; both write the latest x here.
     */
    int tempx;
    int tempY;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getRawX();
        float y = event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mMoveStartX = event.getX();
                mMoveStartY = event.getY();
                mTouchStartX = x;
                mTouchStartY = y;
                isExpansionSmallDown = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen position minus the in-view offset. A touch-down 20px into the view at
                // raw x 500 puts the view's left edge at 480.
                tempx = (int) (x - mMoveStartX);
                tempY = (int) (y - mMoveStartY);

                // Keeps x within [dp5, screenWidth - width - dp5]. With a 1080px screen and a
                // 180px-wide view, the upper bound is 900 - dp5.
                if (tempx > (screenWidth - getWidth()) - dp5) {
                    tempx = (screenWidth - getWidth()) - dp5;
                }
                if (tempx < dp5) {
                    tempx = dp5;
                }
                // The lowest y leaves dp10 plus the 75dp bottom band below the view.
                if (tempY > (screenHeight - getHeight()) - dp10 - bottmViewHeight) {
                    tempY = (screenHeight - getHeight()) - dp10 - bottmViewHeight;
                }
                if (tempY < dp10) {
                    tempY = dp10;
                }

                setX(tempx);
                setY(tempY);
                break;
            case MotionEvent.ACTION_UP:
                // A total movement of 15 raw px or less on both axes counts as a tap; returning
                // here skips the edge slide.
                if (isClickPressed(mTouchStartX, mTouchStartY, x, y)) {
                    CustomerServiceActivity.start(getContext());
                    return true;
                }
                // The flag is cleared before the first step; otherwise the chain would stop after
                // one move.
                isExpansionSmallDown = false;
                onExpansionSmallTouchUp((int) getX());
                break;
        }
        return true;
    }

    private void onExpansionSmallTouchUp(int targetX) {
        // Each step moves 10 px toward the edge nearer the view centre every 5 ms, starting from
        // the view's x. On a 1080 px screen, a view at x 600 goes 610, 620, … up to the right bound.
        tempx = (targetX + getWidth() / 2 < screenWidth / 2) ? targetX - 10 : targetX + 10;
        setX(tempx);
        // A new touch-down ends the chain, but only after this step has already moved the view
        // 10px.
        if (isExpansionSmallDown)
            return;

        // Each edge snaps exactly onto its dp5 margin and ends the chain.
        if (tempx <= dp5) {
            setX(dp5);
            return;
        }
        if (tempx >= (screenWidth - getWidth()) - dp5) {
            setX((screenWidth - getWidth()) - dp5);
            return;
        }
        int nextX = tempx;
        // Each step re-decides its direction from the current x, and the captured nextX lets the
        // next step start from the position just set.
        postDelayed(() -> onExpansionSmallTouchUp(nextX), 5);
    }


    //判断是否是一个点击事件
    private boolean isClickPressed(float x1, float y1, float x2, float y2) {
        // The 15 limit is in raw pixels, not dp.
        return Math.abs(x2 - x1) <= 15 && Math.abs(y2 - y1) <= 15;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true sends every touch to onTouchEvent rather than to the child ImageViews.
        return true;
    }

    /**
     * 显示/隐藏点
     */
    public void showFlag(boolean b) {
        // Removing the dot first means repeated showFlag(true) calls never add it twice; adding a
        // view that already has a parent would throw.
        removeView(point);
        if (b)
            addView(point);
    }

}

/*
 * RadioGroup that takes over all touch handling. It intercepts events and checks the child under
 * the touch point itself, or shows a toast instead when checking has been turned off through
 * setClickCheck.
 */
package com.elbetra.assistants.third.meiyan;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.util.ToastUtils;

public class MyBeautyRadioGroup extends RadioGroup {

    /**
     * Starts as true, so touches check buttons until setClickCheck(false) is called.
     */
    private boolean clickCheck = true;

    public MyBeautyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Consumes every touch; the button under the touch point is checked only when clicking is enabled
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            // Every child is cast to RadioButton, so the group must contain only RadioButtons.
            RadioButton childView = (RadioButton) getChildAt(i);
            // Event coordinates are relative to this group, which is the same frame as the child's
            // getLeft and getTop values.
            int x = (int) ev.getX();
            int y = (int) ev.getY();
            int left = childView.getLeft();
            int right = childView.getRight();
            int top = childView.getTop();
            int bottom = childView.getBottom();
            // The bounds test is strict, so a touch exactly on a child's edge selects nothing.
            if (x < right && x > left && y > top && y < bottom) {
                if (clickCheck) {
                    check(childView.getId());
                } else {
                    ToastUtils.showToast(MyApp.getAppContext(), "美颜：已关闭");
                }
                // Stops at the first child that contains the point.
                break;
            }
        }
        return true;
    }

    public void setClickCheck(boolean clickCheck) {
        this.clickCheck = clickCheck;
    }
}

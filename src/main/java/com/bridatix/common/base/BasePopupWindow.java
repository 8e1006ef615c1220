/*
 * Extends PopupWindow with the host Activity, a Handler whose messages go to an overridable hook,
 * and helpers that show the popup at the bottom, at the right or above an anchor view. The bottom
 * and right helpers register the popup with the activity when it is a BaseActivity and notify the
 * optional listener's onShowWindow. dismiss() calls onDismissWindow, clears pending handler
 * messages and then dismisses. dismissNotCallBack() skips both of those steps.
 */
package com.bridatix.common.base;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.bridatix.common.R;

public class BasePopupWindow extends PopupWindow {
    /**
     * Holds at most one listener; setting a new one replaces the old. While it is null, no show or
     * dismiss notifications are sent.
     */
    private OnPopupWindowVisibleListener onPopupWindowVisibleListener;

    public interface OnPopupWindowVisibleListener {
        void onShowWindow();

        void onDismissWindow();
    }

    protected Activity activity;
    /**
     * Created without a Looper argument, so it binds to the looper of the thread that builds the
     * popup. Each delivered message is passed to afterCompletionExecute.
     */
    protected Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            afterCompletionExecute(msg);
        }
    };

    /**
     * Hook for subclasses to react to handler messages; the default does nothing.
     */
    public void afterCompletionExecute(Message msg) {
    }

    public BasePopupWindow(View view, int width, int height, Activity activity) {
        super(view, width, height);
        this.activity = activity;
        // ADJUST_NOTHING keeps the popup from being resized or moved when the soft keyboard
        // appears.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    /**
     * -1 acts as "no change": the current background drawable is kept.
     */
    public void setBackgroundStyle(int color) {
        if (color != -1) {
            setBackgroundDrawable(new ColorDrawable(color));
        }
    }


    /**
     * Makes the popup touchable and not focusable.
     *
     * @param outsideTouchable whether touches outside the popup are delivered to it
     */
    public void cancelEnable(boolean outsideTouchable) {
        setTouchable(true);
        setFocusable(false);
        setOutsideTouchable(outsideTouchable);
    }

    /**
     * Same as the one-argument version, but the caller decides focusability, which a popup needs
     * in order to take key or text input.
     */
    public void cancelEnable(boolean outsideTouchable, boolean canFocus) {
        setTouchable(true);
        setFocusable(canFocus);
        setOutsideTouchable(outsideTouchable);
    }


    /**
     * Places the popup's top-left corner at the anchor's horizontal centre, offsetY pixels above
     * the anchor's top. For example, an anchor at (100, 800) with width 200 and offsetY 300 puts
     * it at (200, 500). This helper neither registers the popup nor notifies the listener.
     */
    public void setAbovePopup(View view, int offsetY) {
        int[] location = new int[2];
        int[] loc = new int[2];
        view.getLocationOnScreen(location);
        loc[0] = location[0] + view.getWidth() / 2;
        loc[1] = location[1] - offsetY;
        super.showAtLocation(view, Gravity.TOP | Gravity.LEFT, loc[0], loc[1]);
    }

    public void setBottomPopup(View view) {
        setAnimationStyle(R.style.CommonDialogBottomAnim);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
        if (activity instanceof BaseActivity && activity != null) {
            ((BaseActivity) activity).addPopupWindow(this);
        }
        if (onPopupWindowVisibleListener != null)
            onPopupWindowVisibleListener.onShowWindow();
    }

    public void setClippingBottomPopup(View view) {
        // With clipping disabled, the popup may extend past the screen edges.
        setClippingEnabled(false);
        setAnimationStyle(R.style.CommonDialogBottomAnim);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
        if (activity instanceof BaseActivity && activity != null) {
            ((BaseActivity) activity).addPopupWindow(this);
        }
        if (onPopupWindowVisibleListener != null)
            onPopupWindowVisibleListener.onShowWindow();
    }

    public void setRightPopup(View view) {
        setAnimationStyle(R.style.CommonRightAnim);
        showAtLocation(view, Gravity.RIGHT, 0, 0);
        // Unlike the bottom helpers, this one notifies the listener before registering with the
        // activity.
        if (onPopupWindowVisibleListener != null)
            onPopupWindowVisibleListener.onShowWindow();
        if (activity instanceof BaseActivity && activity != null) {
            ((BaseActivity) activity).addPopupWindow(this);
        }
    }

    @Override
    public void dismiss() {
        // The listener runs before super.dismiss(), while the popup is still showing.
        if (onPopupWindowVisibleListener != null)
            onPopupWindowVisibleListener.onDismissWindow();
        if (handler != null) {
            // A null token removes every pending callback and message, so afterCompletionExecute
            // cannot run after dismissal.
            handler.removeCallbacksAndMessages(null);
        }
        super.dismiss();
    }

    /**
     * Skips the listener callback and leaves handler messages queued.
     */
    public void dismissNotCallBack() {
        super.dismiss();
    }

    public void setOnPopupWindowVisibleListener(OnPopupWindowVisibleListener onPopupWindowVisibleListener) {
        this.onPopupWindowVisibleListener = onPopupWindowVisibleListener;
    }
}

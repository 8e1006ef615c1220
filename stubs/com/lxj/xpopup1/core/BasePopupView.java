/* Stand-in for XPopup (the code names its copy com.lxj.xpopup1): a popup shown as a full-window view over the activity's content, like a
 * dialog. show() inflates getPopupLayoutId() once (then onCreate()), adds the view to the activity's window and
 * runs doAfterShow(); a tap outside the content or the back key dismisses it when the Builder allows; dismiss()
 * removes it and tells onDismiss() and the XPopupCallback. No animation is played. */
package com.lxj.xpopup1.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup1.enums.PopupStatus;

public class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    public PopupStatus popupStatus = PopupStatus.Dismiss;
    private boolean isCreated;

    protected final Runnable doAfterShowTask = new Runnable() {
        @Override
        public void run() {
            popupStatus = PopupStatus.Show;
            onShow();
            if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onShow(BasePopupView.this);
        }
    };

    public BasePopupView(@NonNull Context context) {
        super(context);
        setFocusableInTouchMode(true);
    }

    /** The popup's content layout; 0 for none. */
    protected int getPopupLayoutId() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    protected void doAfterShow() {
        removeCallbacks(doAfterShowTask);
        // XPopup posts this task only after the show animation's duration, while the stub posts it
        // with no delay, so onShow and the callback's onShow follow show() on the next pass of the
        // message loop.
        post(doAfterShowTask);
    }

    protected void doAfterDismiss() {
    }

    public View getPopupContentView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    public View getPopupImplView() {
        return getPopupContentView();
    }

    protected Activity getActivity() {
        Context c = getContext();
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    protected void initPopupContent() {
        int id = getPopupLayoutId();
        if (id != 0) LayoutInflater.from(getContext()).inflate(id, this, true);
    }

    public BasePopupView show() {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || getParent() != null) return this;
        if (!isCreated) {
            isCreated = true;
            initPopupContent();
            onCreate();
            if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onCreated(this);
        }
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeShow(this);
        setBackgroundColor(Boolean.TRUE.equals(popupInfo.hasShadowBg) ? Color.parseColor("#7F000000") : Color.TRANSPARENT);
        popupStatus = PopupStatus.Showing;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (popupInfo.isRequestFocus) requestFocus();
        beforeShow();
        doAfterShow();
        return this;
    }

    protected void beforeShow() {
    }

    /** Shows the content (the stand-in plays no animation). */
    protected void initAndStartAnimation() {
    }

    public void dismiss() {
        if (popupStatus == PopupStatus.Dismiss || popupStatus == PopupStatus.Dismissing) return;
        popupStatus = PopupStatus.Dismissing;
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeDismiss(this);
        removeCallbacks(doAfterShowTask);
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) parent.removeView(this);
        popupStatus = PopupStatus.Dismiss;
        // Unlike XPopup, which removes the view and calls onDismiss only after the dismiss
        // animation ends, the stub removes it and calls every dismiss hook at once, inside this
        // call.
        onDismiss();
        doAfterDismiss();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDismiss(this);
    }

    public void delayDismiss(long delay) {
        postDelayed(this::dismiss, delay);
    }

    public boolean isShow() {
        return popupStatus != PopupStatus.Dismiss;
    }

    public boolean isDismiss() {
        return popupStatus == PopupStatus.Dismiss;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View content = getPopupContentView();
        boolean inside = content != null && event.getX() >= content.getX() && event.getX() < content.getX() + content.getWidth()
                && event.getY() >= content.getY() && event.getY() < content.getY() + content.getHeight();
        if (event.getActionMasked() == MotionEvent.ACTION_UP && !inside && Boolean.TRUE.equals(popupInfo.isDismissOnTouchOutside)) {
            dismiss();
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && isShow()) {
            boolean handled = popupInfo.xPopupCallback != null && popupInfo.xPopupCallback.onBackPressed(this);
            if (!handled && Boolean.TRUE.equals(popupInfo.isDismissOnBackPressed)) dismiss();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}

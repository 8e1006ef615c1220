/*
 * A dialog using the common theme, whose content comes from a layout id and whose cancelable flag
 * is set in the constructor. When the owner is a BaseActivity, the dialog registers with it on
 * show and unregisters on dismiss, so the activity's onDestroy can dismiss any that are still
 * open. The setBottom and setCenter variants place the window, optionally dim and animate it, and
 * return the dialog for chaining.
 */
package com.bridatix.common.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.bridatix.common.R;
import com.bridatix.common.util.NotchAdapter;

/**
 * BaseDialog
 */
public class BaseDialog extends Dialog {

    /**
     * Owner activity; only a BaseActivity owner takes part in dialog tracking.
     */
    protected Activity mActivity;

    protected Resources resources;

    public BaseDialog(Activity context,boolean isCancel, int layoutId) {
        super(context, R.style.CommonDialogTheme);
        mActivity = context;
        resources = context.getResources();
       setContentView(layoutId);
        setCancelable(isCancel);
    }


    @Override
    public void dismiss() {
        try {
            if (mActivity != null&& mActivity instanceof BaseActivity)
                ((BaseActivity) mActivity).removeDialog(this);
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    public BaseDialog setBottom() {
        // A dim of 0 turns off dimming, and the bottom animation is on.
        setBottom(0f, true);
        return this;
    }

    /**
     * setBottom
     */
    public BaseDialog setBottom(float dimAmount,boolean isAnim) {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Values outside 0 to 1 are skipped, so the theme's dim stays.
        if (dimAmount>=0&&dimAmount<=1){
            window.setDimAmount(dimAmount);
        }

        if (isAnim){
            window.setWindowAnimations(R.style.CommonDialogBottomAnim);
        }

        return this;
    }

    /**
     * setCenter
     */
    public BaseDialog setCenter(float dimAmount,boolean isAnim) {
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (dimAmount>=0&&dimAmount<=1){
            window.setDimAmount(dimAmount);
        }
        if (isAnim){
            window.setWindowAnimations(R.style.CommonDialogBottomAnim);
        }
        return this;
    }
    /**
     * setCenter
     */
    public BaseDialog setCenter(float dimAmount,boolean isAnim,int w,int h) {
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // w and h are pixel sizes or LayoutParams constants such as MATCH_PARENT.
        window.setLayout(w,h);
        if (dimAmount>=0&&dimAmount<=1){
            window.setDimAmount(dimAmount);
        }
        if (isAnim){
            window.setWindowAnimations(R.style.CommonDialogBottomAnim);
        }
        return this;
    }


    @Override
    public void show() {
        try {
            if (mActivity != null&& mActivity instanceof BaseActivity)
                ((BaseActivity) mActivity).addDialog(this);
            // The window stays not focusable while it is first shown, and the flag is cleared
            // right after super.show. This way the status bar setup below is in place before the
            // dialog can take focus.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            if (NotchAdapter.isHasNotch()) {
                NotchAdapter.notchNoImmersive(getWindow(), getContext().getResources().getColor(R.color.colorPrimary));
            } else {
                NotchAdapter.immersiveShowStatusBar(getWindow());
            }
            super.show();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        } catch (Exception e) {
            // Any exception during show is printed, so a failed show does not reach the caller.
            e.printStackTrace();
        }
    }
}

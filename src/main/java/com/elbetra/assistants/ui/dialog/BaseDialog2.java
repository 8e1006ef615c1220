/*
 * Dialog base class that applies one of two window setups once its content is set. One is a
 * full-width bottom sheet with a slide-up animation and optional dim; the other is a full-width
 * centered panel with a fixed dim. Subclasses choose a setup through setBottomContent,
 * setBottomContentWithDim or setCenterContent, then wire the cancel and confirm views by id.
 * show() and dismiss() print and swallow exceptions instead of throwing.
 */
package com.elbetra.assistants.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.bridatix.shoot.R;

public class BaseDialog2 extends Dialog {

    /**
     * The callbacks are held in protected fields so subclasses can invoke them; the setters below
     * only store them.
     */
    protected SecondaryCallback secondaryCallback;
    protected PrimaryCallback primaryCallback;
    public Activity activity;

    /**
     * Casts the context to Activity, so a non-Activity context throws ClassCastException. The
     * two-argument constructor leaves activity null.
     */
    public BaseDialog2(Context context) {
        this(context, R.style.custom_dialog);
        activity = (Activity) context;
    }

    public BaseDialog2(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Dim is 0.6 when enabled, otherwise 0 so the content behind is not darkened. Both an outside
     * touch and Back cancel the dialog.
     */
    private void configureWindow(boolean dimEnabled) {
        getWindow().setDimAmount(dimEnabled?0.6f: 0.0f);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        getWindow().setWindowAnimations(R.style.AnimUp);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    /**
     * Unlike the bottom setup, an outside touch does not cancel and no window animation is set,
     * but Back still cancels.
     */
    private  void configureCenterWindow () 
    {
        getWindow().setDimAmount(0.6f);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width =WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        
    }

    public void setBottomContent(int contentResId) {
        setContentView(contentResId);
        configureWindow(false);
    }

    public void setBottomContentWithDim(int contentResId,boolean enableDim) {
        setContentView(contentResId);
        configureWindow(enableDim);
    }

    /**
     * Needs content containing the cancel view to be set first; otherwise findViewById returns
     * null and the bind throws.
     */
    public void bindDefaultCancel() {
        bindCancelButton(v -> dismissOnCancel(v));
    }

    private void dismissOnCancel(View v) {
        dismiss();
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // The cancel button runs the given listener
    public void bindCancelButton(View.OnClickListener onClick) {
        findViewById(com.dramerix.elbetra.assistant.R.id.tv_dialog_cancel).setOnClickListener(onClick);
    }

    public void bindConfirmButton(View.OnClickListener onClick) {
        findViewById(com.dramerix.elbetra.assistant.R.id.tv_dialog_confirm).setOnClickListener(onClick);
    }

    public void setCenterContent(int contentResId) {
        setContentView(contentResId);
        configureCenterWindow();
    }

    public void setPrimaryCallback(PrimaryCallback primaryCallback) {
        this.primaryCallback = primaryCallback;
    }

    public void setSecondaryCallback(SecondaryCallback secondaryCallback) {
        this.secondaryCallback = secondaryCallback;
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface PrimaryCallback {
        void onResult(Object object);
    }

    public interface SecondaryCallback {
        void onResult(Object object);
    }
}

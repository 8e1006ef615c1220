/*
 * Base for the app's dialogs. A subclass picks one init method to install its content, either a
 * layout id or a ready view. That method stores the view as mRootView and styles the window as
 * centered, top-anchored or a bottom sheet, with optional dimming. setStateBar must be called
 * before any init method, because window setup reads isOpenFull once to hide the status bar.
 * isDismissFull is read later in dismiss. The dismiss listener installed during setup forwards to
 * mIDialogDismissListener. mCanCancel governs both the back key and the bottom-sheet outside-touch
 * check.
 */
package com.elbetra.assistants.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.ToastUtils;
import com.faceunity.R;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

public class BaseDialog extends Dialog {

    protected View mRootView;

    /**
     * Result of the most recent ACTION_DOWN hit test in calculateOutside; true when the touch fell
     * outside mRootView's screen rectangle.
     */
    private boolean isOutside;

    /**
     * Defaults to true. When false, onKeyDown swallows every key, including back, and the
     * bottom-sheet outside-touch handler stops dismissing.
     */
    private boolean mCanCancel = true;

    private boolean isOpenFull;

    private boolean isDismissFull;

    public Activity mAct;

    public IDialogListener mIDialogOkListener;

    public IDialogListener mIDialogCancelListener;

    protected DialogInterface.OnDismissListener mIDialogDismissListener;

    public BaseDialog(@NonNull Context context) {
        this(context, R.style.custom_dialog);
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // The cast requires the context to be an Activity; any other Context throws
        // ClassCastException here. mAct is later used for inflation, the status bar and
        // navigation.
        this.mAct = (Activity) context;
    }

    public void initDialog(int contentId) {
        mRootView = LayoutInflater.from(mAct).inflate(contentId, null);
        setContentView(mRootView);
        initWindow(true);
    }

    public void initDialog(View view) {
        initDialog(view, true);
    }

    public void initDialog(View view, boolean isGray) {
        mRootView = view;
        setContentView(mRootView);
        initWindow(isGray);
    }

    public void initBottomDialog(int contentId, boolean isGray) {
        mRootView = LayoutInflater.from(mAct).inflate(contentId, null);
        setContentView(mRootView);
        initBottomWindow(isGray);
    }

    public void initBottomDialog(int contentId) {
        mRootView = LayoutInflater.from(mAct).inflate(contentId, null);
        setContentView(mRootView);
        initBottomWindow(false);
    }

    public void initTopDialog(View view, boolean isGray) {
        setContentView(view);
        this.mRootView = view;
        initTopWindow(isGray);
    }

    public void initBottomDialog(View view, boolean isGray) {
        setContentView(view);
        this.mRootView = view;
        initBottomWindow(isGray);
    }

    private void initWindow(boolean isGray) {
        // Gray mode sets a 0.6 dim amount on what lies behind the dialog; otherwise nothing behind
        // it is dimmed.
        if (isGray) {
            getWindow().setDimAmount(0.6f);
        } else {
            getWindow().setDimAmount(0f);
        }
        // A transparent window background means only the content view's own drawing is visible.
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setAttributes(params);
        // Centered dialogs ignore outside touches but still close on back, unless mCanCancel is
        // false, in which case onKeyDown consumes the key.
        setCanceledOnTouchOutside(false);
        setCancelable(true);

        if (isOpenFull) {
            ImmersionBar.with(mAct, this).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init();
        }
        // The lambda reads mIDialogDismissListener at dismiss time, so setDialogDismissListener
        // still works when called after the init method. Setting another OnDismissListener on the
        // dialog would replace this forwarding.
        setOnDismissListener(dialog -> {
            if (mIDialogDismissListener != null) {
                mIDialogDismissListener.onDismiss(dialog);
            }
        });
    }

    private void initTopWindow(boolean isGray) {
        if (isGray) {
            getWindow().setDimAmount(0.6f);
        } else {
            getWindow().setDimAmount(0f);
        }
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        // Same sizing as the centered window but anchored to the top. It does not call
        // setCanceledOnTouchOutside, so outside touches behave however the dialog already does.
        getWindow().setGravity(Gravity.TOP);
        setCancelable(true);

        if (isOpenFull) {
            ImmersionBar.with(mAct, this).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init();
        }
        setOnDismissListener(dialog -> {
            if (mIDialogDismissListener != null) {
                mIDialogDismissListener.onDismiss(dialog);
            }
        });
    }

    private void initBottomWindow(boolean isGray) {
        if (isGray) {
            getWindow().setDimAmount(0.6f);
        } else {
            getWindow().setDimAmount(0f);
        }
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        getWindow().setGravity(Gravity.BOTTOM);
        // Bottom sheets animate with the CommonDialogBottomAnim style. calculateOutside then
        // replaces the built-in outside cancel with a manual hit test that honours mCanCancel.
        getWindow().setWindowAnimations(R.style.CommonDialogBottomAnim);
        setCancelable(true);
        calculateOutside();

        if (isOpenFull) {
            ImmersionBar.with(mAct, this).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init();
        }
        setOnDismissListener(dialog -> {
            if (mIDialogDismissListener != null) {
                mIDialogDismissListener.onDismiss(dialog);
            }
        });
    }

    /**
     * Hit-tests each ACTION_DOWN on the decor view against mRootView's bounds in raw screen
     * coordinates. Example: a root at (0, 1500) sized 1080 by 420 spans y 1500 to 1920, so a touch
     * at y 1200 is outside and dismisses when mCanCancel is true. Returning false leaves the event
     * to normal dispatch.
     */
    @SuppressLint("ClickableViewAccessibility")
    protected void calculateOutside() {
        setCanceledOnTouchOutside(false);//点击外部,dialog不消失
        View decor = this.getWindow().getDecorView();
        decor.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                float x = event.getRawX();
                float y = event.getRawY();
                int[] location = new int[2];
                mRootView.getLocationOnScreen(location);
                int left = location[0];
                int top = location[1];
                int right = left + mRootView.getWidth();
                int bottom = top + mRootView.getHeight();
                if (x < left || x > right || y < top || y > bottom) {
                    isOutside = true;
                } else {
                    isOutside = false;
                }
                if (isOutside && mCanCancel) {
                    dismiss();
                }
            }
            return false;
        });
    }

    /**
     * 设置点击外部是否可以取消弹窗
     */
    public void setCustomCanceledOnTouchOutside(boolean isO) {
        // The bottom-sheet hit test and onKeyDown both read this flag; the centered and top
        // windows keep their own outside-touch setting.
        this.mCanCancel = isO;
    }

    @Override
    public void show() {
        // Exceptions from super.show are logged and shown as a toast rather than propagated to the
        // caller.
        try {
            super.show();
        } catch (Exception e) {
            LogUtils.e("打开失败 show " + e.getMessage());
            ToastUtils.show(mAct, "打开失败：" + e.getMessage());
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
            // After the window is gone, a BaseActivity host restores its full-screen status bar if
            // setStateBar asked for it. Other activities are left unchanged.
            if (isDismissFull) {
                if (mAct instanceof BaseActivity) {
                    ((BaseActivity) mAct).initFullStateBar();
                }
            }
        } catch (Exception e) {
            LogUtils.e("打开失败 dismiss " + e.getMessage());
        }
    }

    public void initCancelClickListener() {
        // The default handlers just dismiss. Both overloads require the content layout to contain
        // tv_dialog_cancel or tv_dialog_confirm; otherwise findViewById returns null and
        // setOnClickListener throws.
        initCancelClickListener(v -> dismiss());
    }

    public void initCancelClickListener(View.OnClickListener l) {
        findViewById(com.dramerix.elbetra.assistant.R.id.tv_dialog_cancel).setOnClickListener(l);
    }

    public void initConfirmClickListener() {
        initConfirmClickListener(v -> dismiss());
    }

    public void initConfirmClickListener(View.OnClickListener l) {
        findViewById(com.dramerix.elbetra.assistant.R.id.tv_dialog_confirm).setOnClickListener(l);
    }


    public BaseDialog setDialogOkListener(IDialogListener l) {
        this.mIDialogOkListener = l;
        return this;
    }

    public BaseDialog setDialogCancelListener(IDialogListener l) {
        this.mIDialogCancelListener = l;
        return this;
    }

    public BaseDialog setDialogDismissListener(DialogInterface.OnDismissListener l) {
        this.mIDialogDismissListener = l;
        return this;
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // With cancelling disabled, every key is reported as handled, so back never reaches
        // Dialog's cancel logic.
        if (mCanCancel) {
            return super.onKeyDown(keyCode, event);
        } else {
            return true;
        }
    }

    /**
     * Generic callback whose payload depends on the dialog: InsertBgDialog passes true after
     * saving, and DownloadLoadingDialog passes null on close.
     */
    public interface IDialogListener {
        void onClick(Object data);
    }

    /**
     * 设置状态栏
     * openfull 打开时是否隐藏状态栏
     * dismissFull 关闭时是否恢复全屏状态栏
     */
    public BaseDialog setStateBar(boolean openfull, boolean dismissFull) {
        // Both flags are read later: isOpenFull in the init methods and isDismissFull in dismiss.
        // The opening flag therefore only takes effect if this call comes before initDialog.
        this.isOpenFull = openfull;
        this.isDismissFull = dismissFull;
        return this;
    }
}

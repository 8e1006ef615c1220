/*
 * Base for shoot-screen menu dialogs. The constructor casts the context to BaseLSOActivity, so any
 * other context throws ClassCastException. It also works out a top margin from the status bar
 * height for subclasses to use. Subclasses call initCustomDialog to set the content view and
 * window geometry. The dialog cannot be cancelled, and the back key goes to the activity's
 * showClose.
 */
package com.elbetra.assistants.ui.shoot.shoot2;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.elbetra.assistants.ui.dialog.BaseDialog;
import com.elbetra.assistants.ui.live.BaseLSOActivity;
import com.elbetra.assistants.ui.live.model.LiveModel;
import com.elbetra.assistants.utils.ScreenUtils;
import com.faceunity.R;
import com.hjq.device.compat.DeviceBrand;

public class ShootMenuBaseDialog extends BaseDialog {
    /**
     * 0 on the three device brands checked below. Otherwise it is the status bar height plus 3,
     * replaced by LiveModel.dp40 when that total is 5 or less, for example a height of 0 giving 3.
     */
    public int dialogMarginHeight = 0;
    public BaseLSOActivity mActivity;

    public ShootMenuBaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mActivity = (BaseLSOActivity) context;
        if (DeviceBrand.isVivo() || DeviceBrand.isOppo() || DeviceBrand.isRealMe()) {
            dialogMarginHeight = 0;
        } else {
            dialogMarginHeight = ScreenUtils.getStatusBarHeight() + 3;
            if (dialogMarginHeight <= 5) {
                dialogMarginHeight = LiveModel.dp40;
            }
        }
    }

    public ShootMenuBaseDialog(@NonNull Context context) {
        // Uses the full_dialog style when no theme is given.
        this(context, R.style.full_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStateBar(false, true);
    }

    public void initCustomDialog(View rootView, int gravity, int width, int height, int x, int y) {
        mRootView = rootView;
        setContentView(mRootView);//这行一定要写在前面
        // Without a window the method returns early, so the cancel settings and dismiss listener
        // below are not applied either.
        if (getWindow() == null) {
            return;
        }
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = width;
        attributes.height = height;
        attributes.x = x;
        attributes.y = y;
        // Assigning instead of OR-ing replaces any existing window flags. FLAG_NOT_TOUCH_MODAL
        // lets touches outside the dialog reach the windows behind it.
        attributes.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        attributes.gravity = gravity;
        getWindow().setAttributes(attributes);

        // Back and outside touches cannot dismiss the dialog; onKeyDown handles the back key
        // instead.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setOnDismissListener(dialog -> {
            // The listener field is read when the dialog is dismissed, so a listener set after
            // this call is still notified.
            if (mIDialogDismissListener != null)
                mIDialogDismissListener.onDismiss(dialog);
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Consumes the back key and asks the activity to show its close prompt.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mActivity.showClose();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}

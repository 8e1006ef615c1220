package com.elbetra.assistants.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.elbetra.assistants.ui.live.dialog.CommDialog;

/**
 * Small ready-made dialogs.
 */
public class DialogUIUtils {

    /**
     * Asks the user to grant a permission in the system settings: msg (null: the install
     * permission text) with OK calling onOk, which opens the settings.
     */
    public static void authorizationDialog(Activity activity, String msg, View.OnClickListener onOk) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        String text = TextUtils.isEmpty(msg) ? "安装新版本需要允许安装未知来源应用，请在设置中开启" : msg;
        new CommDialog(activity, "权限申请", text, "去设置")
                .setDialogOkListener(o -> {
                    if (onOk != null) onOk.onClick(null);
                })
                .show();
    }
}

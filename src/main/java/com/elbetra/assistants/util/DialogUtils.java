package com.elbetra.assistants.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.ui.dialog.input.EditTextDialog;
import com.zenbetix.common.manager.ActivityManager;

/**
 * Plain dialogs: the answer to a refused request, yes/no questions, a line of text to type.
 */
public class DialogUtils {

    /**
     * The backend refused the user (code 777): marks the app blocked and tells the user so on the
     * screen in front. Nothing is shown when no screen is open.
     */
    public static void showDialog(Context context) {
        BaseActivity.isBlocked = true;
        Activity activity = context instanceof Activity ? (Activity) context : ActivityManager.getCur();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.runOnUiThread(() -> new AlertDialog.Builder(activity)
                .setMessage("当前账号无法使用该服务")
                .setPositiveButton("确定", null)
                .show());
    }

    /**
     * A yes/no question: title (may be null) and message, the two buttons' texts, and what each
     * does (null just closes). Each listener gets the button that was pressed.
     */
    public static void showConfirmDialog(Activity activity, String title, String message, String cancelText,
                                         String okText, View.OnClickListener cancel, View.OnClickListener ok) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(cancelText, null)
                .setPositiveButton(okText, null)
                .create();
        dialog.setOnShowListener(d -> {
            Button no = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            no.setOnClickListener(v -> {
                dialog.dismiss();
                if (cancel != null) {
                    cancel.onClick(v);
                }
            });
            Button yes = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            yes.setOnClickListener(v -> {
                dialog.dismiss();
                if (ok != null) {
                    ok.onClick(v);
                }
            });
        });
        dialog.show();
    }

    public static void showConfirmDialog(Activity activity, String message, String cancelText, String okText,
                                         View.OnClickListener cancel, View.OnClickListener ok) {
        showConfirmDialog(activity, null, message, cancelText, okText, cancel, ok);
    }

    /** A yes/no question with the buttons 取消 and 确定. */
    public static void showConfirmDialog(Activity activity, String message, View.OnClickListener cancel,
                                         View.OnClickListener ok) {
        showConfirmDialog(activity, null, message, "取消", "确定", cancel, ok);
    }

    /** A question with 取消 and 确定 where only 确定 does something. */
    public static void showConfirmDialog(Activity activity, String message, View.OnClickListener ok) {
        showConfirmDialog(activity, null, message, "取消", "确定", null, ok);
    }

    /** Asks before deleting what is selected. */
    public static void showDeleteConfirmDialog(Activity activity, View.OnClickListener ok) {
        showConfirmDialog(activity, null, "确定删除选中的内容吗？", "取消", "删除", null, ok);
    }

    /** Asks before deleting what is selected (as showDeleteConfirmDialog). */
    public static void showConfirm(Activity activity, View.OnClickListener ok) {
        showDeleteConfirmDialog(activity, ok);
    }

    /** Asks for a line of text: title, the text it starts with, the hint, and what gets it. */
    public static void showInputDialog(Activity activity, String title, String text, String hint,
                                       EditTextDialog.OnInputConfirmListener listener) {
        new EditTextDialog(activity).build()
                .setTitle(title)
                .setText(text)
                .setHint(hint)
                .setPositiveListener(listener)
                .show();
    }
}

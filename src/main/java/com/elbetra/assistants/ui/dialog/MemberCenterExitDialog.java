/*
 * Builds a member-center exit prompt with close, cancel and confirm buttons, and each button
 * closes the dialog. Only the cancel button also notifies mIDialogCancelListener from BaseDialog,
 * after the dialog is dismissed.
 */
package com.elbetra.assistants.ui.dialog;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.dramerix.elbetra.assistant.R;

/**
 * 会员中心退出对话框
 */

public class MemberCenterExitDialog extends BaseDialog {

    public MemberCenterExitDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialog(R.layout.dialog_exit_member_center);

        // Close and confirm just dismiss, with no callback.
        findViewById(R.id.iv_close).setOnClickListener(v -> {
            dismiss();
        });

        findViewById(R.id.tv_dialog_cancel).setOnClickListener(v -> {
            dismiss();
            if (mIDialogCancelListener != null) {
                // The listener gets an empty string because this dialog has no value to pass back.
                mIDialogCancelListener.onClick("");
            }
        });

        findViewById(R.id.tv_dialog_confirm).setOnClickListener(v -> {
            dismiss();
        });
    }
}

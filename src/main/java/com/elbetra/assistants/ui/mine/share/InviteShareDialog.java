/*
 * Bottom dialog with three share choices. Each button first dismisses the dialog and then, if a
 * listener was set with setDialogOkListener, reports a fixed code: 0 for tvShareWx, 1 for
 * tvShareWxCircle and 2 for tvSave. InviteShareAdFragment.share turns these codes into WeChat,
 * WeChat Moments or a save to photos.
 */
package com.elbetra.assistants.ui.mine.share;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.elbetra.assistants.ui.dialog.BaseDialog;
import com.dramerix.elbetra.assistant.databinding.DialogInviteShareBinding;

public class InviteShareDialog extends BaseDialog {
    public InviteShareDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogInviteShareBinding binding = DialogInviteShareBinding.inflate(getLayoutInflater());
        initBottomDialog(binding.getRoot(), true);
        // Dismissing before notifying means the dialog is closed even when no listener is set.
        binding.tvShareWx.setOnClickListener(v -> {
            dismiss();
            if (mIDialogOkListener != null) {
                mIDialogOkListener.onClick(0);
            }
        });
        binding.tvShareWxCircle.setOnClickListener(v -> {
            dismiss();
            if (mIDialogOkListener != null) {
                mIDialogOkListener.onClick(1);
            }
        });
        binding.tvSave.setOnClickListener(v -> {
            dismiss();
            if (mIDialogOkListener != null) {
                mIDialogOkListener.onClick(2);
            }
        });
    }
}

package com.elbetra.assistants.ui.live.rtmplive.ks;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.elbetra.assistants.ui.dialog.BaseDialog;
import com.dramerix.elbetra.assistant.databinding.DialogPushHintBinding;

/**
 * Hint shown before a platform push starts; confirm closes it and calls the ok listener, cancel
 * only closes it.
 */
public class PushHintDialog extends BaseDialog {
    private DialogPushHintBinding bind;

    public PushHintDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = DialogPushHintBinding.inflate(getLayoutInflater());
        initDialog(bind.getRoot());
        initCancelClickListener();
        initConfirmClickListener(v -> {
            dismiss();
            if (mIDialogOkListener != null) {
                mIDialogOkListener.onClick("");
            }
        });
    }
}

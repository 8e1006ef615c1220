/*
 * Bottom dialog for choosing the transfer direction. The receiver row reports 1 and the sender row
 * 0 to the OK listener, each after dismissing; cancel only dismisses.
 */
package com.elbetra.assistants.ui.mine.backup;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.elbetra.assistants.ui.dialog.BaseDialog;
import com.dramerix.elbetra.assistant.databinding.DialogChoiceCustomTypeBinding;

public class ChoiceCustomTypeDialog extends BaseDialog {
    public ChoiceCustomTypeDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogChoiceCustomTypeBinding bind = DialogChoiceCustomTypeBinding.inflate(getLayoutInflater());
        initBottomDialog(bind.getRoot(), true);
        bind.tvDialogCancel.setOnClickListener(v -> dismiss());
        bind.llReceiver.setOnClickListener(v -> {
            dismiss();
            // The listener is optional; with none set, a choice just closes the dialog.
            if (mIDialogOkListener != null) {
                mIDialogOkListener.onClick(1);
            }
        });
        bind.llSender.setOnClickListener(v -> {
            dismiss();
            if (mIDialogOkListener != null) {
                mIDialogOkListener.onClick(0);
            }
        });
    }
}

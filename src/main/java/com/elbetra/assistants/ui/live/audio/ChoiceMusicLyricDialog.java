/*
 * Bottom dialog that reports the user's pick to the OK listener: 0 for the llChoice row and 1 for
 * the llWrite row. Either row dismisses the dialog first and does nothing more when no listener is
 * set. The close icon only dismisses.
 */
package com.elbetra.assistants.ui.live.audio;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.elbetra.assistants.ui.dialog.LiveBaseDialog;
import com.dramerix.elbetra.assistant.databinding.DialogChoiceMusicLyricBinding;

public class ChoiceMusicLyricDialog extends LiveBaseDialog {


    public ChoiceMusicLyricDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogChoiceMusicLyricBinding bind = DialogChoiceMusicLyricBinding.inflate(getLayoutInflater());
        initBottomDialog(bind.getRoot(), false);
        bind.ivDialogClose.setOnClickListener(v -> dismiss());
        bind.llChoice.setOnClickListener(v -> {
            dismiss();
            if (mIDialogOkListener != null) {
                mIDialogOkListener.onClick(0);
            }
        });
        bind.llWrite.setOnClickListener(v -> {
            dismiss();
            if (mIDialogOkListener != null) {
                mIDialogOkListener.onClick(1);
            }
        });

    }

}

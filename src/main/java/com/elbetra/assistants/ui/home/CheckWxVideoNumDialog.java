/*
 * A confirm dialog with a tappable checkbox row. On confirm it saves the inverse of the checkbox
 * state through HomeModel, notifies any OK listener with an empty string, and then dismisses
 * itself.
 */
package com.elbetra.assistants.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.elbetra.assistants.ui.dialog.BaseDialog;
import com.elbetra.assistants.ui.home.model.HomeModel;
import com.dramerix.elbetra.assistant.R;

public class CheckWxVideoNumDialog extends BaseDialog {

    public CheckWxVideoNumDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_check_wx_video_num);
        View ivCheckbox = findViewById(R.id.iv_dialog_checkbox);
        // The whole row toggles the icon's selected state, so the icon view itself holds the
        // checkbox value.
        findViewById(R.id.ll_dialog_checkbox)
                .setOnClickListener(v -> ivCheckbox.setSelected(!ivCheckbox.isSelected()));
        initConfirmClickListener(v -> {
            // A checked box stores false and an unchecked box stores true. The flag is saved
            // before the listener runs.
            HomeModel.setCheckWxVideoNumDialog(!ivCheckbox.isSelected());
            if (mIDialogOkListener != null) {
                mIDialogOkListener.onClick("");
            }
            dismiss();
        });
    }
}

/*
 * Dialog that parses the entered text as a number of seconds and passes it to the OK listener,
 * rejecting values above 20.
 */
package com.elbetra.assistants.ui.live.path;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.elbetra.assistants.ui.live.dialog.CommEditDialog;
import com.elbetra.assistants.ui.live.model.LiveModel;

@Keep
public class AnimPathEditDialog extends CommEditDialog {

    public AnimPathEditDialog(@NonNull Context context, String title, String name, String hint) {
        super(context, title, name, hint, 3);

    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void onConfirmClick() {
        float alph;
        String text = edit.getText().toString().trim();
        try {
            alph = Float.parseFloat(text);
        } catch (Exception e) {
            alph = 0f;
            e.printStackTrace();
        }
        // Only the upper bound is checked: 25 keeps the dialog open with a toast, while negative
        // values pass through.
        if (alph > 20) {
            LiveModel.showToast(mAct, "最多输入20秒");
            return;
        }
        dismiss();
        if (mIDialogOkListener != null) {
            mIDialogOkListener.onClick(alph);
        }
    }
}

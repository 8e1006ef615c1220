/*
 * Shows R.layout.dialog_float_permission in the dialog's center area with the default cancel
 * action and a confirm button; confirming dismisses the dialog first and then, if
 * secondaryCallback is set, passes it an empty string.
 */
package com.elbetra.assistants.ui.control;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.elbetra.assistants.ui.dialog.BaseDialog2;
import com.dramerix.elbetra.assistant.R;

public class FloatPermissionDialog extends BaseDialog2 {

    public FloatPermissionDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCenterContent(R.layout.dialog_float_permission);
        bindDefaultCancel();
        bindConfirmButton(this::onConfirmClick);

    }

    private void onConfirmClick(View view) {
        dismiss();
        if (secondaryCallback != null) {
            secondaryCallback.onResult("");
        }
    }
}

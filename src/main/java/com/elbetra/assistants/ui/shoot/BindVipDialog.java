/*
 * Fills the dialog's center with the bind hint layout and keeps the base class's default cancel.
 * Confirm closes the dialog, then tells secondaryCallback, if one is set.
 */
package com.elbetra.assistants.ui.shoot;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.elbetra.assistants.ui.dialog.BaseDialog2;
import com.dramerix.elbetra.assistant.R;

public class BindVipDialog extends BaseDialog2 {

    public BindVipDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCenterContent(R.layout.dialog_bind_vip_hint);
        bindDefaultCancel();
        bindConfirmButton(v -> onConfirmClick(v));
    }

    /**
     * The empty string carries no data, so the callback only learns that confirm was pressed.
     */
    private void onConfirmClick(View v) {
        dismiss();
        if (secondaryCallback != null) {
            secondaryCallback.onResult("");
        }
    }
}

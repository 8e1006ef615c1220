/*
 * Two-button confirmation placed in the base dialog's centre area. Cancel closes it and reports an
 * empty string to the base class's primaryCallback, while confirm only closes it.
 */
package com.elbetra.assistants.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dramerix.elbetra.assistant.R;

public class ExitMemberDialog extends BaseDialog2 {
    public ExitMemberDialog(Context context) {
        super(context);
    }

    private void onCancelClick(View view) {
        this.dismiss();
        // The callback is optional and runs after dismiss; confirm never triggers it.
        if (this.primaryCallback != null) {
            this.primaryCallback.onResult("");
        }
    }

    private void onConfirmClick(View view) {
        this.dismiss();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The centre layout is inserted before the button lookups below, which depend on its
        // views.
        super.setCenterContent(R.layout.dialog_exit_member_center);

        this.findViewById(R.id.tv_dialog_cancel).setOnClickListener((view) -> {
            this.onCancelClick(view);
        });
        this.findViewById(R.id.tv_dialog_confirm).setOnClickListener((view) -> {
            this.onConfirmClick(view);
        });
    }
}

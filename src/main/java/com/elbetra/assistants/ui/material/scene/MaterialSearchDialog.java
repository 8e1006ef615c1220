/*
 * Shows a top dialog of seven tappable tab views and a close button, turning a tab tap into an
 * integer code for the inherited listener.
 */
package com.elbetra.assistants.ui.material.scene;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.elbetra.assistants.ui.dialog.BaseDialog;
import com.dramerix.elbetra.assistant.databinding.DialogMaterialSearchBinding;

public class MaterialSearchDialog extends BaseDialog {

    public MaterialSearchDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout and installs its root through the inherited initTopDialog before
        // wiring the clicks.
        DialogMaterialSearchBinding bind = DialogMaterialSearchBinding.inflate(getLayoutInflater());
        initTopDialog(bind.getRoot(), true);

        // Each tab dismisses first, then reports its code only if a listener is set; tabs 1 to 6
        // report 1 to 6.
        bind.ivTab1.setOnClickListener(view -> {
            dismiss();
            if (mIDialogOkListener != null) {
                mIDialogOkListener.onClick(1);
            }
        });
        bind.ivTab2.setOnClickListener(view -> {
            dismiss();
            if (mIDialogOkListener != null) {
                mIDialogOkListener.onClick(2);
            }
        });
        bind.ivTab3.setOnClickListener(view -> {
            dismiss();
            if (mIDialogOkListener != null) {
                mIDialogOkListener.onClick(3);
            }
        });
        bind.ivTab4.setOnClickListener(view -> {
            dismiss();
            if (mIDialogOkListener != null) {
                mIDialogOkListener.onClick(4);
            }
        });
        bind.ivTab5.setOnClickListener(view -> {
            dismiss();
            if (mIDialogOkListener != null) {
                mIDialogOkListener.onClick(5);
            }
        });
        bind.ivTab6.setOnClickListener(view -> {
            dismiss();
            if (mIDialogOkListener != null) {
                mIDialogOkListener.onClick(6);
            }
        });
        // The seventh tab reports 0, not 7.
        bind.ivTab7.setOnClickListener(view -> {
            dismiss();
            if (mIDialogOkListener != null) {
                mIDialogOkListener.onClick(0);
            }
        });
        // Close only dismisses; the listener receives no code.
        bind.ivClose.setOnClickListener(view -> {
            dismiss();
        });


    }

}

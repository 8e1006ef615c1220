/*
 * Shows a two-button confirm dialog with optional title and description text. Confirm and cancel
 * each close the dialog, then call mDialogOkListener or mDialogCancelListener with an empty
 * string. Tapping the root backdrop only closes it.
 */
package com.elbetra.assistants.ui.floatwindow.control.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.dramerix.elbetra.assistant.databinding.FloatWindowControlCommDialogBinding;

public class FwcCommDialog extends FwcBaseDialog {
    public FwcCommDialog(@NonNull Context context) {
        // Empty strings keep the layout's own title and description.
        this(context, "", "");
    }

    public FloatWindowControlCommDialogBinding bind;
    public FwcCommDialog(@NonNull Context context, String title, String desc) {
        super(context);

        bind = FloatWindowControlCommDialogBinding.inflate(LayoutInflater.from(context), this, true);

        // Empty or null text leaves the layout default in place, while setTitle and setDesc
        // overwrite it without that check.
        if (!TextUtils.isEmpty(title)){
            bind.tvDialogTitle.setText(title);
        }
        if (!TextUtils.isEmpty(desc)){
            bind.tvDialogDesc.setText(desc);
        }

        bind.tvDialogCancel.setOnClickListener((view) -> {
            dismiss();
            if (mDialogCancelListener != null){
                mDialogCancelListener.onClick("");
            }
        });
        bind.tvDialogConfirm.setOnClickListener((view) -> {
            dismiss();
            if (mDialogOkListener != null){
                mDialogOkListener.onClick("");
            }
        });
        // Closing from the backdrop calls neither listener.
        bind.flRoot.setOnClickListener((view) -> {
            dismiss();
        });
    }

    public void setTitle(String title){
        bind.tvDialogTitle.setText(title);
    }

    public void setDesc(String input){
        bind.tvDialogDesc.setText(input);
    }

}

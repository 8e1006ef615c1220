/*
 * Numeric variant of the common edit dialog, for entering a duration in seconds. initView limits
 * input to decimal numbers of up to three characters. onConfirmClick parses the input and rejects
 * values above 20 with a toast. Otherwise it dismisses the dialog and passes the float to the OK
 * listener.
 */
package com.elbetra.assistants.ui.floatwindow.control.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;

import androidx.annotation.NonNull;

public class FwcAnimPathEditDialog extends FwcCommEditDialog {


    public FwcAnimPathEditDialog(@NonNull Context context) {
        this(context, "", "", "");
    }

    public FwcAnimPathEditDialog(@NonNull Context context, String title, String input, String hint) {
        super(context, title, input, hint);
    }

    @Override
    protected void initView() {
        super.initView();

        bind.etDialogEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Three characters allow inputs such as "20" or "2.5", but not "12.5".
        int maxLength = 3;
        InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(maxLength);
        bind.etDialogEdit.setFilters(new InputFilter[]{lengthFilter});

    }

    @Override
    public void onConfirmClick() {
        String time = bind.etDialogEdit.getText().toString().trim();
        // Empty or unparsable input leaves v at 0, and 0 is then passed on as the result.
        float v = 0;
        try {
            v = Float.parseFloat(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Exactly 20 is accepted. Only values strictly greater than 20 are refused, and the dialog
        // stays open.
        if (v > 20) {
            if (mDialogToastListener != null) mDialogToastListener.showToast("\"最多输入20秒\"");
            return;
        }
        dismiss();
        if (mDialogOkListener != null) mDialogOkListener.onClick(v);
    }

}

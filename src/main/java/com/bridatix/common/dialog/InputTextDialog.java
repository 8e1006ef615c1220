/*
 * A text-input dialog with confirm and cancel buttons. Confirm passes the current text to a
 * listener and then dismisses; cancel only dismisses. setEditText can prefill the field before the
 * dialog is shown.
 */
package com.bridatix.common.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.bridatix.common.R;
import com.bridatix.common.base.BaseDialog;

public class InputTextDialog extends BaseDialog {

    private EditText changeText;

    private Button confirm;
    private Button cancel;

    public InputTextDialog(Activity activity, boolean canceledOnTouchOutside, int gravity) {
        super(activity, canceledOnTouchOutside, gravity);

        // These lookups run in the constructor, so the layout holding these ids must already be
        // set once the superclass constructor returns.
        confirm = (Button) findViewById(R.id.dialog_ae_input_confirm);
        cancel = (Button) findViewById(R.id.dialog_ae_input_cancel);
        changeText = (EditText) findViewById(R.id.dialog_input_edit_text);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A confirm listener must be set before the user can press confirm. It gets the
                // text as typed, with no trimming.
                onInputTextConfirmListener.onConfirm(changeText.getText().toString());
                dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    public void setEditText(String editText) {
        // Null or empty input leaves the current text unchanged; for "abc", the text is set and
        // the cursor goes to index 3, after the last character.
        if (editText != null && ! editText.isEmpty()) {
            changeText.setText(editText);
            changeText.setSelection(editText.length());
        }

    }

    private OnInputTextConfirmListener onInputTextConfirmListener;

    public interface OnInputTextConfirmListener {
        void onConfirm(String newText);
    }

    public void setOnInputTextConfirmListener(OnInputTextConfirmListener onInputTextConfirmListener) {
        this.onInputTextConfirmListener = onInputTextConfirmListener;
    }
}

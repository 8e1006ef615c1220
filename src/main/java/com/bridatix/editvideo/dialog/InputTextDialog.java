/*
 * Text input dialog: the caller sets a title, optional starting text and a confirm listener, and
 * the dialog reports the edited text when confirm is tapped. Cancel dismisses without calling the
 * listener.
 */
package com.bridatix.editvideo.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bridatix.common.base.BaseDialog;
import com.bridatix.editvideo.R;

public class InputTextDialog extends BaseDialog {

    private TextView inputTitle = findViewById(R.id.video_cache_dialog_input_title);
    private Button confirm = findViewById(R.id.video_cache_dialog_input_confirm);
    private Button cancel = findViewById(R.id.video_cache_dialog_input_cancel);
    private EditText changeText = findViewById(R.id.video_cache_dialog_input_edit_text);
    private OnInputTextConfirmListener onInputTextConfirmListener;

    public InputTextDialog(Activity activity, boolean cancelable) {
        super(activity, cancelable, R.layout.dialog_input_text);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be set before confirm is tapped, or this call throws
                // NullPointerException. It receives the text before the dialog is dismissed.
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

    /**
     * Replaces any current text, so calling it before showing the dialog prefills the field.
     */
    public void setEditText(String text){
        changeText.setText(text);
    }

    public void setInputTitle(String title){
        inputTitle.setText(title);
    }

    public void setOnInputTextConfirmListener(OnInputTextConfirmListener onInputTextConfirmListener) {
        this.onInputTextConfirmListener = onInputTextConfirmListener;
    }

    public interface OnInputTextConfirmListener{
        void onConfirm(String inputText);
    }
}

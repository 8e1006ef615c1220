/*
 * Builder-style text-input dialog. build inflates the layout, creates the Dialog and wires the
 * cancel button and the keyboard; setters then fill in the title, hint and text, and
 * setPositiveListener passes the typed text to the caller. Every setter and show use the objects
 * that build creates, so build must come first. When the dialog appears, the soft keyboard is
 * requested for the field after a short delay; on confirm the keyboard is hidden and the dialog
 * dismissed.
 */
package com.elbetra.assistants.ui.dialog.input;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbetra.assistants.MyApp;
import com.blankj.utilcode.util.KeyboardUtils;
import com.elbetra.assistants.util.ToastUtils;
import com.dramerix.elbetra.assistant.R;

public class EditTextDialog {
    private Context context;
    private Dialog dialog;
    private LinearLayout backgroundLayout;
    private TextView titleView;
    private EditText editText;
    private TextView positiveButton;
    private Display display;

    public EditTextDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public EditTextDialog build() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_alert_edit_text_dialog, null);
        dialog = new Dialog(context, com.bridatix.shoot.R.style.AlertDialogStyle);
        dialog.setContentView(view);
        initView(view);
        return this;
    }

    private void initView(View view) {
        backgroundLayout = (LinearLayout) view.findViewById(com.bridatix.shoot.R.id.lLayout_bg);
        titleView = (TextView) view.findViewById(com.bridatix.shoot.R.id.txt_title);
        titleView.setVisibility(View.VISIBLE);
        editText = (EditText) view.findViewById(R.id.edit_Text);
        positiveButton = (TextView) view.findViewById(com.bridatix.shoot.R.id.btn_pos);
        TextView negativeButton = (TextView) view.findViewById(com.bridatix.shoot.R.id.btn_cancel);
        positiveButton.setVisibility(View.VISIBLE);
        // Width is 80% of the display width and height wraps the content; for example, a display
        // 1080 pixels wide gives 864.
        backgroundLayout.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface arg0) {
                if (editText != null) {
                    // The keyboard request is posted to the field 100 ms after the show event,
                    // with SHOW_IMPLICIT as the request flag.
                    editText.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            InputMethodManager inputManager = (InputMethodManager) context.getSystemService(
                                    Context.INPUT_METHOD_SERVICE);
                            inputManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                        }
                    }, 100);
                }
            }
        });
        // Cancel only dismisses the dialog; no callback runs.
        negativeButton.setOnClickListener(this::dismissDialog);
    }

    private void dismissDialog(View view) {
        dialog.dismiss();
    }

    public EditTextDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public EditTextDialog setHint(String hint) {
        if (editText != null) {
            editText.setHint(hint);
        }
        return this;
    }

    public EditTextDialog setText(String text) {
        if (editText != null) {
            editText.setText(text);
            // Puts the cursor after the inserted text, for example after five characters for
            // "hello".
            editText.setSelection(editText.getText().length());
        }
        return this;
    }

    public EditTextDialog setPositiveListener(final OnInputConfirmListener listener) {
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An exception from reading the text or from the listener is swallowed, and the
                // dialog then stays open.
                try {
                    String inputText = editText.getText().toString();
                    // With a listener, the text (possibly empty) is passed on, the keyboard hidden
                    // and the dialog dismissed. Without one, a toast built from the title text is
                    // shown and the dialog stays open.
                    if (listener != null && inputText != null) {
                        listener.onConfirm(inputText);
                        try {
                            KeyboardUtils.hideSoftInput(positiveButton);
                        } catch (Exception ignored) {
                        }
                        dialog.dismiss();
                    } else {
                        ToastUtils.showToast(context, "请设置" + titleView.getText().toString());
                    }
                } catch (Exception e) {
                }
            }
        });
        return this;
    }

    public EditTextDialog setTitle(String title) {
        // A null title leaves the current title text unchanged.
        if (title != null) {
            titleView.setText(title);
        }
        return this;
    }

    public void show() {
        try {
            // An exception from show is printed instead of thrown.
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Callback that receives the field's text when the positive button is pressed.
     */
    public interface OnInputConfirmListener {
        /**
         * @param text 用户输入的文字
         */
        void onConfirm(String text);
    }
}

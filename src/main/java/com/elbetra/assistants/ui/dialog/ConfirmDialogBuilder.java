/*
 * Builds a centered confirmation dialog with a confirm button and a cancel view. setPositiveButton
 * does all of the setup: it inflates the layout, creates the Dialog, sets its width and wires both
 * clicks. It must therefore be called before setCancelable or show, which act on the dialog it
 * creates.
 */
package com.elbetra.assistants.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dramerix.elbetra.assistant.R;

public class ConfirmDialogBuilder {
    private Context context;
    private Dialog dialog;
    private LinearLayout bgLayout;
    private TextView positiveButton;
    private Display display;

    public ConfirmDialogBuilder(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Each call builds a fresh view and Dialog and replaces the previous ones. The width is 75% of
     * the display, truncated to int; for example, 1080 px gives 810.
     */
    public ConfirmDialogBuilder setPositiveButton(
                                                 final View.OnClickListener listener) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.view_alertdialog_new, null);
        bgLayout = view.findViewById(com.bridatix.shoot.R.id.lLayout_bg);
        positiveButton = view.findViewById(com.bridatix.shoot.R.id.btn_pos);
        View cancelButton = view.findViewById(com.bridatix.shoot.R.id.btn_cancel);
        dialog = new Dialog(context, com.bridatix.shoot.R.style.AlertDialogStyle);
        dialog.setContentView(view);

        // 调整dialog背景大小
        bgLayout.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.75), FrameLayout.LayoutParams.WRAP_CONTENT));

        // The listener runs first if present, and the dialog then always closes.
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });

        // The cancel view only closes the dialog and reports nothing to the caller.
        cancelButton.setOnClickListener(v -> dismissDialog(v));

        return this;
    }

    private void dismissDialog(View v) {
        dialog.dismiss();
    }


    public ConfirmDialogBuilder setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public void show() {
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

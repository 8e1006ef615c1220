/*
 * Builds a centered dialog with a message and a single button that always closes it. create()
 * inflates the layout and creates the Dialog, the setters fill in the text and the click handler,
 * and show() displays the dialog, calling an error callback if showing throws. The setters use
 * views from create(), so create() must run first.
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

public class NoTitleDialogBuilder {
    private Context context;
    private Dialog dialog;
    private LinearLayout bgLayout;
    private TextView positiveButton;
    private TextView messageText;
    private Display display;
    /**
     * Package-private with no setter in this class; when it is non-null, show() calls it after a
     * failed show.
     */
    ErrorCallback errorCallback;

    public NoTitleDialogBuilder(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public NoTitleDialogBuilder create() {
        View view = LayoutInflater.from(context).inflate(
                R.layout.view_alert_notitle_dialog, null);

        bgLayout = view.findViewById(com.bridatix.shoot.R.id.lLayout_bg);
        messageText = view.findViewById(com.bridatix.shoot.R.id.txt_msg);
        positiveButton = view.findViewById(com.bridatix.shoot.R.id.btn_pos);
        dialog = new Dialog(context, com.bridatix.shoot.R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // The width is 68% of the display, truncated to int; for example, 1080 px gives 734.
        bgLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (display
                .getWidth() * 0.68), FrameLayout.LayoutParams.WRAP_CONTENT));

        return this;
    }


    public NoTitleDialogBuilder setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public NoTitleDialogBuilder setMessage(CharSequence msg) {
        // Concatenating with "" turns the CharSequence into a String, which drops any styling
        // spans, and a null message becomes the text "null".
        messageText.setText(msg + "");
        return this;
    }

    public NoTitleDialogBuilder setPositiveButton(String text,
                                             final View.OnClickListener listener) {
        // Unlike the other builders, there is no empty-text check, so the button is always visible
        // with whatever text is given.
        positiveButton.setText(text);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });

        return this;
    }

    public void show() {
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            if (errorCallback != null) {
                errorCallback.onError();
            }
        }
    }

    interface ErrorCallback {
        void onError();
    }
}

/* Stand-in for HBDialog (com.hb.dialog.myDialog): an alert dialog with title, message and two buttons; a button
 * runs its listener and closes the dialog. */
package com.hb.dialog.myDialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MyAlertDialog {
    protected final Context context;
    protected Dialog dialog;
    protected LinearLayout root;
    protected TextView txtTitle;
    protected TextView txtMsg;
    protected LinearLayout buttons;

    public MyAlertDialog(Context context) {
        this.context = context;
    }

    public MyAlertDialog builder() {
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        txtTitle = new TextView(context);
        txtTitle.setVisibility(View.GONE);
        txtMsg = new TextView(context);
        txtMsg.setVisibility(View.GONE);
        buttons = new LinearLayout(context);
        root.addView(txtTitle);
        root.addView(txtMsg);
        addContent(root);
        root.addView(buttons);
        dialog = new Dialog(context);
        dialog.setContentView(root);
        return this;
    }

    protected void addContent(LinearLayout root) {
    }

    public MyAlertDialog setTitle(String title) {
        txtTitle.setText(title);
        txtTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public MyAlertDialog setMsg(String msg) {
        txtMsg.setText(msg);
        txtMsg.setVisibility(View.VISIBLE);
        return this;
    }

    public MyAlertDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    private void addButton(String text, final View.OnClickListener listener) {
        Button b = new Button(context);
        b.setText(text);
        b.setOnClickListener(v -> {
            if (listener != null) listener.onClick(v);
            dismiss();
        });
        buttons.addView(b, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }

    public MyAlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        addButton(text, listener);
        return this;
    }

    public MyAlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        addButton(text, listener);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}

/*
 * Wraps a confirm-delete Dialog built from a layout. The constructor captures the default display,
 * builder inflates the layout, creates the Dialog and wires its buttons, and setCancelable and
 * show then act on that Dialog. Because the dialog field stays null until builder runs, builder
 * must be called first. A type of 1 swaps in the background-image title and message.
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

public class AlertDeleteDialogNew {
    private final Context context;
    private Dialog dialog;
    private final Display display;
    /**
     * A value of 0 keeps the layout's own title and message, 1 replaces them in builder, and any
     * other value behaves like 0.
     */
    private int  type = 0;

    public AlertDeleteDialogNew(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // Read only once, here; builder uses its width to size the card.
        display = windowManager.getDefaultDisplay();


    }

    public AlertDeleteDialogNew(Context context , int type) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        this.type = type;


    }

    /**
     * Each call inflates a new view and replaces the held Dialog, so setCancelable and show act on
     * the newest one.
     */
    public AlertDeleteDialogNew builder(View.OnClickListener listener) {
        // 获取布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.view_alertdialog_new, null);

        LinearLayout lLayout_bg = (LinearLayout) view.findViewById(R.id.lLayout_bg);
        TextView btn_pos = (TextView) view.findViewById(R.id.btn_pos);
        TextView mTitle = (TextView) view.findViewById(R.id.txt_title);
        View btnCancel  = view.findViewById(R.id.btn_cancel);
        TextView mMsg = (TextView) view.findViewById(R.id.txt_msg);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);

        // 调整dialog背景大小
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.75), FrameLayout.LayoutParams.WRAP_CONTENT));

        if (type == 1){
            mTitle.setText("背景图");
            mMsg.setText("确定删除该背景图吗？删除后不可恢复。");
        }

        btn_pos.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The confirm button always closes the dialog, after passing the click to the
                // listener if one was given.
                if (listener != null){
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });


        // Cancel only closes the dialog; the listener is not told.
        btnCancel.setOnClickListener(v -> dialog.dismiss());

        return this;
    }


    public AlertDeleteDialogNew setCancelable(boolean cancel) {
        // Throws if builder has not run, since dialog is still null.
        dialog.setCancelable(cancel);
        return this;
    }


    public void show() {
        // Any exception from show is printed and swallowed, so the caller gets no signal that
        // nothing appeared.
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

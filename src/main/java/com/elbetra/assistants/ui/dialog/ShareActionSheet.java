/*
 * Shows a bottom sheet of four share targets and reports which one was tapped. create() inflates
 * the sheet at full display width, registers this object as the click handler for all four target
 * views, and pins the dialog to the bottom-left corner. onClick maps the tapped view to a target
 * index, passes it to the listener and closes the sheet. create() must run before setGravity or
 * show, which use the Dialog it builds.
 */
package com.elbetra.assistants.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.dramerix.elbetra.assistant.R;

public class ShareActionSheet implements View.OnClickListener {

    public interface ShareTargetListener {

        // targetId: 0 WeChat, 1 WeChat Moments, 2 QQ, 3 Qzone
        void onShareTargetSelected(int targetId);
    }

    private Display display;
    private ShareTargetListener listener;
    private Dialog dialog;
    private Context context;

    private LinearLayout wechatLayout;
    private LinearLayout wechatCircleLayout;
    private LinearLayout qqLayout;
    private LinearLayout qzoneLayout;


    public ShareActionSheet(Context context,ShareTargetListener listener) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        this.listener=listener;
    }


    public ShareActionSheet create() {
        View view = LayoutInflater.from(context).inflate(
                R.layout.view_shared_actionsheet, null);

        // Setting the minimum width to the full display width makes the sheet span the screen, for
        // example 1080 px on a display 1080 px wide.
        view.setMinimumWidth(display.getWidth());

        wechatLayout = view.findViewById(R.id.sharedWechatLayout);
        wechatCircleLayout = view.findViewById(R.id.sharedWechatCircleLayout);
        qqLayout = view.findViewById(R.id.sharedQQLayout);
        qzoneLayout = view.findViewById(R.id.sharedQzoneLayout);

        wechatLayout.setOnClickListener(this);
        wechatCircleLayout.setOnClickListener(this);
        qqLayout.setOnClickListener(this);
        qzoneLayout.setOnClickListener(this);



        dialog = new Dialog(context, R.style.BSDialogStyle);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        // Called here so the sheet opens at the bottom edge by default; callers can call
        // setGravity again to move it.
        setGravity(Gravity.BOTTOM | Gravity.LEFT);
        return this;
    }

    public ShareActionSheet setGravity(int gravity) {
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(gravity);
        // Zero offsets keep the window flush against the edges named by the gravity.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);
        return this;
    }

    public ShareActionSheet show() {
        dialog.show();
        return this;
    }

    @Override
    public void onClick(View v) {
        // Each of the four target views maps to a fixed index from 0 to 3, in the order the views
        // were registered. The listener is optional, and the sheet closes after every target tap;
        // any other view id does nothing.
        switch (v.getId())
        {
            case R.id.sharedWechatLayout:
                 if(listener!=null)
                     listener.onShareTargetSelected(0);

                dialog.dismiss();
            break;

            case R.id.sharedWechatCircleLayout:
                if(listener!=null)
                    listener.onShareTargetSelected(1);

                dialog.dismiss();
                break;

            case R.id.sharedQQLayout:
                if(listener!=null)
                    listener.onShareTargetSelected(2);

                dialog.dismiss();
                break;

            case R.id.sharedQzoneLayout:
                if(listener!=null)
                    listener.onShareTargetSelected(3);

                dialog.dismiss();
                break;


        }
    }
}

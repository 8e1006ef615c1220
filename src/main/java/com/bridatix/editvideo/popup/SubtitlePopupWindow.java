/*
 * Popup with a create-subtitle button and a back button. Create opens a fresh text input dialog,
 * and confirming it with non-empty text passes that text to OnCreateSubtitleListener. Back just
 * dismisses the popup. setOnCreateSubtitleListener must be called before a user confirms any text.
 */
package com.bridatix.editvideo.popup;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hb.dialog.myDialog.MyAlertInputDialog;
import com.bridatix.common.base.BasePopupWindow;
import com.bridatix.editvideo.R;

public class SubtitlePopupWindow extends BasePopupWindow {

    private LinearLayout createSubtitle;
    private ImageView back;
    private OnCreateSubtitleListener onCreateSubtitleListener;
    MyAlertInputDialog myAlertInputDialog;
    /**
     * Holds the text from the last confirmed dialog, whether empty or not; only a non-empty value
     * reaches the listener.
     */
    String result = "";

    public SubtitlePopupWindow(View contentView, int width, int height, Activity activity) {
        super(contentView, width, height, activity);
        createSubtitle = (LinearLayout) contentView.findViewById(R.id.create_subtitle_ll);
        back = (ImageView) contentView.findViewById(R.id.iv_subtitle_return);

        // 创建字幕
        createSubtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //弹出输入框，设置字幕内容
                inputTextDialog();
            }
        });

        // 关闭创建字幕的布局
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SubtitlePopupWindow.this.dismiss();
            }
        });

    }

    // 设置字幕
    private void inputTextDialog() {
        // A new dialog is built on each create click, replacing the reference to any earlier one;
        // builder() is called first, before the title, edit text and buttons are set.
        this.myAlertInputDialog = new MyAlertInputDialog(activity);
        this.myAlertInputDialog.builder();
        this.myAlertInputDialog.setTitle(activity.getResources().getString(R.string.jianying_VideoOperateActivity_tips_inputText));
        this.myAlertInputDialog.setEditText(activity.getResources().getString(R.string.jianying_VideoOperateActivity_tips_input));

        this.myAlertInputDialog.setPositiveButton(activity.getResources().getString(R.string.visionsdk_confirm), new View.OnClickListener() {
            public void onClick(View view) {
                myAlertInputDialog.dismiss();
                // The dialog is dismissed before its result is read; empty or null input closes it
                // without creating a subtitle.
                result=myAlertInputDialog.getResult();
                if (!TextUtils.isEmpty(result)) {
                    onCreateSubtitleListener.OnCreateSubtitle(result); // 响应创建字幕的事件，传字符串到方法中
                }
            }
        });

        this.myAlertInputDialog.setNegativeButton(activity.getResources().getString(R.string.visionsdk_cancel), new View.OnClickListener() {
            public void onClick(View view) {
                myAlertInputDialog.dismiss();
            }
        });

        myAlertInputDialog.show();
    }


    public void setOnCreateSubtitleListener(OnCreateSubtitleListener onOperationListener) {
        this.onCreateSubtitleListener = onOperationListener;
    }


    /**
     * Receives each non-empty text the user confirms.
     */
    public interface OnCreateSubtitleListener {
        void OnCreateSubtitle(String str); // str表示创建好的字幕
    }
}

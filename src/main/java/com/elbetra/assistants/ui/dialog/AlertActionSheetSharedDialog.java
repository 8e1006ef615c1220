/*
 * A bottom-sheet dialog with four share rows. Tapping a row reports that row's fixed index (0 to
 * 3, as listed on OnSheetItemClickListener) to the listener and then closes the sheet. The layout
 * and click wiring happen in onCreate, so the rows exist only after the dialog has been created.
 */
package com.elbetra.assistants.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;

import com.dramerix.elbetra.assistant.R;

public class AlertActionSheetSharedDialog extends BaseDialog implements View.OnClickListener {
    private final OnSheetItemClickListener listener;
    private Display display;

    public AlertActionSheetSharedDialog(Context context, OnSheetItemClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The four lookups below depend on the layout passed here.
        initBottomDialog(R.layout.view_shared_actionsheet, true);
        LinearLayout sharedWechatLayout = (LinearLayout) findViewById(R.id.sharedWechatLayout);
        LinearLayout sharedWechatCircleLayout = (LinearLayout) findViewById(R.id.sharedWechatCircleLayout);
        LinearLayout sharedQQLayout = (LinearLayout) findViewById(R.id.sharedQQLayout);
        LinearLayout sharedQzoneLayout = (LinearLayout) findViewById(R.id.sharedQzoneLayout);
        // All four rows share this dialog as their click handler, and onClick tells them apart by
        // view id.
        sharedWechatLayout.setOnClickListener(this);
        sharedWechatCircleLayout.setOnClickListener(this);
        sharedQQLayout.setOnClickListener(this);
        sharedQzoneLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A view id outside the four rows falls through, so the listener is not called and the
        // sheet is not dismissed.
        switch (v.getId()) {
            case R.id.sharedWechatLayout:
                // 微信好友
                if (listener != null) {
                    // With a null listener the sheet still closes, but no index is reported.
                    listener.onClick(0);
                }
                dismiss();
                break;
            case R.id.sharedWechatCircleLayout:
                // 微信朋友圈
                if (listener != null) {
                    // Index 1 matches the second row, following the order documented on the
                    // interface.
                    listener.onClick(1);
                }
                dismiss();
                break;
            case R.id.sharedQQLayout:
                // QQ好友
                if (listener != null) {
                    listener.onClick(2);
                }
                dismiss();
                break;
            case R.id.sharedQzoneLayout:
                // QQ空间
                if (listener != null) {
                    listener.onClick(3);
                }
                dismiss();
                break;
        }
    }

    /**
     * Receives exactly one index per tap, and only for the four known rows.
     */
    public interface OnSheetItemClickListener {
        /**
         * 第几个item
         *
         * @param which 0 微信好友, 1 微信朋友圈, 2 QQ好友, 3 QQ空间
         */
        void onClick(int which);
    }

    /**
     * Returns this same instance, typed as Dialog.
     */
    public Dialog getDialog() {
        return this;
    }
}

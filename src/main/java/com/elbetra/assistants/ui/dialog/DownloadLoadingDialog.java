/*
 * Centered download dialog. It shows the constructor's text once onCreate inflates the layout, and
 * the owner can replace that text through updateProgress. The close icon dismisses it and then
 * calls mIDialogCancelListener with a null payload.
 */
package com.elbetra.assistants.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.dramerix.elbetra.assistant.R;

/**
 * @describe 下载弹窗
 */

public class DownloadLoadingDialog extends BaseDialog {

    private AppCompatImageView ivDialogClose;

    private TextView tvDialogDesc;

    private final String text;

    public DownloadLoadingDialog(@NonNull Context context, String text) {
        super(context);
        this.text = text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initDialog(R.layout.dialog_download);

        ivDialogClose = findViewById(R.id.iv_dialog_close);
        tvDialogDesc = findViewById(R.id.tv_dialog_desc);

        this.tvDialogDesc.setText(this.text);

        ivDialogClose.setOnClickListener(v -> {
            dismiss();
            if (this.mIDialogCancelListener != null) {
                this.mIDialogCancelListener.onClick(null);
            }
        });
    }

    public void updateProgress(String text) {
        // The text view exists only after onCreate, so updates sent before the dialog is first
        // shown are dropped.
        if (this.tvDialogDesc != null) {
            this.tvDialogDesc.setText(text);
        }
    }
}

/*
 * Asks for an IP address in an editable field, prefilled with a given value, and reports either a
 * connect request or a scan request to an IpLinkDialogListener set through setListener. The scan
 * icon calls scan() and closes the dialog; confirm validates the trimmed text in onConfirm before
 * calling connect(). Without a listener, both actions just close the dialog.
 */
package com.elbetra.assistants.ui.live.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.elbetra.assistants.ui.dialog.BaseDialog;
import com.elbetra.assistants.utils.ToastUtils;
import com.dramerix.elbetra.assistant.databinding.DialogIpLinkBinding;

/**
 * describe：Ip Link
 */
public class IpLinkDialog extends BaseDialog {
    private final String desc;
    private final String title;
    private final String mip;
    private DialogIpLinkBinding bind;
    /**
     * Optional; every use is null-checked, so leaving it unset is allowed.
     */
    private IpLinkDialogListener ipLinkDialogLisnter;

    public IpLinkDialog(@NonNull Context context, String title, String desc, String ip) {
        super(context);
        this.title = title;
        this.desc = desc;
        this.mip = ip;
    }

    public void setListener(IpLinkDialogListener ipLinkDialogLisnter) {
        this.ipLinkDialogLisnter = ipLinkDialogLisnter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = DialogIpLinkBinding.inflate(getLayoutInflater());
        initDialog(bind.getRoot());
        //更新标题
        if (!TextUtils.isEmpty(title)) {
            bind.tvDialogTitle.setText(title);
        }
        //更新描述
        if (!TextUtils.isEmpty(desc)) {
            bind.tvDialogDesc.setText(desc);
            bind.tvDialogDesc.setVisibility(View.VISIBLE);
        } else {
            bind.tvDialogDesc.setVisibility(View.GONE);
        }
        //设置默认输入
        bind.etDialogEdit.setText(mip);
        bind.ivScanQrCode.setOnClickListener(v -> {
            if (ipLinkDialogLisnter != null) {
                ipLinkDialogLisnter.scan();
            }
            dismiss();
        });
        // The no-argument form leaves cancel handling to the base dialog.
        initCancelClickListener();
        initConfirmClickListener(v -> onConfirm());
    }

    private void onConfirm() {
        String ip = bind.etDialogEdit.getText().toString().trim();
        if (TextUtils.isEmpty(ip)) {
            ToastUtils.show(mAct, "请输入ip地址");
            return;
        }
        if (ip.length() < 7) {
            ToastUtils.show(mAct, "请输入有效的ip");
            return;
        }
        if (ipLinkDialogLisnter != null) {
            ipLinkDialogLisnter.connect(ip);
        }
        dismiss();
    }

    /**
     * Callback pair for this dialog: connect gets the trimmed, length-checked input, and scan is
     * called with no data.
     */
    public interface IpLinkDialogListener {
        void connect(String ip);

        void scan();
    }
}

/*
 * Shows a centred dialog where a device enters the host's IP address to connect to. The field is
 * prefilled from the saved "serviceAddress" preference, or this device's own local IP when none is
 * saved. Cancel dismisses the dialog and gives an empty string to the primary callback. Confirm
 * gives the trimmed address to the secondary callback. The scan icon asks a ScanRequestListener,
 * registered as the secondary callback, to start a scan.
 */
package com.elbetra.assistants.ui.live.multi;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.elbetra.assistants.ui.dialog.BaseDialog2;
import com.elbetra.assistants.util.ToastUtils;
import com.zenbetix.netty.chat.NettyUtils;
import com.dramerix.elbetra.assistant.R;

public class MultiConnectDialog extends BaseDialog2 {
    /**
     * Picks the hint text: 0 tells the user not to switch the app to the background after
     * connecting, and any other value says switching is allowed.
     */
    private final int mode;

    public MultiConnectDialog(Context context, int mode) {
        super(context);
        this.mode = mode;
    }

    private void onCancelClicked(View v) {
        // Both cancel and confirm dismiss the dialog before calling back, so the callback always
        // runs with the dialog already closed.
        dismiss();
        if (primaryCallback != null) {
            primaryCallback.onResult("");
        }
    }

    private void onConfirmClicked(EditText etSocketUrl, View v) {
        String text = etSocketUrl.getText().toString().trim();
        // Anything shorter than 7 characters after trimming (the shortest dotted IPv4, such as
        // 1.1.1.1) is refused and the dialog stays open.
        if (TextUtils.isEmpty(text) || text.length() < 7){
            ToastUtils.showToast(activity,"请输入有效主机IP地址");
            return;
        }
        dismiss();
        if (secondaryCallback != null) {
            secondaryCallback.onResult(text);
        }

    }

    private void onScanClicked(View v) {
        // Does nothing unless the secondary callback is a ScanRequestListener, as it is when set
        // through setScanListener.
        if (secondaryCallback instanceof ScanRequestListener) {
            ((ScanRequestListener) secondaryCallback).onScanRequested();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCenterContent(R.layout.dialog_multi_connect);
        EditText etSocketUrl = findViewById(R.id.et_socket_url);
        TextView tvHint = findViewById(R.id.tv_dialog_hint);
        tvHint.setText(mode == 0 ? "连接前请前往主设备开启服务，连接成功后\n请勿切换至后台状态" : "连接前请前往主设备开启服务，连接成功后\n可以切换至后台状态");

        String cacheIp = SPUtils.getInstance().getString("serviceAddress", NettyUtils.getLocalIp(getContext()));
        etSocketUrl.setText(cacheIp);

        findViewById(R.id.tv_dialog_cancel).setOnClickListener(this::onCancelClicked);
        findViewById(R.id.tv_dialog_confirm).setOnClickListener(v -> {
            onConfirmClicked(etSocketUrl, v);

        });
        findViewById(R.id.iv_dialog_scan).setOnClickListener(this::onScanClicked);

    }

    /**
     * The same listener gets the confirmed address through onResult and scan taps through
     * onScanRequested.
     */
    public void setScanListener(ScanRequestListener listener) {
        super.setSecondaryCallback(listener);
    }

    public interface ScanRequestListener extends SecondaryCallback {
        void onScanRequested();
    }
}

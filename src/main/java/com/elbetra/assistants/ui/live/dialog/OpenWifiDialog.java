/*
 * A dialog with cancel and confirm buttons set up by BaseDialog; confirm closes it and opens the
 * system Wi-Fi settings screen.
 */
package com.elbetra.assistants.ui.live.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.elbetra.assistants.ui.dialog.BaseDialog;
import com.elbetra.assistants.utils.LogUtils;
import com.dramerix.elbetra.assistant.databinding.DialogOpenWifiBinding;

/**
 * Shown when a LAN feature starts without Wi-Fi: confirm opens the system Wi-Fi settings, cancel
 * closes the dialog.
 */
public class OpenWifiDialog extends BaseDialog {
    private DialogOpenWifiBinding bind;

    public OpenWifiDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = DialogOpenWifiBinding.inflate(getLayoutInflater());
        initDialog(bind.getRoot());
        initCancelClickListener();
        initConfirmClickListener(v -> {
            // Dismissed before starting the settings screen, so the dialog is not left open behind
            // it.
            dismiss();
            try {
                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                // Needed because getContext() may not be an Activity, and starting an activity
                // from a non-activity context requires a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            } catch (Exception e) {
                // A device without that settings screen throws here, and the failure is only
                // logged.
                LogUtils.e("open wifi settings " + e.getMessage());
            }
        });
    }
}

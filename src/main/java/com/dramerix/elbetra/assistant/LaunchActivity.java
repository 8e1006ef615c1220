/*
 * Decides at launch whether a consent dialog must be shown, then passes any incoming URI to
 * LaunchModel and opens MainActivity before finishing itself. The boolean stored under
 * "ws_baby_protocol_new" gates the dialog. When it reads true, jumpMain runs at once; otherwise
 * the positive button stores true and continues, and the left button calls
 * ActivityManager.finishAll and kills the process. jumpMain prefers the intent's data URI and
 * falls back to the first ClipData item.
 */
package com.dramerix.elbetra.assistant;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.ui.dialog.ProtocolDialog;
import com.elbetra.assistants.ui.home.MainActivity;
import com.elbetra.assistants.utils.sp.SpUtils;
import com.zenbetix.common.manager.ActivityManager;

public class LaunchActivity extends BaseActivity {
    private LaunchModel launchModel;

    @Override
    public int getStatesBarColor() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        boolean isShowed = SpUtils.getCommSp().getBoolean("ws_baby_protocol_new");
        if (isShowed) {
            jumpMain();
        } else {
            new ProtocolDialog(this)
                    .build()
                    .setPositiveClickListener(view -> {
                        // The flag is written before jumpMain runs, so the dialog is skipped on
                        // every later launch once accepted.
                        SpUtils.getCommSp().put("ws_baby_protocol_new", true);
                        jumpMain();
                    })
                    .setLeftClickListener(view -> {
                        ActivityManager.finishAll();
                        android.os.Process.killProcess(android.os.Process.myPid());
                    })
                    .setDialogCancelable(false)
                    .show();
        }
    }


    private void jumpMain() {
        final Intent intent = getIntent();
        if (intent == null) {
            toMain(false);
            return;
        }

        Uri uri = intent.getData();
        if (uri == null) {
            final ClipData clipData = intent.getClipData();
            // The item count check keeps getItemAt(0) from being called on an empty ClipData.
            if (clipData != null && clipData.getItemCount() > 0) {
                uri = clipData.getItemAt(0).getUri();
            }
        }

        if (uri != null) {
            LaunchModel.INSTANCE.setLaunchData(uri, intent.getType());
        }
        // A found URI forces MainActivity to start even if one already exists, so the new launch
        // data is delivered.
        toMain(uri != null);
    }

    private void toMain(boolean isCheckMain) {
        // Example: with no URI and a MainActivity that getAct still finds, nothing new is started
        // and only this activity finishes.
        if (isCheckMain || ActivityManager.getAct(MainActivity.class) == null) {
            MainActivity.start(this);
        }
        // finish runs on both branches, so this screen never stays in the back stack behind
        // MainActivity.
        finish();
    }
}

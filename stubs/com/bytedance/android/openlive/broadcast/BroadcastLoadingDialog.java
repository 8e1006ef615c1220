/* Stand-in for the Douyin open live broadcast SDK (com.bytedance.android.openlive.broadcast.BroadcastLoadingDialog): a "loading" dialog shown while the
   broadcast plugin initializes, closed when init ends. */
package com.bytedance.android.openlive.broadcast;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public class BroadcastLoadingDialog {
    private static Dialog dialog;

    public static synchronized void show(Activity activity) {
        if (DouyinBroadcastApi.isBroadcastInited() || activity == null || activity.isFinishing()) return;
        dismiss();
        dialog = new AlertDialog.Builder(activity).setMessage("Loading...").setCancelable(true).create();
        dialog.show();
    }

    public static void onInitializeSuccess() { dismiss(); }

    public static void onInitializeFail() { dismiss(); }

    private static synchronized void dismiss() {
        Dialog d = dialog;
        dialog = null;
        if (d != null) d.getWindow().getDecorView().post(d::dismiss);
    }
}

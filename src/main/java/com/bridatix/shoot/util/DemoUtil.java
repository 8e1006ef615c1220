package com.bridatix.shoot.util;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Small screen helpers of the recorder.
 */
public class DemoUtil {

    /**
     * Shows msg in a dialog with one OK button; nothing is shown once the activity is finishing.
     */
    public static void showDialog(Activity activity, String msg) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(msg)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}

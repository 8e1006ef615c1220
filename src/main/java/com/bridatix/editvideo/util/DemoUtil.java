package com.bridatix.editvideo.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.bridatix.editvideo.VideoPreviewActivity;

/**
 * Small screen helpers of the editor: a message dialog and the preview of an exported video.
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

    /**
     * Opens VideoPreviewActivity on the video at path.
     */
    public static void startPreviewVideo(Activity activity, String path) {
        Intent intent = new Intent(activity, VideoPreviewActivity.class);
        intent.putExtra("videopath", path);
        activity.startActivity(intent);
    }
}

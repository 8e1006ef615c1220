package com.elbetra.assistants.ui.live.cache;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;

import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.utils.LogUtils;

/**
 * Base of the screen pushers: keeps the result of the screen-capture request and turns it into a
 * MediaProjection when capture starts (after the foreground service is up).
 */
public class ScreenCaptureHelper {
    public static final int REQUEST_SCREEN_CAPTURE = 123;
    protected Intent resultData;
    protected int resultCode;
    protected MediaProjection projection;
    /**
     * Shared by all pushers: true while any of them captures the screen.
     */
    protected static volatile boolean capturing = false;

    /**
     * Stores the result of createScreenCaptureIntent; the projection is made later by
     * ensureProjection.
     */
    public void setResult(Intent data, int resultCode) {
        this.resultData = data;
        this.resultCode = resultCode;
    }

    /**
     * Makes the projection from the stored result once; leaves it null when there is no result or
     * the system refuses.
     */
    protected void ensureProjection() {
        if (projection != null || resultData == null) return;
        try {
            MediaProjectionManager manager = (MediaProjectionManager) MyApp.getContext()
                    .getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            if (manager != null) {
                projection = manager.getMediaProjection(resultCode, resultData);
            }
        } catch (Exception e) {
            LogUtils.e("ensureProjection " + e.getMessage());
            projection = null;
        }
    }

    public static boolean isCapturing() {
        return capturing;
    }

    /**
     * Asks the user for screen capture; the result comes back to activity's onActivityResult
     * with REQUEST_SCREEN_CAPTURE.
     */
    public void startScreenCapture(Activity activity) {
        MediaProjectionManager manager = (MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        if (manager != null) {
            activity.startActivityForResult(manager.createScreenCaptureIntent(), REQUEST_SCREEN_CAPTURE);
        }
    }
}

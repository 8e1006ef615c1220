/*
 * Base class for screen-recording models. It looks up the MediaProjectionManager, asks an Activity
 * to open the system capture-consent screen, stores the returned intent and code, and turns them
 * into a MediaProjection with a registered callback. The recording flag and page type are static,
 * so isRecord, isRecordMulti and isRecordGame give the same answer for every instance in the
 * process. onDestroy unregisters the callback and releases the display and projection.
 */
package com.elbetra.assistants.ui.live.record;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.VirtualDisplay;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;

import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.ToastUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class BaseRecordModel {

    public static final int REQUEST_RECORD_SCREEN_CODE = 123;//游戏 多窗口
    public static final int REQUEST_RECORD_LIVE_CODE = 124;//直播
    public static final int REQUEST_RECORD_SCAN_CODE = 125;//视频 关联
    /**
     * Process-wide flag read by isRecord; createScreenCapture refuses to start while it is set.
     */
    public static AtomicBoolean isRecordScreen = new AtomicBoolean(false);

    public static final int RECORD_PAGE_MULTI = 1;
    public static final int RECORD_PAGE_GAME = 2;
    public static final int RECORD_PAGE_LIVE = 3;

    /**
     * Holds one of the RECORD_PAGE_ values stored by createScreenCapture; it stays 0 until the
     * first request.
     */
    private static int mRecordPage = 0;
    public static final String MSG = "当前app正在使用录屏功能，请结束后再使用";


    /**
     * 录屏用
     */
    protected MediaProjection mediaProjection = null;
    protected MediaProjectionManager mMediaManager;
    protected Intent data;
    protected int resultCode;
    protected boolean isAudio;
    protected VirtualDisplay virtualDisplay;
    /**
     * Each override only calls the base implementation.
     */
    private final MediaProjection.Callback mMediaProjectionCallback = new MediaProjection.Callback() {
        @Override
        public void onStop() {
            super.onStop();

        }

        @Override
        public void onCapturedContentResize(int width, int height) {
            super.onCapturedContentResize(width, height);
        }

        @Override
        public void onCapturedContentVisibilityChanged(boolean isVisible) {
            super.onCapturedContentVisibilityChanged(isVisible);
        }
    };


    protected void checkMediaManager() {
        if (mMediaManager == null)
            mMediaManager = (MediaProjectionManager) MyApp.getContext().getSystemService(Context.MEDIA_PROJECTION_SERVICE);
    }

    protected void checkMediaProjection() {
        try {
            // Needs checkMediaManager and setScreenData to have run first; a null manager or
            // rejected data throws, which is caught and logged, leaving the projection without a
            // callback.
            mediaProjection = mMediaManager.getMediaProjection(resultCode, data);
            mediaProjection.registerCallback(mMediaProjectionCallback, null);
        } catch (Exception e) {
            LogUtils.e("checkMediaProjection : " + e.getMessage());
        }

    }


    public void createScreenCapture(Activity activity, int resultCode, int type) {
        if (isRecord()) {
            ToastUtils.show(MyApp.getContext(), MSG);
            return;
        }
        checkMediaManager();
        // The page type is stored before the consent screen opens, so it is set even if the user
        // declines.
        mRecordPage = type;
        try {
            Intent captureIntent = mMediaManager.createScreenCaptureIntent();
            // The resultCode argument is used as the request code, for example
            // REQUEST_RECORD_LIVE_CODE, and the activity's onActivityResult receives it back.
            activity.startActivityForResult(captureIntent, resultCode);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public static boolean isRecordMulti() {
        if (isRecord()) {
            return mRecordPage == RECORD_PAGE_MULTI;
        }
        return false;
    }

    public static boolean isRecordGame() {
        // True only while recording and while the stored page is RECORD_PAGE_GAME; isRecordMulti
        // applies the same rule to RECORD_PAGE_MULTI.
        return isRecord() && mRecordPage == RECORD_PAGE_GAME;
    }


    public void setScreenData(Intent data, int resultCode) {
        this.data = data;
        this.resultCode = resultCode;
    }

    public void setScreenData(Intent data, int resultCode, boolean isAudio) {
        this.data = data;
        this.resultCode = resultCode;
        this.isAudio = isAudio;
        LogUtils.e("setScreenData isAudio " + isAudio);
    }

    public static boolean isRecord() {
        return isRecordScreen.get();
    }

    public void onDestroy() {
        // Each release step has its own try, so a failure in one still lets the others run; the
        // fields are not cleared afterwards.
        try {
            if (mediaProjection != null)
                mediaProjection.unregisterCallback(mMediaProjectionCallback);
        } catch (Exception e) {
            LogUtils.e("mediaProjection.unregisterCallback " + e.getMessage());
        }

        try {
            if (virtualDisplay != null) virtualDisplay.release();
        } catch (Exception e) {
            LogUtils.e("virtualDisplay.release " + e.getMessage());
        }
        try {
            if (mediaProjection != null) mediaProjection.stop();
        } catch (Exception e) {
            LogUtils.e("mediaProjection.stop " + e.getMessage());
        }
    }
}

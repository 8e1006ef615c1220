/*
 * Process-wide singleton that turns a screen-capture permission result into an encoding session.
 * startCapture stores the result through the inherited setResult and starts
 * ScreenRecordListenerService. startScreen then gets the projection and starts a ScreenEncoder
 * with the configured size, frame rate and listener. stopScreen stops the encoder and projection,
 * and stopService stops the service. The capturing flag becomes true only after an encoder starts
 * without throwing.
 */
package com.elbetra.assistants.ui.live.multi;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.blankj.utilcode.util.ScreenUtils;
import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.ui.live.cache.ScreenCaptureHelper;
import com.elbetra.assistants.ui.live.rtmplive.ScreenRecordListenerService;
import com.elbetra.assistants.util.ToastUtils;

/*
录制屏幕
 */
public class ScreenPushManager extends ScreenCaptureHelper {
    private ScreenEncoder encoder;
    /**
     * Defaults that hold unless setConfig runs before startScreen; a later setConfig only affects
     * the next encoder.
     */
    private int width = 720;
    private int height = 1280;
    private int frameRate = 20;

    private ScreenPushManager() {

    }

    public static ScreenPushManager getInstance() {
        return SingletonHolder.instance;
    }


    protected ScreenEncoder.EncoderListener listener;

    public void setConfig(int w, int h, int fps) {
        this.width = w;
        this.height = h;
        this.frameRate = fps;
    }

    public void startCapture(Context context, Intent resultData, int resultCode) {
        super.setResult(resultData, resultCode);
        // 提前开启服务
        ScreenRecordListenerService.start(context, 1);
    }

    public void setRecordListener(ScreenEncoder.EncoderListener listener) {
        this.listener = listener;
    }

    public void startScreen() {
        // Without a stored permission result there is nothing to capture, so the call returns
        // silently.
        if (resultData == null) {
            return;
        }
        ensureProjection();
        if (projection == null) {
            ToastUtils.showToast(MyApp.getAppContext(), "当前手机不支持");
            return;
        }
        try {
            Log.e("ScreenPush","startScreen width : "+width+" , "+height);

            ScreenEncoder encoder = new ScreenEncoder(projection, width, height, ScreenUtils.getScreenDensityDpi());
            // 4 * 1024 * 1024 = 4,194,304 bits per second, whatever size is configured.
            encoder.setBitrate(4 * 1024 * 1024);
            encoder.setFrameRate(frameRate);
            this.encoder = encoder;
            // The listener is read when the encoder starts, so setRecordListener must be called
            // before startScreen for that encoder's output to reach it.
            this.encoder.setListener(listener);
            this.encoder.start();
            capturing = true;
        } catch (Exception e) {
            e.printStackTrace();
            capturing = false;
        }
    }

    public void stopScreen() {
        try {
            if (this.encoder != null) {
                this.encoder.stopEncoding();
            }
            this.encoder = null;
            projection.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            capturing = false;
            // Cleared in finally even if stopping failed, so the next startScreen has to get a new
            // projection through ensureProjection.
            projection = null;
        }
    }
    public void stopService () {
        capturing = false;
        ScreenRecordListenerService.stop();
    }

    private static class SingletonHolder {
        static final ScreenPushManager instance = new ScreenPushManager();
    }
}

/*
 * Process-wide singleton that drives screen capture: setScreenData hands the projection grant to
 * the base model and starts ScreenRecordService, then startScreen builds a RecordScreenEncoder on
 * the media projection and, when audio is requested on Android 10 or later, a RecordAudioRecorder
 * on the same projection. The encoder is given the listener set through setScreenDataListener, and
 * audio buffers are forwarded to that listener's onAudioData. isRecordScreen tracks whether
 * capture is running. stop ends capture and drops the projection, while stopService clears the
 * flag, stops the service and releases the audio recorder.
 */
package com.elbetra.assistants.ui.live.record;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.ui.live.rtmplive.ScreenRecordService;
import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.ToastUtils;

/**
 * <pre>
 *     desc  : 自己封装的屏幕录制
 * </pre>
 */
public class ScreenRecordHelper extends BaseRecordModel {

    private RecordScreenEncoder encoder;
    private RecordAudioRecorder mAudioRecorder;

    private int width = 720;  //视频分辨率的宽，720只是举例，应根据屏幕分辨率来设置为合理的值
    private int height = 1280; //视频分辨率的高，1280只是举例，应根据屏幕分辨率来设置为合理的值
    private int frameRate = 24;

    protected RecordScreenEncoder.OnScreenCallBack mCallBack;

    /**
     * Stops the encoder before the base teardown, and the finally block clears the flag and
     * projection even if either step throws. A later startScreen therefore relies on
     * checkMediaProjection to set mediaProjection again, or it shows the unsupported toast. The
     * audio recorder is only stopped here, not released.
     */
    public void stop() {
        try {
            if (encoder != null) encoder.stopScreen();
            encoder = null;
            super.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            isRecordScreen.set(false); //停止录屏后重置状态
            mediaProjection = null;
        }
        if (mAudioRecorder != null) {
            mAudioRecorder.stopRecording();
        }
    }


    public void stopService() {
        isRecordScreen.set(false);
        ScreenRecordService.stop();
        if (mAudioRecorder != null) {
            mAudioRecorder.release();
        }
    }

    /**
     * These values are read only when startScreen builds the encoder, so a change takes effect on
     * the next start.
     */
    public void setConfig(int width, int height, int frameRate) {
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
    }

    public void createOrUpdateVirtualDisplay(int currentOrientation) {
        if (encoder != null) {
            encoder.createOrUpdateVirtualDisplay(currentOrientation);
        }
    }

    /**
     * Holder idiom: INSTANCE is created on the first call to get(), and class initialization makes
     * that happen once.
     */
    private static class ScreenRecordHelperHolder {
        static final ScreenRecordHelper INSTANCE = new ScreenRecordHelper();
    }

    private ScreenRecordHelper() {
    }

    public static ScreenRecordHelper get() {
        return ScreenRecordHelperHolder.INSTANCE;
    }

    public void setScreenData(Context context, Intent intentData, int resultCode) {
        super.setScreenData(intentData, resultCode);
        ScreenRecordService.start(context, 1);
    }

    public void setScreenData(Context context, Intent intentData, int resultCode, boolean isAudio1) {
        super.setScreenData(intentData, resultCode, isAudio1);
        ScreenRecordService.start(context, 1);
    }


    public void startScreen() {
        if (data == null) return;
        checkMediaProjection();
        if (mediaProjection == null) {
            ToastUtils.show(MyApp.getContext(), "当前手机不支持");
            return;
        }
        try {

            // Bit rate is width × 4 × height, which for the default 720×1280 is 3,686,400.
            encoder = new RecordScreenEncoder(mediaProjection, width, height, width * 4 * height, frameRate, mCallBack);
            encoder.start();
            isRecordScreen.set(true);

        } catch (Exception e) {
            // An encoder failure is reported through the listener, but the audio block below still
            // runs.
            isRecordScreen.set(false);
            if (mCallBack != null) {
                mCallBack.onErr("编码器启动失败 ： " + e.getMessage());
            }
        }
        try {

            // Audio is captured from the projection only on API 29 (Q) and above. Failures in this
            // block are logged and never affect the video path.
            if (isAudio && Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q) {
                mAudioRecorder = new RecordAudioRecorder();
                mAudioRecorder.init(mediaProjection, new RecordAudioRecorder.AudioDataCallback() {
                    @Override
                    public void onAudioData(byte[] data, int size) {
                        // mCallBack is read on every audio buffer. A listener set later is
                        // therefore picked up by audio, but not by the encoder, which got its
                        // reference at construction.
                        if (mCallBack != null) {
                            mCallBack.onAudioData(data);
                        }
                    }

                    @Override
                    public void onError(String s) {
                        LogUtils.e("RecordAudioRecorder init err " + s);
                    }
                });
                mAudioRecorder.startRecording();
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("RecordAudioRecorder init err " + e.getMessage());
        }
    }

    public void setScreenDataListener(RecordScreenEncoder.OnScreenCallBack callBack) {
        mCallBack = callBack;
    }

}

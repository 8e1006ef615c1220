/*
 * Bridges the shared CameraDriver singleton to a native video encoder. Every camera operation
 * fetches CameraDriver.getInstance(mContext) again and delegates to it. setParam records the
 * native encoder handle in mJniObj. The registered callback then passes each captured frame and
 * each camera error to native code along with that handle. setParam should therefore run before
 * start; until it does, mJniObj is 0 and frames go out with handle 0.
 */
package com.iflytek.xrtcsdk.conference.entity;

import android.content.Context;

import com.iflytek.xrtcsdk.basic.IXCoolVideoSDK;
import com.iflytek.xrtcsdk.basic.log.IXLog;
import com.iflytek.xrtcsdk.capture.camera.CameraCallback;
import com.iflytek.xrtcsdk.capture.camera.CameraDriver;

public class IVCamera {
    public static final String TAG = "IVCamera";

    public Context mContext;

    /**
     * This holds the native encoder handle last given to setParam. It starts at 0 and is read by
     * both callback methods.
     */
    public long mJniObj = 0;

    /**
     * The field initializer for mCameraCallback runs before this constructor body, so the callback
     * is already built when it is registered with the driver.
     */
    public IVCamera()
    {
        IXLog.d(TAG, "IVCamera");
        mContext = IXCoolVideoSDK.getContext();
        CameraDriver.getInstance(mContext);
        CameraDriver.getInstance(mContext).setCallback(mCameraCallback);
    }

    /**
     * 摄像头开启闪光灯
     */
    public int enableCameraTorch(boolean enabled) {
        return CameraDriver.getInstance(mContext).enableCameraTorch(enabled);
    }

    /**
     * 获取摄像头实际帧率
     */
    public int getActualFps() {
        return CameraDriver.getInstance(mContext).getActualFps();
    }

    /**
     * 获取最大缩放倍数
     * @return 最大放大倍数
     */
    public float getCameraZoomMaxRatio() {
        return CameraDriver.getInstance(mContext).getCameraZoomMaxRatio();
    }

    /**
     * 获取当前是否使用的是前置摄像头
     * @return 是否使用前置摄像头
     */
    public boolean isFrontCamera() {
        return CameraDriver.getInstance(mContext).isFrontCamera();
    }

    /**
     * 放大摄像头
     * @param ratio 放大倍数：最小1，最大getCameraZoomMaxRatio
     * @return 是否设置成功
     */
    public int setCameraZoomRatio(final float ratio) {
        return CameraDriver.getInstance(mContext).setCameraZoomRatio(ratio);
    }

    /**
     * This is synchronized together with start and stop, so parameters and start/stop calls on one
     * instance do not interleave. The handle is stored before the driver sees it. The method
     * returns 0 whatever the driver does.
     */
    public synchronized int setParam(boolean isFrontCamera, int width, int height, int fps, int bitrate, long lVideoEncoderJniObj) {
        mJniObj = lVideoEncoderJniObj;
        CameraDriver.getInstance(mContext).setParam(isFrontCamera, width, height, fps, bitrate, lVideoEncoderJniObj);
        return 0;
    }

    /**
     * Start and stop return the driver's status unchanged.
     */
    public synchronized int start()
    {
        return CameraDriver.getInstance(mContext).start();
    }

    public synchronized int stop()
    {
        return CameraDriver.getInstance(mContext).stop();
    }

    /**
     * 切换前后置摄像头
     * @param isFrontCamera 是否需要开启前置摄像头
     * @return 是否设置成功
     */
    public int switchCamera(boolean isFrontCamera) {
        return CameraDriver.getInstance(mContext).switchCamera(isFrontCamera);
    }

    /**
     * The driver invokes this callback. It forwards frames and errors to the native side using
     * whichever handle the latest setParam stored.
     */
    public CameraCallback mCameraCallback = new CameraCallback() {

        @Override
        public void onData(byte[] data, int width, int height, int rotation, int format) {
            // The length passed is the full buffer length, so the native side receives the whole
            // array along with its dimensions, rotation and format.
            PushFrame(data, data.length, mJniObj, width, height, rotation, format);
        }

        @Override
        public void onError(int errCode, String errMsg) {
            IXLog.e(TAG, "mCameraCallback onError: " + errCode + " errMsg: " + errMsg);
            // The message is prefixed before it is sent to native code; for example, errMsg "busy"
            // arrives as "camera onError busy".
            native_onError(mJniObj, errCode, "camera onError " + errMsg);
        }
    };

    private native void PushFrame(byte[] buffer, int length, long lVideoEncoderJniObj, int width, int height, int rotation, int format);

    private native void native_onError(long jniObj, int err, String errMsg);
}

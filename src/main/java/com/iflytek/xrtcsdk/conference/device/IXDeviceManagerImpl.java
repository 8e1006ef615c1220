/*
 * Passes camera device controls from Java to native code. The constructor first calls
 * native_getDeviceManager, and most controls then log their argument, call the matching native
 * method and return its result, sometimes after converting it. A DeviceListener can be stored with
 * setListener. This class only holds the listener in a public field and never invokes it itself.
 */
package com.iflytek.xrtcsdk.conference.device;

import com.iflytek.xrtcsdk.basic.log.IXLog;

/**
 * Description: Android 设备管理
 *
 * Package: com.iflytek.xrtcsdk.conference.device
 */
public class IXDeviceManagerImpl implements IXDeviceManager {

    public static final String TAG = "IXDeviceManagerImpl";

    /**
     * The native manager lookup runs in the constructor, so it has run before any other method can
     * be called on the instance.
     */
    public IXDeviceManagerImpl() {
        native_getDeviceManager();
    }

    /**
     * Callback contract: onEvent carries a numeric code, and onFrontCameraChanged reports which
     * side the active camera is on.
     */
    public interface DeviceListener {
        /**
         * 错误码
         */
        void onEvent(int code);

        /**
         * 前后置摄像头通知
         * @param isFront 是否是前置设备
         */
        void onFrontCameraChanged(boolean isFront);
    }

    public DeviceListener listener;

    /**
     * 摄像头设置使用前置设备
     */
    public void setFrontCamera(final boolean isFrontCamera) {
        IXLog.i(TAG, "setFrontCamera isFrontCamera: " + isFrontCamera);
        native_setFrontCamera(isFrontCamera);
    }

    /**
     * 摄像头开启闪光灯
     */
    @Override
    public boolean enableCameraTorch(boolean enabled) {
        // The torch call logs both the request and the raw native status before that status is
        // reduced to a boolean.
        IXLog.i(TAG, "enableCameraTorch: " + enabled);
        int ret = native_enableCameraTorch(enabled);
        IXLog.i(TAG, "enableCameraTorch result: " + ret);
        // Only a native status of 0 maps to true. Any other value, such as -1 or 5, maps to false.
        return ret == 0 ? true : false;
    }

    /**
     * 开关摄像头自动对焦 TODO
     */
    @Override
    public int enableCameraAutoFocus(boolean enabled) {
        return 0;
    }

    /**
     * 摄像头是否支持自动对焦
     */
    @Override
    public boolean isAutoFocusEnabled() {
        return false;
    }

    /**
     * 获取最大缩放倍数
     * @return 最大放大倍数
     */
    @Override
    public float getCameraZoomMaxRatio() {
        // The native getter is called twice, once for the log and once for the return value, so
        // the logged ratio and the returned ratio come from separate native calls.
        IXLog.i(TAG, "getCameraZoomMaxRatio: " + native_getCameraZoomMaxRatio());
        return native_getCameraZoomMaxRatio();
    }

    /**
     * 获取当前是否使用的是前置摄像头
     * @return 是否使用前置摄像头
     */
    @Override
    public boolean isFrontCamera() {
        IXLog.i(TAG, "isFrontCamera: ");
        boolean ret = native_isFrontCamera();
        IXLog.i(TAG, "isFrontCamera: " + ret);
        return ret;
    }

    /**
     * 放大摄像头
     * @param ratio 放大倍数：最小1，最大getCameraZoomMaxRatio
     * @return 是否设置成功
     */
    @Override
    public int setCameraZoomRatio(final float ratio) {
        IXLog.i(TAG, "setCameraZoomRatio: " + ratio);
        // Unlike enableCameraTorch, the native status is returned unchanged as an int rather than
        // reduced to a boolean.
        int ret = native_setCameraZoomRatio(ratio);
        IXLog.i(TAG, "setCameraZoomRatio result: " + ret);
        return ret;
    }

    /**
     * 摄像头焦点位置 TODO
     */
    @Override
    public int setCameraFocusPosition(int x, int y) {
        return 0;
    }

    /**
     * 切换前后置摄像头
     * @param isFrontCamera 是否需要开启前置摄像头
     * @return 是否设置成功
     */
    @Override
    public int switchCamera(boolean isFrontCamera) {
        IXLog.i(TAG, "switchCamera frontCamera: " + isFrontCamera);
        // The native result is returned as is and is not logged. Only the request is logged.
        return native_switchCamera(isFrontCamera);
    }

    /**
     * This replaces any earlier listener. A null is stored as given.
     */
    public void setListener(DeviceListener listener) {
        this.listener = listener;
    }

    /**
     * These native methods must be bound by a loaded native library; otherwise the first call
     * throws UnsatisfiedLinkError, starting with the constructor's call.
     */
    private native void  native_getDeviceManager();

    private native void native_setFrontCamera(final boolean isFrontCamera);

    private native int native_enableCameraTorch(final boolean enabled);

    private native float native_getCameraZoomMaxRatio();

    private native boolean native_isFrontCamera();

    private native int native_setCameraZoomRatio(final float ratio);

    private native int native_switchCamera(boolean isFrontCamera);
}

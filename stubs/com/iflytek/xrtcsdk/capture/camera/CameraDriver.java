/* Stand-in for the iFlytek XRTC SDK camera (com.iflytek.xrtcsdk.capture.camera.CameraDriver): keeps the camera
   settings and state; opens no camera and delivers no frames. */
package com.iflytek.xrtcsdk.capture.camera;

import android.content.Context;

public class CameraDriver {
    private static CameraDriver instance;
    private CameraCallback callback;
    private String cameraId;
    private boolean front = true, torch, started;
    private int width, height, fps, bitrate;
    private float zoom = 1f;

    public static synchronized CameraDriver getInstance(Context context) {
        if (instance == null) instance = new CameraDriver();
        return instance;
    }

    public static synchronized void destroyInstance() {
        if (instance != null) instance.stop();
        instance = null;
    }

    public void setCallback(CameraCallback callback) { this.callback = callback; }

    public void setCameraId(String cameraId) { this.cameraId = cameraId; }

    public void setParam(boolean isFrontCamera, int width, int height, int fps, int bitrate, long encoderObj) {
        this.front = isFrontCamera;
        this.width = width;
        this.height = height;
        this.fps = fps;
        this.bitrate = bitrate;
    }

    public int start() { started = true; return 0; }

    public int stop() { started = false; return 0; }

    public int switchCamera(boolean isFrontCamera) { front = isFrontCamera; return 0; }

    public boolean isFrontCamera() { return front; }

    public int enableCameraTorch(boolean enabled) { torch = enabled; return 0; }

    /** no frames are captured */
    public int getActualFps() { return 0; }

    public float getCameraZoomMaxRatio() { return 1f; }

    public int setCameraZoomRatio(float ratio) { zoom = Math.max(1f, Math.min(ratio, getCameraZoomMaxRatio())); return 0; }
}

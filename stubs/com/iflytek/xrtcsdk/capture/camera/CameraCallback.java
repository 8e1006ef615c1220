/* Stand-in for the iFlytek XRTC SDK camera callback (com.iflytek.xrtcsdk.capture.camera.CameraCallback). */
package com.iflytek.xrtcsdk.capture.camera;

public interface CameraCallback {
    void onData(byte[] data, int width, int height, int rotation, int format);

    void onError(int errCode, String errMsg);
}

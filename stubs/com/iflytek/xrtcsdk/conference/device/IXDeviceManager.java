/* Stand-in for the iFlytek XRTC SDK device API (com.iflytek.xrtcsdk.conference.device.IXDeviceManager): camera
   controls that IXDeviceManagerImpl implements. */
package com.iflytek.xrtcsdk.conference.device;

public interface IXDeviceManager {
    boolean enableCameraTorch(boolean enabled);
    boolean isAutoFocusEnabled();
    boolean isFrontCamera();
    float getCameraZoomMaxRatio();
    int enableCameraAutoFocus(boolean enabled);
    int setCameraFocusPosition(int x, int y);
    int setCameraZoomRatio(float ratio);
    int switchCamera(boolean isFrontCamera);
}

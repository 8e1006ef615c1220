/* Stand-in for the iFlytek XRTC SDK screen-capture callback (com.iflytek.xrtcsdk.capture.screen.ScreenCaptureListener). */
package com.iflytek.xrtcsdk.capture.screen;

import android.os.Bundle;

public interface ScreenCaptureListener {
    void onScreenCaptureStarted();

    void onScreenCapturePaused();

    void onScreenCaptureResumed();

    void onScreenCaptureStopped(int reason);

    void onError(int errCode, String errMsg, Bundle extraInfo);
}

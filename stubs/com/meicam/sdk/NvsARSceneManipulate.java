/* Stand-in for the Meishe SDK (com.meicam.sdk.NvsARSceneManipulate): the AR scene control of an effect; keeps the
   detection mode and callback. No AR module is present, so no function is available. */
package com.meicam.sdk;

public class NvsARSceneManipulate {
    private int detectionMode;
    private NvsARSceneManipulateCallback callback;

    public void setDetectionMode(int mode) { detectionMode = mode; }

    public boolean isFunctionAvailable(int function) { return false; }

    public void setARSceneCallback(NvsARSceneManipulateCallback callback) { this.callback = callback; }

    public interface NvsARSceneManipulateCallback {
    }
}

/* Stand-in for the zxing scanner module (com.zxing.*, a copied demo module): the scanner's camera. No camera is opened; the torch state is kept. */
package com.zxing.camera;

public class CameraManager {
    private static final CameraManager INSTANCE = new CameraManager();
    private boolean lightOn;

    public static CameraManager get() {
        return INSTANCE;
    }

    public void switchLight(boolean on) {
        lightOn = on;
    }

    public boolean isLightOn() {
        return lightOn;
    }
}

/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): CameraHolder, the shared android.hardware.Camera used to probe whether the camera can be opened. */
package com.ObdeTix.box;

import android.hardware.Camera;

public class CameraHolder {
    private static Camera camera;

    public static synchronized Camera open() {
        if (camera == null) camera = Camera.open();
        return camera;
    }

    public static synchronized void release() {
        if (camera != null) camera.release();
        camera = null;
    }
}

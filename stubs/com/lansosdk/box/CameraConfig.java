/* Stand-in for the LanSong video SDK: CameraConfig (com.lansosdk.box), the camera preview size type chosen for camera layers. */
package com.lansosdk.box;

import com.ObdeTix.box.LSOCameraSizeType;

public class CameraConfig {
    public static LSOCameraSizeType sizeType = LSOCameraSizeType.TYPE_720P;
}

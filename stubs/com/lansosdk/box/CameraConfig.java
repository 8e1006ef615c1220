/* Stand-in for the LanSong video SDK: CameraConfig, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.box;

import com.ObdeTix.box.LSOCameraSizeType;

public class CameraConfig {
    public static LSOCameraSizeType sizeType;
}

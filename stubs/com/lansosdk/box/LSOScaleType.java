/* Stand-in for the LanSong video SDK's layer scale modes (com.lansosdk.box.LSOScaleType), used by both SDK copies. */
package com.lansosdk.box;

public enum LSOScaleType {
    NONE,
    ORIGINAL,
    PIP_TYPE,
    VIDEO_SCALE_TYPE,
    FILL_COMPOSITION,
    CROP_FILL_COMPOSITION
}

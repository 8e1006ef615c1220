/*
 * Integer codes for anchor types: cloud or local, 2D or 3D, numbered 0 to 5.
 */
package com.iflytek.avalibrary.constant;

public interface AnchorType {

    int CLOUD_2D = 0;
    int CLOUD_3D = 1;
    int LOCAL_2D = 2;
    int LOCAL_2D_NATIVE = 3;
    int LOCAL_3D = 4;
    int LOCAL_3D_NATIVE = 5;
}

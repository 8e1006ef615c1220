/*
 * Three alpha rendering modes, V1 to V3, with no data attached.
 */
package com.iflytek.avalibrary.constant.enums;

public enum AlphaRenderMode {

    V1,
    V2,
    V3

}

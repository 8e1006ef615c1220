/*
 * Two background scale choices, named after fit-centre and fit-XY scaling.
 */
package com.iflytek.avalibrary.constant.enums;

public enum BgScaleType {

    FIT_CENTER, FIT_XY
}

package com.ObdeTix.box;

/**
 * 画中画或者水印的位置信息.
 *
 */
public enum LSOLayerPosition {

    /**
     * 未设置画中画位置
     */
    NONE,

    /**
     * 画中画在左上角
     */
    LEFT_TOP,

    /**
     * 画中画在左下角
     */
    LEFT_BOTTOM,

    /**
     * 画中画在右上角
     */
    RIGHT_TOP,

    /**
     * 画中画在右下角
     */
    RIGHT_BOTTOM,

    /**
     * 画中画在左中，
     */
    LEFT,

    /**
     * 画中画在上中
     */
    TOP,

    /**
     * 画中画在右侧中
     */
    RIGHT,

    /**
     * 画中画在底部中
     */
    BOTTOM,

    /**
     * 画中画在中心
     */
    CENTER
}

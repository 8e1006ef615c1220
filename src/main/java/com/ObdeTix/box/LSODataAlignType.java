package com.ObdeTix.box;

/**
 *画面的对齐方式.
 *
 */
public enum LSODataAlignType {


    /**
     * 顶部对齐.
     */
    TOP,

    /**
     * 底部对齐.
     */
    BOTTOM,

    /**
     * 居中对齐.
     */
    CENTER
}

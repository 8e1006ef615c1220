package com.ObdeTix.box;

/**
 * video 数据格式.
 */
public enum LSODataFormatType {


    /**
     * The codes 0 to 3 go to native code through value(), so keep them unchanged.
     */
    RGBA(0),
    /**
     *Android nv21 格式.
     */
    NV21(1),

    /**
     * Android nv12 格式.
     */
    NV12(2),
    /**
     *yuv420p 格式.
     */
    YUV420P(3);

    private final int code;

    LSODataFormatType(int code) {
        this.code = code;
    }

    public final int value() {
        return this.code;
    }
}

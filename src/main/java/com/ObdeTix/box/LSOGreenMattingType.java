/*
 * Matting color modes. value() gives the int code, 0 to 3, that setMattingType passes to native
 * code.
 */
package com.ObdeTix.box;

/**
 *绿幕抠图类型 .{@link LSOGreenMatting}
 *
 */
public enum LSOGreenMattingType {

    /**
     * none
     */
    NONE(0),

    /**
     * 绿色过滤
     */
    GREEN_MATTING(1),

    /**
     * 蓝色过滤
     */
    BLUE_MATTING(2),
    /**
     * 红色过滤
     */
    RED_MATTING(3);

    private final int code;

    LSOGreenMattingType(int code) {
        this.code = code;
    }

    public final int value() {
        return this.code;
    }
}

/*
 * Rotation angles; value() is the degree count passed to native code, for example 90.
 */
package com.ObdeTix.box;

/**
 * 画面旋转角度.
 *
 */
public enum LSODataRotateType {

    ROTATE_0(0),ROTATE_90(90),ROTATE_180(180),ROTATE_270(270);


    private final int code;

    LSODataRotateType(int code) {
        this.code = code;
    }

    public final int value() {
        return this.code;
    }
}

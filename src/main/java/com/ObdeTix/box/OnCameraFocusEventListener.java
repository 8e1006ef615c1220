package com.ObdeTix.box;

/**
 * 相机对焦的回调接口.
 */
public interface OnCameraFocusEventListener {

    /**
     * @param x 对焦点x坐标
     * @param y 对焦点y坐标
     */
    void onFocus(int x, int y);
}

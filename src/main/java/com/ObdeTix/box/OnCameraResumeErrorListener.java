/*
 * Single callback with no arguments, so it carries no error detail.
 */
package com.ObdeTix.box;

/**
 * 回到onResume后开启相机预览出错时的回调
 */
public interface OnCameraResumeErrorListener {
    void onCameraError();

}

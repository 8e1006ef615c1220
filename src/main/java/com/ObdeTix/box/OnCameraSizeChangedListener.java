package com.ObdeTix.box;

/**
 * 选择的分辨率大小回调.
 */
public interface OnCameraSizeChangedListener {
    /**
     * 实际的处理尺寸.
     *
     * @param cameraWidth  宽度.
     * @param cameraHeight 高度.
     */
    void onCameraSize(int cameraWidth, int cameraHeight);
}

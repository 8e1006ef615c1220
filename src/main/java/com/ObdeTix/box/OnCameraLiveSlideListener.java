package com.ObdeTix.box;

/**
 * Vertical and horizontal slides are reported through separate callbacks, each with a boolean
 * state.
 */
public interface OnCameraLiveSlideListener {
    /**
     * 垂直滑动时回调
     * @param isSlide
     */
    void onVerticalSlide(boolean isSlide);

    /**
     * 水平滑动时回调
     * @param isSlide
     */
    void onHorizontalSlide(boolean isSlide);
}

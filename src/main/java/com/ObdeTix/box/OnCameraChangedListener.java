package com.ObdeTix.box;

/**
 * 前摄/后摄 切换后的回调接口
 */
public interface OnCameraChangedListener {

    /**
     * 前/后摄切换成功后的回调
     */
    void onChanged();
}

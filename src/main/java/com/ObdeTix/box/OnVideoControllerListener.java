package com.ObdeTix.box;

/**
 * 图层播放进度和播放结束的回调
 */
public interface OnVideoControllerListener {

    /**
     * 显示的画面和时间戳
     * @param layer: 显示的画面所在的图层
     * @param pts: 显示画面对应的pts
     * @param progress: 显示的进度值 0~100
     */
    public void onPlayProgress(ZSLayer layer, long pts, int progress);
    /**
     * 视频播放结束时的回调
     * @param layer: 播放结束图层
     */
    public void onCompleted(ZSLayer layer);

}

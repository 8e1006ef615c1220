package com.ObdeTix.box;

/**
 * 视频播放的控制器.可实现播放,暂停、seek.进行播放控制。
 *
 */
public interface IVideoController {
    /**
     * 开始播放.
     */
    void start();

    /**
     *暂停播放
     */
    void pause();

    /**
     * 跳转到指定位置。
     *
     * @param pos 指定位置
     */
    void seekTo(long pos);

    /**
     * 获取当前是否在播放。
     *
     * @return true 正在播放;false 已经暂停或停止播放
     */

    boolean isPlaying();

    /**
     * 设置是否循环播放。
     */
    void setLooping(boolean looping);

    /**
     * 设置音量.
     *
     * @param volume
     */
    void setVolume(float volume);

    /**
     * Registers the listener. This interface takes OnIVideoControllerListener, not the
     * OnVideoControllerListener that IVideoController2 uses.
     */
    void setOnIVideoControllerListener(OnIVideoControllerListener l);

    /**
     * 判断是否设置了循环播放。
     */
    boolean isLooping();
}

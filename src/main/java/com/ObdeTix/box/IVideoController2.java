package com.ObdeTix.box;

/**
 * 视频播放的控制器.
 */
public interface  IVideoController2 {

    //显示
     void start();

    //暂停
     void pause();

    //穿梭
    void seekTo(long timeUs);



    /**
     * Reports whether playback is running. seekTo above takes its position as timeUs.
     */
    boolean isPlaying();

    //设置时候循环播放

    void setLooping(boolean looping);

    //设置声音
    void setVolume(float volume);
    //定义监听回调

    void setOnVideoControllerListener(OnVideoControllerListener l);

    //获取是否在循环

    boolean isLooping();
}

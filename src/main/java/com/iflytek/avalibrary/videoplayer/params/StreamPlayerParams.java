/*
 * Mutable settings for a stream player: video size, playback optimization and hardware decoding
 * switches, probe size, audio stream type and session id, whether audio frames are received,
 * render timeout, volume and gain, background transparency, centering and the alpha render mode.
 * Each field is public and has a matching getter and setter that store values without checks.
 * toString lists all of them for logging.
 */
package com.iflytek.avalibrary.videoplayer.params;

import com.iflytek.avalibrary.constant.enums.AlphaRenderMode;

public class StreamPlayerParams {
    /**
     * 数字人视频宽
     */
    public int mVideoWidth;
    /**
     * 数字人视频高
     */
    public int mVideoHeight;
    /**
     * 是否开启播放优化
     */
    public boolean mPlayOptimize = false;
    /**
     * 是否开启硬解
     */
    public boolean mOpenMediaCode = false;
    /**
     * Defaults to 400; no unit or limit is applied here.
     */
    public int mProbeSize = 400;
    /**
     * The default 3 equals AudioManager.STREAM_MUSIC, the value StreamPlayerFactory compares for
     * the local player.
     */
    public int mStreamType = 3;
    /**
     * Left at 0 unless a caller assigns a session id.
     */
    public int mAudioSessionId = 0;
    /**
     * 是否接收音频帧
     */
    public boolean mReceivedAudio = false;
    /**
     * 渲染超时时间，单位毫秒
     */
    public long mRenderTimeout = 15000;

    /**
     * 播放音量
     */
    public double mVolume = 0.5;
    /**
     * 音频增益
     */
    public float mAudioRaise = 1f;
    /**
     * 背景是否透明
     */
    public boolean mBgAlpha = false;
    /**
     * 数字人视频是否居中展示
     */
    public boolean mCenterInParent = true;

    /**
     * 渲染模式
     */
    public AlphaRenderMode mAlphaRenderMode = AlphaRenderMode.V1;

    public AlphaRenderMode getAlphaRenderMode() {
        return mAlphaRenderMode;
    }

    public float getAudioRaise() {
        return mAudioRaise;
    }

    public int getAudioSessionId() {
        return mAudioSessionId;
    }

    public int getProbeSize() {
        return mProbeSize;
    }

    public long getRenderTimeout() {
        return mRenderTimeout;
    }

    public int getStreamType() {
        return mStreamType;
    }

    public int getVideoHeight() {
        return mVideoHeight;
    }

    public int getVideoWidth() {
        return mVideoWidth;
    }

    public double getVolume() {
        return mVolume;
    }

    public boolean isBgAlpha() {
        return mBgAlpha;
    }

    public boolean isCenterInParent() {
        return mCenterInParent;
    }

    public boolean isOpenMediaCode() {
        return mOpenMediaCode;
    }

    public boolean isPlayOptimize() {
        return mPlayOptimize;
    }

    public boolean isReceivedAudio() {
        return mReceivedAudio;
    }

    /**
     * Accepts null, replacing the V1 default without a check.
     */
    public void setAlphaRenderMode(AlphaRenderMode mAlphaRenderMode) {
        this.mAlphaRenderMode = mAlphaRenderMode;
    }

    public void setAudioRaise(float mAudioRaise) {
        this.mAudioRaise = mAudioRaise;
    }

    public void setAudioSessionId(int mAudioSessionId) {
        this.mAudioSessionId = mAudioSessionId;
    }

    /**
     * Only a flag; nothing in this class ties it to mAlphaRenderMode.
     */
    public void setBgAlpha(boolean mBgAlpha) {
        this.mBgAlpha = mBgAlpha;
    }

    public void setCenterInParent(boolean mCenterInParent) {
        this.mCenterInParent = mCenterInParent;
    }

    public void setOpenMediaCode(boolean mOpenMediaCode) {
        this.mOpenMediaCode = mOpenMediaCode;
    }

    public void setPlayOptimize(boolean mPlayOptimize) {
        this.mPlayOptimize = mPlayOptimize;
    }

    public void setProbeSize(int mProbeSize) {
        this.mProbeSize = mProbeSize;
    }

    public void setReceivedAudio(boolean mReceivedAudio) {
        this.mReceivedAudio = mReceivedAudio;
    }

    /**
     * The value is in milliseconds, so the default 15000 is 15 seconds.
     */
    public void setRenderTimeout(long mRenderTimeout) {
        this.mRenderTimeout = mRenderTimeout;
    }

    public void setStreamType(int mStreamType) {
        this.mStreamType = mStreamType;
    }

    /**
     * Width and height start at 0 until set, and nothing here checks that they are positive.
     */
    public void setVideoHeight(int mVideoHeight) {
        this.mVideoHeight = mVideoHeight;
    }

    public void setVideoWidth(int mVideoWidth) {
        this.mVideoWidth = mVideoWidth;
    }

    /**
     * Volume is stored as a double while gain is a float. Neither setter clamps, so out-of-range
     * values pass through unchanged.
     */
    public void setVolume(double mVolume) {
        this.mVolume = mVolume;
    }

    /**
     * Lists every field in declaration order.
     */
    @Override
    public String toString() {
        return "StreamPlayerParams{" +
                "mVideoWidth=" + mVideoWidth +
                ", mVideoHeight=" + mVideoHeight +
                ", mPlayOptimize=" + mPlayOptimize +
                ", mOpenMediaCode=" + mOpenMediaCode +
                ", mProbeSize=" + mProbeSize +
                ", mStreamType=" + mStreamType +
                ", mAudioSessionId=" + mAudioSessionId +
                ", mReceivedAudio=" + mReceivedAudio +
                ", mRenderTimeout=" + mRenderTimeout +
                ", mVolume=" + mVolume +
                ", mAudioRaise=" + mAudioRaise +
                ", mBgAlpha=" + mBgAlpha +
                ", mCenterInParent=" + mCenterInParent +
                ", mAlphaRenderMode=" + mAlphaRenderMode +
                '}';
    }
}

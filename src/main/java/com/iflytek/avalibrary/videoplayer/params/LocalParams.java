/*
 * Mutable holder for local rendering settings: model name and resource path, ability service
 * credentials, an initialized flag, render performance, core binding, cache size and audio sample
 * rate. Every field is public and also has a plain getter and setter with no checks, so a value is
 * read back exactly as it was last written by either route. A new instance starts uninitialized,
 * with zero performance and cache, no core binding and a 16000 sample rate.
 */
package com.iflytek.avalibrary.videoplayer.params;

/**
 * 本地参数
 */
public class LocalParams {

    /**
     * 模型名字
     */
    public String mModelName;

    /**
     * 模型资源路径
     */
    public String mModelResourcePath;
    /**
     * 能力服务appId
     */
    public String mAbilityAppId;
    /**
     * 能力服务apikey
     */
    public String mAbilityApiKey;
    /**
     * 能力服务apisecret
     */
    public String mAbilityApiSecret;
    /**
     * 是否初始化成功
     */
    public boolean mHasInitialized ;
    /**
     * 本地渲染性能配置
     */
    public int mLocalRenderPerformance = 0;
    /**
     * top线程设置是否绑核心 true是，false 否
     */
    public boolean mTopThreadBindCore = false;

    /**
     * Defaults to 0 and is stored without any range check.
     */
    public int mCacheSize = 0;
    /**
     * Audio sample rate, 16000 unless set; no other rate is enforced here.
     */
    public int mAudioSample = 16000;

    public String getAbilityApiKey() {
        return mAbilityApiKey;
    }

    public String getAbilityApiSecret() {
        return mAbilityApiSecret;
    }

    public String getAbilityAppId() {
        return mAbilityAppId;
    }

    public int getAudioSample() {
        return mAudioSample;
    }

    public int getCacheSize() {
        return mCacheSize;
    }

    public int getLocalRenderPerformance() {
        return mLocalRenderPerformance;
    }

    public String getModelName() {
        return mModelName;
    }

    public String getModelResourcePath() {
        return mModelResourcePath;
    }

    public boolean isHasInitialized() {
        return mHasInitialized;
    }

    public boolean isTopThreadBindCore() {
        return mTopThreadBindCore;
    }

    public void setAbilityApiKey(String mAbilityApiKey) {
        this.mAbilityApiKey = mAbilityApiKey;
    }

    public void setAbilityApiSecret(String mAbilityApiSecret) {
        this.mAbilityApiSecret = mAbilityApiSecret;
    }

    public void setAbilityAppId(String mAbilityAppId) {
        this.mAbilityAppId = mAbilityAppId;
    }

    public void setAudioSample(int mAudioSample) {
        this.mAudioSample = mAudioSample;
    }

    public void setCacheSize(int mCacheSize) {
        this.mCacheSize = mCacheSize;
    }

    /**
     * Only stores the flag; it stays false until a caller sets it.
     */
    public void setHasInitialized(boolean mHasInitialized) {
        this.mHasInitialized = mHasInitialized;
    }

    /**
     * Accepts any int; 0 is the default.
     */
    public void setLocalRenderPerformance(int mLocalRenderPerformance) {
        this.mLocalRenderPerformance = mLocalRenderPerformance;
    }

    public void setModelName(String mModelName) {
        this.mModelName = mModelName;
    }

    public void setModelResourcePath(String mModelResourcePath) {
        this.mModelResourcePath = mModelResourcePath;
    }

    public void setTopThreadBindCore(boolean mTopThreadBindCore) {
        this.mTopThreadBindCore = mTopThreadBindCore;
    }

    @Override
    public String toString() {
        // Prints every field, including the API key and secret as stored. The mAudioSample field
        // is labelled mSample, so search logs for that label.
        return "LocalParams{" +
                "mModelName='" + mModelName + '\'' +
                ", mModelResourcePath='" + mModelResourcePath + '\'' +
                ", mAbilityAppId='" + mAbilityAppId + '\'' +
                ", mAbilityApiKey='" + mAbilityApiKey + '\'' +
                ", mAbilityApiSecret='" + mAbilityApiSecret + '\'' +
                ", mHasInitialized=" + mHasInitialized +
                ", mLocalRenderPerformance=" + mLocalRenderPerformance +
                ", mTopThreadBindCore=" + mTopThreadBindCore +
                ", mCacheSize=" + mCacheSize +
                ", mSample=" + mAudioSample +
                '}';
    }
}

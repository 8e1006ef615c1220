/*
 * Holds the SDK's setup values: credentials, service URL, logging level and prefix, stream-data
 * parsing, certificate trust, built-in UI choice, user id and extra key/value pairs. Builder
 * creates one instance up front, and each setter writes straight into it and returns the builder
 * for chaining. build hands back that same instance. AvatarPlatform.initialize reads the
 * credentials and logging values, and AvatarPlayController reads the UI flag and type and the
 * config it binds to the stream player. All fields are public, so they can also be changed after
 * build.
 */
package com.iflytek.avalibrary;

import com.iflytek.avalibrary.constant.enums.InnerUIType;
import com.iflytek.ys.core.log.LogLevel;

import java.util.LinkedHashMap;

/**
 * AvatarPlatform配置定义参数
 */

public class AvatarPlatformConfig {

    // user To Fill data
    public String mAppId;
    /**
     * Together with mAppId and mApiSecret, this must be non-empty for AvatarPlatform.initialize to
     * report success.
     */
    public String mApiKey;
    public String mApiSecret;
    //服务URL地址
    public String mServerUrl;
    // is parse video stream attach data
    public boolean mParseAvaData = true;
    // 是否信任所有ssl证书
    public boolean mTrustAllSSLCertificates = false;
    // 日志需要输出的级别
    public LogLevel mLogLevel;
    // 日志的前缀
    public String mLoggingPre;
    // 是否使用虚拟人默认显示UI
    public boolean mUseInnerUI = false;
    /**
     * Used when setInnerUIType is never called. AvatarPlayController.start loads the Activity
     * class whose name this type returns.
     */
    public InnerUIType mInnerUIType = InnerUIType.V2;

    //合作方的用户标识
    public String mUid;
    public String getUid() {
        return mUid;
    }

    /**
     * LinkedHashMap keeps entries in insertion order, which is the order toString prints them.
     * Putting an existing key replaces its value but keeps its original position.
     */
    public LinkedHashMap<String, Object> mExtraPairs = new LinkedHashMap<>();
    /**
     * Returns the live map, so changes made through it change this config.
     */
    public LinkedHashMap<String, Object> getExtraPairs(){
        return mExtraPairs;
    }

    public String getAppId() {
        return mAppId;
    }

    public String getApiKey() {
        return mApiKey;
    }

    public String getApiSecret() {
        return mApiSecret;
    }

    /**
     * Defaults to true; only setParseAvaData or direct field access turns it off.
     */
    public boolean isParseAvaData() {
        return mParseAvaData;
    }

    public boolean isTrustAllSSLCertificates() {
        return mTrustAllSSLCertificates;
    }

    public LogLevel getLogLevel() {
        return mLogLevel;
    }

    public String getLoggingPre() {
        return mLoggingPre;
    }

    public String getServerUrl() {
        return mServerUrl;
    }

    public boolean isUseInnerUI() {
        return mUseInnerUI;
    }

    public InnerUIType getInnerUIType() {
        return mInnerUIType;
    }

    public AvatarPlatformConfig() {

    }

    @Override
    public String toString() {
        // Only the secret is masked: it prints as *** when set and as null when not. Every other
        // field is printed as held.
        return "AvatarPlatformConfig{" +
                ", mLogLevel=" + mLogLevel +
                ", mLoggingPre='" + mLoggingPre + '\'' +
                ", mAppId='" + mAppId + '\'' +
                ", mApiKey='" + mApiKey + '\'' +
                ", mApiSecret='" + (mApiSecret == null ? null : "***") + '\'' +
                ", mServerUrl='" + mServerUrl + '\'' +
                ", mParseAvaData=" + mParseAvaData +
                "', mTrustAllSSLCertificates=" + mTrustAllSSLCertificates +
                "', mUseInnerUI=" + mUseInnerUI +
                "', mInnerUIType=" + mInnerUIType +
                ", mUid=" + mUid +
                ", mExtraPairs=" + mExtraPairs +
                '}';
    }

    public static class Builder {
        /**
         * The single instance every setter writes to. build returns it without copying, so calling
         * a setter after build still changes the config already returned.
         */
        public AvatarPlatformConfig mPlatformConfig;

        public Builder() {
            mPlatformConfig = new AvatarPlatformConfig();
        }

        public AvatarPlatformConfig build() {
            return mPlatformConfig;
        }

        /**
         * 1、points are optional
         * 2、The OEM uses Map to pass custom key/val
         */
        public void putExtra(String key, Object val){
            // Returns void, unlike the other setters, so it cannot sit in a setter chain. A
            // repeated key overwrites the earlier value.
            mPlatformConfig.mExtraPairs.put(key, val);
        }

        /**
         * This provides ApiKey for SDK during initialization from OEM
         * 1、points is require auth fields
         */
        public Builder setApikey(String apikey) {
            // No validation happens here. An empty or null key is caught only when
            // AvatarPlatform.initialize runs.
            mPlatformConfig.mApiKey = apikey;
            return this;
        }

        /**
         * This provides AppID for SDK during initialization from OEM
         * 1、points is require auth fields
         */
        public Builder setAppId(String appId) {
            mPlatformConfig.mAppId = appId;
            return this;
        }

        /**
         * This provides ApiSecret for SDK during initialization from OEM
         * 1、points is require auth fields
         */
        public Builder setApiSecret(String apiSecret) {
            mPlatformConfig.mApiSecret = apiSecret;
            return this;
        }

        /**
         * 设置虚拟人服务地址
         * @param serverUrl
         * @return Builder
         */
        public Builder setServerUrl(String serverUrl) {
            mPlatformConfig.mServerUrl = serverUrl;
            return this;
        }

        /**
         * 设置日志打印级别
         */
        public Builder setLogLevel(LogLevel logLevel) {
            // Stays null unless set. initialize passes whatever is here straight to
            // Logging.setLogOutLevels.
            mPlatformConfig.mLogLevel = logLevel;
            return this;
        }

        /**
         * 开发者自定义日志前缀，用于区分日志来源
         */
        public Builder setLoggingPre(String loggingPre) {
            // Passed to Logging.setPreTag during initialize.
            mPlatformConfig.mLoggingPre = loggingPre;
            return this;
        }

        /**
         * 是否解析音视频附加数据
         * @param isParse
         * @return Builder
         */
        public Builder setParseAvaData(boolean isParse){
            // Overrides the field's default of true.
            mPlatformConfig.mParseAvaData = isParse;
            return this;
        }

        /**
         * 是否信任所有ssl证书，true表示信任且不校验
         * @param isTrust
         * @return Builder
         */
        public Builder setTrustAllSSLCertificates(boolean isTrust) {
            mPlatformConfig.mTrustAllSSLCertificates = isTrust;
            return this;
        }

        /**
         * 是否使用虚拟人默认外显UI
         */
        public Builder setUseInnerUI(boolean use) {
            mPlatformConfig.mUseInnerUI = use;
            return this;
        }

        /**
         * 使用虚拟人默认外显UI的类型
         */
        public Builder setInnerUIType(InnerUIType innerUIType) {
            // Replaces the V2 default. A null here would make start's built-in UI path fail when
            // it asks for the class name.
            mPlatformConfig.mInnerUIType = innerUIType;
            return this;
        }

        /**
         * 设置用户id
         */
        public Builder setUid(String uid){
            // Read back through getUid.
            mPlatformConfig.mUid = uid;
            return this;
        }
    }
}

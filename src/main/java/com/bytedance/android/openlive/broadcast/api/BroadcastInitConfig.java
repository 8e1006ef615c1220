/*
 * Collects the settings a host app supplies when starting the live broadcast SDK into one
 * immutable object. The nested Builder takes five required values in its constructor and holds
 * defaults for the optional ones. Chained setters overwrite those defaults, and build() hands the
 * builder to the private constructor, which copies each value into a public final field. The only
 * value it changes is the Application: a PluginApplicationWrapper is replaced by its
 * mOriginApplication. Object references such as the extras map are stored as passed, so later
 * changes made through the caller's reference show through the config.
 */
package com.bytedance.android.openlive.broadcast.api;

import android.app.Application;

import androidx.annotation.NonNull;

import com.bytedance.android.openlive.broadcast.api.model.BroadcastPrivacyConfig;
import com.volcengine.zeus.wrapper.PluginApplicationWrapper;

import java.util.Map;

/**
 * 直播SDK初始化参数
 */
public class BroadcastInitConfig {
    // 宿主Application，若传入的是插件包装类则取其原始Application
    public final Application application;

    public final String appId;

    public final String appName;

    // 宿主的版本号
    public final String versionName;

    // 宿主的版本号
    public final long versionCode;

    // 渠道号
    public final String channel;

    public final boolean isDebug;

    /**
     * Defaults to true from the builder, so it is false only when pauseWhenAppBackground(false)
     * was called.
     */
    public final boolean pauseWhenAppBackground;

    // 是否打开自动下载(拉取)策略
    public final boolean autoFetchPlugin;

    // 插件的下载路径
    public final String pluginPath;

    /**
     * Null unless addInitExtra was called; this is the same map instance the caller passed in.
     */
    public final Map<String, String> initExtra;

    // SDK隐私模块
    public final BroadcastPrivacyConfig privacyConfig;

    // 用于注册回调的回调类
    public final InitBroadcastListener initBroadcastListener;

    // 鉴权信息
    public final IAuthInfoDelegate authInfoDelegate;

    /**
     * Null unless the builder's broadcastIntercept setter was called.
     */
    public final IBroadcastIntercept broadcastIntercept;

    private BroadcastInitConfig(Builder builder) {
        // A null application fails the instanceof test, so it falls to the else branch and stays
        // null.
        if (builder.application instanceof PluginApplicationWrapper) {
            application = ((PluginApplicationWrapper) builder.application).mOriginApplication;
        } else {
            application = builder.application;
        }
        appId = builder.appId;
        appName = builder.appName;
        versionName = builder.versionName;
        versionCode = builder.versionCode;
        channel = builder.channel;
        isDebug = builder.isDebug;
        pauseWhenAppBackground = builder.pauseWhenAppBackground;
        autoFetchPlugin = builder.autoFetchPlugin;
        pluginPath = builder.pluginPath;
        initExtra = builder.initExtra;
        privacyConfig = builder.privacyConfig;
        initBroadcastListener = builder.initBroadcastListener;
        authInfoDelegate = builder.authInfoDelegate;
        broadcastIntercept = builder.broadcastIntercept;
    }

    /**
     * build() does no validation, so null or empty required values reach the config unchanged.
     */
    public static class Builder {
        // 必填参数
        private final Application application;
        private final String appId;
        private final String appName;
        private final String versionName;
        private final long versionCode;

        // 其他可选参数
        private String channel = "default";
        /**
         * Left at the Java default of false unless isDebug(true) is called.
         */
        private boolean isDebug;
        private boolean pauseWhenAppBackground = true;
        private boolean autoFetchPlugin = true;
        private String pluginPath;
        private Map<String, String> initExtra = null;
        private BroadcastPrivacyConfig privacyConfig;
        private InitBroadcastListener initBroadcastListener;
        private IAuthInfoDelegate authInfoDelegate = null;
        private IBroadcastIntercept broadcastIntercept = null;

        public Builder(@NonNull Application context, String appId, String appName, String versionName, long versionCode) {
            this.application = context;

            this.appId = appId;
            this.appName = appName;
            this.versionName = versionName;
            this.versionCode = versionCode;
        }

        public Builder channel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder isDebug(boolean isDebug) {
            this.isDebug = isDebug;
            return this;
        }

        public Builder pauseWhenAppBackground(boolean pauseWhenAppBackground) {
            this.pauseWhenAppBackground = pauseWhenAppBackground;
            return this;
        }

        public Builder autoFetchPlugin(boolean autoFetchPlugin) {
            this.autoFetchPlugin = autoFetchPlugin;
            return this;
        }

        public Builder pluginPath(String path) {
            this.pluginPath = path;
            return this;
        }

        /**
         * Replaces any map set earlier instead of merging: calling it with {a=1} and then {b=2}
         * leaves only {b=2}.
         */
        public Builder addInitExtra(Map<String, String> params) {
            this.initExtra = params;
            return this;
        }

        public Builder privacyConfig(BroadcastPrivacyConfig privacyConfig) {
            this.privacyConfig = privacyConfig;
            return this;
        }

        /**
         * Lets code that holds the builder read the listener before build() is called.
         */
        public InitBroadcastListener getInitBroadcastListener() {
            return initBroadcastListener;
        }

        public Builder setInitBroadcastListener(InitBroadcastListener initBroadcastListener) {
            this.initBroadcastListener = initBroadcastListener;
            return this;
        }

        public Builder authInfoDelegate(IAuthInfoDelegate authInfoDelegate) {
            this.authInfoDelegate = authInfoDelegate;
            return this;
        }

        public Builder broadcastIntercept(IBroadcastIntercept broadcastIntercept) {
            this.broadcastIntercept = broadcastIntercept;
            return this;
        }

        /**
         * Each call makes a new config from the builder's current values, so setter calls made
         * afterwards do not change configs already built.
         */
        public BroadcastInitConfig build() {
            return new BroadcastInitConfig(this);
        }
    }
}

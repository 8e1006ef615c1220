/* Stand-in for the Douyin open SDK (com.bytedance.android.dy.sdk.api.SdkInitConfig): host app info and SDK options, made by its Builder. */
package com.bytedance.android.dy.sdk.api;

import android.app.Application;

import com.bytedance.android.dy.sdk.api.privacy.DYPrivacyConfig;

import java.util.Map;

/**
 * The Builder makes one SdkInitConfig in its constructor and build returns that same object, so
 * builder calls made after build still change it; a null privacy config or listener keeps the
 * default.
 */
public class SdkInitConfig {
    public final Application application;
    public final String appId, appName, versionName;
    public final Long versionCode;
    public String channel = "default";
    public boolean isDebug, isNightMode, isInitBroadcast, initBroadcastOnly;
    public Map<String, String> initExtra;
    public DYPrivacyConfig privacyConfig = new DYPrivacyConfig();
    public InitializeListener initializeListener = new InitializeListener() { };
    public Object adEventListener;
    public Object authInjection;

    private SdkInitConfig(Builder b) {
        application = b.application;
        appId = b.appId;
        appName = b.appName;
        versionName = b.versionName;
        versionCode = b.versionCode;
    }

    public static class Builder {
        private final Application application;
        private final String appId, appName, versionName;
        private final long versionCode;
        private final SdkInitConfig pending;

        public Builder(Application application, String appId, String appName, String versionName, long versionCode) {
            this.application = application;
            this.appId = appId;
            this.appName = appName;
            this.versionName = versionName;
            this.versionCode = versionCode;
            pending = new SdkInitConfig(this);
        }

        public Builder privacyConfig(DYPrivacyConfig config) { if (config != null) pending.privacyConfig = config; return this; }

        public Builder authInjection(Object injection) { pending.authInjection = injection; return this; }

        public Builder isInitBroadcast(boolean init) { pending.isInitBroadcast = init; return this; }

        public Builder initBroadcastOnly(boolean only) { pending.initBroadcastOnly = only; return this; }

        public Builder initializeListener(InitializeListener listener) { if (listener != null) pending.initializeListener = listener; return this; }

        public Builder isNightMode(boolean night) { pending.isNightMode = night; return this; }

        public SdkInitConfig build() { return pending; }
    }
}

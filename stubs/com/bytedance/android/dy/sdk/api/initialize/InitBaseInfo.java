/* Stand-in for the Douyin open SDK (com.bytedance.android.dy.sdk.api.initialize.InitBaseInfo): host info handed to the video plugin. */
package com.bytedance.android.dy.sdk.api.initialize;

import android.app.Application;

import java.util.Map;

/**
 * A holder whose ten fields are all final and set once in the constructor, with no checks.
 */
public class InitBaseInfo {
    public final Application application;
    public final String appId, appName, versionName, channel;
    public final Long versionCode;
    public final boolean onlySeries, collectJumpDY, isNightMode;
    public final Map<String, String> initExtra;

    public InitBaseInfo(Application application, String appId, String appName, String versionName, Long versionCode, String channel,
                        boolean onlySeries, boolean collectJumpDY, boolean isNightMode, Map<String, String> initExtra) {
        this.application = application;
        this.appId = appId;
        this.appName = appName;
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.channel = channel;
        this.onlySeries = onlySeries;
        this.collectJumpDY = collectJumpDY;
        this.isNightMode = isNightMode;
        this.initExtra = initExtra;
    }
}

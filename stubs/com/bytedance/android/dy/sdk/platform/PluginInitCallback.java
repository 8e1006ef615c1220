/* Stand-in for the Douyin open SDK (com.bytedance.android.dy.sdk.platform.PluginInitCallback): plugin ready or failed. */
package com.bytedance.android.dy.sdk.platform;

public interface PluginInitCallback {
    void onPluginInitSuccess();

    void onPluginInitFailed(String errMsg);
}

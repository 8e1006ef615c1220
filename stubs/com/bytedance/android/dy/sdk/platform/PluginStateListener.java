/* Stand-in for the Douyin open SDK (com.bytedance.android.dy.sdk.platform.PluginStateListener): plugin load result. */
package com.bytedance.android.dy.sdk.platform;

public interface PluginStateListener {
    void onLoadSuccess(String pkgName);

    void onLoadFailed(String pkgName, String errorMsg);
}

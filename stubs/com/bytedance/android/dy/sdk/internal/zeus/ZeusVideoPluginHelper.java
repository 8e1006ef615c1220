/* Stand-in for the Douyin open SDK (com.bytedance.android.dy.sdk.internal.zeus.ZeusVideoPluginHelper): loads the video plugin; it can't be had
   here, so the listener hears that loading failed. */
package com.bytedance.android.dy.sdk.internal.zeus;

import android.app.Application;

import com.bytedance.android.dy.sdk.platform.PluginStateListener;

public class ZeusVideoPluginHelper {
    public static void initZeusVideo(Application application, boolean autoFetch, PluginStateListener listener) {
        listener.onLoadFailed("com.byted.saas.video", "plugin not available");
    }
}

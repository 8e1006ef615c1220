/* Stand-in for the Douyin open SDK (com.bytedance.android.dy.sdk.DouYinSDK): entry point: init keeps the config and starts the video part unless
   the config is broadcast-only; startBroadcast starts the live broadcast part (DouyinBroadcastApi) when asked for. */
package com.bytedance.android.dy.sdk;

import com.bytedance.android.dy.sdk.api.SdkInitConfig;
import com.bytedance.android.openlive.broadcast.DouyinBroadcastApi;

public class DouYinSDK {
    private static final DouYinSDK INSTANCE = new DouYinSDK();
    private SdkInitConfig config;

    public static DouYinSDK getInstance() { return INSTANCE; }

    public void init(SdkInitConfig config) {
        this.config = config;
        if (!config.initBroadcastOnly) DouYinVideoSDK.getInstance().initialize(config, null, null, null);
    }

    public void startBroadcast() {
        if (config != null && config.isInitBroadcast) DouyinBroadcastApi.init(config);
    }
}

/* Stand-in for the Douyin open live broadcast SDK (com.bytedance.android.openlive.broadcast.BroadcastReflectFacade): the bridge into the downloaded broadcast
   plugin. No plugin can be loaded here, so there is no auth or live API (null) and initialization reports failure. */
package com.bytedance.android.openlive.broadcast;

import com.bytedance.android.openlive.broadcast.api.BroadcastInitConfig;
import com.bytedance.android.openlive.broadcast.api.IBroadcastApi;
import com.bytedance.android.openlive.broadcast.api.IBroadcastAuth;
import com.bytedance.android.openlive.broadcast.api.InitBroadcastListener;

public class BroadcastReflectFacade {
    public static IBroadcastAuth getBroadcastAuth() { return null; }

    public static IBroadcastApi getBroadcastApi() { return null; }

    public static void initBroadcastInPlugin(BroadcastInitConfig config, InitBroadcastListener listener) {
        listener.onInitializeFail("broadcast plugin not loaded");
    }
}

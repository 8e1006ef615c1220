/* Stand-in for the Douyin open live broadcast SDK (com.bytedance.android.openlive.broadcast.api.InitBroadcastListener): init result. */
package com.bytedance.android.openlive.broadcast.api;

public interface InitBroadcastListener {
    void onInitializeSuccess();

    void onInitializeFail(String msg);
}

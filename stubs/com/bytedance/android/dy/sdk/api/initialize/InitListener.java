/* Stand-in for the Douyin open SDK (com.bytedance.android.dy.sdk.api.initialize.InitListener): video SDK init result. */
package com.bytedance.android.dy.sdk.api.initialize;

public interface InitListener {
    void onInitSuccess();

    void onInitFail(int errorCode);
}

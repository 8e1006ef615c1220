/* Stand-in for the Douyin open SDK (com.bytedance.android.dy.sdk.api.InitializeListener): SDK init result; both callbacks default to nothing. */
package com.bytedance.android.dy.sdk.api;

public interface InitializeListener {
    default void onInitializeSuccess() {
    }

    default void onInitializeFail(int reason) {
    }
}

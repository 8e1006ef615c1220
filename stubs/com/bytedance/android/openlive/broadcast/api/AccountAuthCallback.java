/* Stand-in for the Douyin open live broadcast SDK (com.bytedance.android.openlive.broadcast.api.AccountAuthCallback): Douyin login result. */
package com.bytedance.android.openlive.broadcast.api;

public interface AccountAuthCallback {
    void onSuccess();

    void onFailed(int errorCode, String errorMsg);
}

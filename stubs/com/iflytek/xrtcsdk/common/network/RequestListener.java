/* Stand-in for the iFlytek XRTC SDK request callback (com.iflytek.xrtcsdk.common.network.RequestListener). */
package com.iflytek.xrtcsdk.common.network;

public interface RequestListener {
    void onSuccess(String result, String sdkState);

    void onError(int errorCode, String errorMsg);
}

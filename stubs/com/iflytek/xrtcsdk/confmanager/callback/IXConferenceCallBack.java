/* Stand-in for the iFlytek XRTC SDK conference callback (com.iflytek.xrtcsdk.confmanager.callback.IXConferenceCallBack). */
package com.iflytek.xrtcsdk.confmanager.callback;

public interface IXConferenceCallBack {
    void onSuccess(String jsonStr);

    void onFail(int errorCode, String errorMessage);
}

/*
 * Adapts the network layer's RequestListener to IXConferenceCallBack. Success forwards only the
 * result string and drops sdkState. Errors forward the code and message to onFail. A null callback
 * is allowed, and results are then only logged.
 */
package com.iflytek.xrtcsdk.confmanager.listener;

import com.iflytek.xrtcsdk.basic.log.IXLog;
import com.iflytek.xrtcsdk.common.network.RequestListener;
import com.iflytek.xrtcsdk.confmanager.callback.IXConferenceCallBack;

public class IXConferenceListener implements RequestListener {
    public static final String TAG = "IFVConferenceListener";
    public IXConferenceCallBack mConferenceCallBack;
    public IXConferenceListener(IXConferenceCallBack callBack){
        mConferenceCallBack = callBack;
    }
    @Override
    public void onSuccess(String result,String sdkState) {
        IXLog.d(TAG,"onSuccess: " + result);
        if(null != mConferenceCallBack){
            mConferenceCallBack.onSuccess(result);
        }
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        IXLog.e(TAG,"onError errorCode: " + errorCode + " errorMsg:" + errorMsg);
        if(null != mConferenceCallBack){
            mConferenceCallBack.onFail(errorCode,errorMsg);
        }
    }
}

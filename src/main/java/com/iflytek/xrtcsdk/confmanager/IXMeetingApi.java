/*
 * Singleton that sends two GET requests through the inherited sendGetRequest: one for
 * configuration by appId and CPU info, and one for media server info by conference number. Each
 * method first rejects a null or empty key by throwing IllegalArgumentException, so no request is
 * sent for it. Each wraps the caller's callback in an IXConferenceListener, so the response
 * reaches onSuccess or onFail.
 */
package com.iflytek.xrtcsdk.confmanager;

import android.text.TextUtils;

import com.iflytek.xrtcsdk.basic.log.IXLog;
import com.iflytek.xrtcsdk.common.CameraHolder;
import com.iflytek.xrtcsdk.common.network.BaseRequest;
import com.iflytek.xrtcsdk.confmanager.callback.IXConferenceCallBack;
import com.iflytek.xrtcsdk.confmanager.listener.IXConferenceListener;

import java.util.HashMap;
import java.util.Map;

public class IXMeetingApi extends BaseRequest {

    public static final String TAG = "IXMeetingApi";
    public static IXMeetingApi mInstance;

    /**
     * Synchronized lazy creation gives a single instance even when the first calls come from
     * several threads.
     */
    public static synchronized IXMeetingApi getInstance() {
        if (null == mInstance) {
            mInstance = new IXMeetingApi();
        }
        return mInstance;
    }
    /**
     * get config info
     * @param appId appId
     * @param cpuInfo cpu Info
     * @param callback callBack
     */
    public void getConfigInfo(String appId, String cpuInfo, IXConferenceCallBack callback) {
        IXLog.i(TAG, "getConfigInfo appId: " + appId + " cpuInfo:" + cpuInfo);
        if (TextUtils.isEmpty(appId)) {
            IXLog.e(TAG, "getConfigInfo: appId cannot be empty");
            throw new IllegalArgumentException("appId of conference cannot be empty");
        }
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        // cpuInfo is not validated and is sent as given under the "model" key.
        params.put("model", cpuInfo);
        sendGetRequest(CameraHolder.CONFIG_INFO, params,
                new IXConferenceListener(callback));
    }
    /**
     * get media server info
     * @param mucNum mucNum
     * @param callback callBack
     */
    public void getMediaServerInfo(String mucNum, IXConferenceCallBack callback) {
        IXLog.i(TAG, "getMediaServerInfo: " + mucNum);
        if (TextUtils.isEmpty(mucNum)) {
            IXLog.e(TAG, "getMediaServerInfo: Id of conference cannot be empty");
            throw new IllegalArgumentException("Id of conference cannot be empty");
        }
        Map<String, String> params = new HashMap<>();
        params.put("mucNum", mucNum);
        sendGetRequest(CameraHolder.MEDIA_SERVER_INFO, params,
                new IXConferenceListener(callback));
    }

}

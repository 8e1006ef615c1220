/* Stand-in for the iFlytek XRTC SDK config fetch (com.iflytek.xrtcsdk.core.ConfigRequest): asks IXMeetingApi for the
   config, stores it in AudioSwitch and hands the engine server address, SDK info and IP list to the listener; once
   cancelled it reports nothing. */
package com.iflytek.xrtcsdk.core;

import com.iflytek.xrtcsdk.conference.IXRTCCloudDef;
import com.iflytek.xrtcsdk.conference.IXRTCCloudListener;
import com.iflytek.xrtcsdk.confmanager.IXMeetingApi;
import com.iflytek.xrtcsdk.confmanager.callback.IXConferenceCallBack;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

public class ConfigRequest {
    private volatile boolean cancelled;

    public void cancel() { cancelled = true; }

    public void request(IXRTCCloudDef.IXRTCParams params, String cpuInfo, IXRTCCloudListener.IXRTCServerDispatchListener listener) {
        String appId = params.strSdkAppId != null ? params.strSdkAppId : String.valueOf(params.sdkAppId);
        IXMeetingApi.getInstance().getConfigInfo(appId, cpuInfo, new IXConferenceCallBack() {
            @Override
            public void onSuccess(String jsonStr) {
                if (cancelled) return;
                try {
                    JSONObject root = new JSONObject(jsonStr);
                    JSONObject data = root.optJSONObject("data") != null ? root.optJSONObject("data") : root;
                    String sdkInfo = data.optString("sdkInfo");
                    AudioSwitch.setConfigInfo(data, sdkInfo);
                    ArrayList<String> ips = new ArrayList<>();
                    JSONArray arr = data.optJSONArray("ipList");
                    for (int i = 0; arr != null && i < arr.length(); i++) ips.add(arr.getString(i));
                    listener.onSuccess(data.optString("serverAddress"), sdkInfo, ips);
                } catch (Exception e) {
                    listener.onError(-1, String.valueOf(e.getMessage()));
                }
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                if (!cancelled) listener.onError(errorCode, errorMessage);
            }
        });
    }
}

/* Stand-in for the iFlytek XRTC SDK room/config state (com.iflytek.xrtcsdk.core.AudioSwitch): keeps the server config,
   SDK info, location and room info; parses server address lists and builds the enter-room extra JSON. */
package com.iflytek.xrtcsdk.core;

import android.content.Context;

import com.iflytek.xrtcsdk.conference.IXRTCCloudDef;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

public class AudioSwitch {
    private static JSONObject config;
    private static String sdkInfo = "", location = "";
    private static IXRTCCloudDef.IXRTCRoomInfo roomInfo;

    /** config null clears it (not ready) */
    public static synchronized void setConfigInfo(JSONObject configInfo, String info) {
        config = configInfo;
        sdkInfo = info == null ? "" : info;
    }

    public static synchronized boolean isReady() { return config != null; }

    /** background music is on unless the server config turns it off */
    public static synchronized boolean isBgmEnabled() { return config == null || config.optBoolean("bgmEnabled", true); }

    public static synchronized void setSdkInfo(String info) { sdkInfo = info == null ? "" : info; }

    public static synchronized void setLocation(String loc) { location = loc == null ? "" : loc; }

    public static synchronized IXRTCCloudDef.IXRTCRoomInfo getRoomInfo() { return roomInfo; }

    public static synchronized void setRoomInfo(IXRTCCloudDef.IXRTCRoomInfo info) { roomInfo = info; }

    /** addresses from the media-server answer ("data" or "serverList" array, or "data.serverList"); else the
        given fallback list, else the single given address */
    public static ArrayList<String> parseServerAddressList(String serverAddress, String json, ArrayList<String> fallback) {
        ArrayList<String> list = new ArrayList<>();
        try {
            JSONObject root = new JSONObject(json);
            JSONArray arr = root.optJSONArray("data");
            if (arr == null) arr = root.optJSONArray("serverList");
            if (arr == null && root.optJSONObject("data") != null) arr = root.optJSONObject("data").optJSONArray("serverList");
            for (int i = 0; arr != null && i < arr.length(); i++) list.add(arr.getString(i));
        } catch (Exception ignored) {
        }
        if (list.isEmpty() && fallback != null) list.addAll(fallback);
        if (list.isEmpty() && serverAddress != null && !serverAddress.isEmpty()) list.add(serverAddress);
        return list;
    }

    public static synchronized String buildExtra(Context context, IXRTCCloudDef.IXRTCParams params) {
        JSONObject extra = new JSONObject();
        try {
            if (params.extra != null && !params.extra.isEmpty()) extra = new JSONObject(params.extra);
            extra.put("location", location);
            extra.put("sdkInfo", sdkInfo);
            extra.put("package", context.getPackageName());
        } catch (Exception ignored) {
        }
        return extra.toString();
    }
}

/*
 * Reads environment switches from one fixed preferences file: a live-init flag, an optional
 * nature-id string, and a params-fetcher value that getPPEHeader turns into request headers. A
 * single instance is created lazily with double-checked locking on a volatile field. Every call
 * reads the preferences again, so stored changes apply on the next call.
 */
package com.bytedance.android.dy.sdk.internal;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class PPEHelper {

    public static volatile PPEHelper ppeHelper = null;

    private PPEHelper() {
    }

    public static PPEHelper getPpeHelper() {
        // The unsynchronized check skips locking once the instance exists; the second check stops
        // two threads that both saw null from each creating one.
        if (ppeHelper == null) {
            synchronized (PPEHelper.class) {
                if (ppeHelper == null) {
                    ppeHelper = new PPEHelper();
                }
            }
        }
        return ppeHelper;
    }

    public boolean getIsInitLive(Context context) {
        SharedPreferences sp = context.getSharedPreferences("zeus_com.byted.saas.video_douyin_sdk_env_sp", Context.MODE_PRIVATE);
        return sp.getBoolean("live_sdk_is_init_live", false);
    }

    public String getNatureIdPpeValue(Context context) {

        SharedPreferences sp = context.getSharedPreferences("zeus_com.byted.saas.video_douyin_sdk_env_sp", Context.MODE_PRIVATE);
        boolean mode = sp.getBoolean("nature_id_ppe_mode", false);
        // The result is "" both when the mode is off and when it is on with no stored string.
        if (!mode) {
            return "";
        }

        String url = sp.getString("nature_id_ppe_string_mode", "");
        if (url == null) {
            return "";
        }
        return url;

    }


    /**
     * Returns null when the params-fetcher mode is off; otherwise the two headers, x-tt-env
     * carrying the stored or default value.
     */
    public Map<String, String> getPPEHeader(Context context) {

        String paramsFetcherPPEValue = getParamsFetcherPPEValue(context);

        if (paramsFetcherPPEValue == null) {
            return null;
        }

        Map<String, String> headers = new HashMap<>();


        headers.put("x-tt-env", paramsFetcherPPEValue);
        headers.put("x-use-ppe", "1");
        return headers;
    }

    public String getParamsFetcherPPEValue(Context context) {

        SharedPreferences sp = context.getSharedPreferences("zeus_com.byted.saas.video_douyin_sdk_env_sp", Context.MODE_PRIVATE);
        boolean mode = sp.getBoolean("params_fetcher_ppe_mode", false);
        // null marks the mode as off; on with no stored string yields the default
        // "ppe_douyinsdk_tob".
        if (!mode) {
            return null;
        }

        String url = sp.getString("parems_fetcher_ppe_string_mode", "ppe_douyinsdk_tob");
        if (url == null) {
            return "ppe_douyinsdk_tob";
        }
        return url;

    }

}

/*
 * Wraps JSONObject.put so callers need not handle JSONException; a failed put is only logged as a
 * warning and the call returns normally.
 */
package com.iflytek.avalibrary.utils;

import com.iflytek.ys.core.log.Logging;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONPutUtil {
    public static final String TAG = "JSONPutUtil";

    /**
     * 添加数据到JSONObject中
     */
    public static <T> void putDataToJSONObject(JSONObject jsonObject, String key, T value) {

        try {
            jsonObject.put(key, value);
        } catch (JSONException e) {
            Logging.w(TAG, "putDataToJSONObject JSONException=" + e);
        }

    }
}

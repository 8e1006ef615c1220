/*
 * Keeps face-effect settings in one private SharedPreferences file behind static getters and
 * savers. Plain booleans, floats and strings pass straight through under caller keys. A Filter is
 * stored as Gson JSON under "filter", and a name-to-float map is stored as a JSON list of
 * FilterEntry pairs under "filterMap", then rebuilt into a HashMap on read. Every write goes
 * through one shared Editor and is applied asynchronously.
 */
package com.elbetra.assistants.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.elbetra.assistants.MyApp;
import com.faceunity.entity.Filter;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * faceunity参数存储器，进行本地缓存
 */
public class FaceParamsPrefs {

    /**
     * Created at class load, so MyApp.getAppContext() must already return a context before any
     * method here is first called.
     */
    private static final SharedPreferences prefs = MyApp.getAppContext().getSharedPreferences("faceunity_params", Context.MODE_PRIVATE);
    /**
     * One Editor serves every saver, and each call applies at once, so edits are not batched
     * across calls.
     */
    private static final SharedPreferences.Editor editor = prefs.edit();


    public static void clearAll() {
        // Removes every key in this file, including "filter" and "filterMap".
        editor.clear().apply();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public static Filter getFilter(Filter defaultFilter) {
        String string = prefs.getString("filter", "");
        // A missing or empty stored value falls back to defaultFilter.
        if (!TextUtils.isEmpty(string)) {
            Gson gson = new Gson();
            return gson.fromJson(string, Filter.class);
        }
        return defaultFilter;
    }

    /**
     * 缓存的filtermap
     * @return filter参数map
     */
    public static Map<String, Float> getFilterMap() {
        String string = prefs.getString("filterMap", "");
        if (TextUtils.isEmpty(string)) {
            //防止产生空指针
            return new HashMap<>(16);
        }
        Gson gson = new Gson();
        // The TypeToken subclass carries the generic List<FilterEntry> type that Gson needs to
        // build the entries.
        List<FilterEntry> entries = gson.fromJson(string, new TypeToken<List<FilterEntry>>() {
        }.getType());
        if (entries == null) {
            return new HashMap<>(16);
        }
        //按负载因子0.75计算初始容量
        Map<String, Float> map = new HashMap<>((int) (entries.size() / 0.75 + 1));
        for (FilterEntry entry : entries) {
            // If two entries share a name, the later one wins.
            map.put(entry.name, entry.value);
        }
        return map;
    }

    public static float getFloat(String key, float defaultValue) {
        return prefs.getFloat(key, defaultValue);
    }

    public static String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public static void saveFilter(Filter filter) {
        Gson gson = new Gson();
        editor.putString("filter", gson.toJson(filter)).apply();
    }

    public static void saveFilterMap(Map<String, Float> speedMap) {
        List<FilterEntry> newSpeedLists = new ArrayList<>();
        for (String str : speedMap.keySet()) {
            // speedMap.get returns a Float that is unboxed into the float parameter, so a null
            // value throws here.
            newSpeedLists.add(new FilterEntry(str, speedMap.get(str)));
        }
        Gson gson = new Gson();
        editor.putString("filterMap", gson.toJson(newSpeedLists)).apply();
    }

    public static void saveFloat(String  key, float value) {
        editor.putFloat(key, value).apply();
    }

    public static void saveString(String  key, String value) {
        editor.putString(key, value).apply();
    }

    public static void saveBoolean(String  key, boolean value) {
        editor.putBoolean(key, value).apply();
    }

    /**
     * One map entry serialized as a name/value pair.
     */
    static class FilterEntry {
        // 保持已缓存JSON的字段名
        @SerializedName("a")
        private String name;
        @SerializedName("b")
        private float value;

        public FilterEntry(String name, float value) {
            this.name = name;
            this.value = value;
        }
    }
}

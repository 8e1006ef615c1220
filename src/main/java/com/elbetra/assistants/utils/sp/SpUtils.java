/*
 * Caches one wrapper per SharedPreferences file name in a static map: a common file, and a
 * per-user file chosen while a user is logged in. Each wrapper keeps one Editor, and every put or
 * remove applies at once. clearAll wipes every cached file and empties the map, so later calls
 * create fresh wrappers.
 */
package com.elbetra.assistants.utils.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.model.bean.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class SpUtils {

    /**
     * Name of the common file used when no user is logged in and by getCommSp.
     */
    public static final String OLD_DATA = "share_data"; //通用的文件名
    /**
     * Format for per-user file names. User id 42 gives "ltx_lm_sp_42".
     */
    public static final String APP_COMM_SP = "ltx_lm_sp_%s";
    public static final String APP_COMM_SP1 = "ltx_lm_sp";
    private static final int DEFAULT_INT_VALUE = 0;
    private final SharedPreferences preferences;
    private final SharedPreferences.Editor edit;

    /**
     * Keyed by file name, so each file gets at most one wrapper while the map holds it.
     */
    private static final Map<String, SpUtils> map = new HashMap<>();

    private SpUtils(String fileName) {
        // Needs MyApp's context to exist when the first wrapper is built.
        this.preferences = MyApp.getContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // One Editor is reused for all writes on this file, and each write calls apply itself.
        this.edit = preferences.edit();
    }

    /**
     * 获取应用通用的sp存储
     * @return sp
     */
    public static SpUtils getCommSp() {
        if (map.containsKey(OLD_DATA))
            return map.get(OLD_DATA);
        SpUtils spUtils = new SpUtils(OLD_DATA);
        map.put(OLD_DATA, spUtils);
        return spUtils;
    }

    /**
     * 获取用户专属的sp，未登录时返回通用sp
     * @return sp
     */
    public static SpUtils getSp() {
        // A logged-in user gets their own file. The user id is read on every call, so switching
        // users switches files.
        if (UserInfo.isLogin()) {
            String key = String.format(APP_COMM_SP, UserInfo.getUserId());
            if (map.containsKey(key))
                return map.get(key);
            SpUtils spUtils = new SpUtils(key);
            map.put(key, spUtils);
            return spUtils;
        }
        return getCommSp();
    }

    /**
     * 获取当前sp文件名字
     * 命名规则
     * 用户sp ：APP_COMM_SP_USERID.xml
     * 通用sp ：OLD_DATA.xml
     * @return fileName
     */
    public static String getCurSpFileName() {
        // Mirrors the naming used by getSp. User 42 gives "ltx_lm_sp_42.xml", and with no login it
        // gives "share_data.xml".
        if (UserInfo.isLogin()) {
            return String.format(APP_COMM_SP, UserInfo.getUserId()) + ".xml";
        }
        return OLD_DATA + ".xml";
    }

    public void clear() {
        edit.clear().apply();
    }

    public Map<String, ?> getAllData() {
        return preferences.getAll();
    }

    public static void clearAll() {
        try {
            // Clears only files whose wrappers are cached in the map, then empties the map. Any
            // exception is printed and swallowed.
            for (SpUtils sp : map.values()) {
                sp.clear();
            }
            map.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Int keys are stored as their decimal string, so remove(5) deletes key "5".
     */
    public void remove(int key) {
        edit.remove(String.valueOf(key)).apply();

    }

    public void remove(String key) {
        edit.remove(key).apply();
    }

    public int getInt(String key) {
        return preferences.getInt(key, DEFAULT_INT_VALUE);
    }

    public int getInt(String key, int dafault) {
        return preferences.getInt(key, dafault);
    }

    public float getFloat(String key) {
        return preferences.getFloat(key, 0f);
    }

    public float getFloat(String key, float dafault) {
        return preferences.getFloat(key, dafault);
    }

    public boolean getBoolean(String Index) {
        return preferences.getBoolean(Index, false);
    }

    public boolean getBoolean(String Index, boolean dafault) {
        return preferences.getBoolean(Index, dafault);
    }

    public String getString(String Index) {
        return preferences.getString(Index, "");
    }

    public String getString(String Index, String dafault) {
        return preferences.getString(Index, dafault);
    }

    public long getLong(String Index) {
        // Defaults to 0 when the key is absent.
        return getLong(Index, 0);
    }

    public long getLong(String Index, long time) {
        return preferences.getLong(Index, time);
    }

    /**
     * apply updates the in-memory values at once and writes to disk in the background.
     */
    public void put(String key, String value) {
        edit.putString(key, value).apply();
    }

    public void put(String key, float value) {
        edit.putFloat(key, value).apply();
    }

    public void put(String key, boolean value) {
        edit.putBoolean(key, value).apply();
    }

    public void put(String key, long value) {
        edit.putLong(key, value).apply();
    }

    public void put(String key, int value) {
        edit.putInt(key, value).apply();
    }
}

/*
 * Keeps one settings store per name, and each store delegates storage to an ISettings built by
 * SpSettingsFactory. createInstance must run before getInstance for a name, because getInstance
 * only looks up the map. Most methods pass straight through to the store. getBoolean(name) and
 * getInt(name, defVal) instead fall back to an in-memory table of integer defaults when the key
 * has not been stored. That table starts empty and is reachable only through its public field.
 */
package com.iflytek.ys.core.cache.sp;

import ys.lib.core.cache.settings.sp.SpSettingsFactory;

import android.content.Context;

import com.iflytek.ys.core.util.common.StringUtils;

import java.util.HashMap;

public final class IflySetting implements ISettings {
    public static final String TAG = "IflySetting";
    public static final String SETTINGS_NAME = "SDK_IFLY_SETTING";
    public ISettings mSettings;
    public static HashMap<String, IflySetting> mInstanceMap = new HashMap<String, IflySetting>();
    public HashMap<String, Integer> mDefaultSettingHashMap;

    @Override
    public void clearObject(String key) {
        mSettings.clearObject(key);
    }

    public IflySetting(Context context, String name) {
        // A null or empty name maps to SETTINGS_NAME, the same rule createInstance uses, so both
        // open the same store.
        if (StringUtils.isEmpty(name))
            name = SETTINGS_NAME;
        mDefaultSettingHashMap = new HashMap<String, Integer>();
        mSettings = SpSettingsFactory.create(context, name);
    }

    /**
     * Synchronization covers the check-then-put on the static map. A repeated call with the same
     * name keeps the first instance and ignores the new context. The stored instance holds the
     * application context rather than the caller's.
     */
    public static synchronized void createInstance(Context context, String name) {
        if (StringUtils.isEmpty(name))
            name = SETTINGS_NAME;
        IflySetting instance = mInstanceMap.get(name);
        if (instance == null) {
            instance = new IflySetting(context.getApplicationContext(), name);
            mInstanceMap.put(name, instance);
        }
    }

    /**
     * Empty names are not mapped here. getInstance(null) looks up a null key, which createInstance
     * never stores, so it returns null even after createInstance(context, null).
     */
    public static IflySetting getInstance(String name) {
        return mInstanceMap.get(name);
    }

    @Override
    public boolean getBoolean(String name) {
        if (isSetted(name)) {
            return mSettings.getBoolean(name);
        } else {
            return getDefaultBooleanSetting(name);
        }
    }

    /**
     * Returns true only when the table holds 1 for the name. For example, 1 becomes "1" and gives
     * true, while 2 or a missing entry gives false.
     */
    private boolean getDefaultBooleanSetting(String name) {
        if (StringUtils.isEmpty(name))
            return false;
        String value = mDefaultSettingHashMap.containsKey(name) ? mDefaultSettingHashMap.get(name).toString() : "";
        return "1".equals(value);
    }

    @Override
    public float getFloat(String name) {
        return mSettings.getFloat(name);
    }

    @Override
    public int getInt(String name) {
        return mSettings.getInt(name);
    }

    @Override
    public long getLong(String name) {
        return mSettings.getLong(name);
    }

    @Override
    public String getString(String name) {
        return mSettings.getString(name);
    }

    @Override
    public boolean isSetted(String name) {
        return mSettings.isSetted(name);
    }

    @Override
    public Object readObject(String key) {
        return mSettings.readObject(key);
    }

    @Override
    public void removeSetting(String name) {
        mSettings.removeSetting(name);
    }

    @Override
    public void saveObject(String key, Object value) {
        mSettings.saveObject(key, value);
    }

    @Override
    public void setSetting(String name, boolean value) {
        mSettings.setSetting(name, value);
    }

    @Override
    public float getFloat(String name, float defVal) {
        return mSettings.getFloat(name, defVal);
    }

    @Override
    public int getInt(String name, int defVal) {
        if (isSetted(name)) {
            return mSettings.getInt(name, defVal);
        } else {
            return getDefaultIntSetting(name, defVal);
        }
    }

    /**
     * For example, with defVal 5, a table entry of 3 returns 3. A missing entry or a null name
     * returns 5.
     */
    private int getDefaultIntSetting(String name, int defVal) {
        int value = defVal;
        if (name != null && mDefaultSettingHashMap.containsKey(name)) {
            value = mDefaultSettingHashMap.get(name);
        }
        return value;
    }

    @Override
    public long getLong(String name, long defVal) {
        return mSettings.getLong(name, defVal);
    }

    @Override
    public String getString(String name, String defVal) {
        return mSettings.getString(name, defVal);
    }

    @Override
    public void setSetting(String name, int value) {
        mSettings.setSetting(name, value);
    }

    @Override
    public void setSetting(String name, float value) {
        mSettings.setSetting(name, value);
    }

    @Override
    public void setSetting(String name, long value) {
        mSettings.setSetting(name, value);
    }

    /**
     * Unlike getBoolean(name), this overload and the other getters that take a default go straight
     * to the store and skip the default table.
     */
    @Override
    public boolean getBoolean(String name, boolean defValue) {
        return mSettings.getBoolean(name, defValue);
    }

    @Override
    public void setSetting(String name, String value) {
        mSettings.setSetting(name, value);
    }
}

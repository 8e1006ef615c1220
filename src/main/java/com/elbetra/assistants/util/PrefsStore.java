/*
 * Wraps one private SharedPreferences file, share_data, in static get and put methods that
 * dispatch on runtime type. The instance is created when the class loads and is re-checked before
 * each use. getValue picks the typed getter from the class of the default. putValue picks the
 * typed setter from the class of the value, then hands the editor to EditorApplier, which calls
 * apply by reflection and falls back to commit if that call throws.
 */
package com.elbetra.assistants.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.elbetra.assistants.MyApp;

import java.lang.reflect.Method;
import java.util.Set;

public class PrefsStore {

    private static SharedPreferences prefs;

    static {
        ensurePrefs();
    }

    private static void ensurePrefs() {
        if (prefs == null) {
            prefs = MyApp.getAppContext()
                    .getSharedPreferences(
                            "share_data",
                            Context.MODE_PRIVATE
                    );
        }
    }

    /**
     * 清空所有存储
     */
    public static void clearAll() {
        ensurePrefs();
        // clear removes every key in share_data, so afterwards each AppSettings getter returns its
        // fallback; apply writes to disk asynchronously.
        prefs.edit().clear().apply();
    }

    /**
     * 根据 defaultValue 类型自动获取存储值
     */
    public static Object getValue(String key, Object defaultValue) {
        ensurePrefs();

        // The default's class alone selects the getter. A key stored as an int but read with a
        // String default makes getString throw ClassCastException.
        if (defaultValue instanceof String) {
            return prefs.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return prefs.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return prefs.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return prefs.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return prefs.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Set) {
            return prefs.getStringSet(key, (Set<String>) defaultValue);
        }
        // Any other default type, including null, returns null without reading the file.
        return null;
    }

    public static Boolean getBooleanValue(String key, Boolean defaultValue) {
        ensurePrefs();
        // The Boolean default is unboxed for getBoolean, so passing null throws
        // NullPointerException.
        return prefs.getBoolean(key, defaultValue);
    }

    /**
     * 根据传入值类型自动存储
     */
    public static void putValue(String key, Object value) {
        // A null value is ignored and the existing entry stays, so this method cannot remove a
        // key.
        if (value == null) return;

        ensurePrefs();
        SharedPreferences.Editor editor = prefs.edit();

        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Set) {
            editor.putStringSet(key, (Set<String>) value);
        } else {
            // Values of any other type are saved as their toString text and can be read back only
            // with a String default.
            editor.putString(key, value.toString());
        }

        EditorApplier.applyEditor(editor);
    }

    /**
     * 反射调用 SharedPreferences.Editor.apply()，调用出错时回退 commit()
     */
    private static class EditorApplier {
        /**
         * Looked up once, when the nested class first loads, and reused for every put.
         */
        private static final Method applyMethod = findApplyMethod();

        public static void applyEditor(SharedPreferences.Editor editor) {
            try {
                if (applyMethod != null) {
                    applyMethod.invoke(editor);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Runs only if the reflective apply call threw; commit writes synchronously on the
                // calling thread.
                editor.commit();
            }
        }

        private static Method findApplyMethod() {
            try {
                return SharedPreferences.Editor.class.getMethod("apply");
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}

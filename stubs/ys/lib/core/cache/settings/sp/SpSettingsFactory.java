/* Stand-in for an internal settings factory (renamed package ys.lib.core.cache.settings.sp): ISettings stored in the
   named SharedPreferences; objects are kept in memory for the process. */
package ys.lib.core.cache.settings.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.iflytek.ys.core.cache.sp.ISettings;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SpSettingsFactory {
    public static ISettings create(Context context, String name) { return new SpSettings(context.getSharedPreferences(name, Context.MODE_PRIVATE)); }

    private static class SpSettings implements ISettings {
        private final SharedPreferences sp;
        private final Map<String, Object> objects = new ConcurrentHashMap<>();

        SpSettings(SharedPreferences sp) { this.sp = sp; }

        @Override public Object readObject(String key) { return objects.get(key); }
        @Override public void saveObject(String key, Object value) { if (value == null) objects.remove(key); else objects.put(key, value); }
        @Override public void clearObject(String key) { objects.remove(key); }
        @Override public String getString(String name) { return getString(name, null); }
        @Override public String getString(String name, String defVal) { try { return sp.getString(name, defVal); } catch (ClassCastException e) { return defVal; } }
        @Override public boolean getBoolean(String name) { return getBoolean(name, false); }
        @Override public boolean getBoolean(String name, boolean defValue) { try { return sp.getBoolean(name, defValue); } catch (ClassCastException e) { return defValue; } }
        @Override public float getFloat(String name) { return getFloat(name, 0f); }
        @Override public float getFloat(String name, float defVal) { try { return sp.getFloat(name, defVal); } catch (ClassCastException e) { return defVal; } }
        @Override public int getInt(String name) { return getInt(name, 0); }
        @Override public int getInt(String name, int defVal) { try { return sp.getInt(name, defVal); } catch (ClassCastException e) { return defVal; } }
        @Override public long getLong(String name) { return getLong(name, 0L); }
        @Override public long getLong(String name, long defVal) { try { return sp.getLong(name, defVal); } catch (ClassCastException e) { return defVal; } }
        @Override public boolean isSetted(String name) { return sp.contains(name); }
        @Override public void removeSetting(String name) { sp.edit().remove(name).apply(); }
        @Override public void setSetting(String name, String value) { sp.edit().putString(name, value).apply(); }
        @Override public void setSetting(String name, boolean value) { sp.edit().putBoolean(name, value).apply(); }
        @Override public void setSetting(String name, float value) { sp.edit().putFloat(name, value).apply(); }
        @Override public void setSetting(String name, int value) { sp.edit().putInt(name, value).apply(); }
        @Override public void setSetting(String name, long value) { sp.edit().putLong(name, value).apply(); }
    }
}

/* Stand-in for the iFlytek ys settings API (com.iflytek.ys.core.cache.sp.ISettings): a named key/value store. */
package com.iflytek.ys.core.cache.sp;

public interface ISettings {
    Object readObject(String key);
    String getString(String name);
    String getString(String name, String defVal);
    boolean getBoolean(String name);
    boolean getBoolean(String name, boolean defValue);
    boolean isSetted(String name);
    float getFloat(String name);
    float getFloat(String name, float defVal);
    int getInt(String name);
    int getInt(String name, int defVal);
    long getLong(String name);
    long getLong(String name, long defVal);
    void clearObject(String key);
    void removeSetting(String name);
    void saveObject(String key, Object value);
    void setSetting(String name, String value);
    void setSetting(String name, boolean value);
    void setSetting(String name, float value);
    void setSetting(String name, int value);
    void setSetting(String name, long value);
}

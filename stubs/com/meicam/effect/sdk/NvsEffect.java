/* Stand-in for the Meishe effect SDK (com.meicam.effect.sdk.NvsEffect): an effect's parameters, stored by name (the
   native engine that would apply them is not present). */
package com.meicam.effect.sdk;

import com.meicam.sdk.NvsColor;

import java.util.HashMap;
import java.util.Map;

public class NvsEffect {
    protected final Map<String, Object> values = new HashMap<>();
    private float filterIntensity = 1f;
    private long inPoint;

    public void setFloatVal(String key, double value) { values.put(key, value); }

    public void setFloatVal(String key, float value) { values.put(key, (double) value); }

    public double getFloatVal(String key) { Object v = values.get(key); return v instanceof Number ? ((Number) v).doubleValue() : 0; }

    public void setIntVal(String key, int value) { values.put(key, value); }

    public int getIntVal(String key) { Object v = values.get(key); return v instanceof Number ? ((Number) v).intValue() : 0; }

    public void setBooleanVal(String key, boolean value) { values.put(key, value); }

    public boolean getBooleanVal(String key) { return Boolean.TRUE.equals(values.get(key)); }

    public void setStringVal(String key, String value) { values.put(key, value); }

    public String getStringVal(String key) { Object v = values.get(key); return v == null ? "" : v.toString(); }

    public void setMenuVal(String key, String value) { values.put(key, value); }

    public void setColorVal(String key, NvsColor color) { values.put(key, color); }

    public NvsColor getColorVal(String key) { Object v = values.get(key); return v instanceof NvsColor ? (NvsColor) v : null; }

    public void setFilterIntensity(float intensity) { filterIntensity = intensity; }

    public float getFilterIntensity() { return filterIntensity; }

    public void changeInPoint(long inPoint) { this.inPoint = inPoint; }

    public void release() { values.clear(); }
}

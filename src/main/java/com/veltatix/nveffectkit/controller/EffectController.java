/*
 * Pushes named parameters onto an NvsEffect, choosing the typed setter from each value's runtime
 * class. The map overloads send every entry through the same private setValue. The optional reset
 * flag writes zeros or empty strings in place of the given values. It is used as a process-wide
 * singleton.
 */
package com.veltatix.nveffectkit.controller;

import com.meicam.effect.sdk.NvsEffect;
import com.veltatix.nveffectkit.utils.NveLog;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class EffectController {
    private static final String TAG = EffectController.class.getSimpleName();

    /**
     * Holder idiom: the instance is built on the first getInstance call, and JVM class
     * initialisation ensures only one is ever created.
     */
    private static class CacheManagerHolder {
        private static final EffectController INSTANCE = new EffectController();
    }

    public static EffectController getInstance() {
        return CacheManagerHolder.INSTANCE;
    }

    private EffectController() {

    }

    /**
     * Entries are applied in the HashMap's iteration order, which is unspecified. With isRest
     * true, each string and number key is reset.
     */
    public void useKeyValue(NvsEffect arSceneFx, HashMap<String, Object> map, boolean isRest) {
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            setValue(arSceneFx, entry.getKey(), entry.getValue(), isRest);
        }
    }

    public void useKeyValue(NvsEffect arSceneFx, HashMap<String, Object> map) {
        useKeyValue(arSceneFx, map,false);
    }

    public void useKeyValue(NvsEffect arSceneFx,String key,Object value) {
        setValue(arSceneFx,key,value,false);
    }

    /**
     * A null effect only logs. Values whose class is not String, Float, Double, Integer or Boolean
     * are skipped with no log.
     */
    private void setValue(NvsEffect arSceneFx, String key, Object value, boolean rest) {
        if (arSceneFx == null) {
            NveLog.e(TAG, "setValue: arSceneFx is NULL!");
            return;
        }
        String propVal;
        if (value instanceof String) {
            propVal = (String) value;
            NveLog.d("applyParam ", "key = " + key + " value =" + File.separator + propVal);
            arSceneFx.setStringVal(key, rest ? "" : propVal);
        } else if (value instanceof Float) {
            float value_float = Float.parseFloat(value.toString());
            NveLog.d("applyParam ", "key = " + key + " value =" + value);
            arSceneFx.setFloatVal(key, rest ? 0 : value_float);
        } else if (value instanceof Double) {
            double value_double = (Double) value;
            NveLog.d("applyParam ", "key = " + key + " value =" + value_double);
            arSceneFx.setFloatVal(key, rest ? 0 : value_double);
        } else if (value instanceof Integer) {
            // Goes through text and rounding, so 7 becomes "7", then 7.0, then 7 again.
            double value_double = Double.parseDouble(String.valueOf(value));
            int value_int = (int) Math.round(value_double);
            NveLog.d("applyParam ", "key = " + key + " value =" + value_int);
            arSceneFx.setIntVal(key, rest ? 0 : value_int);
        } else if (value instanceof Boolean) {
            Boolean value_boolean = (Boolean) value;
            NveLog.d("applyParam ", "key = " + key + " value =" + value_boolean);
            // The reset flag is not consulted here, so booleans keep their given value even when
            // rest is true.
            arSceneFx.setBooleanVal(key, value_boolean);
        }
    }
}

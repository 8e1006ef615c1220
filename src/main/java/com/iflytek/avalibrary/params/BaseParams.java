/*
 * Keeps free-form extra key/value pairs for parameter classes, in insertion order. Subclasses can
 * merge these pairs into the JSON they build with appendExtra, or fill them from a JSON object
 * with parseExtra.
 */
package com.iflytek.avalibrary.params;

import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseParams {

    /**
     * Insertion order is kept, so appendExtra writes keys in the order they were first added;
     * putting an existing key again replaces its value.
     */
    public LinkedHashMap<String, Object> mNameValuePairs = new LinkedHashMap<>();

    /**
     * A null target is ignored. A key that already exists in the target is overwritten by the
     * extra value. A pair that fails to put is printed and skipped, and the loop continues with
     * the rest.
     */
    public void appendExtra(JSONObject jsonObject){
        if ( jsonObject == null ){
            return;
        }
        Iterator<String> iterator = mNameValuePairs.keySet().iterator();
        while (iterator.hasNext()){
            String key = iterator.next();
            Object value = mNameValuePairs.get(key);
            try {
                jsonObject.put(key,value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public Object getValue(String key) {
        return mNameValuePairs.get(key);
    }

    /**
     * Every value is stored as its toString() text, so numbers become strings and nested objects
     * become JSON text. A key whose read fails is stored with a null value.
     */
    public void parseExtra(JSONObject jsonObject) {
        Iterator<String> iterator = jsonObject.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            try {
                Object obj = jsonObject.get(key);
                String val = obj.toString();
                mNameValuePairs.put(key, val);
            } catch (Exception e) {
                e.printStackTrace();
                mNameValuePairs.put(key, null);
            }
        }
    }

    public void putExtra(String key, Object value) {
        mNameValuePairs.put(key, value);
    }
}

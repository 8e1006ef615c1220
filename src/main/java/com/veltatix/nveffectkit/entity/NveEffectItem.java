/*
 * Base effect item that holds an enable flag and a map of effect key-values; subclasses override
 * setKeyValue and changeInPoint to forward changes to their controllers.
 */
package com.veltatix.nveffectkit.entity;

import java.util.HashMap;

/**
 * 特效项基类
 *
 */
public class NveEffectItem {
    private HashMap<String, Object> mHashMap;
    private boolean enable;

    public NveEffectItem() {
        // The map starts empty, so getHashMap returns an empty map until setKeyValue is called.
        mHashMap = new HashMap<>();
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public HashMap<String, Object> getHashMap() {
        // Returns the stored map itself, so changes a caller makes to it show up in this item.
        return mHashMap;
    }

    /**
     * 把键值对加到map中
     *
     * @param key
     * @param value
     */
    public void setKeyValue(String key, Object value) {
        // A repeated key overwrites the earlier value.
        mHashMap.put(key, value);
    }

    /**
     * 更改特效的入点
     * @param newInPoint
     */
    public void changeInPoint(long newInPoint) {

    }

    /**
     * 释放内存，置空
     */
    public void release() {
        // After release the map field is null, so getHashMap returns null from then on.
        if (mHashMap != null) {
            mHashMap.clear();
            mHashMap = null;
        }
    }
}

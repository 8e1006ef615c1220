/*
 * Filter item identified by a package id. Intensity is not kept on the object: it is set and read
 * through FilterController using packageID. Key-values are stored in the base map and also
 * forwarded under the same package id.
 */
package com.veltatix.nveffectkit.filter;

import com.veltatix.nveffectkit.controller.filter.FilterController;
import com.veltatix.nveffectkit.entity.NveEffectItem;

/**
 * 滤镜
 *
 */
public class NveFilter extends NveEffectItem {
    /**
     * 滤镜的唯一标识
     */
    private String packageID;

    public NveFilter(String packageID) {
        this.packageID = packageID;
    }

    /**
     * 设置滤镜强度
     *
     * @param value
     */
    public void setFilterIntensity(float value) {
        // Nothing is stored locally; the value lives only in FilterController under this
        // packageID.
        FilterController.getInstance().setFilterIntensity(value, packageID);

    }

    /**
     * 获取滤镜强度值
     *
     * @return
     */
    public float getFilterIntensity() {
        return FilterController.getInstance().getFilterIntensity(packageID);
    }

    public String getPackageID() {
        return packageID;
    }

    public void setPackageID(String packageID) {
        // Only changes the id used by later controller calls and does not re-apply anything
        // already set.
        this.packageID = packageID;
    }

    @Override
    public void setKeyValue(String key, Object value) {
        // The value is recorded locally first and then applied to the filter that matches
        // packageID.
        super.setKeyValue(key, value);
        FilterController.getInstance().setKeyValue(packageID, key, value);
    }

    @Override
    public void changeInPoint(long newInPoint) {
        super.changeInPoint(newInPoint);
        // Forwards only the new in-point, without packageID.
        FilterController.getInstance().changeInPoint(newInPoint);
    }
}

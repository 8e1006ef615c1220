/*
 * Lists one basic and four advanced skin-smoothing modes and turns a text name into a mode.
 */
package com.veltatix.nveffectkit.beauty;

public enum NveBeautyBlurTypeEnum {
    /**
     * 基础磨皮
     */
    BuffingSkin,
    /**
     * 高级磨皮1
     */
    AdvancedBuffingSkin1,
    /**
     * 高级磨皮2
     */
    AdvancedBuffingSkin2,
    /**
     * 高级磨皮3
     */
    AdvancedBuffingSkin3,
    /**
     * 高级磨皮4
     */
    AdvancedBuffingSkin4;

    /**
     * Matches names case-insensitively, so "advancedbuffingskin2" yields AdvancedBuffingSkin2. A
     * null name, or one matching no constant, returns null.
     */
    public static NveBeautyBlurTypeEnum fromName(String name) {
        if (name == null) {
            return null;
        }
        for (NveBeautyBlurTypeEnum type : values()) {
            if (name.equalsIgnoreCase(type.name())) {
                return type;
            }
        }
        return null;
    }
}

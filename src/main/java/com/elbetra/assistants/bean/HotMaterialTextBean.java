/*
 * Wraps one material text string, set in the constructor and replaceable through setMaterialStr.
 */
package com.elbetra.assistants.bean;

public class HotMaterialTextBean {
    private String materialStr;

    public HotMaterialTextBean(String materialStr) {
        this.materialStr = materialStr;
    }

    public String getMaterialStr() {
        return materialStr;
    }

    public void setMaterialStr(String materialStr) {
        this.materialStr = materialStr;
    }
}

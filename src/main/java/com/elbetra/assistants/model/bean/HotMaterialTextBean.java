/*
 * Wraps one material text string, set by the constructor or the setter and returned as stored,
 * with no null handling.
 */
package com.elbetra.assistants.model.bean;

public class HotMaterialTextBean {
    private String materialStr ;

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

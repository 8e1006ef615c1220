/*
 * Carries a refresh type; the no-argument constructor uses 1, so isUpdateAll is true, while zero
 * or negative types make it false.
 */
package com.elbetra.assistants.model.bean;

public class RefreshGroupDataBean {
    private final int type;

    public RefreshGroupDataBean(int type) {
        this.type = type;
    }

    public RefreshGroupDataBean() {
        this.type = 1;
    }

    public boolean isUpdateAll() {
        return type > 0;
    }
}

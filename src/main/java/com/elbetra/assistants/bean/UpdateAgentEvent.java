/*
 * Carries one int tag; the constructor always sets it, so the field's default of 0 is replaced
 * when the object is created.
 */
package com.elbetra.assistants.bean;

/**
 * @func 刷新代理积分：积分说明、积分规则、积分商城
 */
public class UpdateAgentEvent {
    private int tag = 0;

    public UpdateAgentEvent(int tag) {
        setTag(tag);
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

}

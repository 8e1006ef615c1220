package com.bridatix.common.bean;

/**
 * Transition or animation list entry: its title and icon id; isSelect marks the highlighted one.
 */
public class TransitionBean {
    public String name;
    public int resId;
    public boolean isSelect = false;

    public TransitionBean(String name, int resId) {
        this.name = name;
        this.resId = resId;
    }
}

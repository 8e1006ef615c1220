/*
 * Extends RemoteBean with text, state, volume and a selection flag, and defines its own control
 * codes. The two create factories build a bean with only control set, optionally with toggle as
 * well.
 */
package com.zenbetix.netty.chat.model;

import org.jetbrains.annotations.NotNull;

public class RemoteAnchorBean extends RemoteBean {
    /**
     * These names hide RemoteBean's codes of the same name, so CONTROL_ADD here is 4 while the
     * inherited isAdd still compares control with 1.
     */
    public static final int CONTROL_TEXT = 0;
    public static final int CONTROL_AUDIO = 1;
    public static final int CONTROL_ACTION = 2;
    public static final int CONTROL_INTERRUPT = 3;
    public static final int CONTROL_ADD = 4;
    public static final int CONTROL_REMOVE = 5;
    public static final int CONTROL_VOLUME = 6;
    public static final int CONTROL_ADD_TEXT = 7;
    public static final int CONTROL_EDIT_TEXT = 8;

    public String text;
    public int state;
    public int volume;
    public boolean isSelect;

    /**
     * A null text reads as an empty string.
     */
    public String getText() {
        return text == null ? "" : text;
    }

    @Override
    public String toString() {
        return "RemoteAnchorBean{" +
                "sid='" + sid + '\'' +
                "cid='" + cid + '\'' +
                "control='" + control + '\'' +
                "text='" + text + '\'' +
                ", state=" + state +
                ", volume=" + volume +
                '}';
    }

    /**
     * A true toggle stores 1 and false stores 0, the form isToggle expects.
     */
    @NotNull
    public static RemoteAnchorBean create(int control, boolean toggle) {
        final RemoteAnchorBean bean = new RemoteAnchorBean();
        bean.control = control;
        bean.toggle = (toggle ? 1 : 0);
        return bean;
    }

    /**
     * Leaves toggle at 0 and every other field at its default.
     */
    @NotNull
    public static RemoteAnchorBean create(int control) {
        final RemoteAnchorBean bean = new RemoteAnchorBean();
        bean.control = control;
        return bean;
    }

}

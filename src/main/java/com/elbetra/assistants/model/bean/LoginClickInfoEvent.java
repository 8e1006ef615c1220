/*
 * Plain holder pairing an int type code with a click's Y coordinate, both set by the constructor.
 */
package com.elbetra.assistants.model.bean;

public class LoginClickInfoEvent {
    public LoginClickInfoEvent(int type, int clickY) {
        this.type = type;
        this.clickY = clickY;
    }

    public int type = 0;
    public int clickY;
}

/*
 * Event whose only payload is the int type fixed at construction.
 */
package com.elbetra.assistants.model.bean;

public class LoginSwithPageEvent {

    public int type;

    public LoginSwithPageEvent(int type) {
        this.type = type;
    }
}

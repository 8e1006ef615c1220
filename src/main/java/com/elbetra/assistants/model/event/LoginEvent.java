/*
 * Event that carries a single flag saying whether the user is logged in.
 */
package com.elbetra.assistants.model.event;

public class LoginEvent {

    public boolean isLogin = false;

    public LoginEvent(boolean isLogin) {
        this.isLogin = isLogin;
    }
}

/*
 * Carries an invite link and its text, with getters that return an empty string instead of null.
 */
package com.elbetra.assistants.model.bean;

import androidx.annotation.Keep;

@Keep
public class MyInviteDataBean {

    public String inviteUrl;
    public String info;

    public String getInviteUrl() {
        return inviteUrl == null ? "" : inviteUrl;
    }

    public String getInfo() {
        return info == null ? "" : info;
    }
}

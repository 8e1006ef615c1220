/*
 * Request body with a phone number, a password and an invite code, each sent as a string under its
 * @SerializedName key.
 */
package com.elbetra.assistants.model.network.server.request;

import com.google.gson.annotations.SerializedName;

public final class PasswordLoginRequest {

    @SerializedName("phoneNumber")
    private String phoneNumber;
    @SerializedName("password")
    private String password;
    @SerializedName("inviteCode")
    private String inviteCode;

    public PasswordLoginRequest(String phoneNumber, String password, String inviteCode) {
        this.phoneNumber = phoneNumber;
        this.password = password;
        this.inviteCode = inviteCode;
    }
}

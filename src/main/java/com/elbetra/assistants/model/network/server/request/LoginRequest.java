/*
 * Login request body that Gson serializes with a phone number, an equipment string, a verification
 * code, an invite code and, optionally, a password.
 */
package com.elbetra.assistants.model.network.server.request;

import com.google.gson.annotations.SerializedName;

public final class LoginRequest {

    @SerializedName("phoneNumber")
    private String phoneNumber;
    @SerializedName("equipment")
    private String equipment;
    @SerializedName("verificationCode")
    private String verificationCode;
    @SerializedName("inviteCode")
    private String inviteCode;
    @SerializedName("password")
    private String password;

    /**
     * Leaves the password null, and with Gson's default settings a null field is left out of the
     * JSON.
     */
    public LoginRequest(String phoneNumber, String equipment, String verificationCode, String inviteCode) {
        this.phoneNumber = phoneNumber;
        this.equipment = equipment;
        this.verificationCode = verificationCode;
        this.inviteCode = inviteCode;
    }

    /**
     * Same as the four-argument form, but also sets the password field.
     */
    public LoginRequest(String phoneNumber, String equipment, String verificationCode, String inviteCode, String password) {
        this.phoneNumber = phoneNumber;
        this.equipment = equipment;
        this.verificationCode = verificationCode;
        this.inviteCode = inviteCode;
        this.password = password;
    }

}

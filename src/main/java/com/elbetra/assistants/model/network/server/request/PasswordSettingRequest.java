/*
 * Request body pairing a phone number and a password with a verification code, all three sent as
 * strings under their @SerializedName keys.
 */
package com.elbetra.assistants.model.network.server.request;

import com.google.gson.annotations.SerializedName;

public final class PasswordSettingRequest {

    @SerializedName("phoneNumber")
    private String phoneNumber;
    @SerializedName("password")
    private String password;
    @SerializedName("verificationCode")
    private String verificationCode;

    /**
     * Arguments are stored as given, with no check for null or empty values.
     */
    public PasswordSettingRequest(String phoneNumber, String password, String verificationCode) {
        this.phoneNumber = phoneNumber;
        this.password = password;
        this.verificationCode = verificationCode;
    }
}

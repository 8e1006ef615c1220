package com.elbetra.assistants.model.network.server.request;

import com.google.gson.annotations.SerializedName;

public final class UserActivationCodeRequest {

    @SerializedName("phoneNumber")
    private String phoneNumber;
    @SerializedName("activationCode")
    private String activationCode;
    @SerializedName("equipment")
    private String equipment;

    public UserActivationCodeRequest(String phoneNumber, String activationCode, String equipment) {
        this.phoneNumber = phoneNumber;
        this.activationCode = activationCode;
        this.equipment = equipment;
    }

}

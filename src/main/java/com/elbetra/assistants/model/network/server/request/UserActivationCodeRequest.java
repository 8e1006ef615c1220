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

    /** The body that binds the team invite code (POST /user/addUpInvite): the code alone. */
    public static UserActivationCodeRequest createInviteCode(String inviteCode) {
        return new UserActivationCodeRequest(null, inviteCode, null);
    }

    /** The body that binds an activation (assistant) code: the code alone. */
    public static UserActivationCodeRequest createActivationCode(String activationCode) {
        return new UserActivationCodeRequest(null, activationCode, null);
    }

}

package com.elbetra.assistants.model.bean;

/**
 * The request body that binds the user to an inviter by the inviter's code.
 */
public class BindInvitationModel {
    private String code;

    public BindInvitationModel(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}

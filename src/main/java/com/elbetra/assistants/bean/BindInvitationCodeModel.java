package com.elbetra.assistants.bean;

/**
 * The request body that binds an invitation code to the user.
 */
public class BindInvitationCodeModel {
    private String code;

    public BindInvitationCodeModel(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}

/*
 * Request body with a phone number, an int type and an MD5 signature that the constructor
 * computes, so each instance is signed when it is built.
 */
package com.elbetra.assistants.model.network.server.request;

import com.elbetra.assistants.util.DateUtils;
import com.elbetra.assistants.util.Md5Util;
import com.google.gson.annotations.SerializedName;

public final class VerificationCodeRequest {

    @SerializedName("phoneNumber")
    private String phoneNumber;
    @SerializedName("type")
    private int type;
    @SerializedName("md5")
    private String md5;

    public VerificationCodeRequest(String phoneNumber, int type) {
        this.phoneNumber = phoneNumber;
        this.type = type;
        // If hashing or date formatting throws, the stack trace is printed and md5 stays null, so
        // the request is still built but has no signature.
        try {
            // Signature: MD5 of the phone number joined with today's date
            this.md5 = Md5Util.md5(this.phoneNumber + ":" + DateUtils.formatTimestampWithPattern(System.currentTimeMillis(), "yyyy~MM~dd"));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}

/*
 * Request body sending a mobile number with two ints, member and num, and because both are
 * primitives they always appear in the JSON, zero included.
 */
package com.elbetra.assistants.model.network.server.request;

import com.google.gson.annotations.SerializedName;

public final class TransferNumRequest {

    @SerializedName("mobile")
    private String mobile;
    @SerializedName("member")
    private int member;
    @SerializedName("num")
    private int num;

    public TransferNumRequest(String mobile, int member, int num) {
        this.mobile = mobile;
        this.member = member;
        this.num = num;
    }
}

/*
 * Request body carrying a mobile number and a remark, which Gson writes under the keys "mobile"
 * and "remark".
 */
package com.elbetra.assistants.model.network.server.request;

import com.google.gson.annotations.SerializedName;

public final class AddAgentRequest {

    @SerializedName("mobile")
    private String mobile;
    @SerializedName("remark")
    private String remark;

    public AddAgentRequest(String mobile, String remark) {
        this.mobile = mobile;
        this.remark = remark;
    }
}

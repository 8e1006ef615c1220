/*
 * Request body holding one code string, which Gson writes under the JSON key "code".
 */
package com.elbetra.assistants.model.network.server.request;

import com.google.gson.annotations.SerializedName;

public final class CheckCodeRequest {

    @SerializedName("code")
    private String code;

    public CheckCodeRequest(String code) {
        this.code = code;
    }
}

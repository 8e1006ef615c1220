/*
 * Holds one code string that Gson writes under the key "code". It can be built with the
 * one-argument constructor or with create. create uses the empty constructor and then sets the
 * private field.
 */
package com.elbetra.assistants.model.network.server.request;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public final class QueryCodeRequest {


    public QueryCodeRequest() {

    }

    public QueryCodeRequest(String activationCode) {
        this.code = activationCode;
    }

    @SerializedName("code")
    private String code;




    public static QueryCodeRequest create(String code) {
        QueryCodeRequest request = new QueryCodeRequest();
        request.code = code;
        return request;
    }


}

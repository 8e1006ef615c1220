/*
 * Request body carrying one id string, which Gson writes under the key "id".
 */
package com.elbetra.assistants.model.network.server.request;

import com.google.gson.annotations.SerializedName;

public final class MaterialForwardRequest {

    @SerializedName("id")
    private String id;

    public MaterialForwardRequest(String id) {
        this.id = id;
    }
}

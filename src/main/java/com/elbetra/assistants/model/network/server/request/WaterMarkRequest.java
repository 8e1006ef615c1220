/*
 * Request body with a single url string, which Gson writes under the key "url".
 */
package com.elbetra.assistants.model.network.server.request;

import com.google.gson.annotations.SerializedName;

public final class WaterMarkRequest {

    @SerializedName("url")
    private String url;

    public WaterMarkRequest(String url) {
        this.url = url;
    }
}

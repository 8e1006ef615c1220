/*
 * Immutable wrapper for one URL, which Gson writes under the key "url".
 */
package com.elbetra.assistants.model.network.server.request;

import com.google.gson.annotations.SerializedName;

public final class CleanWaterRequest {
    @SerializedName("url")
    private final String url;

    public CleanWaterRequest(String url) {
        this.url = url;
    }
}

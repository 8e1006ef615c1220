/*
 * Immutable id with a type fixed at 0, which Gson writes under the keys "id" and "type".
 */
package com.elbetra.assistants.model.network.server.request;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class MaterialCollectRequest {
    @SerializedName("id")
    private final String id;
    @SerializedName("type")
    private final int type;

    public MaterialCollectRequest(String id) {
        this.id = id;
        this.type = 0;
    }
}

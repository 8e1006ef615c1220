/*
 * Request body with a single equipment string, which Gson sends as "equipment".
 */
package com.elbetra.assistants.model.network.server.request;

import com.google.gson.annotations.SerializedName;

public final class PermissionRequest {

    @SerializedName("equipment")
    private String equipment;

    public PermissionRequest(String equipment) {
        this.equipment = equipment;
    }
}

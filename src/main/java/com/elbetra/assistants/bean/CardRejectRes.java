/*
 * Wraps one string id, which Gson serializes under the JSON key id.
 */
package com.elbetra.assistants.bean;

import com.google.gson.annotations.SerializedName;

public class CardRejectRes {

    @SerializedName("id")
    private String id;

    public CardRejectRes(String id) {
        this.id = id;
    }
}

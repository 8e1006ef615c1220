/*
 * Holds a list of integer card ids, which Gson serializes under the JSON key cardIds.
 */
package com.elbetra.assistants.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CardPassiveRes {

    @SerializedName("cardIds")
    private List<Integer> cardIds;

    public CardPassiveRes(List<Integer> cardIds) {
        this.cardIds = cardIds;
    }
}

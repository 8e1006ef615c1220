/*
 * Payment request body with an int price and string member and info fields, and because price is a
 * primitive, zero is sent rather than left out.
 */
package com.elbetra.assistants.model.network.server.request;

import com.google.gson.annotations.SerializedName;

public final class WxPayRequest {

    @SerializedName("price")
    private int price;
    @SerializedName("member")
    private String member;
    @SerializedName("info")
    private String info;


    public WxPayRequest(int price, String member, String info) {
        this.price = price;
        this.member = member;
        this.info = info;
    }
}

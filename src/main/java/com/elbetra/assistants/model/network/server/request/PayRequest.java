package com.elbetra.assistants.model.network.server.request;

import com.google.gson.annotations.SerializedName;

public final class PayRequest {

    @SerializedName("price")
    private Integer price;
    @SerializedName("member")
    private String member;
    @SerializedName("info")
    private String info;
    /** The price item (current screens); null fields are left out of the body. */
    @SerializedName("id")
    private String id;
    /** How many units of the item; unset means one. */
    @SerializedName("num")
    private Integer num;


    public PayRequest(int price, String member, String info) {
        this.price = price;
        this.member = member;
        this.info = info;
    }

    public PayRequest(String id) {
        this.id = id;
    }

    /** info: what the order carries besides the item (the user it is for, an invite code). */
    public PayRequest(String id, String info) {
        this.id = id;
        this.info = info;
    }

    public int getNum() {
        return num == null ? 1 : num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}

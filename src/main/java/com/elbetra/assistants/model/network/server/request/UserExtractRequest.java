/*
 * Request body with an account number, an account name and an integer money amount.
 */
package com.elbetra.assistants.model.network.server.request;

import com.google.gson.annotations.SerializedName;

public final class UserExtractRequest {

    @SerializedName("money")
    private int money;
    @SerializedName("accountNo")
    private String accountNo;
    @SerializedName("accountName")
    private String accountName;


    /**
     * The argument order differs from the field order: account number first, then name, then
     * money.
     */
    public UserExtractRequest(String accountNo, String accountName,int money) {
        this.money = money;
        this.accountNo = accountNo;
        this.accountName = accountName;
    }
}

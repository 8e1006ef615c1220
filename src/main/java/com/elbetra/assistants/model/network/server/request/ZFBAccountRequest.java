/*
 * Request body with an account name, an account number, and a government ID number and type, all
 * of them strings.
 */
package com.elbetra.assistants.model.network.server.request;

import com.google.gson.annotations.SerializedName;

public final class ZFBAccountRequest {

    @SerializedName("accountName")
    private String accountName;
    @SerializedName("accountNo")
    private String accountNo;
    @SerializedName("govtIdNo")
    private String govtIdNo;
    @SerializedName("govtIdType")
    private String govtIdType;


    /**
     * The parameter order matches the field order: name, number, ID number, ID type.
     */
    public ZFBAccountRequest(String accountName, String accountNo, String govtIdNo, String govtIdType) {
        this.accountName = accountName;
        this.accountNo = accountNo;
        this.govtIdNo = govtIdNo;
        this.govtIdNo = govtIdNo;
        this.govtIdType = govtIdType;
    }
}

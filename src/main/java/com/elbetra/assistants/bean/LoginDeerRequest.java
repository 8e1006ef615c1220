/*
 * Request body of five strings, each written by Gson under the key given in its @SerializedName.
 */
package com.elbetra.assistants.bean;

import com.google.gson.annotations.SerializedName;

public class LoginDeerRequest {
    /**
     * 登录唯一码
     */
    @SerializedName("code")
    private String code;
    /**
     * 登录手机号
     */
    @SerializedName("phone")
    private String phone;
    /**
     * 时间戳
     */
    @SerializedName("time")
    private String time;
    /**
     * 用户id
     */
    @SerializedName("userId")
    private String userId;
    /**
     * 验证码
     */
    @SerializedName("verifyCode")
    private String verifyCode;

    /**
     * All five arguments are Strings, so passing them out of order still compiles. The order is
     * code, phone, time, userId, verifyCode.
     */
    public LoginDeerRequest(String code, String phone, String time, String userId, String verifyCode) {
        this.code = code;
        this.phone = phone;
        this.time = time;
        this.userId = userId;
        this.verifyCode = verifyCode;
    }
}

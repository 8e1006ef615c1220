/*
 * Login reply from the server, read by Gson from the account, code, msg, device_name and platform
 * keys. nettyId and isSelect carry no SerializedName, so Gson uses their field names. Getters
 * replace null strings with empty ones, and isLogin compares code against MsgCode.LOGIN_IN.
 */
package com.zenbetix.netty.chat.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 登录返回信息
 */
@Keep
public class NettyUserInfo implements Serializable {
    @SerializedName("account")
    private String account;
    @SerializedName("code")
    public int code;
    @SerializedName("msg")
    private String msg;
    @SerializedName("device_name")
    public String device_name;

    public String nettyId;

    /**
     * The server's login reply names the host's platform ("android"); an iOS host would say "ios".
     */
    @SerializedName("platform")
    public String platform;

    public boolean isSelect;

    /**
     * Matches on account and device_name together, e.g. ("a","p") equals ("a","p") but not
     * ("a","q"). If the argument's account or device_name is null the result is false, whatever
     * this object holds.
     */
    @Override
    public boolean equals(Object obj) {

        if (obj instanceof NettyUserInfo) {
            NettyUserInfo userInfo = (NettyUserInfo) obj;
            if (userInfo.account != null) {
                if (userInfo.account.equals(this.account)) {
                    if (userInfo.device_name != null) {
                        if (userInfo.device_name.equals(this.device_name)) {
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    public String getAccount() {
        return account == null ? "" : account;
    }

    public int getCode() {
        return code;
    }

    public String getDeviceName() {
        return device_name == null ? "" : device_name;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public String getPlatform() {
        return platform == null ? "" : platform;
    }

    public String getNettyId() {
        return nettyId == null ? "" : nettyId;
    }

    /**
     * Only code 200 counts as logged in; LOGIN_IN_AUTO (210) and LOGIN_OTHER_IN (201) both return
     * false.
     */
    public boolean isLogin() {
        return MsgCode.LOGIN_IN == code;
    }


    public void setAccount(String account) {
        this.account = account;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        // Labels itself LoginInfo and leaves out platform, nettyId and isSelect.
        return "LoginInfo{" +
                "account='" + account + '\'' +
                ", code=" + code +
                ", msg='" + msg + '\'' +
                ", device_name='" + device_name + '\'' +
                '}';
    }
}

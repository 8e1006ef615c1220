/*
 * Serializable login record that holds a user token, a user code, a VIP status and an expiry time
 * as strings, plus havePhone and haveWx flags. Every field is reached only through plain getters
 * and setters.
 */
package com.elbetra.assistants.bean;

import java.io.Serializable;

public class LoginDeer implements Serializable {

    /**
     * Fixed serialVersionUID. Changing it makes instances that were serialized with the old value
     * fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -7698963244582764440L;

    private String userToken;
    private String userCode;
    private String vipStatus;
    private String vipExpiredTime;
    /**
     * Both flags default to false until set.
     */
    private boolean havePhone;
    private boolean haveWx;

    public String getUserCode() {
        return userCode;
    }

    public String getUserToken() {
        return userToken;
    }

    public String getVipExpiredTime() {
        return vipExpiredTime;
    }

    public String getVipStatus() {
        return vipStatus;
    }

    public boolean isHavePhone() {
        return havePhone;
    }

    public boolean isHaveWx() {
        return haveWx;
    }

    public void setHavePhone(boolean havePhone) {
        this.havePhone = havePhone;
    }

    public void setHaveWx(boolean haveWx) {
        this.haveWx = haveWx;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setVipExpiredTime(String vipExpiredTime) {
        this.vipExpiredTime = vipExpiredTime;
    }

    public void setVipStatus(String vipStatus) {
        this.vipStatus = vipStatus;
    }

    /**
     * Labels the output "Login" and prints userToken in plain text. havePhone and haveWx are not
     * printed.
     */
    @Override
    public String toString() {
        return "Login{" +
                "userToken='" + userToken + '\'' +
                ", userCode='" + userCode + '\'' +
                ", vipStatus='" + vipStatus + '\'' +
                ", vipExpiredTime=" + vipExpiredTime +
                '}';
    }
}

/*
 * Holds the JSON request body for a profile change, built either as nickname plus password or as
 * nickname plus avatar and wechatNo.
 */
package com.elbetra.assistants.bean;

import com.google.gson.annotations.SerializedName;

public class UserInfoUpdate {

    @SerializedName("nickname")
    private String nickname;
    @SerializedName("password")
    private String password;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("wechatNo")
    private String wechatNo;


    /**
     * Leaves avatar and wechatNo null.
     */
    public UserInfoUpdate(String nickname, String password) {
        this.nickname = nickname;
        this.password = password;
    }

    /**
     * Leaves password null.
     */
    public UserInfoUpdate(String nickname, String avatar, String wechatNo) {
        this.nickname = nickname;
        this.avatar = avatar;
        this.wechatNo = wechatNo;
    }


}

/*
 * Carries the editable profile fields, namely avatar, nickname, linked account numbers and
 * avatars, signature, gender, password and a sign-up flag, each with an explicit JSON name for
 * Gson. String getters map null to "", except gender, which maps to "0". UserInfo extends this
 * class, so the profile parsed there fills these fields too.
 */
package com.elbetra.assistants.model.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class UserInfoUpdate {
    @SerializedName("picUrl")
    public String picUrl; // 头像
    @SerializedName("nickName")
    public String nickName;
    @SerializedName("wechatNo")
    public String wechatNo;
    @SerializedName("wechatAvatarUrl")
    public String wechatAvatarUrl;
    @SerializedName("signature")
    public String signature; // 个性签名
    @SerializedName("douyinNo")
    public String douyinNo;
    @SerializedName("douyinAvatarUrl")
    public String douyinAvatarUrl;
    @SerializedName("gender")
    public String gender;
    @SerializedName("password")
    private String password;
    @SerializedName("joinApply")
    public int joinApply;// 1已报名 0未报名

    public UserInfoUpdate() {
    }

    /**
     * Fills only the nickname, avatar URL and account number; every other field keeps its default,
     * null for strings and 0 for joinApply.
     */
    public UserInfoUpdate(String mNicknameStr, String mPicUrl, String mWechatNo) {
        nickName = mNicknameStr;
        picUrl = mPicUrl;
        wechatNo = mWechatNo;
    }

    /**
     * Fills only the nickname and password; the private password field is still serialized by Gson
     * under "password", like the public fields.
     */
    public UserInfoUpdate(String nickName, String password) {
        this.nickName = nickName;
        this.password = password;
    }

    public String getPicUrl() {
        return picUrl == null ? "" : picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getWechatNo() {
        return wechatNo == null ? "" : wechatNo;
    }

    public void setWechatNo(String wechatNo) {
        this.wechatNo = wechatNo;
    }

    public String getWechatAvatarUrl() {
        return wechatAvatarUrl == null ? "" : wechatAvatarUrl;
    }

    public void setWechatAvatarUrl(String wechatAvatarUrl) {
        this.wechatAvatarUrl = wechatAvatarUrl;
    }

    public String getSignature() {
        return signature == null ? "" : signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getDouyinNo() {
        return douyinNo == null ? "" : douyinNo;
    }

    public void setDouyinNo(String douyinNo) {
        this.douyinNo = douyinNo;
    }

    public String getDouyinAvatarUrl() {
        return douyinAvatarUrl == null ? "" : douyinAvatarUrl;
    }

    public void setDouyinAvatarUrl(String douyinAvatarUrl) {
        this.douyinAvatarUrl = douyinAvatarUrl;
    }

    /**
     * Null maps to "0", which neither isMan nor isWoMan accepts, so getGenderName gives "未知" for
     * it.
     */
    public String getGender() {
        return gender == null ? "0" : gender;
    }

    /**
     * Only "1" and "2" are recognized; the checks use the raw field, so a null gender returns
     * false from both and falls through to "未知".
     */
    public String getGenderName() {
        if (isMan()) {
            return "男";
        } else if (isWoMan()) {
            return "女";
        }
        return "未知";
    }

    // 1男  2女
    public boolean isMan() {
        return "1".equals(gender);
    }

    public boolean isWoMan() {
        return "2".equals(gender);
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public String toString() {
        return "UserInfoUpdate{" +
                "picUrl='" + picUrl + '\'' +
                ", nickName='" + nickName + '\'' +
                ", wechatNo='" + wechatNo + '\'' +
                ", wechatAvatarUrl='" + wechatAvatarUrl + '\'' +
                ", signature='" + signature + '\'' +
                ", douyinNo='" + douyinNo + '\'' +
                ", douyinAvatarUrl='" + douyinAvatarUrl + '\'' +
                ", gender='" + gender + '\'' +
                ", password='" + password + '\'' +
                '}';
    }

    /**
     * Any value other than 1, including the default 0, reads as not signed up.
     */
    public boolean isJoinApply() {
        return 1 == joinApply;
    }
}

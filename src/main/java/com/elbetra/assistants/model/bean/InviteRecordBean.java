/*
 * Holds one referral record for display. Getters turn null strings into empty ones, and getPhone
 * masks an 11-character phone number. The nextNum text is read either as merely present (isOneNum)
 * or as a positive count (isHasNextNum).
 */
package com.elbetra.assistants.model.bean;

import androidx.annotation.Keep;

import org.jetbrains.annotations.Nullable;

/**
 * 文 件 名: InviteRecordBean
 * 功    能: 推广记录
 */
@Keep
public class InviteRecordBean {

    private String phone;           // 手机号
    private String avatar;          // 头像
    private String result;          // 奖励
    private String nextNum;         // 是否有下一级
    private String nickName;     // 推荐成员
    private String createTime;      // 时间
    private String levelName;      // 推荐等级
    public String friendId = "";     // 用户ID
    public int level = 0;           // 间推 1:直推   2:间推

    /**
     * Masks characters 4 to 7 and writes the result back into the field, so "13812345678" becomes
     * "138****5678". The masked form is still 11 characters, so a later call masks it again to the
     * same value; numbers of any other length are returned unmasked.
     */
    public String getPhone() {
        if (phone != null && phone.length() == 11) {
            phone = phone.substring(0,3) + "****" + phone.substring(7,11);
        }
        return phone == null ? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getResult() {
        return result == null ? "" : result;
    }

    public String getNickName() {
        return nickName == null? "" : nickName;
    }

    public String getFriendId() {
        return friendId == null ? "" : friendId;
    }

    public String getAvatar() {
        return avatar == null ? "" : avatar;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * True for any non-empty text, even "0" or non-numeric values, whereas isHasNextNum also
     * requires a positive number.
     */
    public boolean isOneNum(){
        return nextNum != null && nextNum.length() > 0 ;
    }

    /**
     * 判断是否有下一级
     */
    public boolean isHasNextNum(){
        if (nextNum == null || nextNum.isEmpty()){
            return false;
        }
        boolean hasVersion = false;
        // Non-numeric text, or text outside int range, throws NumberFormatException here and is
        // treated as having no next level.
        try {
            hasVersion = Integer.parseInt(nextNum) > 0;
        }catch (Exception e){
            return false;
        }
        return hasVersion;
    }

    @Nullable
    public String getNumCount() {
        return "";
    }
}

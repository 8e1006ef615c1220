/*
 * Holds one friend request record and turns its raw fields into display text: a masked phone, a
 * nickname with fallbacks, an invite code label, and a state label with its color. The state
 * number drives isAgreement, isLogout, isBlack, getStateText and getStateTextColor, and the
 * existing state comment lists the codes 0, 1, 2 and -1.
 */
package com.elbetra.assistants.model.bean;

import android.text.TextUtils;

import com.elbetra.assistants.utils.ColorUtils;
import com.faceunity.R;

import org.jetbrains.annotations.Nullable;

public class FriendApplyBean {

    public String id;

    private String avatar;

    public String info;

    private String applyTime;

    private String nickName;

    private String phone;
    public String inviteCode;
    public int level = 0;
    private String levelName;
    /**
     * state : 申请记录 0 - 默认/待审核 1 - 同意 2 - 拒绝 -1 - 过期
     */
    public int state = 0;
    public String userId;

    public FriendApplyBean() {
    }

    public FriendApplyBean(int state) {
        this.state = state;
    }

    /**
     * Masks an 11-character phone as the first 3 characters, ****, then the last 4, e.g.
     * 12345678901 becomes 123****8901. The masked value is written back into the field; it is
     * still 11 characters, so later calls mask it again and get the same string.
     */
    public String getPhone() {
        if (phone != null && phone.length() == 11) {
            phone = phone.substring(0, 3) + "****" + phone.substring(7, 11);
        }
        return phone == null ? "" : phone;
    }

    public String getInfo() {
        return info == null ? "" : info;
    }

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * State -1 overrides any name; otherwise a null nickname falls back to the masked phone, while
     * an empty nickname is returned as it is.
     */
    public String getNickName() {
        if (isLogout()) {
            return "该用户已注销";
        }
        return nickName == null ? getPhone() : nickName;
    }

    public String getAvatar() {
        return avatar == null ? "" : avatar;
    }

    /**
     * Replaces a null code with "" in the field itself, so the label then ends in the space after
     * 助手号.
     */
    public String getCode1() {
        if (inviteCode == null) {
            inviteCode = "";
        }
        return "助手号 " + inviteCode;
    }

    public String getCreateTime() {
        return applyTime;
    }

    public void setCreateTime(String createTime) {
        this.applyTime = createTime;
    }

    public boolean isAgreement() {
        return state == 0;//待审核
    }

    public boolean isLogout() {
        return state == -1;//已过期
    }

    public boolean isBlack() {
        return state == 3;//拉黑
    }

    /**
     * True when a userId is present but inviteCode is null or empty.
     */
    public boolean isLogout1() {
        return getUserId().length() > 0 && TextUtils.isEmpty(inviteCode);
    }

    public @Nullable
    CharSequence getStateText() {
        // States -1 and 4 both give 已过期; 0 and any unlisted value give "".
        if (state == -1) {
            return "已过期";
        } else if (state == 1) {
            return "已同意";
        } else if (state == 2) {
            return "已拒绝";
        } else if (state == 3) {
            return "已拉黑";
        } else if (state == 4) {
            return "已过期";
        }
        return "";
    }

    /**
     * State 1 uses the theme color, 2 and 3 the color_ff4f5a resource, and every other state
     * color_666666.
     */
    public int getStateTextColor() {
        if (state == 1) {
            return ColorUtils.themeColor;
        } else if (state == 2 || state == 3) {
            return ColorUtils.getColor(R.color.color_ff4f5a);
        }
        return ColorUtils.getColor(R.color.color_666666);
    }

    /**
     * Returns 64 for level 10002 and any other level unchanged.
     */
    public int getLevel1() {
        if (level == 10002) {
            return 64;
        }
        return level;
    }
}

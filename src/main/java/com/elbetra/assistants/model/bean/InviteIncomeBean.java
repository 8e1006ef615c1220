/*
 * Holds one commission record from a promoted user's purchase, storing amounts in hundredths and
 * state and level as codes. Getters map nulls to empty strings and convert pay and back to whole
 * units. getStateText, getStateColor and getDesc each derive their output from state, treating 1
 * and 5 specially and anything else as pending.
 */
package com.elbetra.assistants.model.bean;

import androidx.annotation.Keep;

import com.elbetra.assistants.utils.ColorUtils;
import com.faceunity.R;

import org.jetbrains.annotations.Nullable;

/**
 * 文 件 名: InviteIncomeBean
 * 功    能: 我的收益
 */

@Keep
public class InviteIncomeBean {

    private String id;
    private String userId;
    private String userPhone;
    private int level;      // 2：是间接推广用户  1：是直接推广用户
    private String memberName;
    private String info;
    private int state;
    private String time;
    private int member;    // 推荐用户会员类型
    private double pay;
    private double back;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public String getUserPhone() {
        return userPhone == null ? "" : userPhone;
    }

    public String getMemberName() {
        return memberName == null ? "" : memberName;
    }

    public String getInfo() {
        return info == null ? "" : info;
    }


    public int getState() {
        return state;
    }

    public int getLevel() {
        return level;
    }

    public String getTime() {
        return time == null ? "" : time;
    }

    public int getMember() {
        return member;
    }

    /**
     * Divides as double, so 1550 becomes 15.5 and 1500 becomes 15.0.
     */
    public double getPay() {
        return pay / 100;
    }

    /**
     * Strips a trailing ".0" so whole amounts show without decimals: pay 1500 gives "15", while
     * pay 1550 keeps "15.5". getBackStr does the same for back.
     */
    public String getPayStr() {
        String str = getPay() + "";
        if (str.endsWith(".0")) {
            str = str.substring(0, str.length() - 2);
        }
        return str;
    }

    public String getBackStr() {
        String str = getBack() + "";
        if (str.endsWith(".0")) {
            str = str.substring(0, str.length() - 2);
        }
        return str;
    }

    public double getBack() {
        return back / 100;
    }

    @Nullable
    public String getIdStr() {
        return "订单号：" + getId();
    }

    /**
     * Any state other than 1 and 5, including 0, keeps the color_f7a349 default; state 1 uses the
     * theme color and state 5 uses color_fc3960.
     */
    public int getStateColor() {
        int color = ColorUtils.getColor(R.color.color_f7a349);
        switch (state) {
            case 1:
                color = ColorUtils.themeColor;
                break;
            case 5:
                color = ColorUtils.getColor(R.color.color_fc3960);
                break;
        }
        return color;
    }

    public String getStateText() {
//        订单状态 0-待结算 1-已结算 5-已退款
        String status = "待结算";
        switch (state) {
            case 1:
                status = "已结算";
                break;
            case 5:
                status = "已退款";
                break;
        }
        return status;
    }

    /**
     * Level 2 gets the indirect label; every other level, including 1, gets the team label.
     */
    public String getPhoneDesc() {
        String relation = "团队";
        if (level == 2) {
            relation = "间推";
        }
        return relation + "成员：" + userPhone;
    }

    /**
     * A non-empty info string is returned as-is, and a sentence is built only when info is empty.
     * States 0 and 1 produce the paid-and-earned wording, and every other state produces the
     * refunded-and-deducted wording. For example, pay 1500 and back 300 in state 1 read as paying
     * ¥15 and earning ¥3.
     */
    public CharSequence getDesc() {
        String str = getInfo();
        if (str.isEmpty()) {

            str = "购买" + getMemberName();
            String money = "¥" + getBackStr();
            if (state == 0 || state == 1) {
                str += "支付¥" + getPayStr() + "，您获得了" + money;
            } else {
                str += "支付的¥" + getPayStr() + "已退款，您的佣金" + money + "已扣除";
            }
        }

        return str;
    }
}

/*
 * Plain holder for one membership card: activation time and code, expiry and creation times, type
 * name, member type, state and day count. Each string field has a getter and a setter. getVipRes
 * maps the member type through UserInfo.
 */
package com.elbetra.assistants.model.bean;

/**
 * 会员卡
 */
public class MemberCardBean {

    /**
     * 激活时间
     */
    private String activationTime;
    /**
     * 激活码
     */

    private String activationCode;
    /**
     * 到期时间
     */
    private String deadTime;

    /**
     * 创建时间
     */
    private String createTime;

    /**
     * 会员类型
     */
    private int memberType;

    /**
     * 状态
     */
    private int memberState;

    /**
     * 共几天
     */
    private int member;

    //会员类型名字
    private String typeName;

    public String getCreateTime() {
        // The getters return fields unchanged, so they may be null, unlike the empty-string
        // fallbacks in other beans here.
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getActivationCode() {
        return activationCode;
    }

    public void setActivationCode(String activationCode) {
        this.activationCode = activationCode;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getActivationTime() {
        return activationTime;
    }

    public void setActivationTime(String activationTime) {
        this.activationTime = activationTime;
    }

    public String getDeadTime() {
        return deadTime;
    }

    public void setDeadTime(String deadTime) {
        this.deadTime = deadTime;
    }

    public int getVipRes() {
        // A member type of 0 returns 0 without consulting UserInfo. Every other value is passed to
        // UserInfo.getVipRes.
        if (memberType == 0) {
            return 0;
        }
        return UserInfo.getVipRes(memberType);
    }


}

/*
 * Holds a membership card's activation code, type name and dates, which are read and written only
 * through plain accessors.
 */
package com.elbetra.assistants.bean;

import java.util.Date;

/**
 * Only the activation time is a Date; the creation and deadline values are kept as strings, so
 * callers must parse them before they can compare dates.
 */
public class MemberCardBean {
    /**
     * 卡密
     */
    private String activationCode;

    /**
     * 激活日期
     */
    private Date activationTime;

    /**
     * 创建日期
     */
    private String createTime;

    /**
     * 截止日期
     */
    private String deadTime;

    /**
     * 会员卡名称（小蓝屏会员）
     */
    private String typeName;

    public String getActivationCode() {
        return activationCode;
    }

    public void setActivationCode(String activationCode) {
        this.activationCode = activationCode;
    }

    public Date getActivationTime() {
        return activationTime;
    }

    public void setActivationTime(Date activationTime) {
        this.activationTime = activationTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDeadTime() {
        return deadTime;
    }

    public void setDeadTime(String deadTime) {
        this.deadTime = deadTime;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}

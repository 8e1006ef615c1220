/*
 * Holds one invite code entry for a selectable list, with a type code that the two predicates test
 * and a selection flag for the list view.
 */
package com.elbetra.assistants.model.bean;

import androidx.annotation.Keep;

/**
 * 文 件 名: InviteCodeListBean
 * 功    能: 邀请码列表
 */

@Keep
public class InviteCodeListBean {

    public boolean isForeverVipCode(){
        return type == 1;
    }

    public boolean isSystemCode() {
        return type == 2;
    }

    public int type;    // 1为终身会员邀请码 2为系统邀请码
    public int select; // 0为未选中；1为选中
    public String code; // 为终身会员邀请码时的数据

    public InviteCodeListBean(){}

    public InviteCodeListBean(String str){
        this.code = str;
    }

    public String getCode() {
        return code == null? "" : code;
    }

    /**
     * Separate from the int select field; isSelected reads only this boolean, so setting select
     * does not change it.
     */
    public boolean isSelect;

    public boolean isSelected() {
        return isSelect;
    }
}

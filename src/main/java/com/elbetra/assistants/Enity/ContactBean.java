/*
 * Stores one phone contact as a serializable record: a nickname, a number, a checked flag, an
 * already-added flag and free extra text, keyed by a boxed id.
 */
package com.elbetra.assistants.Enity;

import java.io.Serializable;

public class ContactBean implements Serializable {

    private static final long serialVersionUID = 9153292981119182881L;

    private Long id;

    /**
     * 电话的昵称
     */
    private String nickName;
    /**
     * 电话号码
     */
    private String number;

    /**
     * 是否勾选
     */
    public boolean checked;

    /**
     * 是否已经添加
     */
    private boolean isAdded;

    /**
     * 额外参数
     */
    private String extra;

    /**
     * Takes number before nickName, the reverse of the three-argument constructor below. Swapping
     * them stores the name as the number without any error.
     */
    public ContactBean(Long id, String number, String nickName, boolean checked,
                       boolean isAdded, String extra) {
        this.id = id;
        this.nickName = nickName;
        this.number = number;
        this.checked = checked;
        this.isAdded = isAdded;
        this.extra = extra;
    }

    /**
     * Leaves id null, isAdded false and extra null.
     */
    public ContactBean(String nickName, String number, boolean checked) {
        this.nickName = nickName;
        this.number = number;
        this.checked = checked;
    }

    /**
     * Sets only the number and the checked flag. nickName stays null, so getNickName returns null
     * for contacts built this way.
     */
    public ContactBean(String number, boolean checked) {
        this.number = number;
        this.checked = checked;
    }

    public ContactBean() {
    }


    /**
     * checked is also public, so code can change it directly without setChecked. getChecked and
     * isChecked read the same field.
     */
    public boolean getChecked() {
        return this.checked;
    }


    public String getExtra() {
        return this.extra;
    }


    public Long getId() {
        return this.id;
    }


    public boolean getIsAdded() {
        return this.isAdded;
    }

    public String getNickName() {
        return nickName;
    }


    public String getNumber() {
        return this.number;
    }


    public boolean isAdded() {
        return this.isAdded;
    }


    public boolean isChecked() {
        return this.checked;
    }


    public void setAdded(boolean isAdded) {
        this.isAdded = isAdded;
    }


    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }


    public void setId(Long id) {
        this.id = id;
    }


    public void setIsAdded(boolean isAdded) {
        this.isAdded = isAdded;
    }


    public void setNickName(String nickName) {
        this.nickName = nickName;
    }


    public void setNumber(String number) {
        this.number = number;
    }

}

/*
 * Mutable holder for an equipment string, a member, a member name, a user id and a selection flag.
 * Every accessor reads or writes its field directly with no checks, so unset strings stay null.
 */
package com.elbetra.assistants.bean;

public class DeviceBean {

    private String equipment;
    private String member;
    private String memberName;
    private String userId;
    /**
     * Starts false on each new instance, and only setSelected changes it.
     */
    private boolean isSelected = false;

    public String getEquipment() {
        return equipment;
    }

    public String getMember() {
        return member;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setEquipment(String equipment) {
        this.equipment = equipment;
    }

    public void setMember(String member) {
        this.member = member;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

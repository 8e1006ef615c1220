/*
 * Holds a clip item's icon resource id and title, plus a public isEdit flag; the only constructor
 * sets all three.
 */
package com.bridatix.common.bean;

public class ClipBean {
    private int iconID;
    private String titleName;
    public boolean isEdit;
    public ClipBean(int id,String titleName,boolean isEdit) {
        this.iconID = id;
        this.titleName=titleName;
        this.isEdit=isEdit;
    }

    public void setIconID(int iconID) {
        this.iconID = iconID;
    }

    /**
     * Writes the same public field that callers can also assign directly.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public int getIconID() {
        return iconID;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }
}

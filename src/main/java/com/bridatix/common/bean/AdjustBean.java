/*
 * Holds one adjustment item: a title, two icon resource ids (iconTure and iconFalse), a progress
 * value, a count, and a public isSelected flag.
 */
package com.bridatix.common.bean;

public class AdjustBean {
    private String titleName;
    private int iconTure;
    private int iconFalse;
    /**
     * Public and read or written directly; no accessor exists for it.
     */
    public boolean isSelected = false;
    /**
     * 1f applies only with the no-argument constructor; the four-argument one overwrites it.
     */
    private float progress = 1f;
    /**
     * No constructor sets this, so it stays 0 until setNum is called.
     */
    private int num;

    public AdjustBean(int iconTure, int iconFalse, String titleName,float progress) {
        this.iconTure = iconTure;
        this.iconFalse = iconFalse;
        this.titleName = titleName;
        this.progress = progress;
    }
    public AdjustBean() {

    }

    public void setIconFalse(int iconFalse) {
        this.iconFalse = iconFalse;
    }

    public void setIconTure(int iconTure) {
        this.iconTure = iconTure;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public int getIconTure() {
        return iconTure;
    }

    public int getIconFalse() {
        return iconFalse;
    }

    public String getTitleName() {
        return titleName;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}

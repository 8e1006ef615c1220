/*
 * Holds one selectable item for an animation or font picker: a path number, display text, an image
 * resource id, a selected flag and a font path string. Each constructor fills only the fields it
 * takes, and the rest keep Java defaults (0, null, false).
 */
package com.elbetra.assistants.model.bean;

public class AnimItemBean {

    //动画视频路径
    public int path;
    //动画显示文本
    public String text;
    //动画显示图片
    public int resId;
    /**
     * Set only by the two four-argument constructors or by direct assignment, so it is false
     * otherwise.
     */
    public boolean isSelect;
    //字体路径
    public String fontPath;

    public AnimItemBean(int path, String text, int resId) {
        this.path = path;
        this.text = text;
        this.resId = resId;
    }

    public AnimItemBean(int resId) {
        this.resId = resId;
    }

    /**
     * Font-only item: path and resId stay 0 and text stays null.
     */
    public AnimItemBean(String fontPath) {
        this.fontPath = fontPath;
    }

    public AnimItemBean(int path, int resId) {
        this.path = path;
        this.resId = resId;
    }

    public AnimItemBean(int path, String text, int resId, boolean isSelect) {
        this.path = path;
        this.text = text;
        this.resId = resId;
        this.isSelect = isSelect;
    }

    public AnimItemBean(String fontPath, String text, int resId, boolean isSelect) {
        this.fontPath = fontPath;
        this.text = text;
        this.resId = resId;
        this.isSelect = isSelect;
    }

    public AnimItemBean(String fontPath, String text, int resId) {
        this.fontPath = fontPath;
        this.text = text;
        this.resId = resId;
    }
}

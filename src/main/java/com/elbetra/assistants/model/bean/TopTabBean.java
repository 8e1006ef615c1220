/*
 * A top-tab item that holds a title and a selected flag; both are set in the constructor and can
 * be changed later.
 */
package com.elbetra.assistants.model.bean;

public class TopTabBean {
    private String title;
    private boolean isSelct;

    public TopTabBean(String title, boolean isSelct) {
        this.title = title;
        this.isSelct = isSelct;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelct() {
        return isSelct;
    }

    public void setSelct(boolean selct) {
        isSelct = selct;
    }
}

/*
 * Mutable holder for a current group id, a background start index and a current index. The setters
 * store values as given, with no range checks, so the ints start at 0 and the id starts as null.
 */
package com.elbetra.assistants.bean;

public class GroupToolBean {
    private String currentGroupId;
    private int bgStartIndex;
    private int currentIndex;

    public int getBgStartIndex() {
        return bgStartIndex;
    }

    public String getCurrentGroupId() {
        return currentGroupId;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setBgStartIndex(int bgStartIndex) {
        this.bgStartIndex = bgStartIndex;
    }

    public void setCurrentGroupId(String currentGroupId) {
        this.currentGroupId = currentGroupId;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

}

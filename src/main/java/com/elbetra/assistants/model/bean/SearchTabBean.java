/*
 * Holds a search tab's title and selection flag; the one-argument constructor leaves the tab
 * unselected.
 */
package com.elbetra.assistants.model.bean;

public class SearchTabBean {
    public boolean isSelect;
    public String title;

    public SearchTabBean(String title) {
        this.title = title;
    }

    public SearchTabBean(String title,boolean select) {
        this.title = title;
        this.isSelect = select;
    }

}

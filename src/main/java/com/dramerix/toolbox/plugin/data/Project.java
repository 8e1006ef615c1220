/*
 * Holds a project tag and a table of Category objects keyed by tag string.
 */
package com.dramerix.toolbox.plugin.data;

import java.util.Hashtable;

public class Project {
    public String tag;


    public Hashtable<String, Category> categoryHashtable = new Hashtable<>();

    public Hashtable<String, Category> getCategoryHashtable() {
        return categoryHashtable;
    }

    /**
     * Stores the given table itself, not a copy.
     */
    public void setCategoryHashtable(Hashtable<String, Category> categoryHashtable) {
        this.categoryHashtable = categoryHashtable;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Returns null for an unknown tag, and a null tag throws NullPointerException from Hashtable.
     */
    public Category getCategory(String tag) {
        return categoryHashtable.get(tag);
    }
}

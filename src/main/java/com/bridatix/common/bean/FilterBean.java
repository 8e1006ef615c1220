/*
 * Describes one filter option: a title, a resource id, an optional LanSongFilter instance, an
 * optional FilterLibrary.FilterType, and public scale and selected fields.
 */
package com.bridatix.common.bean;

import com.lansosdk.LanSongFilter.LanSongFilter;
import com.lansosdk.videoeditor.oldVersion.FilterLibrary;

public class FilterBean {
    /**
     * Neither constructor sets this, so it stays null until setType is called.
     */
    private FilterLibrary.FilterType type;
    private String titleName;
    private int resId;
    /**
     * Defaults to 0f; no constructor sets it.
     */
    public float scale;
    public boolean selected = false;
    /**
     * Null when the two-argument constructor is used.
     */
    private LanSongFilter filter;

    public FilterBean(String titleName, int resId) {
        this.titleName = titleName;
        this.resId = resId;
    }

    public FilterBean(String titleName, int resId, LanSongFilter filter) {
        this.titleName = titleName;
        this.resId = resId;
        this.filter = filter;
    }
    public LanSongFilter getFilter() {
        return filter;
    }

    public void setFilter(LanSongFilter filter) {
        this.filter = filter;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public FilterLibrary.FilterType getType() {
        return type;
    }

    public void setType(FilterLibrary.FilterType type) {
        this.type = type;
    }

}

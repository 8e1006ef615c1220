/*
 * Plain Room row for a shooting background: public fields with matching accessors, and isVideo
 * derived from type rather than kept as a column of its own.
 */
package com.elbetra.assistants.model.sq.enity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room row of a background picked for shooting video; parentId and parentName name the group it
 * came from, selectIndex its order.
 */
@Entity
public class ShootBgEntity {

    /**
     * Null until inserted, so Room assigns the key.
     */
    @PrimaryKey(autoGenerate = true)
    private Long id;

    public String bgId;
    public String path;
    public boolean isSelect;
    public String name;
    /**
     * Held as a full long, so a value such as a millisecond time stamp is stored as is, unlike
     * ProductEntity, which narrows its index to int with a modulo.
     */
    public long selectIndex;
    public String parentId;
    public String parentName;
    public int type;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBgId() {
        return bgId;
    }

    public void setBgId(String bgId) {
        this.bgId = bgId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(long selectIndex) {
        this.selectIndex = selectIndex;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /** Type 1 marks a video background. */
    public boolean isVideo() {
        // Any other type, including the default 0 of a freshly built row, reads as not video.
        return type == 1;
    }
}

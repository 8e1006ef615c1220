/*
 * Room entity linking a background id to one sport id, with a creation timestamp. Equality and
 * hashing use only the null-safe bgId, so equals-based collections keep one link per background,
 * whatever sportId it holds. create and copy stamp the current time, clear sets both ids to "",
 * and isEmpty is true when either id is null or empty.
 */
package com.elbetra.assistants.model.sq.enity;

import android.text.TextUtils;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Objects;

/**
 * 功能描述:表情与背景的关联
 */
@Entity
public class SportLinkBgEntity {

    @PrimaryKey(autoGenerate = true)
    private Long id; //主键ID

    public String sportId; //动作表情id
    public String bgId; //背景id
    public long createTime;

    public static SportLinkBgEntity create(String bgId, String sportId) {
        SportLinkBgEntity b = new SportLinkBgEntity();
        b.bgId = bgId;
        b.sportId = sportId;
        b.createTime = System.currentTimeMillis();
        return b;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SportLinkBgEntity)) return false;
        SportLinkBgEntity that = (SportLinkBgEntity) o;
        // A null bgId compares as "", so a cleared link equals one whose bgId is null.
        return getBgId().equals(that.getBgId());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getBgId());
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSportId() {
        return sportId == null ? "" : sportId;
    }

    public void setSportId(String sportId) {
        this.sportId = sportId;
    }

    public String getBgId() {
        return bgId == null ? "" : bgId;
    }

    public void setBgId(String bgId) {
        this.bgId = bgId;
    }

    public SportLinkBgEntity copy() {
        SportLinkBgEntity b = new SportLinkBgEntity();
        b.bgId = this.bgId;
        b.sportId = this.sportId;
        // The copy takes a fresh timestamp instead of the source's createTime and has a null id.
        b.createTime = System.currentTimeMillis();
        return b;
    }

    public void clear() {
        bgId = "";
        sportId = "";
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(bgId) || TextUtils.isEmpty(sportId);
    }
}

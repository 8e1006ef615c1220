/*
 * Room entity linking a background id to one phantom id, with a creation timestamp. Equality and
 * hashing use only bgId, so a set or any equals-based lookup holds a single link per background,
 * whatever phantomId it carries. create and copy both stamp a fresh createTime, and clear blanks
 * both ids so that isEmpty then returns true.
 */
package com.elbetra.assistants.model.sq.enity;

import android.text.TextUtils;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Objects;

/**
 * 功能描述:影子与背景的关联
 */
@Entity
public class PhantomLinkBgEntity {

    @PrimaryKey(autoGenerate = true)
    private Long id; //主键ID

    public String phantomId; // 影子id
    public String bgId; //背景id，在这里，与影子绑定
    public long createTime;

    public static PhantomLinkBgEntity create(String bgId, String phantomId) {
        PhantomLinkBgEntity b = new PhantomLinkBgEntity();
        b.bgId = bgId;
        b.phantomId = phantomId;
        b.createTime = System.currentTimeMillis();
        return b;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PhantomLinkBgEntity)) return false;
        PhantomLinkBgEntity that = (PhantomLinkBgEntity) o;
        // A null bgId compares as "", so a cleared link and one with a null bgId are equal.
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

    public String getPhantomId() {
        return phantomId == null ? "" : phantomId;
    }

    public void setPhantomId(String sportId) {
        this.phantomId = sportId;
    }

    public String getBgId() {
        return bgId == null ? "" : bgId;
    }

    public void setBgId(String bgId) {
        this.bgId = bgId;
    }

    public PhantomLinkBgEntity copy() {
        PhantomLinkBgEntity b = new PhantomLinkBgEntity();
        b.bgId = this.bgId;
        b.phantomId = this.phantomId;
        // The copy gets the current time rather than the source's createTime, and has a null id.
        b.createTime = System.currentTimeMillis();
        return b;
    }

    public void clear() {
        bgId = "";
        phantomId = "";
    }

    public boolean isEmpty() {
        // True when either id is null or empty.
        return TextUtils.isEmpty(bgId) || TextUtils.isEmpty(phantomId);
    }


    @Override
    public String toString() {
        return "PhantomLinkBgEntity{" +
                "id=" + id +
                ", phantomId='" + phantomId + '\'' +
                ", bgId='" + bgId + '\'' +
                ", createTime=" + createTime +
                '}';
    }
}

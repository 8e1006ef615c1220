/*
 * Persists a link from one background (bgId) to one colour template (colorId), together with a
 * creation time. equals and hashCode use bgId alone, so hash-based collections treat two links for
 * the same background as duplicates whatever their colorId.
 */
package com.elbetra.assistants.model.sq.enity;

import android.text.TextUtils;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Objects;

@Entity
public class ColorLinkBgEntity {
    @PrimaryKey(autoGenerate = true)
    private Long id;
    //模板id
    public String colorId;
    //背景id
    public String bgId;
    //创建时间
    public long createTime;

    /**
     * createTime is stamped with the current time, and id stays null so Room assigns one on
     * insert.
     */
    public static ColorLinkBgEntity create(String bgId, String colorId) {
        ColorLinkBgEntity colorLinkBgEntity = new ColorLinkBgEntity();
        colorLinkBgEntity.bgId = bgId;
        colorLinkBgEntity.colorId = colorId;
        colorLinkBgEntity.createTime = System.currentTimeMillis();
        return colorLinkBgEntity;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ColorLinkBgEntity)) {
            return false;
        }
        // getBgId maps null to "", so links with a null bgId and an empty bgId compare equal.
        ColorLinkBgEntity colorLinkBgEntity = (ColorLinkBgEntity) obj;
        //根据背景id
        return getBgId().equals(colorLinkBgEntity.getBgId());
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

    public String getColorId() {
        return colorId == null ? "" : colorId;
    }

    public void setColorId(String colorId) {
        this.colorId = colorId;
    }

    public String getBgId() {
        return bgId == null ? "" : bgId;
    }

    public void setBgId(String bgId) {
        this.bgId = bgId;
    }

    public ColorLinkBgEntity copy() {
        ColorLinkBgEntity copyEntity = new ColorLinkBgEntity();
        copyEntity.bgId = this.bgId;
        copyEntity.colorId = this.colorId;
        // The copy gets a new createTime rather than the source's, and it gets no id.
        copyEntity.createTime = System.currentTimeMillis();
        return copyEntity;
    }

    public void clear() {
        // Both ids are blanked to "", which makes isEmpty return true.
        this.bgId = "";
        this.colorId = "";
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(bgId) || TextUtils.isEmpty(colorId);
    }

    @Override
    public String toString() {
        return "ColorLinkBgEntity{" +
                "id=" + id +
                ", colorId='" + colorId + '\'' +
                ", bgId='" + bgId + '\'' +
                ", createTime=" + createTime +
                '}';
    }
}

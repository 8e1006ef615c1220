/*
 * Room entity for one motion expression within a group, holding its file path, display order,
 * timing, on-screen placement, looping and alpha, plus isDelete and isEdit flags. Equality and
 * hashing use sportId together with parentId through the null-safe getters. Getters floor duration
 * at 0.1 and scale at 1, and getRealAlpha and getAlpha1 read alpha as a 0-100 percentage. copy
 * builds a new entity with a fresh timestamp id, and reset restores timing, size, rotation and
 * alpha and recomputes the centre through SportModel.
 */
package com.elbetra.assistants.model.sq.enity;

import android.graphics.PointF;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.elbetra.assistants.ui.live.sport.SportModel;

import java.util.Objects;

/**
 * 功能描述:动作表情
 */
@Entity
public class SportEntity {

    /**
     * Boxed key; Room assigns it on insert when it is null, and copy leaves it null.
     */
    @PrimaryKey(autoGenerate = true)
    private Long id; //主键ID

    public String sportId; //动作表情id
    public String parentId;  //分组id
    public int ascIndex; //排序

    public String path; //地址
    public String name; //名称

    public boolean isSelect; //在页面展示的

    public long createTime; //创建时间
    public float duration;  //读取时最小为0.1
    public int position;
    public float rotation;
    public float scale;

    public float centerX;
    public float centerY;

    @ColumnInfo(name = "isLoop", defaultValue = "false")
    public boolean isLoop = false;

    @ColumnInfo(name = "alpha", defaultValue = "0")
    public float alpha = 0f;

    //动画表情
    public boolean isDelete = false;//标记为删除
    public boolean isEdit = false;//标记为选择

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SportEntity)) return false;
        SportEntity that = (SportEntity) o;
        return getSportId().equals(that.getSportId()) && getParentId().equals(that.getParentId());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getSportId(), getParentId());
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

    public String getParentId() {
        return parentId == null ? "" : parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public int getAscIndex() {
        return ascIndex;
    }

    public void setAscIndex(int ascIndex) {
        this.ascIndex = ascIndex;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean select) {
        isSelect = select;
    }

    public float getDuration() {
        // For example, a stored 0 or 0.05 reads as 0.1, while 2 reads as 2.
        return Math.max(duration, 0.1f);
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public float getScale() {
        // Values under 1 read as 1, e.g. a stored 0.5 returns 1 while the field keeps 0.5.
        return scale < 1f ? 1f : scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    @Override
    public String toString() {
        return "SportEntity{" +
                "id=" + id +
                ", sportId='" + sportId + '\'' +
                ", parentId='" + parentId + '\'' +
                ", ascIndex=" + ascIndex +
                ", path='" + path + '\'' +
                ", name='" + name + '\'' +
                ", isSelect=" + isSelect +
                ", createTime=" + createTime +
                ", duration=" + duration +
                ", position=" + position +
                ", rotation=" + rotation +
                ", scale=" + scale +
                ", centerX=" + centerX +
                ", centerY=" + centerY +
                ", isLoop=" + isLoop +
                ", alpha=" + alpha +
                ", isDelete=" + isDelete +
                ", isEdit=" + isEdit +
                '}';
    }

    /**
     * Debug text limited to the placement fields position, scale, centerX and centerY.
     */
    public String centerXY() {
        return "SportEntity{" +
                ", position=" + position +
                ", scale=" + scale +
                ", centerX=" + centerX +
                ", centerY=" + centerY +
                '}';
    }

    public float getCenterX() {
        return centerX;
    }

    public void setCenterX(float centerX) {
        this.centerX = centerX;
    }

    public float getCenterY() {
        return centerY;
    }

    public void setCenterY(float centerY) {
        this.centerY = centerY;
    }

    /**
     * Fields not copied are id, isSelect, isEdit and alpha, which keep their defaults (null,
     * false, false and 0).
     */
    public SportEntity copy() {
        SportEntity p = new SportEntity();
        p.parentId = this.parentId;
        // A new sportId taken from the current millisecond makes the copy unequal to its source,
        // since equality compares sportId.
        p.sportId = "" + System.currentTimeMillis();
        p.createTime = System.currentTimeMillis();
        p.isDelete = false;

        p.name = this.name;
        p.duration = this.duration;
        p.ascIndex = this.ascIndex;
        p.path = this.path;

        p.position = this.position;
        p.rotation = this.rotation;
        p.scale = this.scale;
        p.centerX = this.centerX;
        p.centerY = this.centerY;
        p.isLoop = this.isLoop;
        return p;
    }

    public void reset() {
        // scale must be set before getPoint is called, because the centre is computed for the
        // reset scale of 1.0; position itself is not changed.
        duration = 1.5f;
        scale = 1.0f;
        rotation = 0f;
        alpha = 0f;

        // 位置 4 对应的默认中心点
        PointF point = SportModel.Companion.getPoint(4, scale);
        this.centerX = point.x;
        this.centerY = point.y;
    }

    public float getRealAlpha() {
        // Reads alpha as a percentage: 30 gives (100 - 30) / 100 = 0.7, and 0 gives 1.
        return (100 - alpha) / 100f;
    }


    public float getAlpha1() {
        // The same percentage read without inversion: 30 gives 0.3.
        return alpha / 100;
    }
}

package com.elbetra.assistants.model.sq.enity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room row of one key frame of a layer's animation path: the layer's size, centre and rotation
 * at that step and how long the move to it takes (duration, seconds). parentId is the layer it
 * belongs to; ascIndex orders the frames.
 */
@Entity
public class LayerAnimEntity {

    /**
     * Null until inserted, so Room assigns the key.
     */
    @PrimaryKey(autoGenerate = true)
    private Long id;

    public String animId;
    public String parentId;
    public int ascIndex;
    public float duration;
    public float width;
    public float height;
    public float centerX;
    public float centerY;
    public float rotation;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAnimId() {
        return animId;
    }

    public void setAnimId(String animId) {
        this.animId = animId;
    }

    public String getParentId() {
        return parentId;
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

    public float getDuration() {
        return duration;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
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

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    /** A copy with every stored field but the id, so Room inserts it as a new row. */
    public LayerAnimEntity copy() {
        LayerAnimEntity e = new LayerAnimEntity();
        e.animId = animId;
        e.parentId = parentId;
        e.ascIndex = ascIndex;
        e.duration = duration;
        e.width = width;
        e.height = height;
        e.centerX = centerX;
        e.centerY = centerY;
        e.rotation = rotation;
        return e;
    }

    /**
     * parentId and animId joined with nothing between, the same key a remote control's bean gives
     * (its cid + sid) for this point.
     */
    public String getKey() {
        return parentId + animId;
    }
}

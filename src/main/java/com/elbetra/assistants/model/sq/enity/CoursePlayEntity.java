package com.elbetra.assistants.model.sq.enity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room row of how far a course video has been watched (playDuration, ms) and at what speed;
 * parentId is the course, courseId the lesson.
 */
@Entity
public class CoursePlayEntity {

    /**
     * Null until inserted, so Room assigns the key.
     */
    @PrimaryKey(autoGenerate = true)
    private Long id;

    public String courseId;
    public String parentId;
    public long playDuration;
    public long createTime;
    public float speed;

    /** A new row for lesson courseId watched up to playDuration, at normal speed, made now. */
    public static CoursePlayEntity create(String courseId, long playDuration) {
        CoursePlayEntity entity = new CoursePlayEntity();
        entity.courseId = courseId;
        entity.playDuration = playDuration;
        entity.createTime = System.currentTimeMillis();
        entity.speed = 1f;
        return entity;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public long getPlayDuration() {
        return playDuration;
    }

    public void setPlayDuration(long playDuration) {
        this.playDuration = playDuration;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }
}

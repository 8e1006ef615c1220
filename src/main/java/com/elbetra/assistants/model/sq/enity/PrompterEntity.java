package com.elbetra.assistants.model.sq.enity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room row of one teleprompter script: title, text and when it was made.
 */
@Entity
public class PrompterEntity {

    /**
     * Null until inserted, so Room assigns the key.
     */
    @PrimaryKey(autoGenerate = true)
    private Long id;

    public String title;
    public String content;
    public long createTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}

package com.elbetra.assistants.Enity;

/**
 * A recording kept in the greenDAO database (table RECORD_BEAN): the video file and when it was
 * made.
 */
public class RecordBean {

    private Long id;

    /** The recorded file. */
    private String path;

    private long createTime;

    public RecordBean(Long id, String path, long createTime) {
        this.id = id;
        this.path = path;
        this.createTime = createTime;
    }

    public RecordBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}

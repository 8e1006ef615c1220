/*
 * Holds one share item: an id, a creation time string, content text, a forward count, and preview
 * and video URLs. The two URL fields are public and have no setters.
 */
package com.elbetra.assistants.bean;

public class InviteShareBean {

    private int id;
    private String createTime;
    private String content;
    private int forwardNum;
    public String previewURL;
    public String videoUrl;

    /**
     * Returns "" instead of null so callers can use the result directly. getVideoUrl does the same
     * for videoUrl.
     */
    public String getPreviewURL() {
        return previewURL == null ? "" : previewURL;
    }

    public String getVideoUrl() {
        return videoUrl == null ? "" : videoUrl;
    }

    public int getId() {
        return id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }

    public int getForwardNum() {
        return forwardNum;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setForwardNum(int forwardNum) {
        this.forwardNum = forwardNum;
    }

    /**
     * Prints only id, createTime, content and forwardNum; previewURL and videoUrl are left out.
     */
    @Override
    public String toString() {
        return "MaterialBean{" +
                "id=" + id +
                ", createTime=" + createTime +
                ", content='" + content + '\'' +
                ", forwardNum=" + forwardNum +
                '}';
    }
}

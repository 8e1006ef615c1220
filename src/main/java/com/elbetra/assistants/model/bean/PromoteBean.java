package com.elbetra.assistants.model.bean;

import java.util.Date;

/**
 * A promotion material to forward (WeChat Moments and the like): its text, its pictures (a JSON
 * array of URLs in picUrlJson), a preview picture or a video.
 */
public class PromoteBean {
    private int id;
    private Date createTime;
    private String content;
    private String picUrlJson;
    private int forwardNum;
    public String previewURL;
    public String videoUrl;

    public int getId() {
        return id;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }

    /** The pictures as a JSON array of URLs; may be null or "". */
    public String getPicUrlJson() {
        return picUrlJson;
    }

    public int getForwardNum() {
        return forwardNum;
    }

    /** "" instead of null. */
    public String getPreviewURL() {
        return previewURL == null ? "" : previewURL;
    }

    public String getVideoUrl() {
        return videoUrl == null ? "" : videoUrl;
    }
}

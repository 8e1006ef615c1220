/*
 * Carries a tag, a file path and a video flag together as one value; the fields are public, so the
 * accessors below are only one way to reach them.
 */
package com.elbetra.assistants.bean;

/**
 * @function 动画编辑结果
 */
public class MaterialCenterEvent {

    public int tag;
    public String path;
    public boolean isVideo;

    public MaterialCenterEvent(int tag, String path, boolean isVideo) {
        this.tag = tag;
        this.path = path;
        this.isVideo = isVideo;
    }

    public String getPath() {
        return path;
    }

    public int getTag() {
        return tag;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }
}

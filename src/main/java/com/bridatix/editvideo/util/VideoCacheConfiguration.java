/*
 * Holds the metadata of one saved video project: its root directory, json folder path, thumbnail
 * and cover paths, an update time string, a custom name and its duration. Each is exposed through
 * a plain getter and setter pair with no checks.
 */
package com.bridatix.editvideo.util;

public class VideoCacheConfiguration {
    private String jsonFileDir;//存储视频项目的根目录
    private String jsonPath;//存储项目下的json文件夹，此目录下存储视频项目的json
    private String thumbnailPath;//缩略图路径 封面图片
    /**
     * Stored as text, so any ordering by time has to parse it first.
     */
    private String updateTime;//与时间戳一致的表示
    private String bitmapPath;//封面
    /**
     * Stays null until setCustomName is called, since nothing here gives it a default.
     */
    private String customName;
    /**
     * Kept as a long, and 0 until setVideoDuration is called.
     */
    private long videoDuration;// 时长

    public String getBitmapPath() {
        return bitmapPath;
    }

    public void setBitmapPath(String bitmapPath) {
        this.bitmapPath = bitmapPath;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public long getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
    }

    public String getJsonFileDir() {
        return jsonFileDir;
    }

    public void setJsonFileDir(String jsonFileDir) {
        this.jsonFileDir = jsonFileDir;
    }

    public String getJsonPath() {
        return jsonPath;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}

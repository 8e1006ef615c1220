/*
 * Collects course metadata and its cover and video links in public fields. create fills every
 * field except difficulty, which stays 0, and always sets type to 1.
 */
package com.elbetra.assistants.model.network.server.request;

import androidx.annotation.Keep;

@Keep
public class UploadCourseRequest {

    /**
     * 分类
     */
    public String cid = "";

    /**
     * 标题
     */
    public String title;

    /**
     * 难度
     */
    public int difficulty;

    /**
     * 简介
     */
    public String info;

    /**
     * 会员
     */
    public int member;

    /**
     * 总大小
     */
    public long size;

    /**
     * 时长
     */
    public long timeLength;

    /**
     * 课程类型
     */
    public int type;

    /**
     * 封面链接
     */
    public String cover;

    /**
     * 视频连接
     */
    public String videoUrl;


    public static UploadCourseRequest create(String title, String info, int member, long size, long timeLength, String cover, String videoUrl, String cid) {
        UploadCourseRequest request = new UploadCourseRequest();
        // The empty default for cid is overwritten here, so a null argument leaves cid null.
        request.cid = cid;
        request.title = title;
        request.info = info;
        request.member = member;
        request.size = size;
        request.timeLength = timeLength;
        // Type is fixed at 1 regardless of the arguments; set it after create if another value is
        // needed.
        request.type = 1;
        request.cover = cover;
        request.videoUrl = videoUrl;
        return request;
    }

    @Override
    public String toString() {
        return "UploadVideoClassRequest{" +
                "cid=" + cid +
                ", title='" + title + '\'' +
                ", difficulty=" + difficulty +
                ", info='" + info + '\'' +
                ", member=" + member +
                ", size=" + size +
                ", timeLength=" + timeLength +
                ", type=" + type +
                ", cover='" + cover + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                '}';
    }
}

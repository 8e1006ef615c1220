/*
 * Describes a second kind of background image or video entry. It carries the same media fields as
 * BackgroundBean (identifier, path, original-image and video flags, size, duration and its text,
 * remark, selection order and MIME type), but has a group name and a group type code in place of
 * that class's group and product fields. The defaults are a fixed group name and the type string
 * "0", and the 16-argument constructor overwrites both, even with null. Each flag has a getIsX and
 * an isX reader and a setIsX and a setX writer on one field.
 */
package com.elbetra.assistants.Enity;

import java.io.Serializable;

public class BackgroundOtherBean implements Serializable {


    /**
     * Own stream version, distinct from the one BackgroundBean uses.
     */
    private static final long serialVersionUID = 194448823403281870L;
    private Long id;

    /**
     * 背景编号
     */
    private String backgroundId;

    /**
     * 是否是原始图片
     */
    private boolean isOriginalImage;


    /**
     * 路径   可能是网络路径   可能是本地路径
     */
    private String path;


    /**
     * 是否被选择
     */
    private boolean isSelect;


    /**
     * 是否是 视频
     */
    private boolean isVideo;

    /**
     * 宽度
     */
    private int width;

    /**
     * 高度
     */
    private int height;

    /**
     * 时长
     */
    private long duration;


    /**
     * 备注名称
     */
    private String remarkName;


    /**
     * 选择顺序
     */

    private long selectIndex;


    /**
     * 图片的类型
     */
    private String mimeType;

    /**
     * 时间
     */
    private String timeFormat;

    /**
     * 时长
     */
    private String durationFormat;


    /**
     * 组名
     */
    private String groupName = "背景图片";

    /**
     * 组类型
     */
    private String groupType = "0";



    /**
     * Takes path before isOriginalImage, unlike the field order. It assigns groupName and
     * groupType last, replacing the declared defaults.
     */
    public BackgroundOtherBean(Long id, String backgroundId, String path, boolean isOriginalImage, boolean isSelect,
                               boolean isVideo, int width, int height, long duration, String remarkName, long selectIndex, String mimeType,
                               String timeFormat, String durationFormat, String groupName, String groupType) {
        this.id = id;
        this.backgroundId = backgroundId;
        this.path = path;
        this.isOriginalImage = isOriginalImage;
        this.isSelect = isSelect;
        this.isVideo = isVideo;
        this.width = width;
        this.height = height;
        this.duration = duration;
        this.remarkName = remarkName;
        this.selectIndex = selectIndex;
        this.mimeType = mimeType;
        this.timeFormat = timeFormat;
        this.durationFormat = durationFormat;
        this.groupName = groupName;
        this.groupType = groupType;
    }


    /**
     * Leaves groupName at its fixed default and groupType at "0". Strings without a default start
     * null, and numbers start at 0.
     */
    public BackgroundOtherBean() {
    }


    public String getBackgroundId() {
        return this.backgroundId;
    }


    public long getDuration() {
        return this.duration;
    }


    public String getDurationFormat() {
        return this.durationFormat;
    }


    public String getGroupName() {
        return this.groupName;
    }


    /**
     * The type is held as a String, so a comparison with the default must use the text "0", not
     * the number 0.
     */
    public String getGroupType() {
        return this.groupType;
    }


    public int getHeight() {
        return this.height;
    }


    public Long getId() {
        return this.id;
    }


    /**
     * Returns the same field as isOriginalImage(). Both setIsOriginalImage and setOriginalImage
     * write that field.
     */
    public boolean getIsOriginalImage() {
        return this.isOriginalImage;
    }


    public boolean getIsSelect() {
        return this.isSelect;
    }


    public boolean getIsVideo() {
        return this.isVideo;
    }


    public String getMimeType() {
        return this.mimeType;
    }


    /**
     * Unlike BackgroundBean.getPath, returns the field unchanged, so a bean whose path was never
     * set yields null.
     */
    public String getPath() {
        return this.path;
    }


    public String getRemarkName() {
        return this.remarkName;
    }


    public long getSelectIndex() {
        return this.selectIndex;
    }


    public String getTimeFormat() {
        return this.timeFormat;
    }


    public int getWidth() {
        return this.width;
    }


    public boolean isOriginalImage() {
        return this.isOriginalImage;
    }


    public boolean isSelect() {
        return this.isSelect;
    }


    public boolean isVideo() {
        return this.isVideo;
    }


    public void setBackgroundId(String backgroundId) {
        this.backgroundId = backgroundId;
    }


    public void setDuration(long duration) {
        this.duration = duration;
    }


    public void setDurationFormat(String durationFormat) {
        this.durationFormat = durationFormat;
    }


    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }


    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }


    public void setHeight(int height) {
        this.height = height;
    }


    public void setId(Long id) {
        this.id = id;
    }


    public void setIsOriginalImage(boolean isOriginalImage) {
        this.isOriginalImage = isOriginalImage;
    }


    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }


    public void setIsVideo(boolean isVideo) {
        this.isVideo = isVideo;
    }


    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }


    public void setOriginalImage(boolean originalImage) {
        isOriginalImage = originalImage;
    }


    public void setPath(String path) {
        this.path = path;
    }


    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }


    public void setSelect(boolean select) {
        isSelect = select;
    }


    /**
     * Only a long overload exists here, and int arguments widen to it.
     */
    public void setSelectIndex(long selectIndex) {
        this.selectIndex = selectIndex;
    }


    public void setTimeFormat(String timeFormat) {
        this.timeFormat = timeFormat;
    }


    public void setVideo(boolean video) {
        isVideo = video;
    }


    public void setWidth(int width) {
        this.width = width;
    }
}

/*
 * Describes one product image or video: identifier, path, original-image and video flags, size,
 * duration and its text, remark, selection order, MIME type and the code of the background it
 * belongs to. It shares its media fields with BackgroundBean but links to a background through a
 * single backgroundId instead of group fields. No field has a declared default, so a bean from the
 * no-argument constructor has null strings, zero numbers and false flags.
 */
package com.elbetra.assistants.Enity;

import java.io.Serializable;

public class ProductBean implements Serializable {


    /**
     * Own stream version; changing it makes previously serialized ProductBean data unreadable.
     */
    private static final long serialVersionUID = -5044920985802648327L;
    private Long id;

    /**
     * 商品编号
     */
    private String productId;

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
     * 背景编号
     */
    private String backgroundId;




    /**
     * Takes path before isOriginalImage, unlike the field order, and takes backgroundId last.
     */
    public ProductBean(Long id, String productId, String path, boolean isOriginalImage, boolean isSelect, boolean isVideo, int width, int height, long duration,
                            String remarkName, long selectIndex, String mimeType, String timeFormat, String durationFormat, String backgroundId) {
        this.id = id;
        this.productId = productId;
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
        this.backgroundId = backgroundId;
    }


    public ProductBean() {
    }


    /**
     * Null when no background link was set. The class does not check that the code matches any
     * background.
     */
    public String getBackgroundId() {
        return this.backgroundId;
    }


    /**
     * A raw long. Its text form is kept separately in durationFormat and is not derived from it
     * here.
     */
    public long getDuration() {
        return this.duration;
    }


    public String getDurationFormat() {
        return this.durationFormat;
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
     * Returns an empty string in place of a null path, as BackgroundBean does, so length or
     * comparison calls on the result need no null check.
     */
    public String getPath() {
        return path == null ? "" : path;
    }


    public String getProductId() {
        return this.productId;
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


    public void setProductId(String productId) {
        this.productId = productId;
    }


    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }


    public void setSelect(boolean select) {
        isSelect = select;
    }


    /**
     * Unlike BackgroundBean, only a long overload exists here, and an int argument widens to long.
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

/*
 * A serializable value holder for one media item: an id, a product id, a file path, whether it is
 * a video or an original image, selection state and index, pixel size, duration, and preformatted
 * time and duration text. Values enter through the full constructor or the setters and are read
 * back through getters. Only getPath changes a value on the way out, turning a null path into an
 * empty string. Each boolean flag has two getter names and two setter names that all share one
 * field.
 */
package com.elbetra.assistants.Enity;

import java.io.Serializable;

public class StickerCustomBean implements Serializable {

    /**
     * Fixed so that serialized instances still load after a recompile; changing this value makes
     * earlier serialized data fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -5044920985802648328L;

    /**
     * Boxed Long, so null can mean no id has been set, while the primitive fields below default to
     * 0 or false.
     */
    private Long id;

    private String productId;

    private String path;

    private boolean isOriginalImage;

    private boolean isSelect;

    private boolean isVideo;

    private int width;

    private int height;

    private long duration;

    private String remarkName;

    private long selectIndex;

    private String mimeType;

    private String timeFormat;

    private String durationFormat;

    private String backgroundId;

    /**
     * Leaves every field at its default: references null, flags false, numbers 0, so getPath
     * returns "" until a path is set.
     */
    public StickerCustomBean() {
    }

    /**
     * Copies every argument straight into its field with no checks, so nulls, negative sizes or a
     * negative duration are stored as given.
     */
    public StickerCustomBean(Long id, String productId, String path, boolean isOriginalImage, boolean isSelect, boolean isVideo, int width, int height, long duration, String remarkName, long selectIndex, String mimeType, String timeFormat, String durationFormat, String backgroundId) {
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

    public String getBackgroundId() {
        return backgroundId;
    }

    public long getDuration() {
        return duration;
    }

    public String getDurationFormat() {
        return durationFormat;
    }

    public int getHeight() {
        return height;
    }

    public Long getId() {
        return id;
    }

    /**
     * Reads the same field as isOriginalImage(); either name gives the same result.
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
        return mimeType;
    }

    /**
     * A null field is returned as "" so callers can use string methods without a null check. The
     * field itself still holds null, so after setPath(null) getPath() returns "" and length 0.
     */
    public String getPath() {
        return path == null ? "" : path;
    }

    public String getProductId() {
        return productId;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public long getSelectIndex() {
        return selectIndex;
    }

    public String getTimeFormat() {
        return timeFormat;
    }

    public int getWidth() {
        return width;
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

    /**
     * Writes the same field as setOriginalImage, so the last call to either one wins.
     */
    public void setIsOriginalImage(boolean isOriginalImage) {
        this.isOriginalImage = isOriginalImage;
    }

    /**
     * Writes the same field as setSelect.
     */
    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    /**
     * Writes the same field as setVideo.
     */
    public void setIsVideo(boolean isVideo) {
        this.isVideo = isVideo;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setOriginalImage(boolean isOriginalImage) {
        this.isOriginalImage = isOriginalImage;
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

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public void setSelectIndex(long selectIndex) {
        this.selectIndex = selectIndex;
    }

    public void setTimeFormat(String timeFormat) {
        this.timeFormat = timeFormat;
    }

    public void setVideo(boolean isVideo) {
        this.isVideo = isVideo;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}

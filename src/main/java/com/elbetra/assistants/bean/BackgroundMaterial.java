/*
 * Mutable holder for one background media item, an image or a video: its file path and ids, the
 * group it belongs to, a selection flag with its positions in the selected list and within its
 * group, linked products, pixel size, MIME type and duration. Every method is a plain getter or
 * setter with no checks or side effects. Any agreement between fields, such as isVideo and
 * mimeType, or productIds and productBeanList, depends on the callers that fill it.
 */
package com.elbetra.assistants.bean;

import com.elbetra.assistants.Enity.ProductBean;

import java.util.ArrayList;
import java.util.List;

public class BackgroundMaterial {

    // 是否选中
    private boolean isSelect;
    private String path;
    private String backgroundId;

    private boolean isVideo;
    // 是否选中原图
    private boolean isOriginalImage;

    private String groupId;
    private String groupName;
    private String remarkName;
    // 时长格式化
    private String durationFormat;
    // 时间格式化
    private String timeFormat;

    // 封面地址
    private String groupImagePath;

    // 分组key
    private String groupKeyCode;

    // 添加到选中列表的下标位置
    private long selectIndex;

    // 添加到组的下标
    private long groupSelectIndex;
    /**
     * Starts as an empty ArrayList, so getProductBeanList returns a non-null list unless
     * setProductBeanList is given null. The setter keeps the caller's list reference, so later
     * changes to that list show up here.
     */
    private List<ProductBean> productBeanList = new ArrayList<>();

    // 关联商品id
    private String productIds;

    /**
     * Width and height stay 0 until set, and nothing checks that they are positive.
     */
    private int width;
    private int height;

    // 文件类型
    private String mimeType;
    // 视频时长
    private long duration;


    public String getBackgroundId() {
        return backgroundId;
    }

    public void setBackgroundId(String backgroundId) {
        this.backgroundId = backgroundId;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getDurationFormat() {
        return durationFormat;
    }

    public void setDurationFormat(String durationFormat) {
        this.durationFormat = durationFormat;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupImagePath() {
        return groupImagePath;
    }

    public void setGroupImagePath(String groupImagePath) {
        this.groupImagePath = groupImagePath;
    }

    public String getGroupKeyCode() {
        return groupKeyCode;
    }

    public void setGroupKeyCode(String groupKeyCode) {
        this.groupKeyCode = groupKeyCode;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    /**
     * Reads the same field as isOriginalImage(). The get/set pair and the is/set pair are two
     * interchangeable ways to reach it.
     */
    public boolean getIsOriginalImage() {
        return isOriginalImage;
    }

    public void setIsOriginalImage(boolean originalImage) {
        isOriginalImage = originalImage;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public List<ProductBean> getProductBeanList() {
        return productBeanList;
    }

    public void setProductBeanList(List<ProductBean> productBeanList) {
        this.productBeanList = productBeanList;
    }

    /**
     * Same field as isSelect(). setIsSelect and setSelect both write it, so each naming style sees
     * the other's changes.
     */
    public boolean getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean select) {
        isSelect = select;
    }

    public long getSelectIndex() {
        return selectIndex;
    }

    /**
     * Stored as a long, like groupSelectIndex, with no range check, so any value is kept as given.
     */
    public void setSelectIndex(long selectIndex) {
        this.selectIndex = selectIndex;
    }

    public long getGroupSelectIndex() {
        return groupSelectIndex;
    }

    public void setGroupSelectIndex(long groupSelectIndex) {
        this.groupSelectIndex = groupSelectIndex;
    }

    public String getTimeFormat() {
        return timeFormat;
    }

    public void setTimeFormat(String timeFormat) {
        this.timeFormat = timeFormat;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public boolean isOriginalImage() {
        return isOriginalImage;
    }

    public void setOriginalImage(boolean originalImage) {
        isOriginalImage = originalImage;
    }

    /**
     * Stored apart from productBeanList, and setting one does not update the other.
     */
    public String getProductIds() {
        return productIds;
    }

    public void setProductIds(String productIds) {
        this.productIds = productIds;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

}

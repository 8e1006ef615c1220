/*
 * Describes one background image or video with its size, duration and formatted text, its place in
 * a selection order, and the image group it belongs to, together with comma-separated product ids
 * and paths. The group fields get defaults at construction: a group id taken from
 * System.nanoTime(), a fixed default group name, and an empty key code and icon path. The
 * 22-argument constructor replaces every default with its arguments, nulls included, while the
 * no-argument constructor keeps them. Each boolean flag has a getIsX and an isX reader and a
 * setIsX and a setX writer that all touch the same field.
 */
package com.elbetra.assistants.Enity;

import java.io.Serializable;

public class BackgroundBean implements Serializable {


    /**
     * Fixed stream version for this class; changing it makes previously serialized BackgroundBean
     * data unreadable.
     */
    private static final long serialVersionUID = 6845027070401080957L;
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
     * 组图编号
     */
    private String groupId = System.nanoTime() + "";


    /**
     * 组图的名称
     */
    private String groupName =  "默认图组";


    /**
     * 组图标识
     */
    private String groupKeyCode = "";


    /**
     * 组图的icon
     */
    private String groupImagePath = "";

    /**
     * 组图是否是商品的背景
     */
    private boolean isUserGroupProduct = false;

    /**
     * 组图的选择顺序
     */
    private long groupSelectIndex;

    /**
     * 商品编号 集合   逗号分割
     */
    private String productIds;


    /**
     * 商品背景图片    逗号分割
     */
    private String productPaths;


    /**
     * Field initializers run before this body, so the nanoTime group id and the other group
     * defaults are computed and then overwritten. Passing null for groupId, groupName,
     * groupKeyCode or groupImagePath leaves that field null. Argument order differs from field
     * order: path comes before isOriginalImage.
     */
    public BackgroundBean(Long id, String backgroundId, String path, boolean isOriginalImage, boolean isSelect, boolean isVideo, int width, int height, long duration,
                          String  remarkName, long selectIndex, String mimeType, String timeFormat, String durationFormat, String groupId, String groupName,
                          String groupKeyCode, String groupImagePath, boolean isUserGroupProduct, long groupSelectIndex, String productIds, String productPaths) {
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
        this.groupId = groupId;
        this.groupName = groupName;
        this.groupKeyCode = groupKeyCode;
        this.groupImagePath = groupImagePath;
        this.isUserGroupProduct = isUserGroupProduct;
        this.groupSelectIndex = groupSelectIndex;
        this.productIds = productIds;
        this.productPaths = productPaths;
    }


    /**
     * Keeps the declared defaults. groupId is the decimal text of System.nanoTime() at creation,
     * so a reading of 5123456789 gives "5123456789". Numeric fields start at 0 and flags at false.
     */
    public BackgroundBean() {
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


    public String getGroupId() {
        return this.groupId;
    }


    public String getGroupImagePath() {
        return this.groupImagePath;
    }


    public String getGroupKeyCode() {
        return this.groupKeyCode;
    }


    public String getGroupName() {
        return this.groupName;
    }

    /**
     * Group order is stored apart from selectIndex, so an item and its group each keep their own
     * position.
     */
    public long getGroupSelectIndex() {
        return groupSelectIndex;
    }

    public int getHeight() {
        return this.height;
    }


    public Long getId() {
        return this.id;
    }


    /**
     * Same field as isOriginalImage(), so the paired readers return identical values.
     */
    public boolean getIsOriginalImage() {
        return this.isOriginalImage;
    }


    public boolean getIsSelect() {
        return this.isSelect;
    }


    /**
     * Reads the flag that setIsUserGroupProduct and setUseGroup both write.
     */
    public boolean getIsUserGroupProduct() {
        return this.isUserGroupProduct;
    }


    public boolean getIsVideo() {
        return this.isVideo;
    }


    public String getMimeType() {
        return this.mimeType;
    }


    /**
     * Substitutes an empty string for a null path, so callers can use string methods on the result
     * without a null check. The stored field itself stays null.
     */
    public String getPath() {
        return path == null ? "" : path;
    }


    /**
     * Returns the raw comma-separated text without splitting it. It is null when never set, since
     * no default is declared.
     */
    public String getProductIds() {
        return this.productIds;
    }


    public String getProductPaths() {
        return this.productPaths;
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


    public boolean isUserGroupProduct() {
        return this.isUserGroupProduct;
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


    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }


    public void setGroupImagePath(String groupImagePath) {
        this.groupImagePath = groupImagePath;
    }


    public void setGroupKeyCode(String groupKeyCode) {
        this.groupKeyCode = groupKeyCode;
    }


    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupSelectIndex(long groupSelectIndex) {
        this.groupSelectIndex = groupSelectIndex;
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


    public void setIsUserGroupProduct(boolean isUserGroupProduct) {
        this.isUserGroupProduct = isUserGroupProduct;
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


    public void setProductIds(String productIds) {
        this.productIds = productIds;
    }


    public void setProductPaths(String productPaths) {
        this.productPaths = productPaths;
    }


    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }


    public void setSelect(boolean select) {
        isSelect = select;
    }


    /**
     * The int overload widens to long before storing. An int argument binds here, and a long
     * argument binds to the next method.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }


    public void setSelectIndex(long selectIndex) {
        this.selectIndex = selectIndex;
    }


    public void setTimeFormat(String timeFormat) {
        this.timeFormat = timeFormat;
    }

    /**
     * Writes isUserGroupProduct under a different name and behaves the same as
     * setIsUserGroupProduct.
     */
    public void setUseGroup(boolean useGroup) {
        isUserGroupProduct = useGroup;
    }


    public void setVideo(boolean video) {
        isVideo = video;
    }


    public void setWidth(int width) {
        this.width = width;
    }
}

package com.elbetra.assistants.model.sq.enity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room row of a product picture or video shown in the live room's product ad; backgroundId names
 * the background (scene) it belongs to, selectIndex its order there.
 */
@Entity
public class ProductEntity {

    /**
     * Null until inserted, so Room assigns the key.
     */
    @PrimaryKey(autoGenerate = true)
    private Long id;

    public String productId;
    public String path;
    public boolean isSelect;
    public boolean isVideo;
    public long duration;
    public String remarkName;
    public int selectIndex;
    public String backgroundId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getPath() {
        return path;
    }

    /** The stored path, "" when unset. */
    public String getRealPath() {
        return path == null ? "" : path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setIsVideo(boolean isVideo) {
        this.isVideo = isVideo;
    }

    public void setVideo(boolean isVideo) {
        this.isVideo = isVideo;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    /**
     * A time stamp in milliseconds as the order: kept modulo Integer.MAX_VALUE, so stamps keep
     * their order except across a wrap (about every 24.8 days).
     */
    public void setSelectIndex(long selectIndex) {
        this.selectIndex = (int) (selectIndex % Integer.MAX_VALUE);
    }

    public String getBackgroundId() {
        return backgroundId;
    }

    public void setBackgroundId(String backgroundId) {
        this.backgroundId = backgroundId;
    }

    /** A copy with every stored field but the id, so Room inserts it as a new row. */
    public ProductEntity copy() {
        ProductEntity e = new ProductEntity();
        e.productId = productId;
        e.path = path;
        e.isSelect = isSelect;
        e.isVideo = isVideo;
        e.duration = duration;
        e.remarkName = remarkName;
        e.selectIndex = selectIndex;
        e.backgroundId = backgroundId;
        return e;
    }
}

/*
 * Holds one layer bound to a background as a Room table row. Each row carries its identity strings
 * (background, parent and layer ids), its geometry, display flags, playback settings, keying
 * values per colour channel and animation settings. Rows are built by the create factories, filled
 * from a LayerEntity with copyLayerEntity, and turned back into a LayerEntity with toLayerEntity,
 * which maps the same fields. The integer type selects the kind of layer and is read through the
 * isXxx predicates. equals and hashCode use only the three id strings, so rows with different
 * primary keys but the same ids count as the same layer.
 */
package com.elbetra.assistants.model.sq.enity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.blankj.utilcode.util.FileUtils;

import java.util.Objects;

/**
 * Room maps the public fields and the private id, which it reaches through getId and setId, to
 * columns of this table.
 */
@Entity
public class BgBindLayerEntity {
    /**
     * Boxed Long, so a new object holds null, which Room treats as unset and replaces with a
     * generated key on insert. No factory and not copy sets it, so each new object inserts as a
     * new row.
     */
    @PrimaryKey(autoGenerate = true)
    private Long id;

    /**
     * Takes part in equals and hashCode but is written only through setBgId or direct field
     * access. No factory, copy, copyLayerEntity or toLayerEntity carries it.
     */
    public String bgId;

    /**
     * With parentId this forms getKey, and with bgId as well it forms the identity that equals
     * compares.
     */
    public String layerId;

    public String parentId;

    /**
     * Stored as given. getPath hides it when the file is absent, while getRealPath returns it as
     * stored with null turned into an empty string.
     */
    public String path;

    public String name;

    /**
     * width, height and the centre values are set only by the ten-argument create,
     * copyLayerEntity, copy or the setters, and otherwise stay 0.
     */
    public float width;

    public float height;

    public float centerX;

    public float centerY;

    public float rotation;

    /**
     * Read by isBg (0), isMulti (1), isCamera (2), isTx (3), isGJ (4), isZj (5), isMusic (7),
     * isZjSVGA (8), isZjPre (9), isZjClock (10), isFont (11), isAnchor (13), isGame (14),
     * isAnimPath (20) and isSport (21). Values such as 6 or 12 match none of them.
     */
    public int type; //0背景 1多个视频

    /**
     * Only the ten-argument create and setAscIndex write it. copy, copyLayerEntity and
     * toLayerEntity skip it, so a copied row starts at 0.
     */
    public int ascIndex; //用于排序

    /**
     * Each of these three flags has two accessor pairs (getIsShow/setIsShow and isShow/setShow,
     * and likewise for drag and delete), and both pairs read and write the same field.
     */
    public boolean isShow = true;

    public boolean isCanDrag = true;

    public boolean isCanDelete = true;

    /**
     * getInfo maps null to an empty string. The setter stores null as is.
     */
    public String info; //信息 可预留用

    public boolean loop = true;

    public boolean full = false; //是否全屏

    public int volume = 100; //音量

    public int cutout = 1; //抠图

    public int strength = 60; //抠图强度

    /**
     * Default min/max pairs per channel, copied along with the other keying values. No method here
     * checks that a min stays below its max.
     */
    public int greenMinColor = 0;
    public int greenMaxColor = 210;
    public int redMinColor =230;
    public int redMaxColor = 390;
    public int blueMinColor = 170;
    public int blueMaxColor = 260;

    public String tag; //标签

    /**
     * Only the three-argument create stamps this with System.currentTimeMillis(). The other
     * factories leave 0 unless copyLayerEntity or setCreateTime fills it.
     */
    public long createTime; //创建时间戳

    public long duration; //时长

    /**
     * Persisted like any other column. copy and toLayerEntity both write false for it, while
     * copyLayerEntity takes it from the source.
     */
    public boolean isSelect;

    /**
     * Scaled back to a float by getRealAnimTime.
     */
    public int animTime = 10; //timer * 10

    /**
     * hasAnim is true only above 0, so the default 0 and any negative value both mean no
     * animation.
     */
    public int animIndex = 0; //动画

    public boolean isLock = false; //锁定

    /**
     * A ColumnInfo defaultValue sets the column's SQL default, which applies when a row is
     * inserted without that column. The Java initialiser is what a newly constructed object starts
     * with.
     */
    @ColumnInfo(defaultValue = "true", name = "isContinue")
    public boolean isContinue = true;

    @ColumnInfo(defaultValue = "0", name = "delayTime")
    public float delayTime = 0; //动画结束后停留时间

    @ColumnInfo(defaultValue = "0", name = "alpha")
    public float alpha = 0; //透明度

    /**
     * An integer kept apart from the boolean loop field. The two are stored, copied and read
     * independently.
     */
    @ColumnInfo(defaultValue = "0", name = "loop1")
    public int loop1 = 0; //循环

    @ColumnInfo(defaultValue = "60", name = "greenIntensity")
    public int greenIntensity = 60; //抠图强度

    @ColumnInfo(defaultValue = "50", name = "greenSpill")
    public int greenSpill = 50; //外溢

    @ColumnInfo(defaultValue = "10", name = "greenSmooth")
    public int greenSmooth = 10; //平滑

    @ColumnInfo(defaultValue = "60", name = "redIntensity")
    public int redIntensity = 60; //抠图强度

    @ColumnInfo(defaultValue = "50", name = "redSpill")
    public int redSpill = 50; //外溢

    @ColumnInfo(defaultValue = "10", name = "redSmooth")
    public int redSmooth = 10; //平滑

    @ColumnInfo(defaultValue = "60", name = "blueIntensity")
    public int blueIntensity = 60; //抠图强度

    @ColumnInfo(defaultValue = "50", name = "blueSpill")
    public int blueSpill = 50; //外溢

    @ColumnInfo(defaultValue = "10", name = "blueSmooth")
    public int blueSmooth = 10; //平滑

    /**
     * isOriginal is true only for exactly 1; 0, 2 or any other value reads as false.
     */
    @ColumnInfo(defaultValue = "1", name = "original")
    public int original = 1;

    /**
     * Plain getter and setter with no null mapping, unlike tag and info.
     */
    @ColumnInfo(defaultValue = "", name = "preUrl")
    public String preUrl = ""; //预览图地址

    /**
     * Sets only ids, name, path and type. Geometry, ascIndex and createTime stay 0, bgId stays
     * null, and every other field keeps its initialiser.
     */
    public static BgBindLayerEntity create(String layerId, String parentId, String name, String path, int type) {
        BgBindLayerEntity bgBindLayerEntity = new BgBindLayerEntity();
        bgBindLayerEntity.layerId = layerId;
        bgBindLayerEntity.parentId = parentId;
        bgBindLayerEntity.path = path;
        bgBindLayerEntity.name = name;
        bgBindLayerEntity.type = type;
        return bgBindLayerEntity;
    }

    /**
     * The only factory that stamps createTime. path stays null, so getRealPath returns an empty
     * string, and type stays 0, so isBg is true.
     */
    public static BgBindLayerEntity create(String layerId, String parentId, String name) {
        BgBindLayerEntity bgBindLayerEntity = new BgBindLayerEntity();
        bgBindLayerEntity.layerId = layerId;
        bgBindLayerEntity.parentId = parentId;
        bgBindLayerEntity.name = name;
        bgBindLayerEntity.createTime = System.currentTimeMillis();
        return bgBindLayerEntity;
    }

    /**
     * index is stored as ascIndex. createTime stays 0 and bgId stays null.
     */
    public static BgBindLayerEntity create(String layerId, String parentId, String name, String path, float width, float height, float centerX, float centerY, int index, int type) {
        BgBindLayerEntity bgBindLayerEntity = new BgBindLayerEntity();
        bgBindLayerEntity.layerId = layerId;
        bgBindLayerEntity.parentId = parentId;
        bgBindLayerEntity.path = path;
        bgBindLayerEntity.name = name;
        bgBindLayerEntity.width = width;
        bgBindLayerEntity.height = height;
        bgBindLayerEntity.centerX = centerX;
        bgBindLayerEntity.centerY = centerY;
        bgBindLayerEntity.ascIndex = index;
        bgBindLayerEntity.type = type;
        return bgBindLayerEntity;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Maps null to an empty string, so equals and hashCode never meet null here.
     */
    public String getLayerId() {
        return this.layerId == null ? "" : this.layerId;
    }

    public void setLayerId(String layerId) {
        this.layerId = layerId;
    }

    /**
     * Uses the same null-to-empty rule as getLayerId and getBgId. Because equals goes through
     * these getters, a null id and an empty id compare equal.
     */
    public String getParentId() {
        return this.parentId == null ? "" : this.parentId;
    }
    public String getBgId() {
        return this.bgId == null ? "" : this.bgId;
    }

    public void setBgId(String bgId) {
        this.bgId = bgId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    /**
     * Checks the disk through FileUtils on every call and returns the stored path only when the
     * file exists; otherwise it returns an empty string. getRealPath skips this check.
     */
    public String getPath() {
        return FileUtils.isFileExists(this.path) ? this.path : "";
    }
    public String getRealPath() {
        return this.path == null ? "" : this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }


    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAscIndex() {
        return this.ascIndex;
    }

    public void setAscIndex(int ascIndex) {
        this.ascIndex = ascIndex;
    }

    public boolean getIsShow() {
        return this.isShow;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    public boolean getIsCanDrag() {
        return this.isCanDrag;
    }

    public void setIsCanDrag(boolean isCanDrag) {
        this.isCanDrag = isCanDrag;
    }

    public boolean getIsCanDelete() {
        return this.isCanDelete;
    }

    public void setIsCanDelete(boolean isCanDelete) {
        this.isCanDelete = isCanDelete;
    }

    public float getWidth() {
        return this.width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return this.height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getCenterX() {
        return this.centerX;
    }

    public void setCenterX(float centerX) {
        this.centerX = centerX;
    }

    public float getCenterY() {
        return this.centerY;
    }

    public void setCenterY(float centerY) {
        this.centerY = centerY;
    }

    public float getRotation() {
        return this.rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public String getInfo() {
        return this.info == null ? "" : this.info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getLoop1() {
        return loop1;
    }

    public void setLoop1(int loop1) {
        this.loop1 = loop1;
    }

    /**
     * Compares ids only. Primary key, type, geometry and all settings are ignored, so two rows
     * with the same bgId, parentId and layerId are equal even when their id differs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BgBindLayerEntity)) return false;
        BgBindLayerEntity that = (BgBindLayerEntity) o;
        return getLayerId().equals(that.getLayerId()) && getParentId().equals(that.getParentId()) && getBgId().equals(that.getBgId());
    }

    /**
     * Hashes the same three null-safe getters that equals compares, which keeps the two
     * consistent. A null layerId and an empty one hash alike, just as they compare alike.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getLayerId(), getParentId(), getBgId());
    }

    public boolean isBg() {
        return this.type == 0;
    }

    public boolean isMulti() {
        return 1 == this.type;
    }

    public boolean isCamera() {
        return 2 == this.type;
    }

    public boolean isAnimPath() {
        return 20 == this.type;
    }

    public boolean isSport() {
        return 21 == this.type;
    }

    public boolean isTx() {
        return 3 == this.type;
    }

    public boolean isGJ() {
        return 4 == this.type;
    }

    /**
     * True for type 3 or 4.
     */
    public boolean isGJOrTx() {
        return isGJ() || isTx();
    }

    public boolean isZjClock() {
        return 10 == this.type;
    }

    //智剪
    public boolean isZj() {
        return 5 == this.type;
    }

    public boolean isMusic() {
        return 7 == this.type;
    }

    //智剪 预览图
    public boolean isZjPre() {
        return 9 == this.type;
    }

    //智剪动画
    public boolean isZjSVGA() {
        return 8 == this.type;
    }

    /**
     * Reads the raw fields rather than the null-safe getters, so a null parentId appears as the
     * text null. With parentId p1 and layerId l2 the key is p1-l2. Unlike equals, the key leaves
     * out bgId.
     */
    public String getKey() {
        return this.parentId +"-"+this.layerId;
    }

    public boolean getLoop() {
        return loop;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public boolean getFull() {
        return full;
    }

    public void setFull(boolean full) {
        this.full = full;
    }

    public int getVolume() {
        return volume;
    }

    /**
     * Float division avoids integer truncation: 100 gives 1.0, 35 gives 0.35, and values above 100
     * give factors above 1.
     */
    public float getRealVolume() {
        return (float) volume / 100;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public int getStrength() {
        return strength;
    }

    public void setStrength(int strength) {
        this.strength = strength;
    }

    public int getGreenIntensity() {
        return greenIntensity;
    }

    public void setGreenIntensity(int greenIntensity) {
        this.greenIntensity = greenIntensity;
    }

    public int getGreenSpill() {
        return greenSpill;
    }

    public void setGreenSpill(int greenSpill) {
        this.greenSpill = greenSpill;
    }

    public int getGreenSmooth() {
        return greenSmooth;
    }

    public void setGreenSmooth(int greenSmooth) {
        this.greenSmooth = greenSmooth;
    }

    public int getRedIntensity() {
        return redIntensity;
    }

    public void setRedIntensity(int redIntensity) {
        this.redIntensity = redIntensity;
    }

    public int getRedSpill() {
        return redSpill;
    }

    public void setRedSpill(int redSpill) {
        this.redSpill = redSpill;
    }

    public int getRedSmooth() {
        return redSmooth;
    }

    public void setRedSmooth(int redSmooth) {
        this.redSmooth = redSmooth;
    }

    public int getBlueIntensity() {
        return blueIntensity;
    }

    public void setBlueIntensity(int blueIntensity) {
        this.blueIntensity = blueIntensity;
    }

    public int getBlueSpill() {
        return blueSpill;
    }

    public void setBlueSpill(int blueSpill) {
        this.blueSpill = blueSpill;
    }

    public int getBlueSmooth() {
        return blueSmooth;
    }

    public void setBlueSmooth(int blueSmooth) {
        this.blueSmooth = blueSmooth;
    }

    public int getCutout() {
        return this.cutout;
    }

    public void setCutout(int cutout) {
        this.cutout = cutout;
    }

    public String getTag() {
        return this.tag == null ? "" : this.tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * Reads the same field as getFull. In the same way, isLoop matches getLoop, isSelect matches
     * getIsSelect and isLock matches getIsLock.
     */
    public boolean isFull() {
        return full;
    }

    public boolean isLock() {
        return isLock;
    }

    public void setLock(boolean lock) {
        isLock = lock;
    }

    public boolean isContinue() {
        return isContinue;
    }

    public void setContinue(boolean aContinue) {
        isContinue = aContinue;
    }

    public float getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(float delayTime) {
        this.delayTime = delayTime;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public boolean getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean select) {
        isSelect = select;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public boolean isCanDrag() {
        return isCanDrag;
    }

    public void setCanDrag(boolean canDrag) {
        isCanDrag = canDrag;
    }

    public boolean isCanDelete() {
        return isCanDelete;
    }

    public void setCanDelete(boolean canDelete) {
        isCanDelete = canDelete;
    }

    public boolean isLoop() {
        return loop;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getGreenMinColor() {
        return greenMinColor;
    }

    public void setGreenMinColor(int greenMinColor) {
        this.greenMinColor = greenMinColor;
    }

    public int getGreenMaxColor() {
        return greenMaxColor;
    }

    public void setGreenMaxColor(int greenMaxColor) {
        this.greenMaxColor = greenMaxColor;
    }

    public int getRedMinColor() {
        return redMinColor;
    }

    public void setRedMinColor(int redMinColor) {
        this.redMinColor = redMinColor;
    }

    public int getRedMaxColor() {
        return redMaxColor;
    }

    public void setRedMaxColor(int redMaxColor) {
        this.redMaxColor = redMaxColor;
    }

    public int getBlueMinColor() {
        return blueMinColor;
    }

    public void setBlueMinColor(int blueMinColor) {
        this.blueMinColor = blueMinColor;
    }

    public int getBlueMaxColor() {
        return blueMaxColor;
    }

    public void setBlueMaxColor(int blueMaxColor) {
        this.blueMaxColor = blueMaxColor;
    }

    public boolean isOriginal() {
        return this.original == 1;
    }

    public void setOriginal(int original) {
        this.original = original;
    }

    public String getPreUrl() {
        return preUrl;
    }

    public void setPreUrl(String preUrl) {
        this.preUrl = preUrl;
    }

    /**
     * Overwrites this row's fields from a LayerEntity but leaves id, bgId and ascIndex untouched.
     * A stored row therefore keeps its key, its background binding and its sort position. Unlike
     * toLayerEntity, it copies the source's isSelect.
     */
    public void copyLayerEntity(LayerEntity layerEntity) {
        this.layerId = layerEntity.layerId;
        this.parentId = layerEntity.parentId;
        this.tag = layerEntity.tag;
        this.name = layerEntity.name;
        this.path = layerEntity.path;
        this.width = layerEntity.width;
        this.height = layerEntity.height;
        this.centerX = layerEntity.centerX;
        this.centerY = layerEntity.centerY;
        this.rotation = layerEntity.rotation;
        this.type = layerEntity.type;
        this.isShow = layerEntity.isShow;
        this.isCanDrag = layerEntity.isCanDrag;
        this.isCanDelete = layerEntity.isCanDelete;
        this.info = layerEntity.info;
        this.loop = layerEntity.loop;
        this.full = layerEntity.full;
        this.volume = layerEntity.volume;
        this.cutout = layerEntity.cutout;
        this.strength = layerEntity.strength;
        this.greenMinColor = layerEntity.greenMinColor;
        this.greenMaxColor = layerEntity.greenMaxColor;
        this.redMinColor = layerEntity.redMinColor;
        this.redMaxColor = layerEntity.redMaxColor;
        this.blueMinColor = layerEntity.blueMinColor;
        this.blueMaxColor = layerEntity.blueMaxColor;
        this.greenIntensity = layerEntity.greenIntensity;
        this.greenSpill = layerEntity.greenSpill;
        this.greenSmooth = layerEntity.greenSmooth;
        this.redIntensity = layerEntity.redIntensity;
        this.redSpill = layerEntity.redSpill;
        this.redSmooth = layerEntity.redSmooth;
        this.blueIntensity = layerEntity.blueIntensity;
        this.blueSpill = layerEntity.blueSpill;
        this.blueSmooth = layerEntity.blueSmooth;
        this.createTime = layerEntity.createTime;
        this.duration = layerEntity.duration;
        this.isSelect = layerEntity.isSelect;
        this.animTime = layerEntity.animTime;
        this.animIndex = layerEntity.animIndex;
        this.isLock = layerEntity.isLock;
        this.isContinue = layerEntity.isContinue;
        this.alpha = layerEntity.alpha;
        this.delayTime = layerEntity.delayTime;
        this.loop1 = layerEntity.loop1;
        this.original = layerEntity.original;
        this.preUrl = layerEntity.preUrl;
    }

    /**
     * Copies the same fields in reverse, but always writes isSelect as false. id, bgId and
     * ascIndex are not written to the result.
     */
    public LayerEntity toLayerEntity() {
        LayerEntity layerEntity = new LayerEntity();
        layerEntity.layerId = this.layerId;
        layerEntity.parentId = this.parentId;
        layerEntity.tag = this.tag;
        layerEntity.name = this.name;
        layerEntity.path = this.path;
        layerEntity.width = this.width;
        layerEntity.height = this.height;
        layerEntity.centerX = this.centerX;
        layerEntity.centerY = this.centerY;
        layerEntity.rotation = this.rotation;
        layerEntity.type = this.type;
        layerEntity.isShow = this.isShow;
        layerEntity.isCanDrag = this.isCanDrag;
        layerEntity.isCanDelete = this.isCanDelete;
        layerEntity.info = this.info;
        layerEntity.loop = this.loop;
        layerEntity.full = this.full;
        layerEntity.volume = this.volume;
        layerEntity.cutout = this.cutout;
        layerEntity.strength = this.strength;
        layerEntity.greenMinColor = this.greenMinColor;
        layerEntity.greenMaxColor = this.greenMaxColor;
        layerEntity.redMinColor = this.redMinColor;
        layerEntity.redMaxColor = this.redMaxColor;
        layerEntity.blueMinColor = this.blueMinColor;
        layerEntity.blueMaxColor = this.blueMaxColor;
        layerEntity.greenIntensity = this.greenIntensity;
        layerEntity.greenSpill = this.greenSpill;
        layerEntity.greenSmooth = this.greenSmooth;
        layerEntity.redIntensity = this.redIntensity;
        layerEntity.redSpill = this.redSpill;
        layerEntity.redSmooth = this.redSmooth;
        layerEntity.blueIntensity = this.blueIntensity;
        layerEntity.blueSpill = this.blueSpill;
        layerEntity.blueSmooth = this.blueSmooth;
        layerEntity.createTime = this.createTime;
        layerEntity.duration = this.duration;
        layerEntity.isSelect = false;
        layerEntity.animTime = this.animTime;
        layerEntity.animIndex = this.animIndex;
        layerEntity.isLock = this.isLock;
        layerEntity.isContinue = this.isContinue;
        layerEntity.alpha = this.alpha;
        layerEntity.delayTime = this.delayTime;
        layerEntity.loop1 = this.loop1;
        layerEntity.original = this.original;
        layerEntity.preUrl = this.preUrl;
        return layerEntity;
    }

    /**
     * Builds a new row through the setters over the same fields as toLayerEntity. id stays null,
     * so an insert creates a new row; bgId and ascIndex are not carried; and isSelect is forced to
     * false. Because bgId is dropped, the copy equals the original only when the original's bgId
     * is null or empty.
     */
    public BgBindLayerEntity copy() {
        BgBindLayerEntity bgBindLayerEntity = new BgBindLayerEntity();
        bgBindLayerEntity.setLayerId(this.layerId);
        bgBindLayerEntity.setParentId(this.parentId);
        bgBindLayerEntity.setTag(this.tag);
        bgBindLayerEntity.setName(this.name);
        // Passes the raw field rather than getPath, so the copy keeps the path even when the file
        // is absent.
        bgBindLayerEntity.setPath(this.path);
        bgBindLayerEntity.setWidth(this.width);
        bgBindLayerEntity.setHeight(this.height);
        bgBindLayerEntity.setCenterX(this.centerX);
        bgBindLayerEntity.setCenterY(this.centerY);
        bgBindLayerEntity.setRotation(this.rotation);
        bgBindLayerEntity.setType(this.type);
        bgBindLayerEntity.setShow(this.isShow);
        bgBindLayerEntity.setCanDrag(this.isCanDrag);
        bgBindLayerEntity.setCanDelete(this.isCanDelete);
        bgBindLayerEntity.setInfo(this.info);
        bgBindLayerEntity.setLoop(this.loop);
        bgBindLayerEntity.setFull(this.full);
        bgBindLayerEntity.setVolume(this.volume);
        bgBindLayerEntity.setCutout(this.cutout);
        bgBindLayerEntity.setStrength(this.strength);
        bgBindLayerEntity.setGreenMinColor(this.greenMinColor);
        bgBindLayerEntity.setGreenMaxColor(this.greenMaxColor);
        bgBindLayerEntity.setRedMinColor(this.redMinColor);
        bgBindLayerEntity.setRedMaxColor(this.redMaxColor);
        bgBindLayerEntity.setBlueMinColor(this.blueMinColor);
        bgBindLayerEntity.setBlueMaxColor(this.blueMaxColor);
        bgBindLayerEntity.setGreenIntensity(this.greenIntensity);
        bgBindLayerEntity.setGreenSpill(this.greenSpill);
        bgBindLayerEntity.setGreenSmooth(this.greenSmooth);
        bgBindLayerEntity.setRedIntensity(this.redIntensity);
        bgBindLayerEntity.setRedSpill(this.redSpill);
        bgBindLayerEntity.setRedSmooth(this.redSmooth);
        bgBindLayerEntity.setBlueIntensity(this.blueIntensity);
        bgBindLayerEntity.setBlueSpill(this.blueSpill);
        bgBindLayerEntity.setBlueSmooth(this.blueSmooth);
        bgBindLayerEntity.setCreateTime(this.createTime);
        bgBindLayerEntity.setDuration(this.duration);
        bgBindLayerEntity.setIsSelect(false);
        bgBindLayerEntity.setAnimTime(this.animTime);
        bgBindLayerEntity.setAnimIndex(this.animIndex);
        bgBindLayerEntity.setIsLock(this.isLock);
        bgBindLayerEntity.setContinue(this.isContinue);
        bgBindLayerEntity.setAlpha(this.alpha);
        bgBindLayerEntity.setDelayTime(this.delayTime);
        bgBindLayerEntity.setLoop1(this.loop1);
        bgBindLayerEntity.setOriginal(this.original);
        bgBindLayerEntity.setPreUrl(this.preUrl);
        return bgBindLayerEntity;
    }

    public int getAnimTime() {
        return animTime;
    }

    /**
     * Float division by 10: the default 10 gives 1.0, 25 gives 2.5 and 5 gives 0.5.
     */
    public float getRealAnimTime() {
        return (float) animTime / 10;
    }

    public void setAnimTime(int animTime) {
        this.animTime = animTime;
    }

    public int getAnimIndex() {
        return animIndex;
    }

    public boolean hasAnim() {
        return this.animIndex > 0;
    }

    public void setAnimIndex(int animIndex) {
        this.animIndex = animIndex;
    }

    /**
     * A fixed key in the parent-dash-layer form that getKey builds. An entity with parentId
     * LAYER_CAMERA_PARENT and layerId LAYER_CAMERA produces this same key.
     */
    public static String getCameraKey() {
        return "LAYER_CAMERA_PARENT-LAYER_CAMERA";
    }

    /**
     * Lists most fields but leaves out the colour min/max pairs, original and preUrl.
     */
    @Override
    public String toString() {
        return "BgBindLayerEntity{" +
                "id=" + id +
                ", bgId='" + bgId + '\'' +
                ", layerId='" + layerId + '\'' +
                ", parentId='" + parentId + '\'' +
                ", path='" + path + '\'' +
                ", name='" + name + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", centerX=" + centerX +
                ", centerY=" + centerY +
                ", rotation=" + rotation +
                ", type=" + type +
                ", ascIndex=" + ascIndex +
                ", isShow=" + isShow +
                ", isCanDrag=" + isCanDrag +
                ", isCanDelete=" + isCanDelete +
                ", info='" + info + '\'' +
                ", loop=" + loop +
                ", full=" + full +
                ", volume=" + volume +
                ", cutout=" + cutout +
                ", strength=" + strength +
                ", tag='" + tag + '\'' +
                ", createTime=" + createTime +
                ", duration=" + duration +
                ", isSelect=" + isSelect +
                ", animTime=" + animTime +
                ", animIndex=" + animIndex +
                ", isLock=" + isLock +
                ", isContinue=" + isContinue +
                ", delayTime=" + delayTime +
                ", alpha=" + alpha +
                ", loop1=" + loop1 +
                ", greenIntensity=" + greenIntensity +
                ", greenSpill=" + greenSpill +
                ", greenSmooth=" + greenSmooth +
                ", redIntensity=" + redIntensity +
                ", redSpill=" + redSpill +
                ", redSmooth=" + redSmooth +
                ", blueIntensity=" + blueIntensity +
                ", blueSpill=" + blueSpill +
                ", blueSmooth=" + blueSmooth +
                '}';
    }

    /**
     * Returns a text dump of the geometry, not a count. Its label reads LayerEntity even on this
     * class.
     */
    public String size() {
        return "LayerEntity size() {" +
                "width=" + width +
                ", height=" + height +
                ", centerX=" + centerX +
                ", centerY=" + centerY +
                '}';
    }

    public boolean getIsLock() {
        return isLock;
    }

    public void setIsLock(boolean isLock) {
        this.isLock = isLock;
    }

    /**
     * An exact comparison with type 11, like the other type predicates, with no range check.
     */
    public boolean isFont() {
        return type == 11;
    }

    public boolean isAnchor() {
        return type == 13;
    }

    public boolean isGame() {
        return type == 14;
    }
}

/*
 * Holds one layer of a live scene as a Room row and gives the rest of the app typed views over it.
 * The int type field says what kind of layer a row is, and each isX method tests it against one
 * code. The scaled getters turn stored ints into values for the players: getRealVolume divides by
 * 100, getRealAnimTime by 10, and getRealAlpha turns transparency into opacity. Three methods move
 * fields between rows: copy() builds a new unsaved duplicate, copy(other) mirrors another row
 * whole, id included, and copy2(p) takes only the user's settings and keeps this row's identity.
 * Each lists its fields by hand, so a new setting has to be added to each method that should carry
 * it.
 */
package com.elbetra.assistants.model.sq.enity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.blankj.utilcode.util.FileUtils;
import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.ui.live.model.LiveBgModel;

import java.util.Objects;

/**
 * Room row of one layer of a live scene (background, camera, video, pendant, text, ...), stored in
 * the LayerEntity table; parentId names the scene it belongs to. copy() copies the stored fields
 * one by one, so a new field has to be added there too.
 */
@Entity
public class LayerEntity {
    /**
     * Left null on new objects so that Room generates the key on insert. equals and hashCode
     * ignore it, so a saved row and an unsaved copy of the same layer compare equal.
     */
    @PrimaryKey(autoGenerate = true)
    private Long id;

    /**
     * With parentId, this is the layer's identity for equals, hashCode and getKey. getLayerId
     * turns null into "", but getKey reads the raw field.
     */
    public String layerId;

    public String parentId;

    public String path;

    public String name;

    /**
     * width, height, centerX and centerY are in the same units as MyApp.sScreenWidth, which
     * checkSize uses for its fallback. The create overloads without a size leave them at 0 until
     * checkSize or a setter fills them.
     */
    public float width;

    public float height;

    public float centerX;

    public float centerY;

    public float rotation;

    /**
     * Each isX method below tests this field against one code, for example isCamera 2, isMusic 7,
     * isFont 11 and isManMark 100. Because 0 is the background code, a row whose type is never set
     * counts as a background for isBg.
     */
    public int type; //0背景 1多个视频

    /**
     * Sort position among the layers of a scene. The long create takes it as index, and
     * copy(other) and copy2 both take it from their source.
     */
    public int ascIndex; //用于排序

    /**
     * isShow, isCanDrag and isCanDelete each have two accessor pairs (for example
     * getIsShow/setIsShow and isShow/setShow) that read and write the same field, so either pair
     * can be used.
     */
    public boolean isShow = true;

    public boolean isCanDrag = true;

    public boolean isCanDelete = true;

    /**
     * getInfo turns null into "", so callers can test it with isEmpty without a null check.
     */
    public String info; //信息 可预留用

    /**
     * The boolean loop and the int loop1 are separate stored flags. setVideoDefaultParams resets
     * both, to true and 0.
     */
    public boolean loop = true;

    public boolean full = false; //是否全屏

    /**
     * getRealVolume divides this by 100, so the default 100 gives 1.0 and 35 gives 0.35.
     */
    public int volume = 100; //音量

    /**
     * cutout and strength default to 1 and 60, the same values setVideoDefaultParams writes back.
     */
    public int cutout = 1; //抠图

    public int strength = 60; //抠图强度

    /**
     * Three min/max pairs, one per colour. All three copy methods carry them, but
     * setVideoDefaultParams does not reset them.
     */
    public int greenMinColor = 0;
    public int greenMaxColor = 210;
    public int redMinColor =230;
    public int redMaxColor = 390;
    public int blueMinColor = 170;
    public int blueMaxColor = 260;

    public String tag; //标签

    /**
     * Only the three-argument create stamps this. The other two overloads leave 0, and copy()
     * keeps the source's value.
     */
    public long createTime; //创建时间戳

    public long duration; //时长

    public boolean isSelect;

    /**
     * Kept as an int in tenths: getRealAnimTime divides by 10, so the default 10 gives 1.0 and 15
     * gives 1.5.
     */
    public int animTime = 10; //timer * 10

    /**
     * 0 means no animation. hasAnim is true only for values above 0.
     */
    public int animIndex = 0; //动画

    public boolean isLock = false; //锁定

    /**
     * defaultValue is the column's SQL default, which fills rows that do not supply this column,
     * such as existing rows when a migration adds it. The field initializer covers objects made in
     * Java, so keep the two equal.
     */
    @ColumnInfo(defaultValue = "true", name = "isContinue")
    public boolean isContinue = true;

    /**
     * hasDelayLoad is true only when this is above 0, so the default 0 means no delay.
     */
    @ColumnInfo(defaultValue = "0", name = "delayTime")
    public float delayTime = 0; //动画结束后停留时间

    /**
     * Transparency, not opacity: the default 0 makes getRealAlpha return 1, so new layers start
     * fully opaque.
     */
    @ColumnInfo(defaultValue = "0", name = "alpha")
    public float alpha = 0; //透明度

    /**
     * setVideoDefaultParams puts this back to 0. isPlayEndHide reads code 1.
     */
    @ColumnInfo(defaultValue = "0", name = "loop1")
    public int loop1 = 0; //循环

    /**
     * Intensity, spill and smooth come as a triple for each of green, red and blue, each with the
     * same defaults 60, 50 and 10. setVideoDefaultParams leaves all nine unchanged.
     */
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

    // A list's 1-based number for the screens that show one (edit, share); not stored by Room and
    // not copied.
    @Ignore
    public int indexAsc = 0;

    /**
     * 1 is both the default and the value that isOriginal and isNet test, so rows made in Java
     * count as original unless they are set to 2 (isLocalZip) or another value.
     */
    @ColumnInfo(defaultValue = "1", name = "original")
    public int original = 1;

    @ColumnInfo(defaultValue = "", name = "preUrl")
    public String preUrl = ""; //预览图地址

    /**
     * Sets path and type, but leaves createTime and the size at 0. Call checkSize before showing a
     * layer built this way.
     */
    public static LayerEntity create(String layerId, String parentId, String name, String path, int type) {
        LayerEntity layerEntity = new LayerEntity();
        layerEntity.layerId = layerId;
        layerEntity.parentId = parentId;
        layerEntity.path = path;
        layerEntity.name = name;
        layerEntity.type = type;
        return layerEntity;
    }

    /**
     * Stamps createTime with the current time. type stays 0, so isBg is true until setType is
     * called.
     */
    public static LayerEntity create(String layerId, String parentId, String name) {
        LayerEntity layerEntity = new LayerEntity();
        layerEntity.layerId = layerId;
        layerEntity.parentId = parentId;
        layerEntity.name = name;
        layerEntity.createTime = System.currentTimeMillis();
        return layerEntity;
    }

    /**
     * index is stored as ascIndex. createTime stays 0 here, unlike the three-argument create.
     */
    public static LayerEntity create(String layerId, String parentId, String name, String path, float width, float height, float centerX, float centerY, int index, int type) {
        LayerEntity layerEntity = new LayerEntity();
        layerEntity.layerId = layerId;
        layerEntity.parentId = parentId;
        layerEntity.path = path;
        layerEntity.name = name;
        layerEntity.width = width;
        layerEntity.height = height;
        layerEntity.centerX = centerX;
        layerEntity.centerY = centerY;
        layerEntity.ascIndex = index;
        layerEntity.type = type;
        return layerEntity;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Returning "" for null lets equals and hashCode work on rows whose ids were never set.
     */
    public String getLayerId() {
        return this.layerId == null ? "" : this.layerId;
    }

    public void setLayerId(String layerId) {
        this.layerId = layerId;
    }

    public String getParentId() {
        return this.parentId == null ? "" : this.parentId;
    }


    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    /**
     * Gives the path only when the file exists, so a moved or deleted file yields "". Use
     * getRealPath for the stored value, for example when writing the row back or comparing paths.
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

    /**
     * Unlike the other String getters, this can return null.
     */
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
     * Identity is only layerId and parentId. The id and every display field are ignored, so
     * two rows with different primary keys but the same two ids are equal and a HashSet keeps
     * only one of them. Nulls compare as "" through the getters.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LayerEntity)) return false;
        LayerEntity that = (LayerEntity) o;
        return getLayerId().equals(that.getLayerId()) && getParentId().equals(that.getParentId());
    }

    @Override
    public int hashCode() {
        // Hashes the same two getters that equals compares, so equal objects share a hash.
        // Change both together.
        return Objects.hash(getLayerId(), getParentId());
    }

    /**
     * Same test as the static isBg(int). Change both if the background code ever moves.
     */
    public boolean isBg() {
        return this.type == 0;
    }

    /** Puts a video layer's playback and cutout settings back to the defaults a new layer has. */
    public void setVideoDefaultParams() {
        // full, alpha, the per-colour keying triples and the colour bounds are not touched here.
        this.loop = true;
        this.loop1 = 0;
        this.volume = 100;
        this.cutout = 1;
        this.strength = 60;
        this.isContinue = true;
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

    public boolean isPhantom() {
        return 22 == this.type;
    }

    public boolean isTx() {
        return 3 == this.type;
    }

    public boolean isGJ() {
        return 4 == this.type;
    }

    /**
     * True for types 3 and 4.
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
     * Built from the raw fields, so a null id appears as "null" in the key, unlike getLayerId and
     * getParentId. For example, parentId "p" and layerId "l" give "p-l".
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
     * Float division, so volume 55 gives 0.55 rather than being truncated to 0.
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

    /**
     * Null becomes "", so the tag can be compared without a null check.
     */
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
     * The copy has a null id, so Room inserts it as a new row. ascIndex is not copied,
     * so the copy goes to the end of the order. isSelect is cleared.
     */
    public LayerEntity copy() {
        LayerEntity layerEntity = new LayerEntity();
        // Raw fields are read rather than the getters, so null ids stay null and a path whose file
        // is gone is still copied.
        layerEntity.setLayerId(this.layerId);
        layerEntity.setParentId(this.parentId);
        layerEntity.setTag(this.tag);
        layerEntity.setName(this.name);
        layerEntity.setPath(this.path);
        layerEntity.setWidth(this.width);
        layerEntity.setHeight(this.height);
        layerEntity.setCenterX(this.centerX);
        layerEntity.setCenterY(this.centerY);
        layerEntity.setRotation(this.rotation);
        layerEntity.setType(this.type);
        layerEntity.setShow(this.isShow);
        layerEntity.setCanDrag(this.isCanDrag);
        layerEntity.setCanDelete(this.isCanDelete);
        layerEntity.setInfo(this.info);
        layerEntity.setLoop(this.loop);
        layerEntity.setFull(this.full);
        layerEntity.setVolume(this.volume);
        layerEntity.setCutout(this.cutout);
        layerEntity.setStrength(this.strength);
        layerEntity.setGreenMinColor(this.greenMinColor);
        layerEntity.setGreenMaxColor(this.greenMaxColor);
        layerEntity.setRedMinColor(this.redMinColor);
        layerEntity.setRedMaxColor(this.redMaxColor);
        layerEntity.setBlueMinColor(this.blueMinColor);
        layerEntity.setBlueMaxColor(this.blueMaxColor);
        layerEntity.setGreenIntensity(this.greenIntensity);
        layerEntity.setGreenSpill(this.greenSpill);
        layerEntity.setGreenSmooth(this.greenSmooth);
        layerEntity.setRedIntensity(this.redIntensity);
        layerEntity.setRedSpill(this.redSpill);
        layerEntity.setRedSmooth(this.redSmooth);
        layerEntity.setBlueIntensity(this.blueIntensity);
        layerEntity.setBlueSpill(this.blueSpill);
        layerEntity.setBlueSmooth(this.blueSmooth);
        // createTime is kept, so the copy keeps the original's timestamp rather than being stamped
        // now.
        layerEntity.setCreateTime(this.createTime);
        layerEntity.setDuration(this.duration);
        layerEntity.setIsSelect(false);
        // animTime, animIndex and the later settings go through the setters; setIsLock and setLock
        // both write isLock.
        layerEntity.setAnimTime(this.animTime);
        layerEntity.setAnimIndex(this.animIndex);
        layerEntity.setIsLock(this.isLock);
        layerEntity.setContinue(this.isContinue);
        layerEntity.setAlpha(this.alpha);
        layerEntity.setDelayTime(this.delayTime);
        layerEntity.setLoop1(this.loop1);
        layerEntity.setOriginal(this.original);
        layerEntity.setPreUrl(this.preUrl);
        return layerEntity;
    }

    public int getAnimTime() {
        return animTime;
    }

    /**
     * Float division: 7 gives 0.7 seconds-scale units rather than 0.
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

    /**
     * The default 0 means no animation is set.
     */
    public boolean hasAnim() {
        return this.animIndex > 0;
    }

    public void setAnimIndex(int animIndex) {
        this.animIndex = animIndex;
    }

    /**
     * The same form getKey builds, parentId then "-" then layerId, so a layer with parentId
     * LAYER_CAMERA_PARENT and layerId LAYER_CAMERA has this key.
     */
    public static String getCameraKey() {
        return "LAYER_CAMERA_PARENT-LAYER_CAMERA";
    }

    @Override
    public String toString() {
        // Lists id and most stored fields; the colour bounds, original and preUrl are not in the
        // text.
        return "LayerEntity{" +
                "id=" + id +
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
     * Text with the size and center only.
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

    /** A video pendant (type 3, as a shared zip's video pendant is stored). */
    public boolean isVideoGj() {
        return isTx();
    }

    /** alpha is the transparency 0..100; this is the opacity 0..1: 30 gives 0.7, 0 gives 1. */
    public float getRealAlpha() {
        return (100 - alpha) / 100f;
    }

    /** loop1 as the players take it: 0 plays in a loop, any other value plays once. */
    public int getLoopInt() {
        return loop1;
    }

    /** True when the layer shows only after a delay (delayTime seconds), so it starts hidden. */
    public boolean hasDelayLoad() {
        return delayTime > 0;
    }

    /**
     * isBg(int), isFont(int) and isZjSVGA(int) test a bare code with the same values as the
     * instance methods (0, 11 and 8), for callers that have only a type. Keep them in step with
     * the instance tests.
     */
    public static boolean isBg(int type) {
        return type == 0;
    }

    public static boolean isFont(int type) {
        return type == 11;
    }

    public static boolean isZjSVGA(int type) {
        return type == 8;
    }

    /** Came with a material from the market (original 1). */
    public boolean isNet() {
        // The same test as isOriginal.
        return original == 1;
    }

    /** Came from an imported zip pack (original 2). */
    public boolean isLocalZip() {
        return original == 2;
    }

    /** A video that plays once and then hides (loop1 1; 0 loops, 2 plays once and stays). */
    public boolean isPlayEndHide() {
        return loop1 == 1;
    }

    /** The list position and identity, for logs. */
    public String indexInfo() {
        return "LayerEntity{ascIndex=" + ascIndex + ", key=" + getKey() + ", name='" + name + "', type=" + type + '}';
    }

    /**
     * Takes every stored field of other, the id included (other is the stored row of the same
     * layer); indexAsc stays.
     */
    public void copy(LayerEntity other) {
        // The id is taken too, so this object now stands for other's row, and a Room update keyed
        // on the id writes over that row.
        this.id = other.id;
        this.layerId = other.layerId;
        this.parentId = other.parentId;
        this.path = other.path;
        this.name = other.name;
        this.width = other.width;
        this.height = other.height;
        this.centerX = other.centerX;
        this.centerY = other.centerY;
        this.rotation = other.rotation;
        this.type = other.type;
        this.ascIndex = other.ascIndex;
        this.isShow = other.isShow;
        this.isCanDrag = other.isCanDrag;
        this.isCanDelete = other.isCanDelete;
        this.info = other.info;
        this.loop = other.loop;
        this.full = other.full;
        this.volume = other.volume;
        this.cutout = other.cutout;
        this.strength = other.strength;
        this.greenMinColor = other.greenMinColor;
        this.greenMaxColor = other.greenMaxColor;
        this.redMinColor = other.redMinColor;
        this.redMaxColor = other.redMaxColor;
        this.blueMinColor = other.blueMinColor;
        this.blueMaxColor = other.blueMaxColor;
        this.tag = other.tag;
        this.createTime = other.createTime;
        this.duration = other.duration;
        // Unlike copy() and copy2, this also takes the selection flag.
        this.isSelect = other.isSelect;
        this.animTime = other.animTime;
        this.animIndex = other.animIndex;
        this.isLock = other.isLock;
        this.isContinue = other.isContinue;
        this.delayTime = other.delayTime;
        this.alpha = other.alpha;
        this.loop1 = other.loop1;
        this.greenIntensity = other.greenIntensity;
        this.greenSpill = other.greenSpill;
        this.greenSmooth = other.greenSmooth;
        this.redIntensity = other.redIntensity;
        this.redSpill = other.redSpill;
        this.redSmooth = other.redSmooth;
        this.blueIntensity = other.blueIntensity;
        this.blueSpill = other.blueSpill;
        this.blueSmooth = other.blueSmooth;
        this.original = other.original;
        this.preUrl = other.preUrl;
    }

    /**
     * Takes what the user sets on a layer from p (its size, place, look, playing and keying) and
     * keeps this row's own identity (id, layerId, parentId, type, createTime): used to write a
     * layer's live settings back to its stored row.
     */
    public void copy2(LayerEntity p) {
        this.path = p.path;
        this.name = p.name;
        this.width = p.width;
        this.height = p.height;
        this.centerX = p.centerX;
        this.centerY = p.centerY;
        this.rotation = p.rotation;
        // The order comes from p as well, so writing back also saves the layer's place in the
        // list.
        this.ascIndex = p.ascIndex;
        this.isShow = p.isShow;
        this.isCanDrag = p.isCanDrag;
        this.isCanDelete = p.isCanDelete;
        this.info = p.info;
        this.loop = p.loop;
        this.full = p.full;
        this.volume = p.volume;
        this.cutout = p.cutout;
        this.strength = p.strength;
        this.greenMinColor = p.greenMinColor;
        this.greenMaxColor = p.greenMaxColor;
        this.redMinColor = p.redMinColor;
        this.redMaxColor = p.redMaxColor;
        this.blueMinColor = p.blueMinColor;
        this.blueMaxColor = p.blueMaxColor;
        this.tag = p.tag;
        // duration is taken from p, but createTime stays this row's own.
        this.duration = p.duration;
        this.animTime = p.animTime;
        this.animIndex = p.animIndex;
        this.isLock = p.isLock;
        this.isContinue = p.isContinue;
        this.delayTime = p.delayTime;
        this.alpha = p.alpha;
        this.loop1 = p.loop1;
        this.greenIntensity = p.greenIntensity;
        this.greenSpill = p.greenSpill;
        this.greenSmooth = p.greenSmooth;
        this.redIntensity = p.redIntensity;
        this.redSpill = p.redSpill;
        this.redSmooth = p.redSmooth;
        this.blueIntensity = p.blueIntensity;
        this.blueSpill = p.blueSpill;
        this.blueSmooth = p.blueSmooth;
        this.original = p.original;
        this.preUrl = p.preUrl;
    }

    /** A person-position mark shown over the camera (type 100). */
    public boolean isManMark() {
        return 100 == this.type;
    }

    /** The colour-grading entry of the layer list (type 23). */
    public boolean isColor() {
        return 23 == this.type;
    }

    /** The layer is stored with its size in pixels as it is; checkSize fills in a missing one. */
    public void saveSize() {
    }

    /**
     * The background layer of the current scene (type 0), with the background's id, name and file,
     * for lists that show the background among the layers.
     */
    public static LayerEntity createBg() {
        // getCurBg can give null when no background is current. Each field is then guarded,
        // leaving empty ids and path and a fixed name label.
        BgEntity bg = LiveBgModel.getCurBg();
        LayerEntity entity = new LayerEntity();
        entity.type = 0;
        entity.layerId = bg == null ? "" : bg.getBackgroundId();
        entity.parentId = bg == null ? "" : bg.getGroupId();
        entity.name = bg == null ? "背景" : bg.getRemarkName();
        entity.path = bg == null ? "" : bg.getRealPath();
        return entity;
    }

    /**
     * Gives a layer saved without a size one that can be shown: half the screen width, square when
     * the height is missing too.
     */
    public void checkSize() {
        // Width is fixed first, so the height fallback sees the corrected width. On a 1080-wide
        // screen, 0×0 becomes 540×540, 300×0 becomes 300×300, and a negative width is treated like
        // 0.
        if (width <= 0) {
            width = MyApp.sScreenWidth / 2f;
        }
        if (height <= 0) {
            height = width;
        }
    }

    /**
     * isFont, isAnchor and isGame test codes 11, 13 and 14. The instance isFont matches the static
     * isFont(int).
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

package com.elbetra.assistants.model.sq.enity;

import android.text.TextUtils;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.blankj.utilcode.util.SizeUtils;

import java.util.Objects;

@Entity
public class TextEntity {

    //id
    @PrimaryKey(autoGenerate = true)
    private Long id;
    /**
     * The one-argument factory sets this to live_font; getParentId returns an empty string when it
     * is null.
     */
    public String parentId; //父节点ID
    //标志ID
    public String textId;

    // 是否开启文本
    public boolean isToggle = false;
    /**
     * Both this and textId must be non-empty for isEmpty() to report false.
     */
    public String text = "";
    //字体文件位置
    public String textTypePath = "";//字体路径
    public String fontTypeId = "";

    // 显示的字体名称
    public String textTypeName = "默认字体";//字体名称
    // 动画
    public int anim = 1;
    //动画速度
    public int animSpeed = 50;
    // 字色
    public String textColor = "#FFFFFF";
    //透明度
    public int textColorAlpha = 100;
    // 字号
    public int textSize = 50;//50
    // 字描边类型
    public int textStrokeType = 0;
    // 字描边颜色
    public String textStrokeColor = "";//字描边颜色
    // 字色粗细
    public int textStrokeColorWidth = 60; //字色粗细
    //背景色
    public String bgColor = "#000000";//背景色
    //背景透明度
    public int bgColorAlpha = 100;//背景透明度
    // 位置
    public int textAlign = 0;
    /**
     * reset() sets this to 10 dp converted to pixels, so the stored value depends on the density
     * of the device that ran reset(); the 0 default only remains on entities that never went
     * through reset().
     */
    public float startX = 0;//左中右距离
    /**
     * reset() sets this to 160 dp converted to pixels, with the same density dependence as startX.
     */
    public float startY = 0;//上下浮动
    /**
     * Set to the current millisecond time by reset(); copyAll carries it over but copy1 does not.
     */
    public long createTime = 0;
    // 字间距
    public int textSpace = 0;
    // 行间距
    public int lineSpace = 0;
    // 背景图片
    public String bgImagePath = "";
    // 背景图片名称
    public String bgImageId = "";

    @Ignore
    public int vip = 0;
    //是否开放编辑
    @Ignore
    public int editType = 0;

    /**
     * Delegates to the one-argument overload with a fixed notice message, so the result belongs to
     * the live_font parent.
     */
    public static TextEntity createFontEntity() {
        return createFontEntity("绿幕助手温馨提示：会员用户可在右侧菜单栏【字幕】中手动关闭此项提示");
    }

    public static TextEntity createFontEntity(String msg) {
        TextEntity textEntity = new TextEntity();
        // The id is the current time in milliseconds, so two entities made in the same millisecond
        // under the same parent get the same textId and compare equal.
        textEntity.textId = String.valueOf(System.currentTimeMillis());
        textEntity.parentId = "live_font";
        textEntity.text = msg;
        // reset() leaves textId, parentId and text alone, so only the style, position and
        // createTime are set to defaults here.
        textEntity.reset();
        return textEntity;
    }

    /**
     * Same steps as the one-argument form, but the caller chooses the parent group.
     */
    public static TextEntity createFontEntity(String msg, String parentId) {
        TextEntity textEntity = new TextEntity();
        textEntity.textId = String.valueOf(System.currentTimeMillis());
        textEntity.parentId = parentId;
        textEntity.text = msg;
        textEntity.reset();
        return textEntity;
    }

    public Long getId() {
        return this.id;
    }

    /**
     * String concatenation turns a null id into the text null: an entity with no row id yet gives
     * "null", while id 7 gives "7".
     */
    public String getStrId() {
        return id + "";
    }

    public void setId(Long id) {
        this.id = id;
    }

    public boolean getIsToggle() {
        return this.isToggle;
    }

    public void setIsToggle(boolean isToggle) {
        this.isToggle = isToggle;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTextTypePath() {
        return textTypePath == null ? "" : textTypePath;
    }

    public void setTextTypePath(String textTypePath) {
        this.textTypePath = textTypePath;
    }

    public String getTextTypeName() {
        return textTypeName;
    }

    public void setTextTypeName(String textTypeName) {
        this.textTypeName = textTypeName;
    }

    public int getAnim() {
        return anim;
    }

    /**
     * Animation type 0 counts as no animation; the field default and reset() both use 1.
     */
    public boolean isEmptyAnim() {
        return anim == 0;
    }

    public void setAnim(int anim) {
        this.anim = anim;
    }

    public int getAnimSpeed() {
        return animSpeed;
    }

    public void setAnimSpeed(int animSpeed) {
        this.animSpeed = animSpeed;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public int getTextColorAlpha() {
        return textColorAlpha;
    }

    public void setTextColorAlpha(int textColorAlpha) {
        this.textColorAlpha = textColorAlpha;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public int getTextStrokeType() {
        return textStrokeType;
    }

    public void setTextStrokeType(int textStrokeType) {
        this.textStrokeType = textStrokeType;
    }

    public String getTextStrokeColor() {
        return textStrokeColor;
    }

    public void setTextStrokeColor(String textStrokeColor) {
        this.textStrokeColor = textStrokeColor;
    }

    public int getTextStrokeColorWidth() {
        return textStrokeColorWidth;
    }

    public void setTextStrokeColorWidth(int textStrokeColorWidth) {
        this.textStrokeColorWidth = textStrokeColorWidth;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public int getBgColorAlpha() {
        return bgColorAlpha;
    }

    public void setBgColorAlpha(int bgColorAlpha) {
        this.bgColorAlpha = bgColorAlpha;
    }

    public int getTextAlign() {
        return textAlign;
    }

    public void setTextAlign(int align) {
        this.textAlign = align;
    }

    public float getStartX() {
        return startX;
    }

    public void setStartX(float startX) {
        this.startX = startX;
    }

    public float getStartY() {
        return startY;
    }

    public void setStartY(float startY) {
        this.startY = startY;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getTextId() {
        return textId == null ? "" : textId;
    }

    public void setTextId(String textId) {
        this.textId = textId;
    }

    public int getTextSpace() {
        return textSpace;
    }

    public void setTextSpace(int textSpace) {
        this.textSpace = textSpace;
    }

    public int getLineSpace() {
        return lineSpace;
    }

    public void setLineSpace(int lineSpace) {
        this.lineSpace = lineSpace;
    }

    public String getBgImagePath() {
        return bgImagePath == null ? "" : bgImagePath;
    }

    public void setBgImagePath(String bgImagePath) {
        this.bgImagePath = bgImagePath;
    }

    /**
     * Also takes the source's identity: after this call, this equals the source, because textId
     * and parentId are copied before the style fields. The database id is not copied.
     */
    public void copy(TextEntity textEntity) {
        this.textId = textEntity.textId;
        this.parentId = textEntity.parentId;
        copyAll(textEntity);
    }

    /**
     * Copies every stored field except id, textId and parentId, so the receiver keeps its row and
     * its identity; the ignored vip and editType are not copied either.
     */
    public void copyAll(TextEntity textEntity) {
        this.isToggle = textEntity.isToggle;
        this.text = textEntity.text;
        this.textTypePath = textEntity.textTypePath;
        this.textTypeName = textEntity.textTypeName;
        this.anim = textEntity.anim;
        this.animSpeed = textEntity.animSpeed;
        this.textColor = textEntity.textColor;
        this.textColorAlpha = textEntity.textColorAlpha;
        this.textSize = textEntity.textSize;
        this.textStrokeType = textEntity.textStrokeType;
        this.textStrokeColor = textEntity.textStrokeColor;
        this.textStrokeColorWidth = textEntity.textStrokeColorWidth;
        this.bgColor = textEntity.bgColor;
        this.bgColorAlpha = textEntity.bgColorAlpha;
        this.startX = textEntity.startX;
        this.startY = textEntity.startY;
        this.textAlign = textEntity.textAlign;
        this.createTime = textEntity.createTime;
        this.textSpace = textEntity.textSpace;
        this.lineSpace = textEntity.lineSpace;
        this.bgImagePath = textEntity.bgImagePath;
        this.bgImageId = textEntity.bgImageId;
        this.fontTypeId = textEntity.fontTypeId;

    }

    /**
     * Like copyAll, but it leaves startX, startY and createTime unchanged, so it applies another
     * entity's style while keeping this one's position and creation time.
     */
    public void copy1(TextEntity textEntity) {
        this.isToggle = textEntity.isToggle;
        this.text = textEntity.text;
        this.textTypePath = textEntity.textTypePath;
        this.textTypeName = textEntity.textTypeName;
        this.anim = textEntity.anim;
        this.animSpeed = textEntity.animSpeed;
        this.textColor = textEntity.textColor;
        this.textColorAlpha = textEntity.textColorAlpha;
        this.textSize = textEntity.textSize;
        this.textStrokeType = textEntity.textStrokeType;
        this.textStrokeColor = textEntity.textStrokeColor;
        this.textStrokeColorWidth = textEntity.textStrokeColorWidth;
        this.bgColor = textEntity.bgColor;
        this.bgColorAlpha = textEntity.bgColorAlpha;
        this.textAlign = textEntity.textAlign;
        this.textSpace = textEntity.textSpace;
        this.lineSpace = textEntity.lineSpace;
        this.bgImagePath = textEntity.bgImagePath;
        this.bgImageId = textEntity.bgImageId;
        this.fontTypeId = textEntity.fontTypeId;
    }

    public String getParentId() {
        return parentId == null ? "" : parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    /**
     * TextUtils.isEmpty counts null and "" alike, so a missing or blank textId or text makes the
     * entity empty.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(textId) || TextUtils.isEmpty(text);
    }

    public String getFontTypeId() {
        return fontTypeId == null ? "" : fontTypeId;
    }

    /**
     * Compares only textId and parentId through the null-safe getters, so a null value matches an
     * empty one, and the database id and all style fields are ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TextEntity)) return false;
        TextEntity that = (TextEntity) o;
        return getTextId().equals(that.getTextId()) &&
                getParentId().equals(that.getParentId());
    }

    @Override
    public int hashCode() {
        // Built from the same two getters as equals, so entities that are equal also hash alike in
        // sets and maps.
        return Objects.hash(getTextId(), getParentId());
    }

    public void setFontTypeId(String fontTypeId) {
        this.fontTypeId = fontTypeId;
    }

    public String getBgImageId() {
        return bgImageId == null ? "" : bgImageId;
    }

    public void setBgImageId(String bgImageId) {
        this.bgImageId = bgImageId;
    }

    /**
     * For example, parentId live_font with textId 1700 gives live_font-1700; when both are null
     * the key is a lone dash.
     */
    public String getKey() {
        return getParentId() + "-" + getTextId();
    }



    /**
     * Restores the field-initializer defaults, except that startX and startY become 10 dp and 160
     * dp in pixels and createTime becomes the current time; id, textId, parentId and text are
     * kept.
     */
    public void reset() {
        this.isToggle = false;
        this.textTypePath = "";
        this.textTypeName = "默认字体";
        this.anim = 1;
        this.animSpeed = 50;
        this.textColor = "#FFFFFF";
        this.textColorAlpha = 100;
        this.textSize = 50;
        this.textStrokeType = 0;
        this.textStrokeColor = "";
        this.textStrokeColorWidth = 60;
        this.bgColor = "#000000";
        this.bgColorAlpha = 100;
        this.startX = SizeUtils.dp2px(10);
        this.startY = SizeUtils.dp2px(160);
        this.textAlign = 0;
        this.createTime = System.currentTimeMillis();
        this.textSpace = 0;
        this.lineSpace = 0;
        this.bgImagePath = "";
        this.bgImageId = "";
        this.fontTypeId = "";
    }

    public void saveSize(){
    }


    public void checkSize(){
    }


    /**
     * Prints the raw fields, so nulls appear as null rather than the empty strings the getters
     * return, and it includes the unstored vip and editType.
     */
    @Override
    public String toString() {
        return "TextEntity{" +
                "id=" + id +
                ", textId='" + textId + '\'' +
                ", parentId='" + parentId + '\'' +
                ", isToggle=" + isToggle +
                ", text='" + text + '\'' +
                ", textTypePath='" + textTypePath + '\'' +
                ", fontTypeId='" + fontTypeId + '\'' +
                ", textTypeName='" + textTypeName + '\'' +
                ", anim=" + anim +
                ", animSpeed=" + animSpeed +
                ", textColor='" + textColor + '\'' +
                ", textColorAlpha=" + textColorAlpha +
                ", textSize=" + textSize +
                ", textStrokeType=" + textStrokeType +
                ", textStrokeColor='" + textStrokeColor + '\'' +
                ", textStrokeColorWidth=" + textStrokeColorWidth +
                ", bgColor='" + bgColor + '\'' +
                ", bgColorAlpha=" + bgColorAlpha +
                ", textAlign=" + textAlign +
                ", startX=" + startX +
                ", startY=" + startY +
                ", createTime=" + createTime +
                ", textSpace=" + textSpace +
                ", lineSpace=" + lineSpace +
                ", bgImagePath='" + bgImagePath + '\'' +
                ", bgImageId='" + bgImageId + '\'' +
                ", vip=" + vip +
                ", editType=" + editType +
                '}';
    }
}

/*
 * Holds every setting of the scrolling text overlay on the live view: on/off toggles, text and
 * font, scroll animation type and speed, and text, stroke and background colors, each with its own
 * alpha. It also holds alignment, position and scale. Fields are public with defaults, the getters
 * and setters mostly pass them straight through, and reset puts everything back to defaults. The
 * default position is converted from dp to pixels, so the stored numbers depend on the device's
 * screen density.
 */
package com.elbetra.assistants.model.bean;

import androidx.annotation.Keep;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 文 件 名: LiveMarqueeBean
 * 功    能: 直播-跑马灯数据
 */
@Keep
public class LiveMarqueeBean {

    public boolean isToggle = true;
    public boolean isAvatarToggle = true;

    public String text = "";
    public String textTypePath = "";
    public String textTypeName = "默认字体";

    /**
     * 滚动动画类型
     */
    public int anim = 1;
    /**
     * 动画速度
     */
    public int animSpeed = 50;

    /**
     * Colors are stored as strings such as "#FFFFFF", and each has a separate alpha value that
     * defaults to 100.
     */
    public String textColor = "#FFFFFF";
    public int textColorAlpha = 100;
    public int textSize = 50;
    public int textStrokeType = 0;
    public String textStrokeColor = "";
    public int textStrokeColorAlpha = 100;
    public String bgColor = "#000000";
    public int bgColorAlpha = 100;

    /**
     * 文字对齐方式
     */
    public int textAlign = 0;

    /**
     * dp2px runs when the object is constructed, so x and y hold pixels for the current screen;
     * for example, 10 dp becomes 30 px at density 3.
     */
    public float x = SizeUtils.dp2px(10);
    public float y = SizeUtils.dp2px(160);
    public float scale = 1f;

    public String getTextTypePath() {
        return textTypePath == null ? "" : textTypePath;
    }

    public int getAnim() {
        return anim;
    }

    /**
     * A null text color falls back to "#FFFFFF", unlike getBgColor and getTextStrokeColor, which
     * map null to an empty string.
     */
    public String getTextColor() {
        return textColor == null ? "#FFFFFF" : textColor;
    }

    public String getTextStrokeColor() {
        return textStrokeColor == null ? "" : textStrokeColor;
    }

    public String getBgColor() {
        return bgColor == null ? "" : bgColor;
    }

    public boolean isToggle() {
        return isToggle;
    }

    public void setToggle(boolean toggle) {
        isToggle = toggle;
    }

    public boolean isAvatarToggle() {
        return isAvatarToggle;
    }

    public void setAvatarToggle(boolean avatarToggle) {
        isAvatarToggle = avatarToggle;
    }

    /**
     * Returns the raw field, so text set to null comes back as null, unlike the getters that
     * substitute an empty string.
     */
    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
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

    public void setAnim(int anim) {
        this.anim = anim;
    }

    public long getAnimSpeed() {
        return animSpeed;
    }

    public void setAnimSpeed(int animSpeed) {
        this.animSpeed = animSpeed;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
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

    public void setTextStrokeColor(String textStrokeColor) {
        this.textStrokeColor = textStrokeColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public int getTextAlign() {
        return textAlign;
    }

    public void setTextAlign(int textAlign) {
        this.textAlign = textAlign;
    }

    public int getTextColorAlpha() {
        return textColorAlpha;
    }

    public void setTextColorAlpha(int textColorAlpha) {
        this.textColorAlpha = textColorAlpha;
    }

    public int getTextStrokeColorAlpha() {
        return textStrokeColorAlpha;
    }

    public void setTextStrokeColorAlpha(int textStrokeColorAlpha) {
        this.textStrokeColorAlpha = textStrokeColorAlpha;
    }

    public int getBgColorAlpha() {
        return bgColorAlpha;
    }

    public void setBgColorAlpha(int textBgColorAlpha) {
        this.bgColorAlpha = textBgColorAlpha;
    }

    /**
     * Recomputes x and y from dp rather than keeping old pixel values, so a reset position matches
     * the current screen density. It also turns both toggles back on and clears the text.
     */
    public void reset() {
        isToggle = true;
        isAvatarToggle = true;

        text = "";
        textTypePath = "";
        textTypeName = "系统默认";

        anim = 1;
        animSpeed = 50;

        textColor = "#FFFFFF";
        textColorAlpha = 100;
        textSize = 50;
        textStrokeType = 0;
        textStrokeColor = "";
        textStrokeColorAlpha = 100;
        bgColor = "#000000";
        bgColorAlpha = 100;

        textAlign = 0;

        x = SizeUtils.dp2px(10);
        y = SizeUtils.dp2px(160);
        scale = 1f;
    }

}

/*
 * Holds the styling state for one piece of rendered text: colours, stroke and border widths, font
 * size, shadow parameters, rotation angle, layout rectangle and the text itself. It is a plain
 * mutable bean; every setter stores its argument unchanged except setTextRectf, which stores a
 * copy, and nothing here validates or clamps values.
 */
package com.bridatix.common.bean;

import android.graphics.Color;
import android.graphics.RectF;

public class TextInfo {

    //转换比例
    private float conversionWidthRatio=1.0f;
    /**
     * Both ratios default to 1.0; this class only stores them and applies no scaling itself.
     */
    private float conversionHeightRatio=1.0f;

    //背景色
    private int backgroundColor=0;
    //字体颜色
    private int textColor= Color.WHITE;
    //描边颜色
    private int borderColor=Color.WHITE;
    //阴影色
    private int shadowColor=Color.TRANSPARENT;

    //白边宽
    private float whiteBorderWidth=5;
    //字体大小
    private float textSize=100f;
    //没颜色，正常的宽度
    private float normalStrokeWidth=5;
    //有描边颜色的宽度
    private float borderStrokeWidth =5f;

    //总的角度
    private float totalAngle;

    /**
     * Stays null until setTextRectf is called, so getTextRectf can return null on a fresh
     * instance.
     */
    private RectF textRectf;

    private String content;

    /**
     * Defaults to 255, fully opaque on the usual 0–255 alpha scale; the setter accepts any int
     * without range checks.
     */
    private int textAlpha =255;
    /**
     * Shadow defaults are an 8-pixel radius offset 5 right and 5 down, but shadowColor starts
     * TRANSPARENT, so the shadow shows nothing until a colour is set.
     */
    private float shadowRadius=8;
    private float shadowDx=5;
    private float shadowDy=5;



    /**
     * Sets only the content; all styling fields keep their declared defaults.
     */
    public TextInfo(String content) {
        this.content=content;
    }

    /**
     * Leaves content null, so callers must set it before relying on getContent.
     */
    public TextInfo() {
        super();
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getBorderColor() {
        return borderColor;
    }

    public float getBorderStrokeWidth() {
        return borderStrokeWidth;
    }

    public String getContent() {
        return content;
    }

    public float getConversionHeightRatio() {
        return conversionHeightRatio;
    }

    public float getConversionWidthRatio() {
        return conversionWidthRatio;
    }

    public float getNormalStrokeWidth() {
        return normalStrokeWidth;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public float getShadowDx() {
        return shadowDx;
    }

    public float getShadowDy() {
        return shadowDy;
    }

    public float getShadowRadius() {
        return shadowRadius;
    }

    public int getTextAlpha() {
        return textAlpha;
    }

    public int getTextColor() {
        return textColor;
    }

    /**
     * Returns the stored instance itself, so a caller mutating the result changes this object's
     * rectangle.
     */
    public RectF getTextRectf() {
        return textRectf;
    }

    public float getTextSize() {
        return textSize;
    }

    public float getTotalAngle() {
        return totalAngle;
    }

    public float getWhiteBorderWidth() {
        return whiteBorderWidth;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    public void setBorderStrokeWidth(float borderStrokeWidth) {
        this.borderStrokeWidth = borderStrokeWidth;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setConversionHeightRatio(float conversionHeightRatio) {
        this.conversionHeightRatio = conversionHeightRatio;
    }

    public void setConversionWidthRatio(float conversionWidthRatio) {
        this.conversionWidthRatio = conversionWidthRatio;
    }

    public void setNormalStrokeWidth(float normalStrokeWidth) {
        this.normalStrokeWidth = normalStrokeWidth;
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
    }

    public void setShadowDx(float shadowDx) {
        this.shadowDx = shadowDx;
    }

    public void setShadowDy(float shadowDy) {
        this.shadowDy = shadowDy;
    }

    public void setShadowRadius(float shadowRadius) {
        this.shadowRadius = shadowRadius;
    }

    public void setTextAlpha(int textAlpha) {
        this.textAlpha = textAlpha;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /**
     * Copies the rectangle, so later changes to the caller's RectF do not leak into this object.
     */
    public void setTextRectf(RectF textRectf) {
        this.textRectf = new RectF(textRectf);
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setTotalAngle(float totalAngle) {
        this.totalAngle = totalAngle;
    }

    public void setWhiteBorderWidth(float whiteBorderWidth) {
        this.whiteBorderWidth = whiteBorderWidth;
    }
}

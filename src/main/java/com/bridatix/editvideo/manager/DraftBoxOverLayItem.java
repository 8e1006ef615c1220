/*
 * Saved state of one overlay element in a draft: an element type string, an id, effect, color and
 * mask paths, and text content with its style values, on top of the inherited LayerAttribute
 * fields. Accessors only read or store a field. toString prints the inherited layout, filter, crop
 * and cut values in place of most of this class's own fields.
 */
package com.bridatix.editvideo.manager;

import com.bridatix.common.bean.LayerAttribute;

public class DraftBoxOverLayItem extends LayerAttribute {
    /**
     * These six fields are public and also have accessors, so code can read or write them without
     * going through the getters and setters.
     */
    public String effectPath;
    public String elementType;
    /**
     * Stays -1 until setId is called, so a fresh item never reports id 0.
     */
    public int id = -1;
    public String mvEffectColorPath;
    public String mvEffectMaskPath;
    public String textContent;
    /**
     * The text style fields are package-private and can be reached from outside the package only
     * through accessors. Transparency and border size start at 0, and the four color ints start at
     * -1.
     */
    int textTransparency = 0;
    int textColor = -1;
    int textBorderColor = -1;
    float textBorderSize = 0.0f;
    int textBackgroundColor = -1;
    int textShaderColor = -1;

    public String getEffectPath() {
        return this.effectPath;
    }

    public String getElementType() {
        return this.elementType;
    }

    public int getId() {
        return this.id;
    }

    public String getMvEffectColorPath() {
        return this.mvEffectColorPath;
    }

    public String getMvEffectMaskPath() {
        return this.mvEffectMaskPath;
    }

    public int getTextBackgroundColor() {
        return this.textBackgroundColor;
    }

    public int getTextBorderColor() {
        return this.textBorderColor;
    }

    public float getTextBorderSize() {
        return this.textBorderSize;
    }

    public int getTextColor() {
        return this.textColor;
    }

    public String getTextContent() {
        return this.textContent;
    }

    public int getTextShaderColor() {
        return this.textShaderColor;
    }

    public int getTextTransparency() {
        return this.textTransparency;
    }

    public void setEffectPath(String effectPath) {
        this.effectPath = effectPath;
    }

    public void setElementType(String elementType) {
        this.elementType = elementType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMvEffectColorPath(String mvEffectColorPath) {
        this.mvEffectColorPath = mvEffectColorPath;
    }

    public void setMvEffectMaskPath(String mvEffectMaskPath) {
        this.mvEffectMaskPath = mvEffectMaskPath;
    }

    public void setTextBackgroundColor(int textBackgroundColor) {
        this.textBackgroundColor = textBackgroundColor;
    }

    public void setTextBorderColor(int textBorderColor) {
        this.textBorderColor = textBorderColor;
    }

    public void setTextBorderSize(float textBorderSize) {
        this.textBorderSize = textBorderSize;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    public void setTextShaderColor(int textShaderColor) {
        this.textShaderColor = textShaderColor;
    }

    public void setTextTransparency(int textTransparency) {
        this.textTransparency = textTransparency;
    }

    @Override
    public String toString() {
        // Labelled ElementLayer, this prints elementType and id, then the inherited fields from
        // order through cutEndTimeUs, each on its own line. It leaves out effectPath, both mv
        // paths, textContent and every text style value. It prints animationIn and animationOut
        // under the labels animationInPath and animationOutPath.
        return "ElementLayer{\n" + "elementType='" + this.elementType + "'\n" + ", id=" + this.id + "\n" + ", order=" + this.order + "\n" + ", path='" + this.path + "'\n" + ", filterPosition=" + this.filterPosition + "\n" + ", brightnessPercent2X=" + this.brightnessPercent2X + "\n" + ", contrastFilterPercent2X=" + this.contrastFilterPercent2X + "\n" + ", saturationFilterPercent2X=" + this.saturationFilterPercent2X + "\n" + ", sharpFilterPercent2X=" + this.sharpFilterPercent2X + "\n" + ", whiteBalanceFilterPercent2X=" + this.whiteBalanceFilterPercent2X + "\n" + ", hueFilterPercent2X=" + this.hueFilterPercent2X + "\n" + ", exposurePercent2X=" + this.exposurePercent2X + "\n" + ", opacityPercent=" + this.opacityPercent + "\n" + ", beauty=" + this.beauty + "\n" + ", volume=" + this.volume + "\n" + ", animationInPath='" + this.animationIn + '\'' + "\n" + ", animationOutPath='" + this.animationOut + '\'' + "\n" + ", animationGroups=" + this.animationGroups + "\n" + ", rotate=" + this.rotate + "\n" + ", width=" + this.width + "\n" + ", height=" + this.height + "\n" + ", centerPosition=" + this.centerPosition + "\n" + ", hasHorizontalFlip=" + this.hasHorizontalFlip + "\n" + ", hasVerticalFlip=" + this.hasVerticalFlip + "\n" + ", hasCropped=" + this.hasCropped + "\n" + ", cropLeft=" + this.cropLeft + "\n" + ", cropTop=" + this.cropTop + "\n" + ", cropWidth=" + this.cropWidth + "\n" + ", cropHeight=" + this.cropHeight + "\n" + ", cutStartTimeUs=" + this.cutStartTimeUs + "\n" + ", cutEndTimeUs=" + this.cutEndTimeUs + "\n" + '}';
    }
}

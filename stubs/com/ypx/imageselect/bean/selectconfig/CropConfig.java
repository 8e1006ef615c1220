/* Stand-in for YImagePicker (the code names its copy com.ypx.imageselect): the settings of a crop (ratio, margin, shape, output). */
package com.ypx.imageselect.bean.selectconfig;

import java.io.Serializable;

public class CropConfig implements Serializable {
    private int cropRatioX; // 0:0, no ratio: the whole picture
    private int cropRatioY;
    private int cropRectMargin;
    private boolean saveInDCIM;
    private boolean isCircle;
    private boolean isPng;
    private int cropStyle;
    private int cropGapBackgroundColor;
    private boolean cropCircleFaceRect;

    public void setCropRatio(int x, int y) { cropRatioX = x; cropRatioY = y; }
    public int getCropRatioX() { return cropRatioX; }
    public int getCropRatioY() { return cropRatioY; }
    public void setCropRectMargin(int margin) { cropRectMargin = margin; }
    public int getCropRectMargin() { return cropRectMargin; }
    public void saveInDCIM(boolean saveInDCIM) { this.saveInDCIM = saveInDCIM; }
    public boolean isSaveInDCIM() { return saveInDCIM; }
    public void setCircle(boolean circle) { isCircle = circle; }
    public boolean isCircle() { return isCircle; }
    public void setPng(boolean png) { isPng = png; }
    public boolean isPng() { return isPng; }
    public void setCropStyle(int cropStyle) { this.cropStyle = cropStyle; }
    public int getCropStyle() { return cropStyle; }
    public void setCropGapBackgroundColor(int color) { cropGapBackgroundColor = color; }
    public int getCropGapBackgroundColor() { return cropGapBackgroundColor; }
    public void setCropCircleFaceRect(boolean faceRect) { cropCircleFaceRect = faceRect; }
    public boolean isCropCircleFaceRect() { return cropCircleFaceRect; }
}

/*
 * Describes an alpha mask region as a rectangle with inclusive corners inside a raw coordinate
 * area, by default 1080 by 1920. parse turns a bracketed four-number string into a region and
 * falls back to the full default area on any failure. getWidth and getHeight count inclusive
 * pixels, scale makes a proportional copy, and toRect hands the corners to an Android Rect.
 */
package com.iflytek.avalibrary.videoplayer.params;

import android.graphics.Rect;

import com.iflytek.ys.core.util.common.StringUtils;

/**
 * alpha信息
 */
public class MaskInfo {

    public int mLeftTopX = 0;
    public int mLeftTopY = 0;
    /**
     * Inclusive edge: 1079 is the last column of a 1080-wide area, so the default width is 1080.
     */
    public int mRightBottomX = 1080-1;
    public int mRightBottomY = 1920-1;
    /**
     * alpha参数坐标映射区域
     */
    public int mRawWidth = 1080;
    public int mRawHeight = 1920;

    public MaskInfo() {
    }

    /**
     * Corners are stored as given, and the raw size keeps its 1080 by 1920 default.
     */
    public MaskInfo(int leftTopX, int leftTopY, int rightBottomX, int rightBottomY) {
        this.mLeftTopX = leftTopX;
        this.mLeftTopY = leftTopY;
        this.mRightBottomX = rightBottomX;
        this.mRightBottomY = rightBottomY;
    }

    /**
     * 解析[50,50,1020,1020]格式字符串
     */
    public static MaskInfo parse(String info) {
        if(StringUtils.isEmpty(info)) {
            return new MaskInfo();
        }
        try {
            // Drops the first and last characters, expected to be brackets, then splits on commas.
            // A space after a comma makes parseInt throw, fewer than four parts cause an index
            // error, and a one-character string fails in substring; each of these returns the
            // default region.
            String[] index = info.substring(1,info.length()-1).split(",");
            int leftTopX = Integer.parseInt(index[0]);
            int leftTopY = Integer.parseInt(index[1]);
            int rightBottomX = Integer.parseInt(index[2]);
            int rightBottomY = Integer.parseInt(index[3]);
            // The right and bottom input values are exclusive, so one is subtracted:
            // [50,50,1020,1020] becomes corners 50,50 and 1019,1019, a width of 970.
            return new MaskInfo(leftTopX,leftTopY,rightBottomX - 1,rightBottomY - 1);
        } catch (Exception e) {
            return new MaskInfo();
        }
    }

    public int getHeight() {
        return (mRightBottomY-mLeftTopY)+1;
    }

    public int getLeftTopX() {
        return mLeftTopX;
    }

    public int getLeftTopY() {
        return mLeftTopY;
    }

    public int getRawHeight() {
        return mRawHeight;
    }

    public int getRawWidth() {
        return mRawWidth;
    }

    public int getRightBottomX() {
        return mRightBottomX;
    }

    public int getRightBottomY() {
        return mRightBottomY;
    }

    public int getWidth() {
        return (mRightBottomX-mLeftTopX)+1;
    }

    /**
     * alpha信息按比例缩放
     */
    public MaskInfo scale(float scale) {
        MaskInfo clone = new MaskInfo();
        clone.setLeftTopX((int) (getLeftTopX() * scale));
        clone.setLeftTopY((int) (getLeftTopY() * scale));
        // Each value is truncated by the int cast: at scale 0.5 the default right edge 1079
        // becomes 539, while raw width 1080 becomes 540.
        clone.setRightBottomX((int) (getRightBottomX() * scale));
        clone.setRightBottomY((int) (getRightBottomY() * scale));

        clone.setRawWidth((int) (getRawWidth() * scale));
        clone.setRawHeight((int) (getRawHeight() * scale));
        return clone;
    }

    public void setLeftTopX(int leftTopX) {
        this.mLeftTopX = leftTopX;
    }

    public void setLeftTopY(int leftTopY) {
        this.mLeftTopY = leftTopY;
    }

    public void setRawHeight(int rawHeight) {
        this.mRawHeight = rawHeight;
    }

    public void setRawWidth(int rawWidth) {
        this.mRawWidth = rawWidth;
    }

    public void setRightBottomX(int rightBottomX) {
        this.mRightBottomX = rightBottomX;
    }

    public void setRightBottomY(int rightBottomY) {
        this.mRightBottomY = rightBottomY;
    }

    public Rect toRect() {
        // Passes the inclusive corners as the Rect right and bottom, so Rect.width() is one less
        // than getWidth().
        return new Rect(mLeftTopX, mLeftTopY, mRightBottomX, mRightBottomY);
    }

    @Override
    public String toString() {
        return "MaskInfo{" +
                "mLeftTopX=" + mLeftTopX +
                ", mLeftTopY=" + mLeftTopY +
                ", mRightBottomX=" + mRightBottomX +
                ", mRightBottomY=" + mRightBottomY +
                ", mRawWidth=" + mRawWidth +
                ", mRawHeight=" + mRawHeight +
                '}';
    }

}

/*
 * Holds the editable settings of one layer as plain mutable state. These cover a source path,
 * stacking order, a filter index with per-adjustment factors, opacity, beauty and volume, enter,
 * exit and grouped animations, geometry (rotation, size, center, flips), a crop rectangle, and
 * timeline and cut times. Each getter and setter reads or writes exactly one field, with no
 * validation and no cross-field updates, so callers must keep related values consistent. toString
 * dumps every field except the timeline start, duration and end, one per line, for logging.
 */
package com.bridatix.common.bean;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields are protected, so subclasses and classes in this package can read and write them without
 * going through the accessors.
 */
public class LayerAttribute {

    /**
     * Null until setPath is called, in which case toString prints path='null'.
     */
    protected String path;
    protected int order = 0;
    protected int filterPosition = 0;
    /**
     * These factors start at 1, as do opacity and volume, while beauty starts at 0. The setters
     * enforce no range, so any float, including negative values or NaN, is stored as given.
     */
    protected float brightnessPercent2X = 1;
    protected float contrastFilterPercent2X = 1;
    protected float saturationFilterPercent2X = 1;
    protected float sharpFilterPercent2X = 1;
    protected float whiteBalanceFilterPercent2X = 1;
    protected float hueFilterPercent2X = 1;
    protected float exposurePercent2X = 1;
    protected float opacityPercent = 1;
    protected float beauty = 0;

    protected float volume = 1;

    /**
     * Both animations are created eagerly, so getAnimationIn and getAnimationOut return non-null
     * objects unless a caller explicitly sets null.
     */
    protected Animation animationIn = new Animation();
    protected Animation animationOut = new Animation();
    /**
     * Starts as an empty ArrayList. The getter hands out this same list, so adding to the returned
     * list changes this layer's groups.
     */
    protected List<Animation> animationGroups = new ArrayList<>();

    protected float rotate = 0;
    protected float width = 0;
    protected float height = 0;
    /**
     * Null until set, unlike width and height, which default to 0. The getter returns the stored
     * PointF itself, so mutating it moves this layer's center.
     */
    protected PointF centerPosition = null;
    protected boolean hasHorizontalFlip = false;
    protected boolean hasVerticalFlip = false;

    //裁剪
    protected boolean hasCropped = false;
    /**
     * These four values are independent of hasCropped: setting the rectangle does not set the
     * flag, and clearing the flag does not reset the rectangle.
     */
    protected float cropLeft = 0;
    protected float cropTop = 0;
    protected float cropWidth = 0;
    protected float cropHeight = 0;

    //时间 单位为微秒
    protected long startTimeUs;
    /**
     * startTimeUs, durationUs and endTimeUs default to 0 and are stored separately. For example,
     * with durationUs at 3000000, setStartTimeUs(2000000) leaves endTimeUs as it was rather than
     * making it 5000000.
     */
    protected long durationUs;
    protected long endTimeUs;

    /**
     * Both cut bounds default to 0, and the code ties them neither to each other nor to the
     * timeline fields.
     */
    protected long cutStartTimeUs = 0;
    protected long cutEndTimeUs = 0;

    public long getCutStartTimeUs() {
        return cutStartTimeUs;
    }

    public void setCutStartTimeUs(long cutStartTimeUs) {
        this.cutStartTimeUs = cutStartTimeUs;
    }

    public long getCutEndTimeUs() {
        return cutEndTimeUs;
    }

    public void setCutEndTimeUs(long cutEndTimeUs) {
        this.cutEndTimeUs = cutEndTimeUs;
    }

    public long getStartTimeUs() {
        return startTimeUs;
    }

    public void setStartTimeUs(long startTimeUs) {
        this.startTimeUs = startTimeUs;
    }

    public long getDurationUs() {
        return durationUs;
    }

    public void setDurationUs(long durationUs) {
        this.durationUs = durationUs;
    }

    public long getEndTimeUs() {
        return endTimeUs;
    }

    public void setEndTimeUs(long endTimeUs) {
        this.endTimeUs = endTimeUs;
    }

    /**
     * Returns the live list, not a copy, so callers can edit the groups in place.
     */
    public List<Animation> getAnimationGroups() {
        return animationGroups;
    }

    /**
     * Stores the given reference as is. Passing null makes getAnimationGroups return null and
     * makes toString print null.
     */
    public void setAnimationGroups(List<Animation> animationGroups) {
        this.animationGroups = animationGroups;
    }

    public Animation getAnimationIn() {
        return animationIn;
    }

    /**
     * Replaces the enter animation by reference and accepts null, which later surfaces as null
     * from getAnimationIn.
     */
    public void setAnimationIn(Animation animationIn) {
        this.animationIn = animationIn;
    }

    public Animation getAnimationOut() {
        return animationOut;
    }

    /**
     * Like setAnimationIn, this stores the reference as given, so later changes to the passed
     * object show up here.
     */
    public void setAnimationOut(Animation animationOut) {
        this.animationOut = animationOut;
    }

    public float getBeauty() {
        return beauty;
    }

    public void setBeauty(float beauty) {
        this.beauty = beauty;
    }

    public float getBrightnessPercent2X() {
        return brightnessPercent2X;
    }

    public void setBrightnessPercent2X(float brightnessPercent2X) {
        this.brightnessPercent2X = brightnessPercent2X;
    }

    public float getContrastFilterPercent2X() {
        return contrastFilterPercent2X;
    }

    public void setContrastFilterPercent2X(float contrastFilterPercent2X) {
        this.contrastFilterPercent2X = contrastFilterPercent2X;
    }

    public float getCropHeight() {
        return cropHeight;
    }

    public void setCropHeight(float cropHeight) {
        this.cropHeight = cropHeight;
    }

    public float getCropLeft() {
        return cropLeft;
    }

    public void setCropLeft(float cropLeft) {
        this.cropLeft = cropLeft;
    }

    public float getCropTop() {
        return cropTop;
    }

    public void setCropTop(float cropTop) {
        this.cropTop = cropTop;
    }

    public float getCropWidth() {
        return cropWidth;
    }

    public void setCropWidth(float cropWidth) {
        this.cropWidth = cropWidth;
    }


    public float getExposurePercent2X() {
        return exposurePercent2X;
    }

    public void setExposurePercent2X(float exposurePercent2X) {
        this.exposurePercent2X = exposurePercent2X;
    }

    public int getFilterPosition() {
        return filterPosition;
    }

    public void setFilterPosition(int filterPosition) {
        this.filterPosition = filterPosition;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getHueFilterPercent2X() {
        return hueFilterPercent2X;
    }

    public void setHueFilterPercent2X(float hueFilterPercent2X) {
        this.hueFilterPercent2X = hueFilterPercent2X;
    }

    public float getOpacityPercent() {
        return opacityPercent;
    }

    public void setOpacityPercent(float opacityPercent) {
        this.opacityPercent = opacityPercent;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    /**
     * May return null when no center has been set, so callers must check before reading x or y.
     */
    public PointF getCenterPosition() {
        return centerPosition;
    }

    /**
     * Keeps the caller's PointF rather than copying it, so the caller and this layer share one
     * point.
     */
    public void setCenterPosition(PointF centerPosition) {
        this.centerPosition = centerPosition;
    }

    public float getRotate() {
        return rotate;
    }

    public void setRotate(float rotate) {
        this.rotate = rotate;
    }

    public float getSaturationFilterPercent2X() {
        return saturationFilterPercent2X;
    }

    public void setSaturationFilterPercent2X(float saturationFilterPercent2X) {
        this.saturationFilterPercent2X = saturationFilterPercent2X;
    }

    public float getSharpFilterPercent2X() {
        return sharpFilterPercent2X;
    }

    public void setSharpFilterPercent2X(float sharpFilterPercent2X) {
        this.sharpFilterPercent2X = sharpFilterPercent2X;
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public float getWhiteBalanceFilterPercent2X() {
        return whiteBalanceFilterPercent2X;
    }

    public void setWhiteBalanceFilterPercent2X(float whiteBalanceFilterPercent2X) {
        this.whiteBalanceFilterPercent2X = whiteBalanceFilterPercent2X;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isHasCropped() {
        return hasCropped;
    }

    public void setHasCropped(boolean hasCropped) {
        this.hasCropped = hasCropped;
    }

    public boolean isHasHorizontalFlip() {
        return hasHorizontalFlip;
    }

    public void setHasHorizontalFlip(boolean hasHorizontalFlip) {
        this.hasHorizontalFlip = hasHorizontalFlip;
    }

    public boolean isHasVerticalFlip() {
        return hasVerticalFlip;
    }

    public void setHasVerticalFlip(boolean hasVerticalFlip) {
        this.hasVerticalFlip = hasVerticalFlip;
    }

    @Override
    public String toString() {
        // Each entry starts with a newline. The two animations print through Animation.toString,
        // and animationGroups prints through List.toString, for example [AnimationGroup{ ... }].
        // Timeline start, duration and end are not included.
        return "LayerAttribute{" +
                "\norder=" + order +
                "\n, path='" + path + '\'' +
                "\n, filterPosition=" + filterPosition +
                "\n, brightnessPercent2X=" + brightnessPercent2X +
                "\n, contrastFilterPercent2X=" + contrastFilterPercent2X +
                "\n, saturationFilterPercent2X=" + saturationFilterPercent2X +
                "\n, sharpFilterPercent2X=" + sharpFilterPercent2X +
                "\n, whiteBalanceFilterPercent2X=" + whiteBalanceFilterPercent2X +
                "\n, hueFilterPercent2X=" + hueFilterPercent2X +
                "\n, exposurePercent2X=" + exposurePercent2X +
                "\n, opacityPercent=" + opacityPercent +
                "\n, beauty=" + beauty +
                "\n, volume=" + volume +
                "\n"+
                "\n, animationInPath='" + animationIn + '\'' +
                "\n, animationOutPath='" + animationOut + '\'' +
                "\n, animationGroups=" + animationGroups +
                "\n, rotate=" + rotate +
                "\n, width=" + width +
                "\n, height=" + height +
                "\n, centerPosition=" + centerPosition +
                "\n, hasHorizontalFlip=" + hasHorizontalFlip +
                "\n, hasVerticalFlip=" + hasVerticalFlip +
                "\n, hasCropped=" + hasCropped +
                "\n, cropLeft=" + cropLeft +
                "\n, cropTop=" + cropTop +
                "\n, cropWidth=" + cropWidth +
                "\n, cropHeight=" + cropHeight +
                "\n, cutStartTimeUs=" + cutStartTimeUs +
                "\n, cutEndTimeUs=" + cutEndTimeUs +
                "\n}";
    }

    /**
     * A static nested class, so an Animation can be created without an enclosing layer. One class
     * serves as the enter animation, the exit animation and each group entry.
     */
    public static class Animation {
        public int getPathIndex() {
            return pathIndex;
        }

        public void setPathIndex(int pathIndex) {
            this.pathIndex = pathIndex;
        }

        /**
         * Package-private, like duration and startTimeOfUs, so code in com.bridatix.common.bean
         * can use these fields directly. All three default to 0 when the object is created.
         */
        int pathIndex = 0;

        public long getDuration() {
            return duration;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        /**
         * Unlike startTimeOfUs, this field carries no unit in its name, and the code here never
         * converts it.
         */
        long duration;

        public long getStartTimeOfUs() {
            return startTimeOfUs;
        }

        public void setStartTimeOfUs(long startTimeOfUs) {
            this.startTimeOfUs = startTimeOfUs;
        }

        long startTimeOfUs;

        @Override
        public String toString() {
            // Only startTimeOfUs is printed; pathIndex and duration never appear in this text or
            // in the layer's dump.
            return "AnimationGroup{" +
                    "\n, startTimeOfUs=" + startTimeOfUs +
                    "\n}";
        }
    }
}

/*
 * Saved state of one main-track clip in a draft. On top of the inherited LayerAttribute fields it
 * adds a mosaic rectangle, key frames, speed, reverse and green-matting flags, background settings
 * and one transition. Field initializers give a fresh item neutral values: speed 1.0, background
 * color "#000000", empty paths, every flag false and every transition number 0. Accessors only
 * read or store a field, and none checks or copies its argument. The inner SpecialEffect holds an
 * effect path with a start time and a duration.
 */
package com.bridatix.editvideo.manager;

import com.bridatix.common.bean.LayerAttribute;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DraftBoxConcatItem extends LayerAttribute {
    /**
     * The mosaic rectangle stays at 0 until set. hasMosaic is a separate flag, and changing it
     * leaves these four values untouched.
     */
    float mosaicHeight;
    float mosaicWidth;
    float mosaicX;
    float mosaicY;
    /**
     * Starts as an empty list, so a new item has no key frames, and getKeyFrameOperations returns
     * non-null until a setter stores null.
     */
    List<RecordKeyFrameOperation> keyFrameOperations = new ArrayList<>();
    boolean firstDurationClip = false;
    boolean hasDurationClip = false;
    /**
     * Defaults to 1.0f rather than the float default of 0.
     */
    float variableSpeed = 1.0f;
    boolean hasReverseOrder = false;
    boolean hasGreenMatting = false;
    /**
     * Defaults to an empty string rather than null, as transitionPath does.
     */
    String backgroundBitmapPath = "";
    /**
     * The background color is kept as a hex string here, whereas the text colors in
     * DraftBoxOverLayItem are ints.
     */
    String backgroundColor = "#000000";
    float backgroundVirtual = 0.0f;
    /**
     * Transition settings default to off: flag false, zero duration, empty path and index 0.
     */
    boolean hasTransition = false;
    long transitionDuration = 0;
    String transitionPath = "";
    boolean hasMosaic = false;
    int transitionIndex = 0;

    /**
     * A non-static inner class, so each instance carries a reference to an enclosing
     * DraftBoxConcatItem and must be created through one, as in item.new SpecialEffect().
     */
    public class SpecialEffect implements Serializable {
        public long durationUs;
        public String path;
        public long startTimeOfUs;

        public SpecialEffect() {
        }

        public long getDurationUs() {
            return this.durationUs;
        }

        public String getPath() {
            return this.path;
        }

        public long getStartTimeOfUs() {
            return this.startTimeOfUs;
        }

        public void setDurationUs(long durationUs) {
            this.durationUs = durationUs;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setStartTimeOfUs(long startTimeOfUs) {
            this.startTimeOfUs = startTimeOfUs;
        }

        @Override
        public String toString() {
            return "SpecialEffect{path='" + this.path + '\'' + ", startTimeOfUs=" + this.startTimeOfUs + ", durationUs=" + this.durationUs + '}';
        }
    }

    public String getBackgroundBitmapPath() {
        return this.backgroundBitmapPath;
    }

    public String getBackgroundColor() {
        return this.backgroundColor;
    }

    public float getBackgroundVirtual() {
        return this.backgroundVirtual;
    }

    /**
     * Returns the stored list itself, so adding or removing through it changes this item.
     */
    public List<RecordKeyFrameOperation> getKeyFrameOperations() {
        return this.keyFrameOperations;
    }

    public float getMosaicHeight() {
        return this.mosaicHeight;
    }

    public float getMosaicWidth() {
        return this.mosaicWidth;
    }

    public float getMosaicX() {
        return this.mosaicX;
    }

    public float getMosaicY() {
        return this.mosaicY;
    }

    public long getTransitionDuration() {
        return this.transitionDuration;
    }

    public int getTransitionIndex() {
        return this.transitionIndex;
    }

    public String getTransitionPath() {
        return this.transitionPath;
    }

    public float getVariableSpeed() {
        return this.variableSpeed;
    }

    public boolean isFirstDurationClip() {
        return this.firstDurationClip;
    }

    public boolean isHasDurationClip() {
        return this.hasDurationClip;
    }

    public boolean isHasGreenMatting() {
        return this.hasGreenMatting;
    }

    public boolean isHasMosaic() {
        return this.hasMosaic;
    }

    public boolean isHasReverseOrder() {
        return this.hasReverseOrder;
    }

    public boolean isHasTransition() {
        return this.hasTransition;
    }

    public void setBackgroundBitmapPath(String backgroundBitmapPath) {
        this.backgroundBitmapPath = backgroundBitmapPath;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setBackgroundVirtual(float backgroundVirtual) {
        this.backgroundVirtual = backgroundVirtual;
    }

    public void setFirstDurationClip(boolean firstDurationClip) {
        this.firstDurationClip = firstDurationClip;
    }

    public void setHasDurationClip(boolean hasDurationClip) {
        this.hasDurationClip = hasDurationClip;
    }

    public void setHasGreenMatting(boolean hasGreenMatting) {
        this.hasGreenMatting = hasGreenMatting;
    }

    public void setHasMosaic(boolean hasMosaic) {
        this.hasMosaic = hasMosaic;
    }

    public void setHasReverseOrder(boolean hasReverseOrder) {
        this.hasReverseOrder = hasReverseOrder;
    }

    public void setHasTransition(boolean hasTransition) {
        this.hasTransition = hasTransition;
    }

    /**
     * Stores the caller's list by reference, so later changes to that list show up in this item.
     */
    public void setKeyFrameOperations(List<RecordKeyFrameOperation> keyFrameOperations) {
        this.keyFrameOperations = keyFrameOperations;
    }

    public void setMosaicHeight(float mosaicHeight) {
        this.mosaicHeight = mosaicHeight;
    }

    public void setMosaicWidth(float mosaicWidth) {
        this.mosaicWidth = mosaicWidth;
    }

    public void setMosaicX(float mosaicX) {
        this.mosaicX = mosaicX;
    }

    public void setMosaicY(float mosaicY) {
        this.mosaicY = mosaicY;
    }

    public void setTransitionDuration(long transitionDuration) {
        this.transitionDuration = transitionDuration;
    }

    public void setTransitionIndex(int transitionIndex) {
        this.transitionIndex = transitionIndex;
    }

    public void setTransitionPath(String transitionPath) {
        this.transitionPath = transitionPath;
    }

    public void setVariableSpeed(float variableSpeed) {
        this.variableSpeed = variableSpeed;
    }
}

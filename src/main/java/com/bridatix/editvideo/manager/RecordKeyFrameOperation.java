/*
 * One key frame of a clip, as stored in DraftBoxConcatItem's key frame list: a long time value
 * atTimeUs and six floats for opacity, rotation, width and height scale, and x and y position. The
 * fields are public and also have plain accessors.
 */
package com.bridatix.editvideo.manager;

public class RecordKeyFrameOperation {
    public long atTimeUs;
    /**
     * There are no initializers, so an unset key frame has opacity and both scales at 0, not 1.
     */
    public float opacity;
    public float rotation;
    public float scaleHeight;
    public float scaleWidth;
    public float x;
    public float y;

    public long getAtTimeUs() {
        return this.atTimeUs;
    }

    public float getOpacity() {
        return this.opacity;
    }

    public float getRotation() {
        return this.rotation;
    }

    public float getScaleHeight() {
        return this.scaleHeight;
    }

    public float getScaleWidth() {
        return this.scaleWidth;
    }

    public float getX() {
        return this.x;
    }

    public float getY() {
        return this.y;
    }

    public void setAtTimeUs(long atTimeUs) {
        this.atTimeUs = atTimeUs;
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public void setScaleHeight(float scaleHeight) {
        this.scaleHeight = scaleHeight;
    }

    public void setScaleWidth(float scaleWidth) {
        this.scaleWidth = scaleWidth;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }
}

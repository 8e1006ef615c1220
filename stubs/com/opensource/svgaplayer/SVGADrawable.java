/* Stand-in for SVGAPlayer (com.opensource.svgaplayer): the drawable of an animation; it keeps the current frame and volume and
 * draws nothing (no renderer). */
package com.opensource.svgaplayer;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class SVGADrawable extends Drawable {
    private final SVGAVideoEntity videoItem;
    private int currentFrame;
    private float volume = 1f;
    private boolean cleared = true;

    public SVGADrawable(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
    }

    public SVGAVideoEntity getVideoItem() {
        return videoItem;
    }

    public int getCurrentFrame() {
        return currentFrame;
    }

    /** The library's setter is Kotlin-internal; this is its compiled name. */
    public void setCurrentFrame$com_opensource_svgaplayer(int frame) {
        if (currentFrame == frame) return;
        currentFrame = frame;
        invalidateSelf();
    }

    public boolean getCleared() {
        return cleared;
    }

    public void setCleared$com_opensource_svgaplayer(boolean cleared) {
        this.cleared = cleared;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public void clear() {
        cleared = true;
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }
}

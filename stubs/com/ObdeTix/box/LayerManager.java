/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): LayerManager, the ordered LSOCamLayer list of a renderer: it adds, finds by touch point, times, pauses and releases its layers and runs their per-frame steps (which draw nothing in this build). */
package com.ObdeTix.box;

import android.content.Context;

import com.lansosdk.box.LSORect;

import java.util.ArrayList;
import java.util.List;

public class LayerManager {
    private final List<LSOCamLayer> layers = new ArrayList<>();
    private long currentTimeUs;
    private long baseTimeUs;
    private boolean paused;

    /** A layer of the given type for a source of this size, ready to be added (the stand-ins' tasks build theirs here). */
    static LSOCamLayer newLayer(int type, Context context, String path, int width, int height, long durationUs, int compWidth, int compHeight) {
        LSOCamLayer layer = new LSOCamLayer(type, context) {};
        layer.initSourceInfo(path, width, height, durationUs);
        layer.setCompAndPreviewSize(compWidth, compHeight, compWidth, compHeight);
        layer.setOriginalInfo(width, height, path);
        layer.createLayer();
        return layer;
    }

    public List<LSOCamLayer> getLayers() { return layers; }

    public void addLayer(LSOCamLayer layer) {
        if (layer != null && !layers.contains(layer)) layers.add(layer);
    }

    public void setCurrentTime(long timeUs) { currentTimeUs = timeUs; }

    public void setBaseTime(long timeUs) { baseTimeUs = timeUs; }

    public void setStartPts(long pts) {
        for (LSOCamLayer l : layers) l.setBaseTime(pts);
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
        if (paused) for (LSOCamLayer l : layers) l.pause();
    }

    public void updateTexture() {}

    public void updateLayers() { updateTexture(); }

    public void drawToFbo() { drawToFbo(currentTimeUs); }

    public void drawToFbo(long timeUs) {
        if (paused) return;
        for (LSOCamLayer l : layers) {
            if (l.isReleased()) continue;
            l.setTimestamp(timeUs);
            l.renderFrameOnGPU();
        }
    }

    public void afterDrawToFbo() {}

    public int draw() {
        int n = 0;
        for (LSOCamLayer l : layers) {
            if (l.isDrawable()) {
                l.drawFrame();
                n++;
            }
        }
        return n;
    }

    public void drawLayers() { draw(); }

    public void drawLayersToDataOut() {
        for (LSOCamLayer l : layers) if (l.isDrawable()) l.drawExportFrame();
    }

    public void finishDraw() {
        for (LSOCamLayer l : layers) l.endRender();
    }

    public void afterFrame() { finishDraw(); }

    public static boolean isTouchPointInLayer(LSOCamLayer layer, float x, float y) {
        LSORect r = layer.getCurrentRectInView();
        return r != null && x >= r.left && x <= r.right && y >= r.top && y <= r.bottom;
    }

    /** The top-most touchable, visible layer under the point, or null. */
    public LSOCamLayer getTouchPointLayer(float x, float y) {
        for (int i = layers.size() - 1; i >= 0; i--) {
            LSOCamLayer l = layers.get(i);
            if (l.getTouchEnable() && l.isVisibility() && isTouchPointInLayer(l, x, y)) return l;
        }
        return null;
    }

    public void setPreviewTempSize(int width, int height) {
        for (LSOCamLayer l : layers) l.setPreviewTempSize(width, height);
    }

    public void resetPreviewTempSize() {
        for (LSOCamLayer l : layers) l.resetPreviewTempSize();
    }

    public void release() {
        for (LSOCamLayer l : layers) l.release();
        layers.clear();
    }

    public void releaseAll() { release(); }
}

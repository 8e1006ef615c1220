/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): OverLayerManager, the foreground ZSLayers of the live runnable, in drawing order: it adds, removes, reorders and finds them by touch point and runs their per-frame steps (which draw nothing in this build). */
package com.ObdeTix.box;

import com.lansosdk.box.LSORect;

import java.util.ArrayList;
import java.util.List;

public class OverLayerManager {
    private final List<ZSLayer> layers = new ArrayList<>();
    private final List<ZSLayer> allLayers = new ArrayList<>();

    /** The layers drawn, bottom first. */
    public List<ZSLayer> getLayers() { return layers; }

    /** Every layer added and not removed. */
    public List<ZSLayer> getAllLayers() { return allLayers; }

    public void addLayer(ZSLayer layer) {
        if (layer == null) return;
        if (!layers.contains(layer)) layers.add(layer);
        if (!allLayers.contains(layer)) allLayers.add(layer);
    }

    public void removeLayer(ZSLayer layer) {
        layers.remove(layer);
        allLayers.remove(layer);
    }

    public void applyPosition(LayerPosition position) {
        if (!layers.remove(position.layer)) return;
        layers.add(Math.max(0, Math.min(position.index, layers.size())), position.layer);
    }

    public void pauseAll() {}

    public void resumeAll() {}

    public void drawToFbo() {
        for (ZSLayer l : layers) if (!l.isReleased()) l.updateLayerTexture();
    }

    public void afterDrawToFbo() {}

    public void drawLayers() {
        for (ZSLayer l : layers) if (l.isShowing()) l.drawTexture();
    }

    public void drawLayersToDataOut() {
        for (ZSLayer l : layers) if (l.isShowing()) l.drawToFrame();
    }

    public void afterFrame() {}

    /** The top-most touchable layer under the point, or null. */
    public ZSLayer findLayerAt(float x, float y) {
        for (int i = layers.size() - 1; i >= 0; i--) {
            ZSLayer l = layers.get(i);
            LSORect r = l.getCurrentRectInView();
            if (l.getTouchEnable() && r != null && x >= r.left && x <= r.right && y >= r.top && y <= r.bottom) return l;
        }
        return null;
    }

    public void releaseAll() {
        for (ZSLayer l : allLayers) l.releaseLayer();
        layers.clear();
        allLayers.clear();
    }
}

/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): RenderWindow, a display view of LSOLayerRenderRunnable: its surface, size, display option and the layers it shows. */
package com.ObdeTix.box;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

public class RenderWindow extends RenderSurface {
    final Object target;
    private final int width, height;
    private final List<LSOCamLayer> layers;
    private final LSODisplayViewOption option;

    public RenderWindow(Object target, int width, int height, List<LSOCamLayer> layers, LSODisplayViewOption option) {
        this.target = target;
        this.width = width;
        this.height = height;
        this.layers = layers != null ? new ArrayList<>(layers) : new ArrayList<>();
        this.option = option != null ? option : new LSODisplayViewOption();
    }

    /** Whether this window draws to the given SurfaceTexture or Surface. */
    public boolean isFor(Object surface) { return target == surface; }

    public int getWidth() { return width; }

    public int getHeight() { return height; }

    public LSODisplayViewOption getOption() { return option; }

    public List<LSOCamLayer> getLayers() { return layers; }

    public void setLayers(List<LSOCamLayer> list) {
        layers.clear();
        if (list != null) layers.addAll(list);
    }
}

/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): SurfaceSwitchTask, switches a ZSLayer to a new Surface input of a size and tells the listener about the Surface. */
package com.ObdeTix.box;

public class SurfaceSwitchTask implements Runnable {
    private final ZSLayer layer;
    private final int width, height;
    private final OnSwitchSurfaceListener listener;

    public SurfaceSwitchTask(ZSLayer layer, int width, int height, OnSwitchSurfaceListener listener, boolean createTexture) {
        this.layer = layer;
        this.width = width;
        this.height = height;
        this.listener = listener;
    }

    @Override
    public void run() { layer.layerInputManager.addInput(new SurfaceLayerInput(width, height, listener)); }
}

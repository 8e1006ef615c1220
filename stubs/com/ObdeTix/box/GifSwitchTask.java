/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): GifSwitchTask, switches a ZSLayer to a loaded GIF: the GIF becomes the layer's input. */
package com.ObdeTix.box;

public class GifSwitchTask implements Runnable {
    private final ZSLayer layer;
    private final GifLayerLoader loader;
    private final OnSwitchStatusListener listener;

    public GifSwitchTask(ZSLayer layer, GifLayerLoader loader, OnSwitchStatusListener listener) {
        this.layer = layer;
        this.loader = loader;
        this.listener = listener;
    }

    @Override
    public void run() {
        layer.layerInputManager.addInput(new LayerInput(loader.path, loader.width, loader.height, Long.MAX_VALUE, listener));
    }
}

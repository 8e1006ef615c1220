/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): RgbaSwitchTask, switches a ZSLayer to pushed RGBA data of a size; the bytes are not uploaded. */
package com.ObdeTix.box;

public class RgbaSwitchTask implements Runnable {
    private final ZSLayer layer;
    private final int width, height;
    private final OnSwitchStatusListener listener;

    public RgbaSwitchTask(ZSLayer layer, int width, int height, byte[] data, OnSwitchStatusListener listener) {
        this.layer = layer;
        this.width = width;
        this.height = height;
        this.listener = listener;
    }

    @Override
    public void run() { layer.layerInputManager.addInput(new LayerInput("rgba", width, height, Long.MAX_VALUE, listener)); }
}

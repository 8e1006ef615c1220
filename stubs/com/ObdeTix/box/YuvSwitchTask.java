/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): YuvSwitchTask, switches a ZSLayer to pushed YUV data of a size; the bytes are not uploaded. */
package com.ObdeTix.box;

public class YuvSwitchTask implements Runnable {
    private final ZSLayer layer;
    private final int width, height;
    private final LSODataFormatType format;
    private final OnSwitchStatusListener listener;

    public YuvSwitchTask(ZSLayer layer, int width, int height, int rowStride, LSODataFormatType format, byte[] data, OnSwitchStatusListener listener) {
        this.layer = layer;
        this.width = width;
        this.height = height;
        this.format = format;
        this.listener = listener;
    }

    @Override
    public void run() { layer.layerInputManager.addInput(new LayerInput(String.valueOf(format), width, height, Long.MAX_VALUE, listener)); }
}

/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): CopyLayerSwitchTask, switches a ZSLayer to the same source as another ZSLayer. */
package com.ObdeTix.box;

public class CopyLayerSwitchTask implements Runnable {
    private final ZSLayer layer;
    private final ZSLayer source;
    private final OnSwitchStatusListener listener;

    public CopyLayerSwitchTask(ZSLayer layer, ZSLayer source, OnSwitchStatusListener listener) {
        this.layer = layer;
        this.source = source;
        this.listener = listener;
    }

    @Override
    public void run() {
        TextureInfo info = source.layerInputManager == null ? null : source.layerInputManager.getTextureInfo();
        if (info == null) {
            if (listener != null) listener.onError("switchCopyLayer error. source layer is empty.");
            return;
        }
        layer.layerInputManager.addInput(new LayerInput(source.getOriginalPath(), info.width, info.height, info.durationUs, listener));
    }
}

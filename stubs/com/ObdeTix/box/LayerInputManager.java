/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): LayerInputManager, the inputs of one ZSLayer: the newest added input is current and gives the layer its texture info. */
package com.ObdeTix.box;

public class LayerInputManager {
    private LayerInput current;

    public synchronized void addInput(LayerInput input) {
        if (current != null && current != input) current.release();
        current = input;
    }

    public synchronized LayerInput getCurrentInput() { return current; }

    public synchronized TextureInfo getTextureInfo() { return current == null ? null : current.getTextureInfo(); }

    public synchronized void release() {
        if (current != null) current.release();
        current = null;
    }
}

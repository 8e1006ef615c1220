/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): LayerPosition, a requested move of an overlay layer to a new index. */
package com.ObdeTix.box;

public class LayerPosition {
    final ZSLayer layer;
    final int index;

    public LayerPosition(ZSLayer layer, int index) {
        this.layer = layer;
        this.index = index;
    }
}

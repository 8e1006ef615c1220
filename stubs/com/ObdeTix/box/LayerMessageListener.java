/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): LayerMessageListener, the listener a ZSLayer keeps for its messages. */
package com.ObdeTix.box;

public interface LayerMessageListener {
}

/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): PlaceholderInput, the empty input of ZSLiveRunnable's input layer. */
package com.ObdeTix.box;

public class PlaceholderInput extends LayerInput {
}

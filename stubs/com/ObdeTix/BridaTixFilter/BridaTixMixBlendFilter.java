/* Stand-in for the renamed LanSong GPU filter BridaTixMixBlendFilter (com.ObdeTix.BridaTixFilter): a two-input blend with
   the given fragment shader; no shader work. */
package com.ObdeTix.BridaTixFilter;

public class BridaTixMixBlendFilter extends BridaTixTwoInputFilter {
    public BridaTixMixBlendFilter(String fragmentShader) { super(NO_FILTER_VERTEX_SHADER, fragmentShader); }
}

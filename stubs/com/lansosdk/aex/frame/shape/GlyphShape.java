/* Stand-in for the LanSong video SDK: GlyphShape, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.aex.frame.shape;

public class GlyphShape {
}

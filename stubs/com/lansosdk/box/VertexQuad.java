/* Stand-in for the LanSong video SDK: VertexQuad, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.box;

public class VertexQuad {
    public VertexQuad(int a0) {}
}

/* Stand-in for the LanSong video SDK: QuadCoords (com.lansosdk.box), the quad shapes a VertexQuad is built from. */
package com.lansosdk.box;

public class QuadCoords {
    public static final int RECTANGLE = 0;
    public static final int FULL_RECTANGLE = 1;
}

/* Stand-in for the LanSong video SDK: VertexQuad (com.lansosdk.box), the vertices of a layer's quad (a Geometry of the given QuadCoords shape). */
package com.lansosdk.box;

import com.lansosdk.box.shader.Geometry;
import com.lansosdk.box.shader.ShapeType;

public class VertexQuad {
    final Geometry geometry;

    public VertexQuad(int shape) {
        geometry = new Geometry(shape == QuadCoords.FULL_RECTANGLE ? ShapeType.FULL_RECTANGLE : ShapeType.RECTANGLE);
    }
}

package com.lansosdk.box.shader;

/**
 * A drawer object, that has a geometry and a shader program bound to it.
 *
 */
public final class ShapeDrawer {

	/**
	 * Always a full rectangle; the shape cannot be changed after construction.
	 */
	private final Geometry geometry;

	private GlProgram program;
	
	public ShapeDrawer(GlProgram program) {
		this.geometry = new Geometry(ShapeType.FULL_RECTANGLE);
		this.program = program;
	}
	
	public final GlProgram getProgram() {
		return program;
	}
	/**
	 * transform and texTransform are read as 4x4 matrices, so each needs 16 floats from index 0.
	 */
	public final void draw(float[] transform, int texId, float[] texTransform) {
		program.draw(transform, geometry.getVertexArray(), geometry.getVertexCount(), geometry.getCoordsPerVertex(),
				geometry.getVertexStride(), texTransform, geometry.getTexCoordArray(), texId,
				geometry.getTexCoordStride());
	}
}

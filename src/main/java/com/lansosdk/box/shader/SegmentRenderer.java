/*
 * Draws a full rectangle through a MixProgram, passing the geometry's two texture-coordinate
 * arrays to drawDual so the main and mask textures are sampled separately. release frees the
 * geometry, and deleteProgram deletes the GL program and nulls it, so draw must not follow that
 * call.
 */
package com.lansosdk.box.shader;

import android.opengl.GLES20;
import android.util.Log;

public final class SegmentRenderer {


	private final Geometry geometry = new Geometry(ShapeType.FULL_RECTANGLE);
	
	private MixProgram program;
	

	public SegmentRenderer( ) {
		program = new MixProgram();
		
	}
	

	public final MixProgram getProgram() {
		return program;
	}

	public final void draw(float[] transform, int texId, float[] texTransform) {
		program.drawDual(transform, geometry.getVertexArray(), geometry.getVertexCount(), geometry.getCoordsPerVertex(),
				geometry.getVertexStride(), texTransform, geometry.getTexCoordArray(), geometry.getTexCoordArray2(),
				texId, geometry.getTexCoordStride());
	}
	
	public final void release() {
		geometry.release();
	}

	
	public final void deleteProgram(){
		if (program != null) {
			Log.d("LSegUtil", "deleting program " + program.programId);
			GLES20.glDeleteProgram(program.programId);
			program.programId = -1;
			program = null;
		}
	}
}

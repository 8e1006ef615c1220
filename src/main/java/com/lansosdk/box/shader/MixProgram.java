package com.lansosdk.box.shader;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

/**
 * Draws a texture on unit 0 masked by a second texture on unit 3. Output colour is the texture's
 * rgb times the mask's alpha, and output alpha is the mask's alpha. For example, mask alpha 0.25
 * and red 0.8 give (0.2, 0, 0, 0.25).
 */
public final class MixProgram extends GlProgram{

	/**
	 * Mask texture, bound to unit 3 on every draw; set it with setTextureId before drawing.
	 */
	private int textureId=0; 
	
	/**
	 * The uniform location for the MVPMatrix.
	 */
	private int mvpMatrixLocation;

	/**
	 * The uniform location for the texTransformMatrix.
	 */
	private int texMatrixLocation;

	/**
	 * The attribute location of the vertex position.
	 */
	private int positionLocation;

	/**
	 * The attribute location of the texture coordinates.
	 */
	private int texCoordLocation;
	/**
	 * The attribute location of the second texture coordinates.
	 */
	private int texCoord2Location;

	private int maskTextureLocation;
	
	public MixProgram () {
		// GL_TEXTURE_2D, since sTexture is a sampler2D.
		textureTarget=GLES20.GL_TEXTURE_2D;		
		this.programId=DrawMode.createProgram(
				"uniform mat4 uMVPMatrix;\n" +
				"uniform mat4 uTexMatrix;\n" +
				"attribute vec4 position;\n" +
				"attribute vec4 inputTextureCoordinate;\n" +
				"attribute vec4 inputTextureCoordinate2;\n" +
				" \n" +
				"varying vec2 textureCoordinate;\n" +
				"varying vec2 textureCoordinate2;\n" +
				" \n" +
				"void main()\n" +
				"{\n" +
				"    gl_Position = uMVPMatrix * position;\n" +
				"    textureCoordinate = (uTexMatrix * inputTextureCoordinate).xy;\n" +
				"    textureCoordinate2 = inputTextureCoordinate2.xy;\n" +
				"}",
				"precision mediump float;\n" +
				"varying highp vec2 textureCoordinate;\n" +
				" varying highp vec2 textureCoordinate2;\n" +
				"uniform sampler2D sTexture;\n" +
				" uniform sampler2D inputImageTexture2;\n" +
				" uniform lowp float mixturePercent;\n" +
				"\n" +
				" void main()\n" +
				" {\n" +
				"   lowp vec4 textureColor = texture2D(sTexture, textureCoordinate);\n" +
				"   lowp vec4 textureColor2 = texture2D(inputImageTexture2, textureCoordinate2);\n" +
				"\n" +
				"   gl_FragColor = vec4(textureColor.rgb * textureColor2.a + vec3(0., 0., 0.) * (1. - textureColor2.a), textureColor2.a);\n" +
				" }");
		// A zero id means no program was created; construction stops rather than keeping it.
		if (programId == 0) {
			throw new RuntimeException("Unable to create program");
		}
		// Names must match the shader source above; a missing name gives -1, and GL ignores
		// uploads to location -1.
		mvpMatrixLocation=GLES20.glGetUniformLocation(programId, "uMVPMatrix");
		texMatrixLocation= GLES20.glGetUniformLocation(programId, "uTexMatrix");
		positionLocation = GLES20.glGetAttribLocation(programId, "position");
		texCoordLocation=GLES20.glGetAttribLocation(programId, "inputTextureCoordinate");
		texCoord2Location=GLES20.glGetAttribLocation(programId, "inputTextureCoordinate2");
		maskTextureLocation=GLES20.glGetUniformLocation(programId, "inputImageTexture2");
	}
	
	public final void setTextureId(int id){  
		textureId=id;
	}
	/**
	 * Renders a texture and cleans up the Gl process afterwards.
	 * @param mvpMatrix The matrix os the MVP coordinates.
	 * @param vertices The verte coordinates.
	 * @param vertexCount The number of vertices.
	 * @param coordsPerVertex The number of coordinates per vertex.
	 * @param vertexStride The vertex stride.
	 * @param texMatrix The texture transform matrix.
	 * @param texBuffer The texture vertex coordinates.
	 * @param texId The texture id that will be drawn.
	 * @param texStride The texture stride.
	 */
	@Override
	public final void draw(
            float[] mvpMatrix, FloatBuffer vertices, int vertexCount, int coordsPerVertex, int vertexStride,
            float[] texMatrix, FloatBuffer texBuffer, int texId, int texStride) {

        // Select the program
        GLES20.glUseProgram(programId);
    
        // Set the texture
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        // sTexture is never set, so it reads its default unit 0, where texId is bound here.
        GLES20.glBindTexture(textureTarget, texId);

        // Load the geometry coordinates
        GLES20.glUniformMatrix4fv( mvpMatrixLocation, 1, false, mvpMatrix, 0);

        // Load the texture transformation matrix
        GLES20.glUniformMatrix4fv( texMatrixLocation, 1, false, texMatrix, 0);

        // Enable and load the vertex geometry
        GLES20.glEnableVertexAttribArray(positionLocation);
        GLES20.glVertexAttribPointer(positionLocation, coordsPerVertex,
                GLES20.GL_FLOAT, false,
                vertexStride, vertices);

        // Enable and load the texture geometry
        GLES20.glEnableVertexAttribArray(texCoordLocation);
        GLES20.glVertexAttribPointer(texCoordLocation, 2, GLES20.GL_FLOAT, false, texStride, texBuffer);

        
        // The mask reads the same coordinates as the texture, but without texMatrix, since the
        // vertex shader applies uTexMatrix only to the first set.
        GLES20.glEnableVertexAttribArray(texCoord2Location);
        GLES20.glVertexAttribPointer(texCoord2Location, 2, GLES20.GL_FLOAT, false, texStride, texBuffer);
        
        // Bind the mask texture to unit 3
        GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
		// Must follow glUseProgram, as it sets the uniform of the current program.
		GLES20.glUniform1i(maskTextureLocation,3);       
        
        // Render
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, vertexCount);

        // Disable vertex data
        GLES20.glDisableVertexAttribArray(positionLocation);
        GLES20.glDisableVertexAttribArray(texCoordLocation);
       
        // Unit 3 is still active below, so the final unbind clears the mask; texId stays bound on
        // unit 0 and unit 3 stays active after return.
        GLES20.glDisableVertexAttribArray(texCoord2Location);

        // Disable texture
        GLES20.glBindTexture(textureTarget, 0);
        // Done -- disable the program
        GLES20.glUseProgram(0);
    }
	
	
	 /**
	  * Like draw, but with separate mask coordinates in texBuffer2; both coordinate buffers use
	  * texStride. Protected, so SegmentRenderer reaches it from within this package.
	  */
	 protected final void drawDual(float[] transform, FloatBuffer vertices, int vertexCount,
	                                  int coordPerVertex, int vertexStride, float[] texTransform,
	                                  FloatBuffer texBuffer,FloatBuffer texBuffer2, int texId, int texStride) {
		
		        // Select the program
		        GLES20.glUseProgram(programId);
		        // Set the texture
		        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		        GLES20.glBindTexture(textureTarget, texId);

		        // Load the geometry coordinates
		        GLES20.glUniformMatrix4fv(mvpMatrixLocation, 1, false, transform, 0);
		        // Load the texture transformation matrix
		        GLES20.glUniformMatrix4fv(texMatrixLocation, 1, false, texTransform, 0);
		        // Enable and load the vertex geometry
		        GLES20.glEnableVertexAttribArray(positionLocation);
		        GLES20.glVertexAttribPointer(positionLocation, coordPerVertex,
		                GLES20.GL_FLOAT, false, vertexStride, vertices);

		        // Enable and load the texture geometry
		        GLES20.glEnableVertexAttribArray(texCoordLocation);
		        GLES20.glVertexAttribPointer(texCoordLocation, 2, GLES20.GL_FLOAT, false, texStride, texBuffer);
		        
		        
		        GLES20.glEnableVertexAttribArray(texCoord2Location);
		        // Mask coordinates skip texTransform.
		        GLES20.glVertexAttribPointer(texCoord2Location, 2, GLES20.GL_FLOAT, false, texStride, texBuffer2);
		        
		        // Bind the mask texture to unit 3
		        GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
				GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
				GLES20.glUniform1i(maskTextureLocation,3);
		        

		        // Render
		        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, vertexCount);

		        // Disable vertex data
		        GLES20.glDisableVertexAttribArray(positionLocation);
		        GLES20.glDisableVertexAttribArray(texCoordLocation);
		        
		        // As in draw, unit 3 is still active, so the final unbind clears the mask and
		        // leaves texId bound on unit 0.
		        GLES20.glDisableVertexAttribArray(texCoord2Location);

		        // Disable texture
		        GLES20.glBindTexture(textureTarget, 0);
		        // Done -- disable the program
		        GLES20.glUseProgram(0);
		        
	 }
}

package com.lansosdk.box.shader;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

/**
 * A render program, like a draw function.
 */
public class GlProgram {

    /**
     * Set by subclasses; draw binds texId to this target on texture unit 0.
     */
    int textureTarget;

    /**
     * Linked GL program id; this base constructor leaves it 0, which glUseProgram treats as no
     * program.
     */
    int programId;

    private float[] uniformValues = new float[9];

    private final float[] offsetValues = new float[9 * 2];

    /**
     * Package-private, so only classes in this package can create instances or subclass it.
     */
    GlProgram() {}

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
    public void draw(
            float[] mvpMatrix, FloatBuffer vertices, int vertexCount, int coordsPerVertex, int vertexStride,
            float[] texMatrix, FloatBuffer texBuffer, int texId, int texStride) {

        // Draws vertexCount vertices as one triangle strip, e.g. 4 vertices give 2 triangles, then
        // unbinds the texture and the program.
        DrawMode.checkGlError("draw start");
        // Select the program
        GLES20.glUseProgram(programId);
        DrawMode.checkGlError("glUseProgram");

        // Set the texture
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(textureTarget, texId);

        // Load the geometry coordinates
        GLES20.glUniformMatrix4fv(0, 1, false, mvpMatrix, 0);

        // Load the texture transformation matrix
        GLES20.glUniformMatrix4fv(0, 1, false, texMatrix, 0);

        // Enable and load the vertex geometry
        GLES20.glEnableVertexAttribArray(0);
        GLES20.glVertexAttribPointer(0, coordsPerVertex,
                GLES20.GL_FLOAT, false,
                vertexStride, vertices);

        // Enable and load the texture geometry
        GLES20.glEnableVertexAttribArray(0);
        GLES20.glVertexAttribPointer(0, 2, GLES20.GL_FLOAT, false, texStride, texBuffer);

        // Load common uniform values
        GLES20.glUniform1fv(0, uniformValues.length, uniformValues, 0);

            GLES20.glUniform2fv(0, 9, offsetValues, 0);
            GLES20.glUniform1f(0, 0f);


        // Render
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, vertexCount);
        DrawMode.checkGlError("glDrawArrays");

        // Disable vertex data
        GLES20.glDisableVertexAttribArray(0);
        GLES20.glDisableVertexAttribArray(0);

        // Disable texture
        GLES20.glBindTexture(textureTarget, 0);

        // Done -- disable the program
        GLES20.glUseProgram(0);
    }

}

/*
 * Draws an external OES texture, such as the target of a SurfaceTexture, over the whole current GL
 * surface, with texture coordinates picked by a rotation value. The constructor only picks the
 * coordinate set and makes no GL calls. setupProgram must run next, with a GL context current, to
 * build the shader program, look up the attribute locations and create the texture whose id
 * getTextureId returns. draw then clears to opaque black and draws the quad each time it is
 * called.
 */
package com.lansosdk.box;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import java.nio.FloatBuffer;

final class CameraTextureRenderer {


    /**
     * Clip-space corners of a full-screen quad in the order bottom-left, bottom-right, top-left,
     * top-right. Each texcoords array pairs one (s, t) with each of these vertices in the same
     * order.
     */
    private static final float[] vertexCoords = new float[]{-1.0f, -1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f};
    /**
     * Chosen for rotation 90. Bottom-left gets (0, 1) and top-right gets (1, 0).
     */
    private static final float[] texcoords1 = new float[]{0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 0.0f};
    /**
     * Chosen for rotation 270.
     */
    private static final float[] texcoords2 = new float[]{1.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, 0.0f, 1.0f};
    /**
     * Chosen for any rotation other than 90, 180 or 270. It maps each vertex straight from [-1, 1]
     * to [0, 1], so the image is not rotated.
     */
    private static final float[] texcoords3 = new float[]{0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f};

    /**
     * Used for 180. It swaps both the top and bottom rows and the left and right columns compared
     * with texcoords3.
     */
    private static final float[] texcoords4 = new float[]{1.0f, 1.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, 0.0f};


    /**
     * Static, so all renderers share one quad buffer built when the class loads.
     */
    private static final FloatBuffer vertexBuffer = FloatBuffers.create(vertexCoords);
    /**
     * Keeps the constructor's placeholder until setupProgram generates a texture, and keeps it for
     * good if the program fails to link.
     */
    private int textureId;
    private int program;

    private FloatBuffer texCoordBuffer;
    /**
     * Static and shared by every instance. Each successful setupProgram overwrites both handles,
     * and until then they stay at -1.
     */
    private static int positionHandle = -1;
    private static int textureCoordHandle = -1;
    /**
     * Compares rotation for exact equality. For example 45 or -90 both fall through to texcoords3.
     */
    protected CameraTextureRenderer(int rotation) {
        this.textureId = -12345;
        this.texCoordBuffer = rotation == 90 ? FloatBuffers.create(texcoords1) : (rotation == 270 ? FloatBuffers.create(texcoords2) : (rotation == 180 ? FloatBuffers.create(texcoords4) : FloatBuffers.create(texcoords3)));
    }

    /**
     * Returns the shader handle, or 0 after logging the info log and deleting the shader when
     * compilation fails.
     */
    private static int compileShader(int type, String code) {
        int shader = GlHelper.glCreateShader(type);
        GLES20.glShaderSource(shader, code);
        GlHelper.glCompileShader(shader);
        int[] compiled = new int[1];
        GlHelper.getShaderCompileStatus(shader, compiled);
        if (compiled[0] == 0) {
            String error = GlHelper.glGetShaderInfoLog(shader);
            LSOLog.e(" " + error);
            GlHelper.glDeleteShader(shader);
            shader = 0;
        }
        return shader;
    }

    /**
     * Loops because glGetError reports one pending error flag per call. It logs each flag tagged
     * with op until the queue is empty.
     */
    private static void checkGlError(String op) {
        int error;
        while ((error = GlHelper.glGetError()) != 0) {
            String error2 = op + ": glError " + error;
            LSOLog.e(error2);
        }
    }
    protected final int getTextureId() {
        return this.textureId;
    }

    /**
     * Needs a context current on this thread and a successful setupProgram, because it uses
     * this.program and the static attribute handles.
     */
    protected final void draw() {
        GlHelper.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        GlHelper.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GlHelper.glUseProgram(this.program);
        GlHelper.glActiveTexture(GLES20.GL_TEXTURE0);
        // The external OES target must match the samplerExternalOES uniform in the fragment
        // shader.
        GlHelper.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, this.textureId);
        GlHelper.glEnableVertexAttribArray(positionHandle);
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        GlHelper.glEnableVertexAttribArray(textureCoordHandle);
        GLES20.glVertexAttribPointer(textureCoordHandle, 2, GLES20.GL_FLOAT, false, 0, this.texCoordBuffer);
        GlHelper.drawArrays(4);
        // Unbinds the external texture so later GL work on this context does not sample it by
        // accident.
        GlHelper.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
    }

    protected final void setupProgram() {
        final String VERTEX_SHADER =
                " attribute vec4 position;"
                        + " attribute vec4 inputTextureCoordinate;"
                        + " varying vec2 textureCoordinate;"
                        + " void main() {"
                        + "     gl_Position = position;"
                        + "     textureCoordinate = inputTextureCoordinate.xy;"
                        + " }";
        final String FRAG_SHADER =
                "#extension GL_OES_EGL_image_external : require\n varying highp vec2 textureCoordinate;uniform samplerExternalOES inputImageTexture; void main(){    gl_FragColor = texture2D(inputImageTexture, textureCoordinate);}";

        int vertexShader = compileShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER);
        // Compiles the fragment shader only when the vertex shader compiled. Otherwise fragShader
        // stays 0 and no program is created.
        int fragShader = vertexShader != 0 ? compileShader(GLES20.GL_FRAGMENT_SHADER, FRAG_SHADER) : 0;
        int program = 0;

        if (fragShader != 0) {
            program = GlHelper.glCreateProgram();
            String glError;
            if (program == 0) {
                glError = "Could not create program";
                LSOLog.e(glError);
            }

            GlHelper.glAttachShader(program, vertexShader);
            checkGlError("glAttachShader");
            GlHelper.glAttachShader(program, fragShader);
            checkGlError("glAttachShader");
            GlHelper.glLinkProgram(program);

            int[] linkStatus = new int[1];
            GlHelper.getProgramLinkStatus(program, linkStatus);
            // Anything other than GL_TRUE deletes the program and leaves program at 0.
            if (linkStatus[0] != GLES20.GL_TRUE) {
                glError = GLES20.glGetProgramInfoLog(program);
                LSOLog.e(glError);
                GLES20.glDeleteProgram(program);
                program = 0;
            }
        }
        this.program = program;
        if (this.program == 0) {
            LSOLog.e("failed creating program");
        } else {
            // The names passed here must match the attribute names declared in VERTEX_SHADER.
            positionHandle = GlHelper.glGetAttribLocation(this.program, "position");
            textureCoordHandle = GlHelper.glGetAttribLocation(this.program, "inputTextureCoordinate");
            int[] texture = new int[1];
            GlHelper.glGenTextures(1, texture, 0);
            this.textureId = texture[0];

            GlHelper.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, this.textureId);
            checkGlError("glBindTexture cameraTextureId");
            // Minification uses NEAREST and magnification uses LINEAR. The OES_EGL_image_external
            // extension allows only CLAMP_TO_EDGE wrapping, which the next two calls set.
            GlHelper.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
            GlHelper.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GlHelper.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GlHelper.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            checkGlError("glTexParameter");
        }
    }

}

/*
 * Compiles a shader program from a fixed vertex shader and a given fragment shader, looks up its
 * attribute and uniform locations, and draws a texture onto a four-vertex triangle strip that
 * covers clip space. drawFrameOnScreen binds everything, draws and then unbinds, calling
 * onSetUniforms in between for subclass uniforms. initFrameBufferIfNeed keeps one off-screen frame
 * buffer with an RGBA texture sized to the last request, and release frees it along with the
 * program. Every method issues GLES20 calls, so each must run on a thread with a current GL
 * context.
 */
package com.elbetra.assistants.third.huoshan.opengl;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Draws a GL_TEXTURE_2D over a full-screen quad with an MVP matrix, to the screen or into its own
 * off-screen frame buffer. Subclasses pass their own fragment shader (sampler inputImageTexture,
 * varying textureCoordinate) and add uniforms in getLocations().
 */
public class ProgramTexture2d {
    protected static final String VERTEX_SHADER =
            "uniform mat4 uMVPMatrix;\n" +
                    "attribute vec4 aPosition;\n" +
                    "attribute vec2 aTextureCoord;\n" +
                    "varying vec2 textureCoordinate;\n" +
                    "void main() {\n" +
                    "    gl_Position = uMVPMatrix * aPosition;\n" +
                    "    textureCoordinate = aTextureCoord;\n" +
                    "}\n";

    protected static final String FRAGMENT_SHADER =
            "precision mediump float;\n" +
                    "varying vec2 textureCoordinate;\n" +
                    "uniform sampler2D inputImageTexture;\n" +
                    "void main() {\n" +
                    "    gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                    "}\n";

    protected int mProgramHandle;
    protected int muMVPMatrixLoc;
    protected int maPositionLoc;
    protected int maTextureCoordLoc;
    protected int originTexture;
    protected final Drawable2d mDrawable2d = new Drawable2d();
    /**
     * One-element arrays holding the GL names of the frame buffer and its color texture; both are
     * null while no frame buffer exists.
     */
    protected int[] mFrameBuffers;
    protected int[] mFrameBufferTextures;
    private int mFrameWidth = -1, mFrameHeight = -1;

    public ProgramTexture2d() {
        this(FRAGMENT_SHADER);
    }

    /**
     * The program is built before getLocations runs, and this happens in the constructor, so a
     * subclass override of getLocations runs before the subclass's own field initializers.
     */
    public ProgramTexture2d(String fragmentShader) {
        mProgramHandle = GlUtil.createProgram(VERTEX_SHADER, fragmentShader);
        getLocations();
    }

    protected void getLocations() {
        maPositionLoc = GLES20.glGetAttribLocation(mProgramHandle, "aPosition");
        GlUtil.checkLocation(maPositionLoc, "aPosition");
        maTextureCoordLoc = GLES20.glGetAttribLocation(mProgramHandle, "aTextureCoord");
        GlUtil.checkLocation(maTextureCoordLoc, "aTextureCoord");
        muMVPMatrixLoc = GLES20.glGetUniformLocation(mProgramHandle, "uMVPMatrix");
        GlUtil.checkLocation(muMVPMatrixLoc, "uMVPMatrix");
        // This one is not passed to checkLocation: a shader without inputImageTexture yields -1
        // here, and GL silently ignores uniform calls on location -1.
        originTexture = GLES20.glGetUniformLocation(mProgramHandle, "inputImageTexture");
    }

    /**
     * Hook for subclasses to set their own uniforms while the program is in use.
     */
    protected void onSetUniforms() {
    }

    /**
     * Draws textureId to the bound frame buffer (the screen) over width x height.
     */
    public void drawFrameOnScreen(int textureId, int width, int height, float[] mvpMatrix) {
        GLES20.glUseProgram(mProgramHandle);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        // The sampler is set to unit 0 to match the glActiveTexture(GL_TEXTURE0) bind just above.
        GLES20.glUniform1i(originTexture, 0);
        // Reads 16 floats from mvpMatrix starting at index 0, in column-major order because
        // transpose is false.
        GLES20.glUniformMatrix4fv(muMVPMatrixLoc, 1, false, mvpMatrix, 0);
        onSetUniforms();
        GLES20.glEnableVertexAttribArray(maPositionLoc);
        // Stride 8 is two floats of four bytes each, so each vertex takes one (x, y) pair from the
        // buffer.
        GLES20.glVertexAttribPointer(maPositionLoc, 2, GLES20.GL_FLOAT, false, 8, mDrawable2d.getVertexArray());
        GLES20.glEnableVertexAttribArray(maTextureCoordLoc);
        GLES20.glVertexAttribPointer(maTextureCoordLoc, 2, GLES20.GL_FLOAT, false, 8, mDrawable2d.getTexCoorArray());
        GLES20.glViewport(0, 0, width, height);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, mDrawable2d.getVertexCount());
        GlUtil.checkGlError("drawFrameOnScreen");
        // Disables the attributes and unbinds texture and program so GL code that runs afterwards
        // doesn't inherit this draw's state.
        GLES20.glDisableVertexAttribArray(maPositionLoc);
        GLES20.glDisableVertexAttribArray(maTextureCoordLoc);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glUseProgram(0);
    }

    /**
     * (Re)creates the off-screen frame buffer and its texture when the size changes.
     */
    protected void initFrameBufferIfNeed(int width, int height) {
        // Reuses the existing frame buffer while the size is unchanged: two calls with 720 x 1280
        // build it once, and a later 1080 x 1920 call deletes it and builds a new one.
        if (mFrameBuffers != null && mFrameWidth == width && mFrameHeight == height) return;
        deleteFrameBuffer();
        mFrameBuffers = new int[1];
        mFrameBufferTextures = new int[1];
        GLES20.glGenFramebuffers(1, mFrameBuffers, 0);
        mFrameBufferTextures[0] = GlUtil.createTexture(GLES20.GL_TEXTURE_2D);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mFrameBufferTextures[0]);
        // Passing null allocates width x height RGBA storage without uploading any pixels.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
                GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFrameBuffers[0]);
        // Attaches the texture as color attachment 0, so drawing while this frame buffer is bound
        // writes into mFrameBufferTextures[0].
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, mFrameBufferTextures[0], 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        mFrameWidth = width;
        mFrameHeight = height;
    }

    /**
     * Nulls each array after deleting it and resets the size, so a repeated call or a second
     * release deletes nothing twice, and the next initFrameBufferIfNeed builds a new frame buffer.
     */
    private void deleteFrameBuffer() {
        if (mFrameBufferTextures != null) {
            GLES20.glDeleteTextures(1, mFrameBufferTextures, 0);
            mFrameBufferTextures = null;
        }
        if (mFrameBuffers != null) {
            GLES20.glDeleteFramebuffers(1, mFrameBuffers, 0);
            mFrameBuffers = null;
        }
        mFrameWidth = mFrameHeight = -1;
    }

    public void release() {
        deleteFrameBuffer();
        if (mProgramHandle != 0) {
            GLES20.glDeleteProgram(mProgramHandle);
            mProgramHandle = 0;
        }
    }

    /**
     * The full-screen quad as a triangle strip, with texture coordinates for screen drawing and
     * flipped ones for drawing into a frame buffer.
     */
    public static class Drawable2d {
        /**
         * Vertices in the order bottom-left, bottom-right, top-left, top-right, which is the order
         * a triangle strip needs to form the quad.
         */
        private static final float[] VERTEX = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
        private static final float[] TEX_COORD = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};
        /**
         * Same vertices with the v coordinate flipped, so the bottom-left vertex is paired with
         * texture v = 1.
         */
        private static final float[] TEX_COORD_FB = {0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f};
        private final FloatBuffer vertexArray = toBuffer(VERTEX);
        private final FloatBuffer texCoorArray = toBuffer(TEX_COORD);
        private final FloatBuffer texCoorArrayFB = toBuffer(TEX_COORD_FB);

        private static FloatBuffer toBuffer(float[] data) {
            // A direct buffer in native byte order with 4 bytes per float, because GL reads the
            // data from native memory; position(0) rewinds it after put so GL starts at the first
            // value.
            FloatBuffer fb = ByteBuffer.allocateDirect(data.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
            fb.put(data).position(0);
            return fb;
        }

        public FloatBuffer getVertexArray() {
            return vertexArray;
        }

        public FloatBuffer getTexCoorArray() {
            return texCoorArray;
        }

        public FloatBuffer getTexCoorArrayFB() {
            return texCoorArrayFB;
        }

        public int getVertexCount() {
            return VERTEX.length / 2;
        }
    }
}

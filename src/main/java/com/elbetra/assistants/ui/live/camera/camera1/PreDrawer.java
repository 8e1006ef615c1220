package com.elbetra.assistants.ui.live.camera.camera1;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.elbetra.assistants.third.huoshan.opengl.GlUtil;
import com.elbetra.assistants.third.huoshan.opengl.ProgramTexture2d;

/**
 * First pass of the texture views: copies the external OES texture of a camera or player into a
 * GL_TEXTURE_2D of width x height, turned by the source rotation (0/90/180/270) and optionally
 * mirrored, so later passes work on a plain upright 2D texture. Runs on the GL thread.
 */
public class PreDrawer {
    private static final String FRAGMENT_OES =
            "#extension GL_OES_EGL_image_external : require\n" +
                    "precision mediump float;\n" +
                    "varying vec2 textureCoordinate;\n" +
                    "uniform samplerExternalOES inputImageTexture;\n" +
                    "void main() {\n" +
                    "    gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                    "}\n";

    private OesProgram mProgram;
    private int mWidth, mHeight;
    private int mRotation;
    private boolean mMirror;
    private final float[] mMatrix = new float[16];

    public void init(int width, int height, int rotation) {
        mWidth = width;
        mHeight = height;
        mRotation = rotation;
        if (mProgram == null) mProgram = new OesProgram();
        updateMatrix();
    }

    /**
     * Same as init(width, height, 0), mirrored horizontally when mirror is true (front camera).
     */
    public void init(int width, int height, boolean mirror) {
        init(width, height, mirror, 0);
    }

    public void init(int width, int height, boolean mirror, int rotation) {
        mMirror = mirror;
        init(width, height, rotation);
    }

    public void rotate(int rotation) {
        mRotation = rotation;
        updateMatrix();
    }

    public void rotate(boolean mirror, int rotation) {
        mMirror = mirror;
        rotate(rotation);
    }

    private void updateMatrix() {
        Matrix.setIdentityM(mMatrix, 0);
        Matrix.rotateM(mMatrix, 0, mRotation, 0f, 0f, 1f);
        if (mMirror) Matrix.scaleM(mMatrix, 0, -1f, 1f, 1f);
    }

    /**
     * Draws the OES texture into the off-screen buffer and returns its 2D texture id; the same id
     * on every call.
     */
    public int preDraw(int oesTextureId) {
        if (mProgram == null) return oesTextureId;
        return mProgram.draw(oesTextureId, mWidth, mHeight, mMatrix);
    }

    public void release() {
        if (mProgram != null) {
            mProgram.release();
            mProgram = null;
        }
    }

    private static class OesProgram extends ProgramTexture2d {
        OesProgram() {
            super(FRAGMENT_OES);
        }

        int draw(int oesTextureId, int width, int height, float[] matrix) {
            initFrameBufferIfNeed(width, height);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFrameBuffers[0]);
            GLES20.glUseProgram(mProgramHandle);
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, oesTextureId);
            GLES20.glUniform1i(originTexture, 0);
            GLES20.glUniformMatrix4fv(muMVPMatrixLoc, 1, false, matrix, 0);
            GLES20.glEnableVertexAttribArray(maPositionLoc);
            GLES20.glVertexAttribPointer(maPositionLoc, 2, GLES20.GL_FLOAT, false, 8, mDrawable2d.getVertexArray());
            GLES20.glEnableVertexAttribArray(maTextureCoordLoc);
            GLES20.glVertexAttribPointer(maTextureCoordLoc, 2, GLES20.GL_FLOAT, false, 8, mDrawable2d.getTexCoorArrayFB());
            GLES20.glViewport(0, 0, width, height);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, mDrawable2d.getVertexCount());
            GlUtil.checkGlError("preDraw");
            GLES20.glDisableVertexAttribArray(maPositionLoc);
            GLES20.glDisableVertexAttribArray(maTextureCoordLoc);
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            GLES20.glUseProgram(0);
            return mFrameBufferTextures[0];
        }
    }
}

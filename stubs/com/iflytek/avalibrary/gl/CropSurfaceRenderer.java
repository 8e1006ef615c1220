/* Stand-in for the iFlytek avatar SDK GL renderer (com.iflytek.avalibrary.gl.CropSurfaceRenderer): keeps the latest frame and crop
   rectangle; draws only a clear (no shader pipeline). */
package com.iflytek.avalibrary.gl;

import android.graphics.Rect;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class CropSurfaceRenderer implements GLSurfaceView.Renderer {
    private byte[] frame;
    private int width, height;
    private Rect cropRect;

    public synchronized void setFrameData(byte[] data, int width, int height, Rect cropRect) {
        this.frame = data;
        this.width = width;
        this.height = height;
        this.cropRect = cropRect;
    }

    @Override public void onSurfaceCreated(GL10 gl, EGLConfig config) { }

    @Override public void onSurfaceChanged(GL10 gl, int w, int h) { GLES20.glViewport(0, 0, w, h); }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClearColor(0f, 0f, 0f, 0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    }
}

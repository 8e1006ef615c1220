/*
 * Shows raw frames with a full-size luma plane and two quarter-size chroma planes, in a
 * GLSurfaceView that acts as its own renderer. The constructor works out plane sizes and offsets
 * from the frame size and allocates one buffer per plane. updateFrame copies a frame's planes into
 * those buffers and requests a render; onDrawFrame, on the GL thread, passes the buffers to
 * YuvRenderer and draws. Both methods lock on the view, so a draw never sees a half-copied frame.
 */
package com.iflytek.xrtc.render;

import media.video.render.gl.YuvRenderer;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.Log;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class YUVRenderView extends GLSurfaceView implements GLSurfaceView.Renderer {
    public static final String TAG = "YUVRenderView";
    public YuvRenderer mYuvRenderer = new YuvRenderer(0);
    public int mWidth = 0;
    public int mHeight = 0;
    public int mYSize = 0;
    public int mUSize = 0;
    public int mVSize = 0;
    public int mYPosition = 0;
    public int mUPosition = 0;
    public int mVPosition = 0;
    public ByteBuffer mYBuffer = null;
    public ByteBuffer mUBuffer = null;
    public ByteBuffer mVBuffer = null;

    public YUVRenderView(Context context, int inputFrameWidth, int inputFrameHeight) {
        super(context);
        setEGLContextClientVersion(2);
        setRenderer(this);
        // With a zero or negative size the renderer is still attached but no buffers are
        // allocated, so updateFrame and onDrawFrame both do nothing.
        if (inputFrameWidth <= 0 || inputFrameHeight <= 0) {
            return;
        }
        this.mWidth = inputFrameWidth;
        this.mHeight = inputFrameHeight;
        int width = this.mWidth;
        int frameSize = width * this.mHeight;
        this.mYSize = frameSize;
        // Each chroma plane is a quarter of the luma plane. For 640x480, Y is 307200 bytes, V
        // starts at 307200 and U at 384000, each 76800 bytes, so 460800 bytes in all. Odd sizes
        // round down by integer division.
        int quarterSize = frameSize / 4;
        this.mUSize = quarterSize;
        this.mVSize = quarterSize;
        // Plane order in the frame: Y, then V, then U
        this.mYPosition = 0;
        this.mUPosition = frameSize + quarterSize;
        this.mVPosition = frameSize;
        Log.i(TAG, "mYSize: " + this.mYSize + " yPosition: " + this.mYPosition);
        Log.i(TAG, "mYSize: " + this.mUSize + " uPosition: " + this.mUPosition);
        Log.i(TAG, "mYSize: " + this.mVSize + "vPosition: " + this.mVPosition);
        this.mYBuffer = ByteBuffer.allocate(this.mYSize);
        this.mUBuffer = ByteBuffer.allocate(this.mUSize);
        this.mVBuffer = ByteBuffer.allocate(this.mVSize);
        this.mYuvRenderer.configure(YuvRenderer.DEFAULT_CONFIG);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.d(TAG, "surface setRenderMode RENDERMODE_WHEN_DIRTY");
        // A frame is drawn only after requestRender().
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        if (!this.mYuvRenderer.isInitialized()) {
            this.mYuvRenderer.init();
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        synchronized (this) {
            if (this.mYBuffer != null) {
                ((Buffer) this.mYBuffer).position(0);
                ((Buffer) this.mUBuffer).position(0);
                ((Buffer) this.mVBuffer).position(0);
                // The puts in updateFrame leave each position at the end of its plane, so the
                // positions are first reset to 0 so that the renderer reads each plane from its
                // start.
                this.mYuvRenderer.update(this.mYBuffer, this.mUBuffer, this.mVBuffer, this.mWidth, this.mHeight);
                GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
                this.mYuvRenderer.draw();
            }
        }
    }

    /**
     * yuvByte must hold at least mUPosition + mUSize bytes. Otherwise a put throws
     * IndexOutOfBoundsException, possibly after earlier planes were already copied.
     */
    public void updateFrame(byte[] yuvByte) {
        synchronized (this) {
            if (this.mYBuffer == null) {
                return;
            }
            ((Buffer) this.mYBuffer).clear();
            ((Buffer) this.mUBuffer).clear();
            ((Buffer) this.mVBuffer).clear();
            this.mYBuffer.put(yuvByte, this.mYPosition, this.mYSize);
            this.mUBuffer.put(yuvByte, this.mUPosition, this.mUSize);
            this.mVBuffer.put(yuvByte, this.mVPosition, this.mVSize);
        }
        // Called outside the lock; under the when-dirty mode set on attach, it schedules one
        // onDrawFrame.
        requestRender();
    }
}

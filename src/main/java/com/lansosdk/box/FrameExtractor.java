/*
 * Builds an offscreen EGL pbuffer context of width × height, makes it current on the constructing
 * thread, and sets up a renderer plus a SurfaceTexture and Surface that a producer can draw frames
 * into. onFrameAvailable signals through lock. awaitFrame waits for that signal and latches the
 * frame, draw renders it into the pbuffer, and decodeFrame reads the pixels back and queues a
 * FrameExtractTask. That task converts the pixels using the yPlane, uvPlane and yuvFrame arrays
 * held here. GL work must stay on the thread where the context was made current, and release tears
 * everything down.
 */
package com.lansosdk.box;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

final class FrameExtractor  implements SurfaceTexture.OnFrameAvailableListener {

    CameraTextureRenderer renderer;
    int width;
    int height;
    /**
     * host's running flag ends awaitFrame's wait, and host.listener receives the frames built by
     * FrameExtractTask.
     */
    FrameDecoder2 host;
    // EGL variables.
    EGLContext eglContext;
    EGLSurface eglSurface;
    EGLDisplay eglDisplay;

    SurfaceTexture surfaceTexture;
    Surface surface;
    /**
     * Guards frameAvailable, which the SurfaceTexture callback sets and awaitFrame consumes.
     */
    private Object lock;
    private boolean frameAvailable;
    private YuvFrameReader frameReader;
    private ByteBuffer pixelBuffer;

    /**
     * Allocated on the first decodeFrame as rowStride * height bytes. The three YUV arrays below
     * are allocated lazily by FrameExtractTask.
     */
    byte[] rgbaBuffer;
    byte[] yPlane;
    byte[] uvPlane;
    byte[] yuvFrame;

    /**
     * Leaves the new EGL context current on the calling thread, and every later GL or
     * updateTexImage call on this object depends on that.
     */
    protected FrameExtractor(FrameDecoder2 decoder, int width, int height, int rotation) {
        this.host = decoder;
        eglDisplay = EGL14.EGL_NO_DISPLAY;
        eglContext = EGL14.EGL_NO_CONTEXT;
        eglSurface = EGL14.EGL_NO_SURFACE;
        lock = new Object();
        frameReader = null;
        rgbaBuffer = null;
        yPlane = null;
        uvPlane = null;
        yuvFrame = null;
        {
            this.width = width;
            this.height = height;
            this.eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
            if (this.eglDisplay != EGL14.EGL_NO_DISPLAY) {
                int[] version = new int[2];
                if (!EGL14.eglInitialize(this.eglDisplay, version, 0, version, 1)) {
                    this.eglDisplay = null;
                } else {
                    // Requests an RGBA8888 config that renders with ES 2 into pbuffer surfaces.
                    int[] attribList = new int[]{EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8, EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT, EGL14.EGL_NONE};
                    EGLConfig[] configs = new EGLConfig[1];
                    int[] numConfigs = new int[1];
                    if (!EGL14.eglChooseConfig(this.eglDisplay, attribList, 0, configs, 0, configs.length, numConfigs, 0)) {
                        String message = "unable to find RGB888+recordable ES2 EGL config";
                        LSOLog.e(message);
                    } else {
                        int[] contextAttrs = new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE};
                        this.eglContext = EGL14.eglCreateContext(this.eglDisplay, configs[0], EGL14.EGL_NO_CONTEXT, contextAttrs, 0);
                        if (eglContext == null) {
                            String message = "null context";
                            LSOLog.e(message);
                        } else {
                            // The pbuffer matches the frame size, so pixels read back cover
                            // exactly width × height.
                            int[] surfaceAttrs = new int[]{EGL14.EGL_WIDTH, this.width, EGL14.EGL_HEIGHT, this.height, EGL14.EGL_NONE};
                            this.eglSurface = EGL14.eglCreatePbufferSurface(this.eglDisplay, configs[0], surfaceAttrs, 0);
                            if (eglSurface == null) {
                                String message = "surface was null error.";
                                LSOLog.e(message);
                            }
                        }
                    }
                }
            }

            // Throws when the context cannot be made current, before any renderer or texture
            // exists.
            if (!EGL14.eglMakeCurrent(this.eglDisplay, this.eglSurface, this.eglSurface, this.eglContext)) {
                throw new RuntimeException("eglMakeCurrent failed");
            } else {
                this.renderer = new CameraTextureRenderer(rotation);
                renderer.setupProgram();
                // Frames queued to surface land in the renderer's external texture and fire
                // onFrameAvailable on this object.
                this.surfaceTexture = new SurfaceTexture(renderer.getTextureId());
                surfaceTexture.setOnFrameAvailableListener(this);
                this.surface = new Surface(surfaceTexture);
                // Four bytes per pixel, so a 640 × 480 frame takes 1,228,800 bytes.
                this.pixelBuffer = ByteBuffer.allocateDirect(height * (width << 2));
                this.pixelBuffer.order(ByteOrder.LITTLE_ENDIAN);
            }
        }
    }

    // Tears down the EGL objects and the decoder surface.
    final void release() {
        if (eglDisplay != EGL14.EGL_NO_DISPLAY) {
            EGL14.eglDestroySurface(eglDisplay, eglSurface);
            EGL14.eglDestroyContext(eglDisplay, eglContext);
            EGL14.eglReleaseThread();
            EGL14.eglTerminate(eglDisplay);
        }
        eglDisplay = EGL14.EGL_NO_DISPLAY;
        eglContext = EGL14.EGL_NO_CONTEXT;
        eglSurface = EGL14.EGL_NO_SURFACE;
        // Runs after the EGL objects are destroyed. Once the fields below are null, awaitFrame and
        // draw can no longer be used.
        surface.release();
        surfaceTexture.release();
        renderer = null;
        surface = null;
        surfaceTexture = null;
    }

    /**
     * Returns true on every path, including a 40 ms timeout or host stopping. It clears
     * frameAvailable so the next call waits for the next onFrameAvailable.
     */
    final boolean awaitFrame() {
        {
            synchronized (lock) {
                // Gives up after one timed wait; only an interrupt makes it wait again.
                while (!frameAvailable && host.running.get()) {
					try {
						lock.wait(40);
						if (frameAvailable || !host.running.get()) {
							continue;
						}
					} catch (InterruptedException e) {
						LSOLog.e("Extract Error",e);
						continue;
					}
					break;
                }

                frameAvailable = false;
            }
            // Runs outside the lock and latches the newest queued frame into the OES texture. It
            // needs the EGL context current on this thread.
            surfaceTexture.updateTexImage();
            return true;
        }
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture s) {
        {
            // notifyAll wakes any thread blocked in awaitFrame. It runs on whatever thread the
            // SurfaceTexture delivers its callbacks on.
            synchronized (lock) {
                frameAvailable = true;
                lock.notifyAll();
            }
        }
    }


    /**
     * Renders the latched texture into the pbuffer, so it belongs after awaitFrame and before
     * decodeFrame reads the pixels back.
     */
    protected final void draw() {
        renderer.draw();
    }

    /**
     * Creates the reader on first use and sizes rgbaBuffer by the reader's row stride. When
     * readFrame returns false the frame is dropped and no task is queued.
     */
    protected final void decodeFrame(long pts) {
        if (frameReader == null) {
            frameReader = new YuvFrameReader(width, height);
            rgbaBuffer = new byte[this.frameReader.getRowStride() * height];
        }
        if (frameReader.readFrame(rgbaBuffer)) {
            // The task gets its own copy, because the same rgbaBuffer is reused for every frame.
            TaskExecutor.getInstance().execute(new FrameExtractTask(this, pts, rgbaBuffer.clone()));
        }
    }
}

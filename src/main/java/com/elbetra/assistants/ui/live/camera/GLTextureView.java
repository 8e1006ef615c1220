/*
 * Runs a renderer on its own HandlerThread, which owns an EGL14 context bound to this view's
 * SurfaceTexture. When the texture becomes available, a new thread is started and EGL is set up.
 * onSurfaceCreated and onSurfaceChanged then run before the first draw. When the texture is
 * destroyed, pending work is dropped, and onSurfaceDestroy plus the EGL teardown run as the
 * thread's last task. All GL work, including runnables passed to queueEvent, goes through
 * mHandler, which is null whenever no surface exists, so requests made at such times are ignored.
 */
package com.elbetra.assistants.ui.live.camera;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.AttributeSet;
import android.view.TextureView;

import com.elbetra.assistants.utils.LogUtils;

/**
 * A TextureView drawn by a Renderer on its own GL thread, like GLSurfaceView: the thread makes an
 * EGL context on the view's SurfaceTexture when it becomes available, calls the renderer, and
 * tears it down when the texture is destroyed. RENDERMODE_WHEN_DIRTY draws on requestRender only.
 */
public class GLTextureView extends TextureView implements TextureView.SurfaceTextureListener {
    public static final int RENDERMODE_WHEN_DIRTY = 0;
    public static final int RENDERMODE_CONTINUOUSLY = 1;

    public interface Renderer {
        void onSurfaceCreated();

        void onSurfaceChanged(int width, int height);

        void onDrawFrame();

        void onSurfaceDestroy();
    }

    private Renderer mRenderer;
    /**
     * Continuous by default. Switching to when-dirty stops the loop at its next frame, because
     * mDrawRunnable checks the mode before reposting itself.
     */
    private int mRenderMode = RENDERMODE_CONTINUOUSLY;
    private int mClientVersion = 2;
    private HandlerThread mThread;
    private Handler mHandler;
    private EGLDisplay mDisplay = EGL14.EGL_NO_DISPLAY;
    private EGLContext mContext = EGL14.EGL_NO_CONTEXT;
    private EGLSurface mSurface = EGL14.EGL_NO_SURFACE;
    private boolean mPaused = false;
    private int mWidth, mHeight;

    public GLTextureView(Context context) {
        this(context, null);
    }

    public GLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setEGLContextClientVersion(int version) {
        mClientVersion = version;
    }

    public void setRenderer(Renderer renderer) {
        mRenderer = renderer;
    }

    public void setRenderMode(int renderMode) {
        mRenderMode = renderMode;
        if (renderMode == RENDERMODE_CONTINUOUSLY) requestRender();
    }

    public int getRenderMode() {
        return mRenderMode;
    }

    /**
     * Runs r on the GL thread; dropped when no surface exists.
     */
    public void queueEvent(Runnable r) {
        // The field is read once into a local because onSurfaceTextureDestroyed may null it from
        // the UI thread at any moment.
        Handler h = mHandler;
        if (h != null) h.post(r);
    }

    public void requestRender() {
        Handler h = mHandler;
        if (h == null) return;
        // Removing the pending draw first collapses repeated requests into one draw. In continuous
        // mode it also keeps a single self-reposting chain instead of starting a second one.
        h.removeCallbacks(mDrawRunnable);
        h.post(mDrawRunnable);
    }

    public void onPause() {
        // Only stops drawing: mDrawRunnable returns without reposting, so the continuous loop ends
        // while the thread and the EGL context stay alive; onResume restarts it.
        mPaused = true;
    }

    public void onResume() {
        mPaused = false;
        requestRender();
    }

    private final Runnable mDrawRunnable = new Runnable() {
        @Override
        public void run() {
            if (mSurface == EGL14.EGL_NO_SURFACE || mRenderer == null || mPaused) return;
            mRenderer.onDrawFrame();
            EGL14.eglSwapBuffers(mDisplay, mSurface);
            if (mRenderMode == RENDERMODE_CONTINUOUSLY && mHandler != null) {
                // Gives about 60 frames a second. The mHandler check ends the loop once the
                // surface has been destroyed.
                mHandler.postDelayed(this, 16);
            }
        }
    };

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        mWidth = width;
        mHeight = height;
        mThread = new HandlerThread("GLTextureView");
        mThread.start();
        mHandler = new Handler(mThread.getLooper());
        // Posted before the draw queued by requestRender, so on this FIFO handler the context is
        // current and both setup callbacks have run before the first onDrawFrame. If initEgl
        // fails, the renderer is not told.
        mHandler.post(() -> {
            if (!initEgl(surface)) return;
            if (mRenderer != null) {
                mRenderer.onSurfaceCreated();
                mRenderer.onSurfaceChanged(mWidth, mHeight);
            }
        });
        requestRender();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        mWidth = width;
        mHeight = height;
        queueEvent(() -> {
            if (mRenderer != null && mSurface != EGL14.EGL_NO_SURFACE) mRenderer.onSurfaceChanged(width, height);
        });
        requestRender();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // The fields are cleared first, so queueEvent and requestRender calls made from now on are
        // dropped instead of reaching a dying thread.
        Handler h = mHandler;
        HandlerThread t = mThread;
        mHandler = null;
        mThread = null;
        if (h != null) {
            // Drops pending draws and queued events, then posts the teardown. quitSafely still
            // runs messages already due, so onSurfaceDestroy and releaseEgl run on the GL thread
            // before its looper exits.
            h.removeCallbacksAndMessages(null);
            h.post(() -> {
                if (mRenderer != null && mSurface != EGL14.EGL_NO_SURFACE) mRenderer.onSurfaceDestroy();
                releaseEgl();
            });
        }
        if (t != null) t.quitSafely();
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    private boolean initEgl(SurfaceTexture surface) {
        try {
            mDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
            int[] version = new int[2];
            EGL14.eglInitialize(mDisplay, version, 0, version, 1);
            int renderable = mClientVersion >= 3 ? 0x40 /* EGL_OPENGL_ES3_BIT_KHR */ : EGL14.EGL_OPENGL_ES2_BIT;
            int[] attribs = {EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8,
                    EGL14.EGL_ALPHA_SIZE, 8, EGL14.EGL_RENDERABLE_TYPE, renderable, EGL14.EGL_NONE};
            EGLConfig[] configs = new EGLConfig[1];
            int[] num = new int[1];
            // Asks for at most one RGBA8888 config of the wanted ES type. Without one, no context
            // is made and the renderer callbacks are skipped.
            if (!EGL14.eglChooseConfig(mDisplay, attribs, 0, configs, 0, 1, num, 0) || num[0] == 0) {
                LogUtils.e("GLTextureView no EGL config");
                return false;
            }
            int[] ctxAttribs = {EGL14.EGL_CONTEXT_CLIENT_VERSION, mClientVersion, EGL14.EGL_NONE};
            mContext = EGL14.eglCreateContext(mDisplay, configs[0], EGL14.EGL_NO_CONTEXT, ctxAttribs, 0);
            mSurface = EGL14.eglCreateWindowSurface(mDisplay, configs[0], surface, new int[]{EGL14.EGL_NONE}, 0);
            return EGL14.eglMakeCurrent(mDisplay, mSurface, mSurface, mContext);
        } catch (Throwable e) {
            LogUtils.e("GLTextureView initEgl " + e.getMessage());
            mSurface = EGL14.EGL_NO_SURFACE;
            return false;
        }
    }

    private void releaseEgl() {
        if (mDisplay == EGL14.EGL_NO_DISPLAY) return;
        EGL14.eglMakeCurrent(mDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
        if (mSurface != EGL14.EGL_NO_SURFACE) EGL14.eglDestroySurface(mDisplay, mSurface);
        if (mContext != EGL14.EGL_NO_CONTEXT) EGL14.eglDestroyContext(mDisplay, mContext);
        EGL14.eglTerminate(mDisplay);
        // Resetting to the sentinels makes a second call a no-op through the EGL_NO_DISPLAY check.
        mSurface = EGL14.EGL_NO_SURFACE;
        mContext = EGL14.EGL_NO_CONTEXT;
        mDisplay = EGL14.EGL_NO_DISPLAY;
    }
}

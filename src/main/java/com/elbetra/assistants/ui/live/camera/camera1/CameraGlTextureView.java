/*
 * Shows the camera preview through GLTextureView in when-dirty mode, so each new camera frame
 * causes exactly one draw. On surface creation it builds the OES texture and SurfaceTexture, the
 * PreDrawer and the screen program, then opens the camera into that SurfaceTexture. Each frame is
 * copied upright into a 2D texture, offered to the listener and drawn to the view. Open, close and
 * switch requests are queued to the GL thread, so they are dropped while no surface exists;
 * onSurfaceCreated then opens the camera using whatever the fields hold.
 */
package com.elbetra.assistants.ui.live.camera.camera1;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.util.AttributeSet;
import android.util.Size;

import com.elbetra.assistants.third.huoshan.opengl.ProgramTexture2d;
import com.elbetra.assistants.ui.live.camera.GLTextureView;
import com.elbetra.assistants.ui.live.camera.GLUtils;

/**
 * The live room's camera preview: the camera streams into an OES texture, PreDrawer turns it
 * upright (and mirrors it for the front camera), the custom draw listener processes the 2D
 * texture (keying, beauty, phantom) and the result is drawn to the screen unless the listener
 * drew it already (returned -1).
 */
public class CameraGlTextureView extends GLTextureView implements GLTextureView.Renderer {
    private CameraProvider mCameraProvider;
    private OnCustomDrawTextureListener mListener;
    private boolean isFront = true;
    private boolean isMirror = false;
    private Size mInputSize = CameraProvider.size720;
    private boolean isPreview = true;

    private SurfaceTexture mSurfaceTexture;
    private int mOesTextureId = -1;
    private PreDrawer mPreDrawer;
    private ProgramTexture2d mScreenDrawer;
    private final float[] mOriginMatrix = new float[16];
    private int mViewWidth, mViewHeight;

    public CameraGlTextureView(Context context) {
        this(context, null);
    }

    public CameraGlTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Matrix.setIdentityM(mOriginMatrix, 0);
        setEGLContextClientVersion(2);
        setRenderer(this);
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    public void initCameraProvider() {
        if (mCameraProvider == null) mCameraProvider = new CameraProvider();
    }

    public CameraProvider getCameraProvider() {
        initCameraProvider();
        return mCameraProvider;
    }

    public void setCustomDrawTextureListener(OnCustomDrawTextureListener listener) {
        mListener = listener;
    }

    public void setFrontCamera(boolean front) {
        isFront = front;
    }

    public boolean isFrontCamera() {
        return isFront;
    }

    /**
     * Sets the wanted preview size; reopens the camera now when restart is true.
     */
    public void setInputSize(Size size, boolean restart) {
        if (size != null) mInputSize = size;
        // Reopening runs on the GL thread, and the provider closes the old camera first. Without
        // restart, the new size takes effect at the next open.
        if (restart) queueEvent(this::openCamera);
    }

    /**
     * Mirrors the picture (on top of the front camera's own mirroring).
     */
    public void setMirror(boolean mirror, boolean restart) {
        isMirror = mirror;
        // Rebuilds the PreDrawer matrix on the GL thread. openCamera reads the flag again on every
        // open, so the value is not lost when no surface exists yet.
        queueEvent(this::initPreDrawer);
    }

    /**
     * Identity model matrix used by the later passes over the upright texture.
     */
    public float[] getOriginTransitionMatrix() {
        return mOriginMatrix;
    }

    /**
     * Width of the upright camera picture (portrait: the shorter side).
     */
    public int getCameraWidth() {
        CameraProvider p = getCameraProvider();
        // Swaps the sides when the sensor is turned 90 or 270 degrees: a 1280 x 720 preview at
        // orientation 90 gives width 720 and height 1280.
        return isRotated() ? p.getPreviewHeight() : p.getPreviewWidth();
    }

    public int getCameraHeight() {
        CameraProvider p = getCameraProvider();
        return isRotated() ? p.getPreviewWidth() : p.getPreviewHeight();
    }

    private boolean isRotated() {
        int o = getCameraProvider().getOrientation();
        return o == 90 || o == 270;
    }

    public void startPreview() {
        // The flag is set at once, so an openCamera run later from onSurfaceCreated also obeys it.
        isPreview = true;
        queueEvent(this::openCamera);
    }

    public void stopPreview() {
        isPreview = false;
        queueEvent(() -> getCameraProvider().close());
    }

    public void changeCamera() {
        isFront = !isFront;
        queueEvent(this::openCamera);
    }

    private void openCamera() {
        if (mSurfaceTexture == null || !isPreview) return;
        getCameraProvider().open(isFront, mInputSize, mSurfaceTexture);
        // The buffer follows the size the provider actually chose. PreDrawer is reinitialised
        // because orientation and size may differ for the new camera.
        mSurfaceTexture.setDefaultBufferSize(getCameraProvider().getPreviewWidth(), getCameraProvider().getPreviewHeight());
        initPreDrawer();
    }

    private void initPreDrawer() {
        if (mPreDrawer == null) return;
        int rotation = getCameraProvider().getOrientation();
        // Mirrors when exactly one of front camera and user mirror is set, so mirroring the front
        // camera cancels out. The back camera uses the sensor angle as is; the front camera's
        // angle is turned the other way, so 270 becomes (360 - 270) % 360 = 90.
        mPreDrawer.init(getCameraWidth(), getCameraHeight(), isFront != isMirror,
                isFront ? (360 - rotation) % 360 : rotation);
    }

    @Override
    public void onSurfaceCreated() {
        // Order matters: openCamera returns early without mSurfaceTexture, and initPreDrawer
        // returns early while mPreDrawer is null.
        mOesTextureId = GLUtils.getExternalOESTextureID();
        mSurfaceTexture = new SurfaceTexture(mOesTextureId);
        // Every camera frame requests one draw; this is what drives when-dirty mode.
        mSurfaceTexture.setOnFrameAvailableListener(st -> requestRender());
        mPreDrawer = new PreDrawer();
        mScreenDrawer = new ProgramTexture2d();
        openCamera();
        if (mListener != null) mListener.onSurfaceCreate();
    }

    @Override
    public void onSurfaceChanged(int width, int height) {
        mViewWidth = width;
        mViewHeight = height;
    }

    @Override
    public void onDrawFrame() {
        if (mSurfaceTexture == null) return;
        // Latches the newest camera frame into the OES texture, which needs this thread's context
        // to be current.
        mSurfaceTexture.updateTexImage();
        GLES20.glClearColor(0f, 0f, 0f, 0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        int width = getCameraWidth();
        int height = getCameraHeight();
        int texture = mPreDrawer.preDraw(mOesTextureId);
        if (mListener != null) {
            texture = mListener.onDrawFrame(texture, width, height);
        }
        // A negative id means the listener has already drawn to the screen. onDrawFrameEnd follows
        // in either case.
        if (texture >= 0) {
            mScreenDrawer.drawFrameOnScreen(texture, mViewWidth, mViewHeight, mOriginMatrix);
        }
        if (mListener != null) mListener.onDrawFrameEnd();
    }

    @Override
    public void onSurfaceDestroy() {
        // The camera is closed before the SurfaceTexture it feeds is released.
        getCameraProvider().close();
        if (mListener != null) mListener.onDestroySurface();
        if (mPreDrawer != null) mPreDrawer.release();
        if (mScreenDrawer != null) mScreenDrawer.release();
        if (mSurfaceTexture != null) mSurfaceTexture.release();
        if (mOesTextureId >= 0) GLES20.glDeleteTextures(1, new int[]{mOesTextureId}, 0);
        // With mSurfaceTexture null, onDrawFrame and openCamera return early until the next
        // surface arrives.
        mSurfaceTexture = null;
        mPreDrawer = null;
        mScreenDrawer = null;
        mOesTextureId = -1;
    }
}

/*
 * Opens an android.hardware.Camera, picks a preview size and frame rate, and streams preview
 * frames into an external OES texture through a SurfaceTexture. The constructor opens the camera
 * and chooses the size, and initRender creates the texture and starts preview. drawFrame turns
 * each frame into a texture id for the parent layer, using AI matting on the GPU when it is ready
 * and otherwise a MatteRenderer drawn into a FilterRenderer; releaseLayer frees everything.
 * switchCamera, pauseCamera and resumeCamera close and reopen the camera. Threads share state
 * through the atomic flags and through renderLock, which guards cameraRenderer in the delegating
 * methods.
 */
package com.lansosdk.box;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.os.Build;

import com.lansosdk.box.shader.DrawMode;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import com.ObdeTix.box.LSOCameraSizeType;
import com.ObdeTix.box.OnCameraChangedListener;
import com.ObdeTix.box.LSOAIMattingType;

/**
 * 从摄像头录制的层.
 */
public final class CameraTextureLayer extends LSOCamLayer implements Camera.AutoFocusCallback {
    /**
     * Filled from the SurfaceTexture on each drawFrame and passed to the GPU matting call.
     */
    private final float[] transformMatrix = new float[16];
    public int previewHeight;
    public int previewWidth;
    /**
     * Package-private so CameraFrameListener can notify it; may be null.
     */
    FrameListener frameCallback;

    private int textureId;
    private SurfaceTexture surfaceTexture;
    private FilterRenderer filterRenderer = null;
    private CameraRenderer cameraRenderer = null;
    private Object renderLock = new Object();

    /**
     * Set by CameraFrameListener when the camera produces a frame. Cleared when drawFrame consumes
     * the frame or when preview restarts.
     */
    AtomicBoolean frameAvailable = new AtomicBoolean(false);
    /**
     * Set by switchCamera on the calling thread and consumed by the next drawFrame, which rebuilds
     * the matting state for the new facing.
     */
    private AtomicBoolean cameraSwitchPending = new AtomicBoolean(false);
    private AtomicBoolean previewStarted = new AtomicBoolean(false);

    private int frameRate;
    /**
     * Stops the preview-size fallback chain once it has dropped to 720P; reset before each fresh
     * camera open.
     */
    private boolean sizeFallbackUsed = false;
    /**
     * The last texture handed to the parent. It is reused on frames that are not rendered, and is
     * -1 before the first render.
     */
    private int lastTextureId = -1;
    /**
     * Counts frames since the last camera switch; drawFrame renders only once it exceeds 15, then
     * pins it at 20.
     */
    private int frameCounter = 0;

    private MatteRenderer matteRenderer;
    private OnCameraChangedListener changeListener;
    /**
     * Set by switchCamera so that changeListener fires once, on the first rendered frame after the
     * switch.
     */
    private boolean switchNotify = false;

    private Context context;
    private LSOAiMattingAPI aiMattingApi = null;
    private LSOAIMattingType aiMattingType = LSOAIMattingType.NONE;
    private boolean cameraPaused = false;
    private Camera camera;
    private int cameraFacing;

    /**
     * Opens the camera on the calling thread; GL objects are created later in initRender. The
     * original size is passed as (previewHeight, previewWidth), swapped from the preview size, and
     * is 0, 0 if no preview size was chosen.
     */
    public CameraTextureLayer(Context ctx, FrameListener callback, int w, int h, boolean front, int fps) {
        super(11);
        context = ctx;
        frameRate = fps;
        cameraFacing = front ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        camera = Camera.open(cameraFacing);
        compWidth = w;
        compHeight = h;
        frameCallback = callback;
        sizeFallbackUsed = false;
        chooseAndSetPreviewSize(compWidth, compHeight);
        super.setOriginalInfo(null, previewHeight, previewWidth, Long.MAX_VALUE);
    }

    /**
     * Returns targetFps when the camera lists no rates or lists the target exactly. Otherwise it
     * prefers 30 for targets of 25 and up, then 25 or 20 for targets of 20 and up, and finally the
     * listed rate nearest the target (the earlier one on ties), clamped to 15..30. For a target of
     * 24 with [15, 30] listed, neither 25 nor 20 is listed, and 30 is 6 away against 9 for 15, so
     * 30 is returned.
     */
    private static int chooseFrameRate(Camera.Parameters parameters, int targetFps) {
        int bestFps;

        List<Integer> supportedPreviewFrameRates = parameters.getSupportedPreviewFrameRates();
        if (supportedPreviewFrameRates == null || supportedPreviewFrameRates.size() == 0) {
            return targetFps;
        }

        if (supportedPreviewFrameRates.contains(targetFps)) {
            return targetFps;
        }
        if (targetFps >= 25) {
            if (supportedPreviewFrameRates.contains(30)) {
                return 30;
            }
        }
        if (targetFps >= 20) {
            if (supportedPreviewFrameRates.contains(25)) {
                return 25;
            }
            if (supportedPreviewFrameRates.contains(20)) {
                return 20;
            }
        }

        bestFps = supportedPreviewFrameRates.get(0);
        for (int index = 1; index < supportedPreviewFrameRates.size(); index++) {
            int supportedFps = supportedPreviewFrameRates.get(index);
            if (Math.abs(targetFps - supportedFps) < Math.abs(targetFps - bestFps)) {
                bestFps = supportedFps;
            }
        }

        if (bestFps > 30) {
            bestFps = 30;
        } else if (bestFps < 15) {
            bestFps = 15;
        }
        return bestFps;
    }

    /**
     * Sets focus mode, frame rate and preview size on the camera and records the chosen size in
     * previewWidth and previewHeight. The loop repeats only after an exception, each time with a
     * lower global CameraConfig.sizeType: 4K to 2K, 2K to 1080P, anything else to 720P with
     * sizeFallbackUsed set. At most four passes run, and the lowered size type stays in effect for
     * later calls.
     */
    private void chooseAndSetPreviewSize(int width, int height) {
        int wantWidth = width;
        int wantHeight = height;
        while (true) {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            // Raises the stored frameRate field itself, so a request of 10 fps becomes 15 for this
            // open and every later one.
            if (frameRate < 15) {
                frameRate = 15;
            }
            int selectedFrameRate = chooseFrameRate(parameters, frameRate);
            parameters.setPreviewFrameRate(selectedFrameRate);
            LSOLog.d("camera parameter set frame rate is :" + selectedFrameRate);
            Camera.Size chosenSize = null;
            // A portrait composition swaps the wanted size, so 720 x 1280 is searched as 1280 x
            // 720.
            if (compHeight > compWidth) {
                wantWidth = height;
                wantHeight = width;
            } else {
                wantWidth = width;
                wantHeight = height;
            }
            List<Camera.Size> supportedSizes = parameters.getSupportedPreviewSizes();
            try {
                if (CameraConfig.sizeType == LSOCameraSizeType.TYPE_4K) {
                    chosenSize = LSOUtils.find4kSize(wantWidth, wantHeight, supportedSizes);
                } else if (CameraConfig.sizeType == LSOCameraSizeType.TYPE_2K) {
                    chosenSize = LSOUtils.find2kSize(wantWidth, wantHeight, supportedSizes);
                } else if (CameraConfig.sizeType == LSOCameraSizeType.TYPE_1080P) {
                    chosenSize = LSOUtils.find1080pSize(wantWidth, wantHeight, supportedSizes);
                } else if (CameraConfig.sizeType == LSOCameraSizeType.TYPE_720P) {
                    chosenSize = LSOUtils.find720pSize(wantWidth, wantHeight, supportedSizes);
                } else if (CameraConfig.sizeType == LSOCameraSizeType.TYPE_640P) {
                    chosenSize = LSOUtils.find640pSize(wantWidth, wantHeight, supportedSizes);
                }
                // If nothing matches the size type, or the size type is outside these five, it
                // falls back to an exact 1280 x 720 entry when the camera lists one.
                if (chosenSize == null) {
                    Iterator<Camera.Size> it = supportedSizes.iterator();
                    while (it.hasNext()) {
                        Camera.Size candidate = it.next();
                        if (candidate.width == 1280 && candidate.height == 720) {
                            chosenSize = candidate;
                            LSOLog.d("force camera size is 720P.");
                            break;
                        }
                    }
                }
                if (chosenSize != null) {
                    LSOLog.d("get camera use size:" + chosenSize.width + " x " + chosenSize.height + " wantWidth" + wantWidth + " wantHeight " + wantHeight + " model:" + Build.MODEL);
                } else {
                    LSOLog.d("find camera  size is error. return null");
                }
                if (chosenSize != null && chosenSize.width > 0 && chosenSize.height > 0) {
                    previewHeight = chosenSize.height;
                    previewWidth = chosenSize.width;
                    parameters.setPreviewSize(previewWidth, previewHeight);
                    camera.setParameters(parameters);
                    return;
                }
                // When no usable size was found, the parameters are not applied and previewWidth
                // and previewHeight keep their previous values.
                return;
            } catch (Exception ex) {
                LSOLog.e("find camera size error.", ex);
                LSOCameraSizeType currentSizeType = CameraConfig.sizeType;
                if (sizeFallbackUsed) {
                    LSOLog.e("camera not find this camera size :" + CameraConfig.sizeType);
                    return;
                }
                if (currentSizeType == LSOCameraSizeType.TYPE_4K) {
                    CameraConfig.sizeType = LSOCameraSizeType.TYPE_2K;
                } else if (CameraConfig.sizeType == LSOCameraSizeType.TYPE_2K) {
                    // The requested size is reported only on the drop from 2K.
                    LSOUtils.reportCameraSize(context, width, height);
                    CameraConfig.sizeType = LSOCameraSizeType.TYPE_1080P;
                } else {
                    CameraConfig.sizeType = LSOCameraSizeType.TYPE_720P;
                    sizeFallbackUsed = true;
                }
                LSOLog.d("find camera size error. your set is " + currentSizeType + " switch to " + CameraConfig.sizeType);
                width = compWidth;
                height = compHeight;
            }
        }
    }

    /**
     * Attaches the camera to surfaceTexture and starts preview even if attaching failed. It then
     * builds a new CameraRenderer for the current camera and facing at the composition size.
     * Clearing frameAvailable last drops any flag left over from before the restart.
     */
    private void startCameraPreview() {
        try {
            camera.setPreviewTexture(surfaceTexture);
        } catch (IOException e) {
            LSOLog.e("camera start preview error. " + e);
        }
        camera.startPreview();
        camera.setDisplayOrientation(90);
        previewStarted.set(true);
        if (cameraRenderer != null) {
            cameraRenderer.release();
            cameraRenderer = null;
        }
        cameraRenderer = new CameraRenderer(context, camera, isFrontCamera());
        cameraRenderer.setRenderSize(compWidth, compHeight);
        frameAvailable.set(false);
    }

    /**
     * Locks on the layer itself, not renderLock. It leaves camera null, so switchCamera or
     * resumeCamera has to reopen it before preview can start again.
     */
    private void stopCameraPreview() {
        synchronized (this) {
            if (camera != null) {
                camera.stopPreview();
                camera.setPreviewCallback(null);
                camera.release();
                LSOLog.d("camera release ...");
                camera = null;
                if (cameraRenderer != null) {
                    cameraRenderer.release();
                    cameraRenderer = null;
                }
            }
            previewStarted.set(false);
        }
    }

    /**
     * Needs a current GL context because it creates GL objects. It builds the OES texture the
     * preview streams into, wraps it in surfaceTexture, starts preview and creates the
     * FilterRenderer used by the matte fallback.
     */
    @Override
    public final int initRender() {
        super.initRender();

        if (cameraRenderer != null) {
            cameraRenderer.release();
            cameraRenderer = null;
        }
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        DrawMode.checkGlError("glGenTextures");
        int i = textures[0];

        int targetType = GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
        GLES20.glBindTexture(targetType, i);
        // External OES textures allow only NEAREST or LINEAR filtering and clamp-to-edge wrapping.
        GLES20.glTexParameterf(targetType, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
        GLES20.glTexParameterf(targetType, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(targetType, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(targetType, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);

        DrawMode.checkGlError("glTexParameter");
        textureId = i;
        surfaceTexture = new SurfaceTexture(textureId);
        startCameraPreview();
        filterRenderer = new FilterRenderer(originalWidth, originalHeight);
        surfaceTexture.setOnFrameAvailableListener(new CameraFrameListener(this));
        setScaleType(LSOScaleType.CROP_FILL_COMPOSITION);
        // Starting above 15 makes the first drawFrame render at once instead of waiting out the
        // post-switch warm-up.
        frameCounter = 20;
        return 0;
    }

    public final void applyFilters(int type) {
        synchronized (renderLock) {
            if (cameraRenderer != null) {
                cameraRenderer.applyFilters(type);
            }
        }
    }

    /**
     * Resizes only the current CameraRenderer. compWidth and compHeight are unchanged, so the next
     * preview restart recreates the renderer at the composition size.
     */
    public final void setRenderSize(int width, int height) {
        synchronized (renderLock) {
            if (cameraRenderer != null) {
                cameraRenderer.updateRenderSize(width, height);
            }
        }
    }

    /**
     * trySmooth is used only when the LSOAiMattingAPI is first created; later calls just enable or
     * disable the existing instance. That instance keeps the facing it was built with until
     * drawFrame passes on a switch.
     */
    public final void enableAiMatting(LSOAIMattingType type, boolean trySmooth) {
        super.setAIMattingType(type);
        aiMattingType = type;
        if (type != LSOAIMattingType.AI_MATTING) {
            if (aiMattingApi != null) {
                aiMattingApi.setEnable(false);
            }
        } else {
            if (aiMattingApi == null) {
                aiMattingApi = new LSOAiMattingAPI(trySmooth, isFrontCamera());
            }
            aiMattingApi.setEnable(true);
        }
    }

    public final void setOnCameraChangedListener(OnCameraChangedListener listener) {
        changeListener = listener;
    }

    /**
     * Clears frameAvailable before latching the texture, so a frame that arrives during the draw
     * sets it again. The resulting id goes to the parent through setFilterId, and it is
     * lastTextureId on frames that skip rendering.
     */
    @Override
    public final void drawFrame() {
        frameAvailable.set(false);
        surfaceTexture.updateTexImage();
        surfaceTexture.getTransformMatrix(transformMatrix);

        int renderId = -1;
        if (cameraSwitchPending.get()) {
            cameraSwitchPending.set(false);
            // The matte renderer was built for the old facing, so it is dropped here and recreated
            // on the next rendered frame.
            if (matteRenderer != null) {
                matteRenderer.release();
                matteRenderer = null;
            }
            if (aiMattingApi != null) {
                aiMattingApi.changeCameraOnGPU(isFrontCamera());
            }
            // The switch frame and the next 15 frames show lastTextureId; the frame that raises
            // the counter to 16 renders and pins it at 20.
            frameCounter = 0;
        } else {
            frameCounter++;
            if (frameCounter > 15) {
                frameCounter = 20;
                if (changeListener != null && switchNotify) {
                    switchNotify = false;
                    changeListener.onChanged();
                }
                // An absent or not-ready API, or any exception from GPU segmentation, yields -1
                // and falls back to the matte renderer.
                if (aiMattingApi == null || !aiMattingApi.isReady()) {
                    renderId = -1;
                } else {
                    try {
                        renderId = aiMattingApi.segmentTextureOnGPU(textureId, transformMatrix, previewHeight, previewWidth);
                    } catch (Exception ex) {
                        renderId = -1;
                    }
                }
                if (renderId == -1) {
                    // Created lazily here on the GL thread, and created again after each switch.
                    if (matteRenderer == null) {
                        matteRenderer = new MatteRenderer(textureId, isFrontCamera(), compWidth, compHeight);
                        matteRenderer.init();
                    }
                    filterRenderer.begin();
                    matteRenderer.process();
                    GlStateUtils.setActiveTexture(0);
                    renderId = filterRenderer.getTextureId();
                }
                lastTextureId = renderId;
            }
        }
        setFilterId(lastTextureId);
        super.drawFrame();
    }

    /**
     * Stops and releases the camera before deleting the texture it streams into, then frees the
     * renderers, the matting API and the SurfaceTexture. glDeleteTextures needs the GL context.
     */
    @Override
    public final void releaseLayer() {
        stopCameraPreview();
        int[] ids = new int[1];
        ids[0] = textureId;
        GLES20.glDeleteTextures(1, ids, 0);
        if (filterRenderer != null) {
            filterRenderer.release();
            filterRenderer = null;
        }
        if (matteRenderer != null) {
            matteRenderer.release();
            matteRenderer = null;
        }
        if (aiMattingApi != null) {
            aiMattingApi.release();
            aiMattingApi = null;
        }
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
    }

    /**
     * Holding renderLock keeps the other renderLock methods from running while the CameraRenderer
     * is replaced. It reopens the opposite facing, resets the size fallback, restarts preview and
     * flags drawFrame and the change listener.
     */
    public final void switchCamera() {
        synchronized (renderLock) {
            frameAvailable.set(false);
            stopCameraPreview();
            if (cameraRenderer != null) {
                cameraRenderer.release();
                cameraRenderer = null;
            }
            if (cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
            } else {
                cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;
            }
            camera = Camera.open(cameraFacing);
            sizeFallbackUsed = false;
            chooseAndSetPreviewSize(compWidth, compHeight);
            startCameraPreview();
            cameraSwitchPending.set(true);
            switchNotify = true;
            frameAvailable.set(false);
        }
    }

    public final boolean isFrameAvailable() {
        return frameAvailable.get();
    }

    @Override
    public final LSOAIMattingType getAIMattingType() {
        return aiMattingType;
    }

    public final boolean isFrontCamera() {
        return cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    public final void pauseRender() {
        synchronized (renderLock) {
            if (cameraRenderer != null) {
                cameraRenderer.pause();
            }
        }
    }

    /**
     * Returns 0 while there is no CameraRenderer, such as before initRender or while the camera is
     * paused.
     */
    public final int getRenderedId() {
        synchronized (renderLock) {
            if (cameraRenderer != null) {
                return cameraRenderer.getRenderedId();
            }
            return 0;
        }
    }

    /**
     * Acts only when preview is running and the camera is not already paused. The camera is fully
     * released, and resumeCamera reopens it.
     */
    public final void pauseCamera() {
        if (!cameraPaused && previewStarted.get()) {
            stopCameraPreview();
            cameraPaused = true;
        }
    }

    /**
     * Cancels on the layer's own camera field rather than on the callback's argument.
     */
    @Override
    public final void onAutoFocus(boolean success, Camera camera) {
        if (success) {
            this.camera.cancelAutoFocus();
        }
    }

    /**
     * Always returns true and does nothing when not paused. It reopens the same facing with a
     * fresh size search and restarts preview on the existing surfaceTexture.
     */
    public final boolean resumeCamera() {
        if (!cameraPaused) {
            return true;
        }
        cameraPaused = false;
        camera = Camera.open(cameraFacing);
        sizeFallbackUsed = false;
        chooseAndSetPreviewSize(compWidth, compHeight);
        startCameraPreview();
        return true;
    }

    public final boolean isCameraPaused() {
        return cameraPaused;
    }

    @Override
    public final void setAIMattingType(LSOAIMattingType type) {
        enableAiMatting(type, false);
    }
}

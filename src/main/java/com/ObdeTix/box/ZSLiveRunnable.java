/*
 * Runs a live camera compositor on a dedicated GL thread that start() creates and whose body is
 * run(). run() builds an EGL context, a window surface when a display texture was given, an
 * offscreen surface, the camera layer and a placeholder input layer, then loops on a Looper while
 * a Timer schedules FrameTimerTask every frameIntervalMs. Each drawOneFrame first calls
 * prepareFrame to apply work staged by other threads: queued tasks, a pending background, a camera
 * rebuild, a surface change and a foreground list. It then draws the background layers of
 * camLayerRenderer and the overlays of overLayerManager, and can also render into a data-out layer
 * whose pixels go to a separate conversion thread. State shared with callers is guarded by the
 * pendingTasks, dataOutLock and foreGroundLayers monitors and by atomic flags, and run()'s finally
 * block tears everything down.
 */
package com.ObdeTix.box;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.Surface;

import com.ObdeTix.BridaTixFilter.BridaTixFilter;
import com.ObdeTix.box.decoder.LSONativeGifDecoder;
import com.ObdeTix.box.decoder.LSONativeShaderLib;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.atomic.AtomicBoolean;
import com.lansosdk.box.LSOLog;
import com.lansosdk.box.FileHelper;
import com.lansosdk.box.LSORect;
import com.lansosdk.box.LSOScaleType;

 public class ZSLiveRunnable extends LiveRenderBase implements Runnable {
	 /**
	  * Shared by every instance. run() sets it false on entry and true in its finally block, and
	  * start() polls it before creating a new GL thread.
	  */
	 private static AtomicBoolean releaseFlag=new AtomicBoolean(true);
	 /**
	  * Staged by setSurface on the caller's thread and copied into the live sizes and surface by
	  * updateDisplaySurface on the GL thread, only while surfaceUpdating is true.
	  */
	 private int pendingCompWidth,pendingCompHeight,pendingSurfaceWidth,pendingSurfaceHeight;
	 private  SurfaceTexture pendingSurface;
	 /**
	  * Guards changeCamera against overlapping calls. setCameraSize also sets it, and the camera
	  * rebuild in prepareFrame clears it.
	  */
	 private volatile boolean changingCamera;
	 private OnCameraChangedListener cameraChangedListener;
    OnAddLayerResultListener addLayerResultListener;
     private OnLayerTextureOutListener layerTextureOutListener;


	 /**
	  * Both frame listeners are called on the GL thread around each drawn frame, and an exception
	  * they throw is logged and does not stop the frame.
	  */
	 OnAfterOneFrameListener afterOneFrameListener;
	 OnBeforeOneFrameListener beforeOneFrameListener;
	 /**
	  * Reference time for the 6000 ms timeout that prepareFrame applies to pendingBackGroundLayer.
	  */
	 long backGroundStartTime;
	 HandlerThread rgbaThread;
	 RgbaConvertHandler rgbaHandler;
	 /**
	  * Size of the bytes handed to the data-out listener, while dataWidth and dataHeight size the
	  * data-out layer and the NV21 read buffer.
	  */
	 int outWidth,outHeight; 
	 int dataWidth,dataHeight;

    /**
     * The camera layer is kept inside overLayerManager's layer list, not in camLayerRenderer.
     */
    CameraLayer cameraLayer;
	 CameraController cameraController;
    RenderHandler2 renderHandler;
     ZSLayer inputLayer;
     private EglContext eglContext;

    private SurfaceTexture displayTexture;
    WindowEglSurface windowSurface;
    GpuRenderHelper offscreenSurface;
    private Thread glThread;
    private final Object startLock = new Object();
    private boolean frontCamera=false;

    /**
     * Becomes true only after run() finishes setup, and goes false on cancel, on a setup failure
     * or when the GL thread exits.
     */
    AtomicBoolean running = new AtomicBoolean(false);
    private boolean surfaceReady = false;
    LSOCamLayer backGroundLayer = null;
    private LSOCamLayer switchingLayer = null;

    /**
     * Drained in insertion order by runPendingTasks on the GL thread. Its monitor also guards
     * layerPositions.
     */
    private LinkedList<Runnable> pendingTasks = new LinkedList<>();


    AnimationLayer backGroundAnimation = null;
    /**
     * True while a setSurface request waits for updateDisplaySurface. setSurface refuses new
     * requests until the GL thread clears it.
     */
    private AtomicBoolean surfaceUpdating = new AtomicBoolean(false);

    Thread pauseThread = null;
    private boolean allLayerTouchEnabled = false;
	 long lastFrameTime=0;
	 private Timer frameTimer=null;
    Context context;
    private AtomicBoolean backGroundAdding = new AtomicBoolean(false);
    private long backGroundAddStart = 0;
    int compWidth, compHeight;
    int surfaceWidth, surfaceHeight;
    private List<LayerPosition> layerPositions = new ArrayList<>();

    LayerManager camLayerRenderer;
    OverLayerManager overLayerManager;
    private List<ZSLayer> foreGroundLayers = new ArrayList<>();
    private OnCameraSizeChangedListener cameraSizeChangedListener = null;

    /**
     * Passed to camLayerRenderer.setBaseTime when run() starts.
     */
    long renderTimeout = Long.MAX_VALUE;

    private AtomicBoolean cameraSizeChanging = new AtomicBoolean(false);
    private boolean disableSystemCamera = false;

    /**
     * The default interval is 1000 / 30 = 33 ms, and setFrameRate recomputes it.
     */
    private int frameRate = 30;
    private long frameIntervalMs = 33;
    long renderOneFrameTime=0;
    int frameCounter = 0;
    /**
     * A value of -1 means the time origin is unset, and the first getElapsedTimeUs call sets it.
     */
    private long startTimeUs = -1;

    /**
     * Guards the data-out settings and the pending listener swap between caller threads and the GL
     * thread.
     */
    Object dataOutLock = new Object();


    /**
     * Set true just before a read buffer is handed to RgbaConvertHandler. While it is true,
     * drawOneFrame neither reads new pixels into nv21Buffer nor swaps the data-out listener.
     */
    AtomicBoolean rgbaConverting = new AtomicBoolean(false);
    long lastDataOutTime = -1;
    /**
     * Native conversion handle, released in run()'s finally block when it is nonzero.
     */
    long rgbaConvertHandle = 0;
    DataOutLayer dataOutLayer = null;
    NV21Reader dataOutReader = null;
    byte[] nv21Buffer = null;
    byte[] outBuffer = null;
    int lastDataOutAngle = 0;
    OnPlayerDataOutListener playerDataOutListener = null;
    LSODataFormatType dataOutFormat = LSODataFormatType.NV21;
    LSODataSizeType dataOutSize = LSODataSizeType.TYPE_720P;
    LSODataAlignType dataOutAlign = LSODataAlignType.BOTTOM;

    /**
     * The listener to install once pendingDataOutTask has run. The swap happens in drawOneFrame
     * and never inside the setter.
     */
    OnPlayerDataOutListener pendingDataOutListener = null;
    /**
     * A value of 0 means the dataOutSize preset decides the output size. A nonzero value set
     * through setForceDataOutSize overrides it.
     */
    int forceDataOutWidth = 0, forceDataOutHeight = 0;
    int playOutDataAngle = 0;


    Runnable pendingDataOutTask= null;
   /**
    * A video background still loading. prepareFrame promotes it once it is ready, or drops it on
    * failure or timeout.
    */
   VideoBackGroundLayer pendingBackGroundLayer = null;
    int foreGroundLayerCount = 0;
    int backGroundLayerCount = 0;


    /**
     * Composition and surface sizes start out equal until setDisplaySurface or setSurface change
     * the surface size. Leftover cache files are removed here as well as when the GL thread exits.
     */
    public ZSLiveRunnable(Context context, int compWidth, int compHeight) {
        this.context = context;
        this.compWidth = compWidth;
        this.compHeight = compHeight;
        this.surfaceWidth = compWidth;
        this.surfaceHeight = compHeight;
        camLayerRenderer = new LayerManager();
        overLayerManager=new OverLayerManager();
        CameraController.prepare(context, compWidth, compHeight);
        clearCacheDir();
    }

    /**
     * Renders one composited frame on the GL thread. A frame is dropped, with only prepareFrame
     * run and a log line written, when under 10 ms have passed since the last drawn frame or when
     * lastFrameTime is still 0. For example, with lastFrameTime 1000 a call at 1008 is dropped and
     * one at 1012 draws.
     */
    static void drawOneFrame(ZSLiveRunnable runnable) {
        // Running prepareFrame before the throttle check means queued tasks and staged changes are
        // applied even on a dropped frame.
        runnable.prepareFrame();
        if (FileHelper.nowMillis() - runnable.lastFrameTime >= 10 && runnable.lastFrameTime != 0) {
            if (runnable.beforeOneFrameListener != null) {
                try {
                    runnable.beforeOneFrameListener.onBeforeOneFrameOnGPUThread();
                } catch (Exception e) {
                    LSOLog.e("extern code error.onBeforeOneFrameOnGPUThread()", e);
                }
            }
            runnable.prepareFrame();
            // The placeholder input layer's texture is refreshed on every drawn frame.
            runnable.inputLayer.updateLayerTexture();
            runnable.lastFrameTime = FileHelper.nowMillis();
            long startTime = System.currentTimeMillis();
            RenderSurface currentSurface = runnable.windowSurface != null ? runnable.windowSurface : runnable.offscreenSurface;
            currentSurface.makeCurrent();
            // Both layer managers first render into their own FBOs at composition size, using the
            // elapsed time in microseconds.
            LSONativeShaderLib.gxo2(runnable.compWidth, runnable.compHeight);
            LSONativeShaderLib.gxo1();
            runnable.camLayerRenderer.drawToFbo(runnable.getElapsedTimeUs());
            runnable.getElapsedTimeUs();
            runnable.overLayerManager.drawToFbo();
            // Waits for the GPU to finish the FBO passes before the managers run their post-FBO
            // steps.
            GLES20.glFinish();
            runnable.camLayerRenderer.afterDrawToFbo();
            runnable.overLayerManager.afterDrawToFbo();
            runnable.updateFrameTexture();
            int width;
            int height;
            // A window surface is drawn at the display size. Without one, the offscreen surface is
            // drawn at composition size.
            if (runnable.windowSurface != null) {
                runnable.windowSurface.makeCurrent();
                width = runnable.surfaceWidth;
                height = runnable.surfaceHeight;
            } else {
                runnable.offscreenSurface.makeCurrent();
                width = runnable.compWidth;
                height = runnable.compHeight;
            }
            LSONativeShaderLib.gxo2(width, height);
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            // When FileHelper.checkValid returns false, error 1204 is reported, the render loop is
            // cancelled and no more of this frame is drawn.
            if (!FileHelper.checkValid()) {
                runnable.notifyError(1204);
                runnable.cancel();
                runnable.running.set(false);
                return;
            }
            // With a background animation set, the background layers are drawn one by one from the
            // last index down to 0, instead of through drawLayers.
            if (runnable.backGroundAnimation != null) {
                for (int i = runnable.camLayerRenderer.getLayers().size() - 1; i >= 0; i--) {
                    runnable.camLayerRenderer.getLayers().get(i).drawFrame();
                }
            } else {
                runnable.camLayerRenderer.drawLayers();
            }
            runnable.overLayerManager.drawLayers();
            int size = runnable.overLayerManager.getLayers().size();
            // More than 12 overlay layers only logs a warning, and the frame is still drawn.
            if (size > 12) {
                LSOLog.w("Too dangerous, the current number of layers has reached " + size
                        + ", it is recommended to lower than 12");
            } else {
                LSOLog.d(runnable.getClass().getName() + " drawOneFrameEvent overLay layers size " + size);
            }
            LSONativeShaderLib.destroyLayer();
            // The presentation time comes from the elapsed clock just before the buffers are
            // swapped. The offscreen path has no swap.
            if (runnable.windowSurface != null) {
                runnable.windowSurface.setPresentationTime(runnable.getElapsedTimeUs());
                runnable.windowSurface.swapBuffers();
            }
            // apply a data-out listener change only while no conversion is in progress
            if (!runnable.rgbaConverting.get()) {
                // Under dataOutLock, the staged PlayerDataOutTask runs and the current data-out
                // layer, reader and buffers are released so they are rebuilt next time for the new
                // format and size. Only then is the new listener installed.
                synchronized (runnable.dataOutLock) {
                    if (runnable.pendingDataOutTask != null) {
                        runnable.pendingDataOutTask.run();
                        runnable.pendingDataOutTask = null;
                        runnable.releaseDataOut();
                        runnable.playerDataOutListener = runnable.pendingDataOutListener;
                    }
                }
            }
            // Data output begins only on the fifth drawn frame. From then on the counter is pinned
            // at 40, so it stays at or above 5.
            runnable.frameCounter++;
            if (runnable.frameCounter >= 5) {
                runnable.frameCounter = 40;
                if (runnable.playerDataOutListener != null) {
                    // The data-out objects are built lazily and only once, until releaseDataOut
                    // clears them. For TYPE_720P with a 1080 x 1920 composition, dataWidth is 720
                    // and dataHeight is 720 * 1920 / 1080 = 1280 before FileHelper.align, and the
                    // output is 720 x 1280.
                    if (runnable.dataOutLayer == null) {
                        int outHeight;
                        if (runnable.dataOutSize == LSODataSizeType.TYPE_FULL) {
                            runnable.dataWidth = FileHelper.align(runnable.compWidth);
                            runnable.dataHeight = FileHelper.align(runnable.compHeight);
                            runnable.outWidth = runnable.dataWidth;
                            outHeight = runnable.dataHeight;
                        } else if (runnable.dataOutSize == LSODataSizeType.TYPE_720P) {
                            runnable.dataWidth = 720;
                            runnable.dataHeight = runnable.dataWidth * runnable.compHeight / runnable.compWidth;
                            runnable.dataHeight = FileHelper.align(runnable.dataHeight);
                            runnable.outWidth = 720;
                            outHeight = 1280;
                        } else if (runnable.dataOutSize == LSODataSizeType.TYPE_1080P) {
                            runnable.dataWidth = 1088;
                            runnable.dataHeight = runnable.dataWidth * runnable.compHeight / runnable.compWidth;
                            runnable.dataHeight = FileHelper.align(runnable.dataHeight);
                            runnable.outWidth = 1080;
                            outHeight = 1920;
                        } else {
                            runnable.dataWidth = 360;
                            runnable.dataHeight = runnable.dataWidth * runnable.compHeight / runnable.compWidth;
                            runnable.dataHeight = FileHelper.alignSmall(runnable.dataHeight);
                            runnable.outWidth = 360;
                            outHeight = 640;
                        }
                        runnable.outHeight = outHeight;
                        // A forced size replaces both the layer size and the output size with the
                        // same values.
                        if (runnable.forceDataOutWidth != 0) {
                            runnable.dataWidth = runnable.forceDataOutWidth;
                            runnable.dataHeight = runnable.forceDataOutHeight;
                            runnable.outWidth = runnable.dataWidth;
                            runnable.outHeight = runnable.dataHeight;
                        }
                        // The layer height is raised to at least the output height so the read
                        // buffer can cover every output row. The case is logged as an error.
                        if (runnable.dataHeight < runnable.outHeight) {
                            runnable.dataHeight = runnable.outHeight;
                            LSOLog.e("set output data maybe error.size:" + runnable.outWidth + " x " + runnable.dataHeight);
                        }
                        LSOLog.i("ZSLiveRender::output size is : " + runnable.outWidth + " x " + runnable.outHeight + " outType:"
                                + runnable.dataOutFormat);
                        runnable.dataOutLayer = new DataOutLayer(runnable.dataWidth, runnable.dataHeight, runnable.compWidth, runnable.compHeight);
                        runnable.dataOutReader = new NV21Reader(runnable.dataWidth, runnable.dataHeight);
                        // The read buffer holds one row stride per layer row, because the reader's
                        // stride can differ from dataWidth.
                        runnable.nv21Buffer = new byte[runnable.dataOutReader.getRowStride() * runnable.dataHeight];
                        // RGBA takes 4 bytes per pixel and NV21 takes 1.5, so a 720 x 1280 output
                        // needs 3,686,400 or 1,382,400 bytes.
                        if (runnable.dataOutFormat == LSODataFormatType.RGBA) {
                            runnable.outBuffer = new byte[runnable.outWidth * runnable.outHeight * 4];
                        } else {
                            runnable.outBuffer = new byte[runnable.outWidth * runnable.outHeight * 3 / 2];
                        }
                    }
                    // Both managers draw a second time into the bound data-out layer, inside a
                    // native buildLayer / destroyLayer pair.
                    runnable.dataOutLayer.bind();
                    LSONativeShaderLib.buildLayer(0.0f, 0.0f, 0.0f, 0.0f);
                    runnable.camLayerRenderer.drawLayersToDataOut();
                    runnable.overLayerManager.drawLayersToDataOut();
                    LSONativeShaderLib.destroyLayer();
                    // The rotation is sampled every frame, so a change from setPlayOutDataAngle
                    // applies to the next read.
                    runnable.lastDataOutAngle = runnable.playOutDataAngle;
                    // Pixels are read only when no conversion is running, more than 30 ms have
                    // passed since lastDataOutTime and readPixels succeeds. The initial value of
                    // -1 lets the first read through.
                    if (!runnable.rgbaConverting.get() && FileHelper.nowMillis() - runnable.lastDataOutTime > 30
                            && runnable.dataOutReader.readPixels(runnable.nv21Buffer)) {
                        // The conversion thread and its handler are created once, on first use.
                        // rgbaConverting is set before the message is sent so later frames leave
                        // nv21Buffer alone until the handler is done.
                        if (runnable.rgbaThread == null) {
                            runnable.rgbaThread = new HandlerThread("RGBAToNV21");
                            runnable.rgbaThread.start();
                            runnable.rgbaHandler = new RgbaConvertHandler(runnable, runnable.rgbaThread.getLooper());
                        }
                        runnable.rgbaConverting.set(true);
                        runnable.rgbaHandler.sendEmptyMessage(0);
                    }
                    runnable.dataOutLayer.unbind();
                }
            }
            // The GPU is drained again so both managers' afterFrame steps see completed rendering.
            GLES20.glFinish();
            runnable.camLayerRenderer.afterFrame();
            runnable.overLayerManager.afterFrame();
            // Wall-clock cost of this frame from the post-throttle start, reported by
            // getRenderOneFrameTimeMs.
            runnable.renderOneFrameTime = System.currentTimeMillis() - startTime;
            runnable.notifyProgress(runnable.getElapsedTimeUs());
            runnable.prepareFrame();
            if (runnable.afterOneFrameListener != null) {
                try {
                    runnable.afterOneFrameListener.onAfterOneFrameOnGPUThread();
                } catch (Exception e) {
                    LSOLog.e("extern code error.onAfterOneFrameOnGPUThread()", e);
                }
            }
            return;
        }
        LSOLog.d(" two frame render interval less than 10ms. drop this frame.  interval time is :"
                + (FileHelper.nowMillis() - runnable.lastFrameTime));
    }

    /**
     * Without a background animation, every existing background layer is released and replaced at
     * once by the new layer. With an animation, all but the last layer are released once there are
     * more than two, the new layer is appended, and the current background animates toward it.
     * backGroundLayer is then updated later by switchAfterAnimation.
     */
    private void switchBackGroundLayer(LSOCamLayer layer) {
        if (backGroundAnimation == null) {
            for (LSOCamLayer camLayer : camLayerRenderer.getLayers()) {
                camLayer.release();
            }
            camLayerRenderer.getLayers().clear();
            camLayerRenderer.addLayer(layer);
            backGroundLayer = layer;
            clearBackGroundAdding();
            return;
        }
        if (camLayerRenderer.getLayers().size() > 2) {
            // For three layers this walks indexes 1 and 0 and leaves only the last layer before
            // the new one is added.
            for (int i = camLayerRenderer.getLayers().size() - 2; i >= 0; i--) {
                LSOCamLayer camLayer = camLayerRenderer.getLayers().get(i);
                camLayer.release();
                camLayerRenderer.getLayers().remove(camLayer);
            }
        }
        camLayerRenderer.addLayer(layer);
        if (backGroundLayer != null) {
            backGroundLayer.startAnimation(backGroundAnimation, layer);
        }
    }

    /**
     * Static entry points that let other classes in the package reach these private members.
     */
    static void doSwitchBackGroundLayer(ZSLiveRunnable runnable, LSOCamLayer layer) {
        runnable.switchBackGroundLayer(layer);
    }

    static void doPostTask(ZSLiveRunnable runnable, Runnable task) {
        runnable.postTask(task);
    }

    /**
     * The task is queued even when the renderer is not running, and then waits for the next
     * prepareFrame. A render is requested only when a handler exists and running is true.
     */
    private void postTask(Runnable task) {
        synchronized (pendingTasks) {
            pendingTasks.addLast(task);
            if (renderHandler != null && running.get()) {
                renderHandler.requestRender();
            }
        }
    }

    /**
     * Always returns null after clearing the field.
     */
    static Thread clearPauseThread(ZSLiveRunnable runnable) {
        runnable.pauseThread = null;
        return null;
    }

    /**
     * Looper.myLooper() is the calling thread's looper, so only a call on the GL thread ends the
     * Looper.loop() in run() and lets its finally block execute.
     */
    static void quitLooper() {
        Looper.myLooper().quit();
    }

    private void cancelFrameTimer() {
        if (frameTimer != null) {
            frameTimer.cancel();
            frameTimer = null;
        }
    }

    /**
     * Clearing dataOutLayer makes the next drawOneFrame with a listener rebuild the layer, the
     * reader and both buffers from the current settings.
     */
    final void releaseDataOut() {
        if (dataOutLayer != null) {
            dataOutLayer.release();
            dataOutLayer = null;
        }
        if (dataOutReader != null) {
            dataOutReader.release();
            dataOutReader = null;
        }
        nv21Buffer = null;
        outBuffer = null;
    }

    /**
     * The timestamp feeds the 6500 ms auto-clear in prepareFrame, because every setBackGround*
     * call is rejected while the flag stays set.
     */
    private void markBackGroundAdding() {
        backGroundAddStart = System.currentTimeMillis();
        backGroundAdding.set(true);
    }

    final void clearBackGroundAdding() {
        backGroundAdding.set(false);
        backGroundAddStart = 0;
    }

    /**
     * Replaces the overlay contents wholesale when a staged list exists, and an empty staging list
     * leaves them alone. Both manager lists are cleared first, so any layer, the camera layer
     * included, stays only if the staged list holds it.
     */
    private void applyForeGroundLayers() {
        synchronized (foreGroundLayers) {
            if (foreGroundLayers != null && foreGroundLayers.size() > 0) {
                overLayerManager.getLayers().clear();
                overLayerManager.getAllLayers().clear();
                for (ZSLayer layer : foreGroundLayers) {
                    overLayerManager.addLayer(layer);
                }
                foreGroundLayers.clear();
            }
        }
    }

    /**
     * Releases the camera frame and updates the background layers. If over 100 ms have passed
     * since the last drawn frame, a render is forced: with lastFrameTime 1000 and now 1150, the
     * gap of 150 triggers forceRender.
     */
    final void updateFrameTexture() {
        if(cameraController!=null) {
            cameraController.releaseFrame();
        };
        camLayerRenderer.updateLayers();
		long currentTime=FileHelper.nowMillis();
		boolean needForceDraw=currentTime-lastFrameTime>100;
	if(needForceDraw&&renderHandler!=null){
		LSOLog.d( " update texture force to drawWithFbo one frame time :"+(currentTime-lastFrameTime));
		renderHandler.forceRender();
	};
    }

    /**
     * Looks for a background layer whose animation ended on the GPU and takes its next layer as
     * the target, with the last match winning. Every other layer is released and removed, and the
     * target becomes backGroundLayer. switchingLayer and the adding flag are cleared.
     */
    private void switchAfterAnimation() {
        if (backGroundAnimation != null) {
            LSOCamLayer target = null;
            for (int i = 0; i < camLayerRenderer.getLayers().size(); i++) {
                LSOCamLayer camLayer = camLayerRenderer.getLayers().get(i);
                if (camLayer.checkAnimationEndOnGPU()) {
                    target = camLayer.getNextLayer();
                }
            }

            if (target != null) {
                for (int i = camLayerRenderer.getLayers().size() - 1; i >= 0; i--) {
                    LSOCamLayer camLayer = camLayerRenderer.getLayers().get(i);
                    if (camLayer != target) {
                        camLayer.release();
                        camLayerRenderer.getLayers().remove(camLayer);
                    }
                }
                camLayerRenderer.addLayer(target);
                switchingLayer = null;
                backGroundLayer = target;
                clearBackGroundAdding();
            }

        }
    }

    /**
     * Runs on the GL thread before, inside and after each frame. The order is: texture update,
     * pending background promotion or timeout, adding-flag timeout, queued tasks, camera rebuild,
     * animation switch, surface change, foreground list.
     */
    final void prepareFrame() {
        updateFrameTexture();

        // A pending video background is promoted only once it is ready and not released. It is set
        // to crop-fill, the listener gets onSuccess and the pending slot is cleared.
        if(pendingBackGroundLayer != null) {
            if(pendingBackGroundLayer.isReady())
            {
               if(pendingBackGroundLayer!=null&&!pendingBackGroundLayer.isReleased()) {
                   switchingLayer = pendingBackGroundLayer;
                   switchBackGroundLayer(pendingBackGroundLayer);
                   pendingBackGroundLayer.setScaleType(LSOScaleType.CROP_FILL_COMPOSITION);
                   if (addLayerResultListener != null) {
                       addLayerResultListener.onSuccess(pendingBackGroundLayer);
                   }
                     pendingBackGroundLayer = null;
                 }
            }
            // After 6000 ms from backGroundStartTime, or as soon as the layer reports failure, the
            // pending background is removed, released and reported through onError.
            long currentTime = FileHelper.nowMillis();
            if (pendingBackGroundLayer != null && (currentTime - backGroundStartTime > 6000 || pendingBackGroundLayer.isFailed())) {
                LSOLog.e("set back ground video path time out. release background layer maybe path is error.");
                camLayerRenderer.getLayers().remove(pendingBackGroundLayer);
                pendingBackGroundLayer.release();
                clearBackGroundAdding();
                pendingBackGroundLayer = null;
                if (addLayerResultListener != null) {
                    addLayerResultListener.onError("set back ground time out...");
                }
            }
        }

        // The adding flag clears itself after 6500 ms, so a load that never reports back does not
        // block later background calls.
        if (backGroundAdding.get() && backGroundAddStart > 0) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - backGroundAddStart > 6500) {
                clearBackGroundAdding();
            }
        }

        runPendingTasks();

        // Rebuilds the camera after setCameraSize. The green matting type and level carry over
        // (NONE and 80 when there is no camera layer), and so does the camera layer's index among
        // the overlays.
        if (cameraSizeChanging.get()) {
            LSOGreenMattingType greenMattingType = LSOGreenMattingType.NONE;
            int greenLevel = 80;
            if (cameraLayer != null) {
               greenMattingType= cameraLayer.getGreenMattingType();
               greenLevel=cameraLayer.getGreenMattingLevel();

            }

            // Index 0 is used when the camera layer is not in the overlay list.
            int cameraLayerIndex=0;
            if(overLayerManager.getLayers().contains(cameraLayer)){
                cameraLayerIndex=overLayerManager.getLayers().indexOf(cameraLayer);
            }
            overLayerManager.removeLayer(cameraLayer);

            // The lens facing is read before release so the new controller opens the same camera.
            frontCamera = cameraController.isFrontCamera();
            cameraController.release();

            cameraLayer = null;
            // A surface is made current before the new controller and layer are created on this
            // thread.
            if (windowSurface != null) {
                windowSurface.makeCurrent();
            } else if (offscreenSurface != null) {
                offscreenSurface.makeCurrent();
            }

            // If opening fails, the rest of prepareFrame still runs and the method returns with
            // cameraSizeChanging still true, so the rebuild is tried again on the next
            // prepareFrame.
            try {
                cameraController = new CameraController(context, renderHandler, compWidth, compHeight, frontCamera,frameRate);
                cameraController.open();
                cameraController.setCameraChangedListener( cameraChangedListener);
                cameraLayer = new CameraLayer(context, cameraController, compWidth, compHeight, surfaceWidth, surfaceHeight);
                cameraLayer.setOriginalSize(cameraController.width, cameraController.height);
                cameraLayer.compositionEnabled = true;
                cameraLayer.setName("Camera");
                cameraLayer.setScaleType(LSOScaleType.CROP_FILL_COMPOSITION);
                cameraLayer.addInputOnGPU(cameraController);
                cameraLayer.setOnLayerTextureOutListener(layerTextureOutListener);
            } catch (Exception e) {
                LSOLog.e("Open Camera error." + e.toString());
                switchAfterAnimation();
                updateDisplaySurface();
                applyForeGroundLayers();
                return;
            }
            cameraLayer.setCompSize(compWidth, compHeight, surfaceWidth, surfaceHeight);
            cameraController.open();

            cameraLayer.setScaleType(LSOScaleType.CROP_FILL_COMPOSITION);

            cameraLayer.setGreenMattingType(greenMattingType);
            if(greenMattingType!=LSOGreenMattingType.NONE){
                cameraLayer.setGreenMattingLevel(greenLevel);
            }

            cameraLayer.markTextureOutReleased();
            cameraLayer.setOnLayerTextureOutListener( layerTextureOutListener);
            cameraController.setCameraChangedListener(cameraChangedListener);

            // The saved index is reset to 0 when it no longer fits. For example, a camera layer at
            // index 3 of 4 overlays leaves 3 layers after removal, and 3 > 2 puts it back at index
            // 0.
            if(cameraLayerIndex<0||cameraLayerIndex>overLayerManager.getLayers().size()-1){
                cameraLayerIndex = 0;
            }
            overLayerManager.getLayers().add(cameraLayerIndex,cameraLayer);

            cameraSizeChanging.set(false);
            changingCamera = false;

            // Listeners receive the dimensions the new controller actually opened with.
            if (cameraSizeChangedListener != null) {
                cameraSizeChangedListener.onCameraSize(cameraController.width, cameraController.height);
            }
        }

        switchAfterAnimation();
        updateDisplaySurface();;
        applyForeGroundLayers();
    }

    /**
     * The counter is per instance, so the first call returns BackGroundLayer#1.
     */
    static String nextBackGroundLayerName(ZSLiveRunnable runnable) {
        runnable.backGroundLayerCount++;
        return "BackGroundLayer#" + runnable.backGroundLayerCount;
    }

    /**
     * Applies a staged setSurface on the GL thread. A new window surface is built only when the
     * texture differs from the current one. If creation fails, the EGL context is released, error
     * 1202 is reported and the request is dropped. Otherwise the new sizes are copied, the surface
     * is cleared and every overlay layer is resized under the overLayerManager lock.
     */
    private void updateDisplaySurface(){
        if (surfaceUpdating.get() && pendingSurface != null && pendingSurfaceHeight > 0 && pendingSurfaceWidth > 0) {
            if (pendingSurface != displayTexture) {
                if (windowSurface != null) {
                    windowSurface.release();
                    windowSurface=null;
                }
                windowSurface = new WindowEglSurface(eglContext, new Surface(pendingSurface));
                if (!windowSurface.create()) {
                    if (eglContext != null) {
                        eglContext.release();
                        eglContext = null;
                    }
                    LSOLog.e(getClass().getName() + " build window surface error.");
                    notifyError(1202);
                    surfaceUpdating.set(false);
                    return;
                }
                displayTexture = pendingSurface;
            }

            compWidth = pendingCompWidth;
            compHeight = pendingCompHeight;
            surfaceWidth = pendingSurfaceWidth;
            surfaceHeight = pendingSurfaceHeight;

            windowSurface.makeCurrent();
            LSONativeShaderLib.gxo2(surfaceWidth, surfaceHeight);
            GLHelper.setup();
            GLHelper.clear(GLES20.GL_COLOR_BUFFER_BIT);

            synchronized (overLayerManager) {
                for (ZSLayer layer : overLayerManager.getLayers()) {
                    layer.setCompSize(compWidth, compHeight, surfaceWidth, surfaceHeight);
                }
            }

            surfaceUpdating.set(false);
        }
    }


    /**
     * The first call fixes the origin and returns 0, and later calls return microseconds since
     * then at millisecond resolution, so 1500 ms later gives 1,500,000.
     */
    final long getElapsedTimeUs() {
        if (startTimeUs == -1) {
            startTimeUs = FileHelper.nowMillis() * 1000;
            return 0;
        }
        return (FileHelper.nowMillis() * 1000) - startTimeUs;
    }


    /**
     * Wakes start(), which waits on startLock. run() calls it after a successful setup, after a
     * window surface failure, after a setup exception and in its finally block.
     */
    private void notifyStarted() {
        synchronized (startLock) {
            startLock.notify();
        }
    }

    static String nextForeGroundLayerName(ZSLiveRunnable runnable) {
        runnable.foreGroundLayerCount++;
        return "ForeGroundLayer#" + runnable.foreGroundLayerCount;
    }

    /**
     * Deletes the files in each direct subdirectory of the app's ZenGifComp folder, then each
     * entry of that folder itself.
     */
    private void clearCacheDir() {

        String mSDCardPath = context.getFilesDir().getAbsolutePath();
        String cacheDir_Path = mSDCardPath + "/ZenGifComp/";
        File cacheDir = new File(cacheDir_Path);
        if (cacheDir.exists() && cacheDir.isDirectory()) {
            File[] files = cacheDir.listFiles();
            for (File file : files) {
                if (file.exists() && file.isDirectory()) {
                    File[] subFiles = file.listFiles();
                    for (File subFile : subFiles) {
                        subFile.delete();
                    }
                }
                file.delete();
            }
        }
    }

    /**
     * The layer is added by a queued task on the GL thread. When not running, the listener's
     * onError is called at once.
     */
    public void addForeGroundLayer(OnAddForeGroundLayerListener addForeGroundLayerListener) {
        if (isRunning()) {
            postTask(new AddForeGroundLayerTask(this, addForeGroundLayerListener));
        } else {
            if (addForeGroundLayerListener != null) {
                addForeGroundLayerListener.onError("addForeGroundLayer error. not running...");
            }
        }
    }


    /**
     * Tasks run while the pendingTasks lock is held, so a postTask from another thread blocks
     * until the drain ends. A task posted from inside a task runs in the same drain. A throwing
     * task is printed and the rest still run.
     */
    protected final void runPendingTasks() {
        synchronized (pendingTasks) {
            while (!pendingTasks.isEmpty()) {
                try {
                    pendingTasks.removeFirst().run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // After the global queue, each overlay layer drains its own task queue.
        for (ZSLayer layer : overLayerManager.getLayers()) {
            try {
                layer.runPendingTasks();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Layer reorders requested through setLayerPosition are applied in request order, then
        // discarded.
        synchronized (pendingTasks) {
            for (LayerPosition position : layerPositions) {
                if (position != null) {
                    overLayerManager.applyPosition(position);
                }
            }
            layerPositions.clear();
        }
    }

    /**
     * Messages 102 and 103 are removed before message 101 is sent, so they do not run after it.
     */
    public void cancel() {
        running.set(false);
        if (this.renderHandler != null) {
            Handler handler = this.renderHandler;
            handler.removeMessages(102);
            handler.removeMessages(103);
            handler.sendMessage(handler.obtainMessage(101));
        }
    }

    /**
     * Switches the lens synchronously on the calling thread, with both layer managers paused for
     * the duration. The size listener then gets the new camera dimensions. A call while no camera
     * layer exists, or while a change is in progress, only logs.
     */
    public void changeCamera() {
        if (cameraLayer != null && !changingCamera) {
            changingCamera = true;
            camLayerRenderer.setPaused(true);
            overLayerManager.pauseAll();
            cameraController.switchCamera();
            frontCamera = cameraController.isFrontCamera();

            overLayerManager.resumeAll();
            camLayerRenderer.setPaused(false);
            changingCamera = false;
            if (cameraSizeChangedListener != null) {
                cameraSizeChangedListener.onCameraSize(cameraController.width, cameraController.height);
            }
        } else {
            LSOLog.i("changeCamera error. ");
        }
    }

    public void changeFlash() {
        if (cameraController != null) {
            cameraController.toggleFlash();
        }
    }

    public void doFocus(int eventX, int eventY) {
        if (cameraController != null) {
            cameraController.focus(eventX, eventY);
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    /**
     * Falls back to NONE when no camera controller exists.
     */
    public LSOAIMattingType getAIMattingType() {
        if (cameraController != null) {
            return cameraController.getAIMattingType();
        }
        return LSOAIMattingType.NONE;
    }

    public LSOCamLayer getBackGroundLayer() {
        return backGroundLayer;
    }

    public Camera getCamera() {
        if (cameraController != null) {
            return cameraController.getCamera();
        }
        return null;
    }

    public ZSLayer getCameraLayer() {
        return cameraLayer;
    }

    public LSOCameraSizeType getCameraSize() {
        return CameraController.cameraSize;
    }


    public LSOGreenMattingType getGreenMattingType() {
        if (cameraLayer != null) {
            return cameraLayer.getGreenMattingType();
        } else {
            return LSOGreenMattingType.NONE;
        }
    }

    /**
     * A video background that is still switching in takes precedence over the one currently shown.
     * Null is returned when neither is a video layer.
     */
    public MediaPlayer getMediaPlayer() {
        VideoBackGroundLayer videoLayer = null;
        if (switchingLayer != null && switchingLayer instanceof VideoBackGroundLayer) {
            videoLayer = (VideoBackGroundLayer) switchingLayer;
            LSOLog.i(getClass().getName() + " call getMediaPlayer return switching media player(About to display)...");
        } else if (backGroundLayer != null && backGroundLayer instanceof VideoBackGroundLayer) {
            videoLayer = (VideoBackGroundLayer) backGroundLayer;
        }
        if (videoLayer != null) {
            return videoLayer.getMediaPlayer();
        }
        return null;
    }


    /**
     * Returns the manager's full list (getAllLayers), not only the drawn layers.
     */
    public List<ZSLayer> getOverLayerList() {
        if (overLayerManager != null) {
            return overLayerManager.getAllLayers();
        }
        return null;
    }

    public long getRenderOneFrameTimeMs()
    {
        return renderOneFrameTime;
    }

    /**
     * The hit test checks the overlays first, then the camera layer. The camera layer counts only
     * when the point lies inside its view rectangle, edges included, and it is displayed with
     * touch enabled. When allLayerTouchEnabled is set, the overlay lookup runs once more.
     */
    public ZSLayer getTouchPointLayer(float touchX, float touchY) {
        ZSLayer layer = overLayerManager.findLayerAt(touchX, touchY);
        if (layer != null) {
            return layer;
        }

        if (cameraLayer != null) {
            LSORect rect = cameraLayer.getCurrentRectInView();
            if (touchX >= rect.x && touchX <= (rect.x + rect.width) && touchY >= rect.y && touchY <= (rect.y + rect.height)) {
                if (cameraLayer.isDisplayed() && cameraLayer.getTouchEnable()) {
                    return cameraLayer;
                }
            }
        }

        if (allLayerTouchEnabled) {
            layer = overLayerManager.findLayerAt(touchX, touchY);
            if (layer != null) {
                return layer;
            }
        }
        return null;
    }

    /**
     * Reports 1 when no camera controller exists.
     */
    public int getZoom() {
        if (cameraController != null) {
            return cameraController.getZoom();
        }
        return 1;
    }

    public boolean isBackGroundAdding() {
        return backGroundAdding.get();
    }

    public boolean isBackGroundAnimation() {
        return backGroundAnimation != null;
    }

    public boolean isBackGroundAnimationWorking() {
        return backGroundAnimation != null && backGroundAnimation.isWorking();
    }


    public boolean isGreenMatting() {
        return cameraLayer != null && cameraLayer.isGreenMatting();
    }

    /**
     * True only when the handler exists and setup has finished, which are the same conditions
     * postTask uses to request a render.
     */
    public boolean isRunning() {
        return renderHandler != null && running.get();
    }

    /**
     * Sets both pause flags, then calls pauseAll for either value of paused. It waits up to 2000
     * ms for the previous pause or resume thread before starting a PauseRunnable or ResumeRunnable
     * on a new thread.
     */
    public void onActivityPaused(boolean paused) {
    	activityPaused.set(paused);
        camLayerRenderer.setPaused(paused);
        overLayerManager.pauseAll();
        if (pauseThread != null) {
            try {
                pauseThread.join(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            pauseThread = null;
        }
        if (paused) {
            pauseThread = new Thread(new PauseRunnable(this));
            pauseThread.start();
        } else {
            pauseThread = new Thread(new ResumeRunnable(this));
            pauseThread.start();
        }
    }

    /**
     * Only cancels the loop. GL resources are freed by run()'s finally block on the GL thread.
     */
    @Override
    public void release() {
        cancel();
    }

    /**
     * A non-null layer is released by a queued task while running. Otherwise the listener gets an
     * error message that names the layer and its released state.
     */
    public void releaseLayer(ZSLayer releaseLayer, OnReleaseCompletedListener onReleaseCompletedListener) {
        if (releaseLayer != null && running.get()) {
            postTask(new ReleaseOverLayerTask(this,releaseLayer, onReleaseCompletedListener));
        } else {
            if (onReleaseCompletedListener != null) {
                String errorMsg = "releaseLayer error. layer is null";
                if (releaseLayer != null) {
                    errorMsg = "releaseLayer error. layer is " + releaseLayer + " isReleased:" + releaseLayer.isReleased();
                }
                LSOLog.e(errorMsg);
                onReleaseCompletedListener.onError(errorMsg);
            }
        }
    }


    /**
     * Does nothing when the renderer is not running.
     */
    public void removeBackGroundLayer() {
        if (running.get()) {
            postTask(new RemoveBackGroundTask(this));
        }
    }

    /**
     * Body of the GL thread. If a display texture was set before start and its window surface
     * fails to build, the context is released, start() is woken with surfaceReady false, and the
     * finally block still runs.
     */
    @Override
    public void run() {
        try {
        	releaseFlag.set(false);
            eglContext = new EglContext(1);

            if (displayTexture != null) {
                windowSurface = new WindowEglSurface(eglContext, new Surface(displayTexture));
            	surfaceReady=windowSurface.create();
                if (!this.surfaceReady) {
                    if (eglContext != null) {
                        eglContext.release();
                        eglContext = null;
                    }
                    notifyStarted();
                    return;
                }
            }
            // The offscreen surface is always created at composition size, and it becomes the
            // render target when there is no window.
            offscreenSurface = new GpuRenderHelper(this.eglContext, compWidth, compHeight);
            this.offscreenSurface.create();
            RenderSurface currentSurface = windowSurface != null ? windowSurface : this.offscreenSurface;
            currentSurface.makeCurrent();

           LSONativeShaderLib.gxo2(compWidth, compHeight);
          LSONativeShaderLib.gxo1();

            GLHelper.setup();

            // The looper is prepared before RenderHandler2 is created, so the handler belongs to
            // this thread.
            Looper.prepare();
            renderHandler = new RenderHandler2(this,this);
            LSOLog.i(getClass().getName() + " gles context setup. then start init Layer... comp size : " + compWidth + " x " + compHeight);

            // The system camera is opened unless setDisableSystemCamera was called before start,
            // and its layer is added as the first overlay.
            if (!disableSystemCamera) {
                cameraController = new CameraController(context, renderHandler, compWidth, compHeight,frontCamera, frameRate);
                cameraController.open();
                cameraController.setCameraChangedListener( cameraChangedListener);
                cameraLayer = new CameraLayer(context, cameraController, compWidth, compHeight, surfaceWidth, surfaceHeight);
                cameraLayer.setOriginalSize(cameraController.width, cameraController.height);
                cameraLayer.compositionEnabled = true;
                cameraLayer.setName("Camera");
                cameraLayer.setScaleType(LSOScaleType.CROP_FILL_COMPOSITION);
                cameraLayer.addInputOnGPU(cameraController);
                cameraLayer.setOnLayerTextureOutListener(layerTextureOutListener);
                overLayerManager.addLayer(cameraLayer);

            }

            // The input layer wraps a PlaceholderInput, and drawOneFrame refreshes its texture on
            // every frame.
            PlaceholderInput input = new PlaceholderInput();
            inputLayer = new ZSLayer(context, compWidth, compHeight, surfaceWidth, surfaceHeight);
            inputLayer.addInputOnGPU(input);

            // surfaceReady and running are set before notifyStarted, so start() returns true and
            // isRunning holds once the wait ends.
            this.surfaceReady = true;
            running.set(true);

          LSONativeShaderLib.initLayer();
            notifyStarted();

            // The frame timer starts at once, and lastFrameTime is set here so drawOneFrame's zero
            // check stops dropping frames.
            camLayerRenderer.setBaseTime(renderTimeout);
			frameTimer = new Timer();
			frameTimer.schedule(new FrameTimerTask(this), 0, frameIntervalMs);
			lastFrameTime = System.currentTimeMillis();

           // Any Throwable escaping the loop is logged and the loop is entered again. Only a
           // normal return, after the looper quits, ends it.
           while (true){
               try {
                   Looper.loop();
                   break;
               }
               catch (Throwable e)
               {
                   LSOLog.e("loop get catch throwable.. loop  again."+e.toString());
               }
           }
        }
        catch (Exception e) {
            notifyStarted();
            notifyError(1200);
            LSOLog.e(getClass().getName() + " runnable is error!!!", e);
        }
        finally {
            running.set(false);

			cancelFrameTimer();
         LSONativeShaderLib.releaseLayer();
            RenderResourceManager.getInstance().release();

            camLayerRenderer.releaseAll();
            overLayerManager.releaseAll();

            if (rgbaConvertHandle != 0) {
               LSONativeShaderLib.convRgbaToRelease(rgbaConvertHandle);
                rgbaConvertHandle = 0;
            }

            if(layerTextureOutListener!=null){
                layerTextureOutListener.onReleaseOnGPU();
                layerTextureOutListener=null;
            }

            releaseDataOut();
            running.set(false);
            if (windowSurface != null) {
                windowSurface.release();
                windowSurface = null;
            }
            if (offscreenSurface != null) {
                offscreenSurface.release();
                offscreenSurface = null;
            }
            if (eglContext != null) {
                eglContext.release();
                eglContext = null;
            }
            displayTexture = null;
            cameraLayer = null;
            releaseFlag.set(true);
            glThread = null;
            notifyStarted();
            clearCacheDir();
            LSOLog.i(getClass().getName() + " released... ");
            releaseFlag.set(true);
        }
    }

    public void setAIMattingType(LSOAIMattingType type) {
        if (cameraController != null) {
            cameraController.setAIMattingType(type);
        } else {
            LSOLog.e("setAIMattingType error. camera  is null");
        }
    }

    public void setAllLayerTouchEnable(boolean enable) {
        allLayerTouchEnabled = enable;
    }

    /**
     * Durations under 20,000 µs (20 ms) are rejected. Otherwise the animation is set by a queued
     * task, even when not running.
     */
    public boolean setBackGroundAnimationWhenOut(List<String> list, long durationUs) {
        if (durationUs < 20000) {
            LSOLog.e("setBackGroundAnimationWhenOut error. is durationUs must bigger than 20ms...");
            return false;
        }
        postTask(new BackGroundAnimationTask(this, list, durationUs));
        return true;
    }

    /**
     * Rejected while another background is being added. The adding flag is set before the load
     * starts and is cleared when the layer is installed or by the 6500 ms timeout.
     */
    public void setBackGroundBitmap(Bitmap bitmap, OnAddLayerResultListener addLayerResultListener) {
        if (isBackGroundAdding()) {
            if (addLayerResultListener != null) {
                LSOLog.e("setBackGroundBitmapPath error.is adding");
                addLayerResultListener.onError("setBackGroundBitmapPath error.is adding");
            }
            return;
        }
        BitmapLoader bitmapLoader = new BitmapLoader(bitmap);
        markBackGroundAdding();
        bitmapLoader.load(new BackGroundBitmapLoadTask(this, addLayerResultListener));
    }

    public void setBackGroundBitmapPath(String path, OnAddLayerResultListener addLayerResultListener) {
        if (isBackGroundAdding()) {
            if (addLayerResultListener != null) {
                LSOLog.e("setBackGroundBitmapPath error.is adding");
                addLayerResultListener.onError("setBackGroundBitmapPath error.is adding");
            }
            return;
        }
        BitmapLoader bitmapLoader = new BitmapLoader(path);
        markBackGroundAdding();
        bitmapLoader.load(new BackGroundPathLoadTask(this, addLayerResultListener, path));
    }

    /**
     * A native open handle of 0 means the file could not be opened, and a GIF that fails
     * validation is rejected. In both cases the adding flag stays clear.
     */
    public void setBackGroundGifPath(String path, OnAddLayerResultListener addLayerResultListener) {
        if (isBackGroundAdding()) {
            if (addLayerResultListener != null) {
                LSOLog.e("setBackGroundGifPath error.is adding");
                addLayerResultListener.onError("setBackGroundGifPath error.is adding");
            }
            return;
        }
        long nativeHandle = LSONativeGifDecoder.openFile(path);
        if (nativeHandle != 0) {
            GifLayerLoader gifLayerLoader = new GifLayerLoader(path);
            if (gifLayerLoader.isValid(context, nativeHandle)) {
                markBackGroundAdding();
                gifLayerLoader.start(new BackGroundGifLoadTask(this,gifLayerLoader,addLayerResultListener));
            } else if (addLayerResultListener != null) {
                addLayerResultListener.onError("gif file is error. file path " + path);
            }
            return;
        }
        if (addLayerResultListener != null) {
            addLayerResultListener.onError("addGifLayer error. maybe not support this file:" + path);
        }
    }

    /**
     * The file must be valid and playable before the adding flag is set. The load then runs as a
     * queued task on the GL thread.
     */
    public void setBackGroundVideoPath(String path, float whiteVolume, boolean canRepeat, OnAddLayerResultListener addLayerResultListener) {
        if (isBackGroundAdding()) {
            LSOLog.e("setBackGroundVideoPath error.is adding");
            if (addLayerResultListener != null) {
                addLayerResultListener.onError("setBackGroundVideoPath error.is adding");
            }
            return;
        }
        VideoFileInfo fileInfo=new VideoFileInfo(path);
        if (fileInfo.isValid() && fileInfo.isPlayable()) {
            markBackGroundAdding();
            postTask(new BackGroundVideoLoadTask(this, addLayerResultListener, fileInfo,whiteVolume,canRepeat,path));
            return;
        }
        if (addLayerResultListener != null) {
            addLayerResultListener.onError("not support this video:" + path);
        }
    }



    /**
     * The static size changes at once. The camera is rebuilt on the next prepareFrame only when
     * running, and calls are ignored while a change is pending or when the size is unchanged.
     */
    public void setCameraSize(LSOCameraSizeType size) {
        if (!cameraSizeChanging.get() && size != CameraController.cameraSize) {
            CameraController.cameraSize = size;
            if (running.get()) {
                this.changingCamera = true;
                cameraSizeChanging.set(true);
            }
        }
    }

    public void setDataOutAlignType(LSODataAlignType type) {
        synchronized (dataOutLock) {
            dataOutAlign = type;
        }
    }

    public void setDisableSystemCamera() {
        disableSystemCamera = true;
    }

    /**
     * Only run() reads displayTexture when the GL thread starts. While running, setSurface is the
     * path that changes the window.
     */
    public void setDisplaySurface(SurfaceTexture surfaceTexture, int surfaceWidth, int surfaceHeight) {
        displayTexture = surfaceTexture;
        this.surfaceWidth = surfaceWidth;
        this.surfaceHeight = surfaceHeight;
        surfaceUpdating.set(false);
    }


    public void setFilter(BridaTixFilter filter) {
        if (cameraLayer != null) {
            cameraLayer.setFilter(filter);
        }
    }
    /**
     * Both sides must exceed 192 for the size to take effect. Anything else reverts to the preset
     * size. The new size applies when the data-out layer is next built.
     */
    public void setForceDataOutSize(int width, int height) {
        if (width > 192 && height > 192) {
            forceDataOutWidth = FileHelper.roundSize(width);
            forceDataOutHeight = FileHelper.roundSize(height);
        } else {
            forceDataOutWidth = 0;
            forceDataOutHeight = 0;
        }
    }

    /**
     * Null or empty lists are ignored. A non-empty list is copied into the staging list, and the
     * next prepareFrame replaces the overlays with it.
     */
    public void setForeGroundLayerList(List<ZSLayer> list) {
        synchronized (foreGroundLayers) {
            if (list != null && list.size() > 0) {
                foreGroundLayers.clear();
                foreGroundLayers.addAll(list);
            }
        }
    }

    /**
     * A rate of 25 gives an interval of 1000 / 25 = 40 ms, while zero or a negative rate leaves
     * the interval unchanged. The interval is read when run() creates the timer, and frameRate is
     * passed to each CameraController built afterwards.
     */
    public void setFrameRate(int frameRate) {
		this.frameRate = frameRate;
		if(frameRate>0){
			frameIntervalMs=1000/frameRate;
			LSOLog.i("set frame Rate is :"+frameRate+ " frame interval "+frameIntervalMs);
		}
    }

    public void setFrontCamera(boolean isFrontCamera) {
        this.frontCamera = isFrontCamera;
    }

    public void setGreenMattingProtectRect(float x, float y,float w,float h) {
        if (cameraLayer != null) {
            cameraLayer.setGreenMattingProtectRect(x,y,w,h);
        }

    }

    public void setGreenMattingType(LSOGreenMattingType type) {
        if (cameraLayer != null) {
            cameraLayer.setGreenMattingType(type);
        } else {
            LSOLog.e("setGreenMatting error. camera  layer is null");
        }
    }


    /**
     * The reorder is queued under the pendingTasks lock and applied in runPendingTasks.
     */
    public void setLayerPosition(ZSLayer layer, int newIndex) {
        synchronized (pendingTasks) {
            layerPositions.add(new LayerPosition(layer, newIndex));
        }
    }


    public void setOnAfterOneFrameListener(OnAfterOneFrameListener onAfterOneFrameListener) {
        this.afterOneFrameListener = onAfterOneFrameListener;
    }


    public void setOnBeforeOneFrameListener(OnBeforeOneFrameListener onBeforeOneFrameListener) {
        this.beforeOneFrameListener = onBeforeOneFrameListener;
    }

    public void setOnCameraChangedListener(OnCameraChangedListener onCameraChangedListener) {
        cameraChangedListener = onCameraChangedListener;
        if (cameraController != null) {
            cameraController.setCameraChangedListener(onCameraChangedListener);
        }
    }

    public void setOnCameraLayerTextureOutListener(OnLayerTextureOutListener onCameraLayerTextureOutListener) {
        layerTextureOutListener = onCameraLayerTextureOutListener;
        if (cameraLayer != null) {
            cameraLayer.setOnLayerTextureOutListener(onCameraLayerTextureOutListener);
        }

    }

    public void setOnCameraSizeChangedListener(OnCameraSizeChangedListener onCameraSizeChangedListener) {
        cameraSizeChangedListener = onCameraSizeChangedListener;
    }

    /**
     * Only staged here. drawOneFrame runs the task and installs the listener once no conversion is
     * in progress, and a second call before then replaces the first.
     */
    public void setOnPlayerDataOutListener(LSODataFormatType dataType,LSODataSizeType sizeType, OnPlayerDataOutListener playerDataOutListener) {
        synchronized (dataOutLock) {
            pendingDataOutTask= new PlayerDataOutTask(this,dataType,sizeType,playerDataOutListener);
        }
    }

    /**
     * Any other value, 0 included, is logged and ignored, leaving the previous angle.
     */
    public void setPlayOutDataAngle(int angle) {
        synchronized (dataOutLock) {
            if (angle == 90 || angle == 180 || angle == 270) {
                this.playOutDataAngle = angle;
            } else {
                LSOLog.e("out nv21 data only support 90/180/270");
            }
        }
    }

    /**
     * The request is ignored while a previous one is pending, when not running, or when any size
     * is non-positive. An identical request is also ignored. Otherwise the values are staged for
     * updateDisplaySurface.
     */
    public void setSurface(int compWidth, int compHeight, SurfaceTexture surface, int surfaceWidth, int surfaceHeight) {
        if (surfaceUpdating.get() || !running.get() || surface == null || compWidth <= 0 || compHeight <= 0 || surfaceWidth <= 0
                || surfaceHeight <= 0) {
        	  if(surface == null ){
        		  LSOLog.e("set surface error.  surfaceTexture is null");
        	  	 	return;
        	  	}
            LSOLog.i(" switchCompSurface method not work  is Running is:" + running.get());
        } else if (compWidth == this.compWidth && compHeight == this.compHeight && surfaceWidth == this.surfaceWidth &&
                surfaceHeight == this.surfaceHeight && surface == displayTexture) {

            LSOLog.i("all value is same  switchCompSurface method not work ");
        } else {
            pendingSurface = surface;
            pendingCompWidth = compWidth;
            pendingCompHeight = compHeight;
            pendingSurfaceWidth = surfaceWidth;
            pendingSurfaceHeight = surfaceHeight;
            surfaceUpdating.set(true);
            LSOLog.i( "switchCompSurface work . newSurface != this.surface is: " + (pendingSurface != displayTexture));
        }
    }


    public void setZoom(int ratio) {
        if (cameraController != null) {
            cameraController.setZoom(ratio);
        }
    }


    /**
     * Returns true at once if already running. Otherwise it waits for a previous GL thread's
     * release, polling at most 100 times at 1 ms after a 30 ms pause, and joins that thread for up
     * to 2 s. It then starts a new thread and waits up to 3000 ms for it to signal. The result is
     * surfaceReady, which is false when the window surface could not be built.
     */
    public boolean start() {
        if (running.get()) {
            return true;
        }

        if(!releaseFlag.get()){
        	LSOLog.e(getClass().getName()+" start. but  is not released.");
        	FileHelper.sleepMillis(30);
        }
        int count=0;
        while (!releaseFlag.get()) 
        {
        	FileHelper.sleepMillis(1);
        	count++;
			if (count >= 100) {
				break;
			}
		}
        
        if(glThread!=null) {
          try {
        	   releaseFlag.set(true);
              glThread.join(2000);
              glThread = ( null);
        }catch (InterruptedException e){
                e.printStackTrace();
            }
        }

         glThread = new Thread(this);
         glThread.start();

         synchronized (startLock){
             try {
                 startLock.wait(3000);
             } catch (InterruptedException e) {
                 LSOLog.e("Camera Runnable wait out.", e);
             }
         }

        return surfaceReady;
    }
}

/*
 * Runs a dedicated OpenGL thread that composites one background layer and any number of foreground
 * layers, then sends the result to preview windows, a CPU byte buffer or a GPU texture callback.
 * start() launches run() on a new thread and waits briefly on frameLock while EGL, GL and a
 * Looper-backed RenderHandler are set up. drawOneFrame() is the per-frame entry: it applies a
 * pending background video, updates and draws the layers, and throttles data output and window
 * refreshes by elapsed time. Many public methods only queue a task with postTask, which the render
 * thread drains in runPendingTasks, while image, GIF and video sources load asynchronously and
 * report through listeners. cancel() asks the handler to stop, after which run() releases layers,
 * native readers, EGL objects and the GIF cache directory.
 */
package com.ObdeTix.box;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.GLES20;
import android.os.Looper;
import android.view.Surface;

import com.ObdeTix.AiMattingAPI.FrameBuffer;
import com.ObdeTix.box.decoder.LSONativeGifDecoder;
import com.ObdeTix.box.decoder.LSONativeShaderLib;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import com.lansosdk.box.LSOLog;
import com.lansosdk.box.LSOScaleType;

/**
 * 管理所有的Layer 图层渲染和内存的释放等.<br>
 * 简称 渲染器.
 */
public class LSOLayerRenderRunnable implements Runnable {
    /**
     * Monitor used only for the startup handshake: start() waits on it for up to 100 ms, and
     * notifyWaiters() signals it when run() finishes setup, fails or exits.
     */
    private final Object frameLock = new Object();
    OnPreviewProgressListener previewProgressListener;
    /**
     * Set true by run() once GL and the handler exist, and false when the thread fails or exits;
     * atomic because add and set methods read it from caller threads to decide whether to queue
     * work or report an error.
     */
    private AtomicBoolean running = new AtomicBoolean(false);
    /**
     * Returned by start(); becomes true only after setup in run() has succeeded.
     */
    private boolean initialized = false;
    private long lastFrameTime = 0;

    private LSOCamLayer backGroundLayer = null;
    EgleContext eglCore;
    private EGLContext eglContext = null;
    private GpuRenderHelper gpuRenderHelper;
    private OnObdeTixErrorListener errorListener;
    VideoBackGroundLayer pendingBackGroundVideo = null;
    OnAddLayerResultListener addLayerResultListener;
    long backGroundStartTime;
    /**
     * Allows only one background change in flight; markBackGroundAdding sets it, and it is cleared
     * when a background is applied, on failure paths, or by the 6 s timeout in
     * processPendingBackGround.
     */
    private AtomicBoolean backGroundAdding = new AtomicBoolean(false);

    private long backGroundAddStartTime = 0;
    private int texWidth;
    private int texHeight;
    protected FrameRenderer outputRenderer = null;
    /**
     * Work queued from any thread by postTask and run in FIFO order on the render thread by
     * runPendingTasks; the list itself serves as the lock.
     */
    private LinkedList<Runnable> pendingTasks = new LinkedList<>();
    private LinkedList<FrameBuffer> pendingReleases = new LinkedList<>();

    private LSOCamLayer switchingLayer = null;
    /**
     * Passed to both layer managers in run() and to a pending background video before it is
     * prepared.
     */
    long startPts = Long.MAX_VALUE;
    long renderOneFrameTime = 0;//渲染一帧画面的时间,
    private long convertOneFrameTime = 0;
    /**
     * Recomputed by setFrameRate as 1,000,000 / fps; the default of 30000 µs corresponds to about
     * 33 fps.
     */
    private long frameIntervalUs = 30000;// 渲染帧间隔, 单位微秒
    long lastRenderTime = 0;
    /**
     * Preview windows that renderWindow redraws at most every 40 ms; a layer listed by any of them
     * counts as displayed.
     */
    List<RenderWindow> windowSurfaceList = new ArrayList<>();
    /**
     * Layers composited into the data or texture output; membership also makes a layer count as
     * displayed, and getTouchPointLayer searches this list first.
     */
    List<LSOCamLayer> overlayLayers = new ArrayList<>();
    long lastWindowRenderTime = 0;
    long lastPboTime = 0;
    private int pboFrameCounter = 0;
    /**
     * Baseline for getElapsedMs, stored in microseconds; -1 means no baseline has been taken yet.
     */
    private long firstTimeMs = -1;

    private DataOutLayer pboReader = null;
    private byte[] outputBuffer = null;
    /**
     * Native handle returned by gaoReadPixel and passed back on the next call; 0 means none yet,
     * and run() releases it on exit when it is non-zero.
     */
    private long pixelReadHandle = 0;
    /**
     * Rotation handed to the pixel readout; 90 and 270 swap the width and height reported to the
     * data listener.
     */
    private int playOutAngle = 0;
    private OnPlayerDataOutListener playerDataOutListener = null;
    private LSODataFormatType outputFormat = LSODataFormatType.NV21;
    private LSODataSizeType outputSize = LSODataSizeType.TYPE_720P;
    private int outputWidth;
    private int outputHeight;
    /**
     * Optional window that shows the composited output texture after each data readout.
     */
    RenderWindow displayWindow;
    OnRenderTextureOutListener renderTextureOutListener = null;
    /**
     * Static, so only one instance per process can run at a time: start() refuses while this is
     * non-null, and run() clears it on exit.
     */
    private static Thread renderThread;
    private int layerCounter = 0;
    Context context;
    int compWidth;
    int compHeight;
    /**
     * Counter behind nextBackGroundLayerName; it only grows, so names never repeat within one
     * instance.
     */
    int backGroundLayerIndex = 0;// 背景图层 索引

    RenderHandler renderHandler;////  主Handler类

    LayerManager backGroundLayers;////  背景图层管理器
    LayerManager layerManager;////  前景图层管理器

    boolean exited = false;
    OnAfterOneFrameListener afterOneFrameListener;
    OnBeforeOneFrameListener beforeOneFrameListener;

    /**
     * Clears the GIF cache directory here, so the context must be non-null; no GL work happens
     * until start().
     */
    public LSOLayerRenderRunnable(Context context, int compWidth, int compHeight) {
        this.context = context;
        this.compWidth = compWidth;
        this.compHeight = compHeight;
        backGroundLayers = new LayerManager();
        layerManager = new LayerManager();
        clearGifCache();
    }

    /**
     * 设置背景图层，本类内部使用。
     */
    private void setBackGroundLayer(LSOCamLayer camLayer) {
        //清空旧的的背景图层
        for (LSOCamLayer layer : backGroundLayers.getLayers()) {
            // Only one background is kept: each previous one is released and dropped before the
            // new layer becomes index 0, the index that renderWindow reads.
            layer.release();
        }
        backGroundLayers.getLayers().clear();
        backGroundLayers.addLayer(camLayer);
        switchingLayer = null;//同样，清空准备切换的旧图层。
        this.backGroundLayer = camLayer;

        // Applying a background ends the change in flight, so the next set-background call is
        // accepted.
        clearBackGroundAdding();
    }

    private void outputFrameData(LSODataFormatType formatType, byte[] data, int width, int height) {
        // The listener runs synchronously on the render thread, so a slow listener delays the
        // whole frame; the last argument is always 0 here.
        if (playerDataOutListener != null) {
            long startTime = System.currentTimeMillis();

            playerDataOutListener.onFrameOut(formatType, data, width, height, 0);
            if (LSOLog.isDebugOut())
                LSOLog.d(getClass().getName() + "  onPlayerDataOutListener time is " + (MediaUtils.getCurrentTimeMs() - startTime) + " ms");
        }
    }

    /**
     * 渲染指定window 中的 layers.<br>
     */
    private void renderWindow(RenderWindow window) {
        // Draws one preview window: makes its surface current, sizes the viewport to the window,
        // draws the background and the window's layers between buildLayer and destroyLayer, then
        // swaps.
        if (window == null) return;
        window.makeCurrent();
        LSONativeShaderLib.gxo2(window.getWidth(), window.getHeight());
        boolean ret = LSONativeShaderLib.buildLayer(0, 0, 0, 0);
        // A failed buildLayer is treated as fatal: error 1204 is reported, a stop is requested and
        // running is cleared, so later add calls are rejected.
        if (ret == false) {
            if (errorListener != null)
                errorListener.onObdeTixError(1204);
            cancel();
            running.set(false);

            return;
        }

        // showTransform chooses between drawing each layer with its transform on screen and only
        // feeding it into the mask render.
        boolean isDisplayAttr = window.getOption().showTransform;
        //一：渲染背景
        if (backGroundLayers.getLayers().size() > 0 && window.getOption().showBackGround) {
            LSOCamLayer layer = backGroundLayers.getLayers().get(0);
            if (layer != null && layer.isDrawable()) {
                //层级0 背景
                if (isDisplayAttr)
                    layer.drawFrame();
                else
                    layer.prepareMaskRender();
            }
        }
        //二：渲染其他图层
        boolean hasAvailable = false;
        List<LSOCamLayer> layerList = window.getLayers();
        if (layerList != null && layerList.size() > 0) {
            for (LSOCamLayer layer : layerList) {
                // A window list may still hold layers that have left layerManager; the contains
                // check skips them, so removed layers are not drawn.
                if (layerManager.getLayers().contains(layer) && layer.isDrawable()) {
                    if (isDisplayAttr)
                        layer.drawFrame();
                    else
                        layer.prepareMaskRender();//将绘制到遮罩图像中去
                    hasAvailable = true;
                }
            }
        }
        if (!hasAvailable) {
            LSOLog.d("this window no overlay layer available...nothing to do.");
        }

        LSONativeShaderLib.destroyLayer();

        // The presentation time comes from getElapsedMs, the same clock used for layer time.
        window.setPresentationTime(getElapsedMs());
        window.swapBuffers();//交换缓冲区,显示当前帧到surface上
    }

    private void postTask(Runnable runnable) {
        // Only queues the task; it runs on the render thread at the next runPendingTasks call from
        // drawOneFrame or processPendingBackGround, so nothing happens until a frame is processed.
        synchronized (pendingTasks) {
            pendingTasks.addLast(runnable);
        }
    }

    /**
     * Acts on the calling thread's Looper, so it ends Looper.loop() in run() only when called on
     * the render thread.
     */
    static void quitLooper() {
        Looper.myLooper().quit();
    }

    /**
     * 判断是否被显示 <br>
     * 根据TextureView 列表 中是否包含此图层。<br>
     * 存在TextureView与所有图层渲染并输出<br>
     */
    final boolean isLayerDisplayed(LSOCamLayer layer) {
        // A layer counts as displayed if any preview window lists it or it is in overlayLayers;
        // drawOneFrame renders only such layers into their FBOs.
        for (RenderWindow window : windowSurfaceList) {
            if (window.getLayers().contains(layer)) {
                return true;
            }
        }
        //全局输出
        if (overlayLayers.contains(layer))
            return true;
        return false;
    }

    private void releasePboReader() {
        if (pboReader != null) {
            pboReader.release();
            pboReader = null;
        }
    }

    /**
     * Records the wall-clock start so that processPendingBackGround can clear the flag after 6 s
     * if the load never completes.
     */
    private void markBackGroundAdding() {
        backGroundAddStartTime = System.currentTimeMillis();
        backGroundAdding.set(true);
    }

    final void clearBackGroundAdding() {
        backGroundAdding.set(false);
        backGroundAddStartTime = 0;
        LSOLog.d("cancelAddingBackgroundFlag...");
    }

    /**
     * 通知所有需要更新的图层更新 这一帧的数据.
     */
    final void updateLayers() {
        // Pulls new frames into both managers' textures; if more than 100 ms have passed since the
        // last drawn frame, it forces a render request so the new content appears.
        backGroundLayers.updateTexture();//更新背景图层
        layerManager.updateTexture();//更新主图层

        if (MediaUtils.getCurrentTimeMs() - lastRenderTime > 100 && renderHandler != null) {
            LSOLog.d(" update texture force to drawWithFbo one frame time :" + (MediaUtils.getCurrentTimeMs() - lastRenderTime));
            renderHandler.requestRender();
        }
    }

    /**
     * 生成下一个背景图层的名字.
     */
    final String nextBackGroundLayerName() {
        // Pre-increment, so the first name returned is BackGroundLayer#1.
        backGroundLayerIndex++;
        return "BackGroundLayer#" + backGroundLayerIndex;
    }

    /**
     * 检查背景图层变化.<br>
     * 背景视频已初始化好则应用
     */
    final void processPendingBackGround() {
        // Runs on the render thread several times per frame. A pending background video is
        // initialised at composition size once, then swapped in as the only background once
        // prepared; if it reports an error or 6 s pass since backGroundStartTime, it is released
        // and the listener gets onError.
        if (pendingBackGroundVideo != null) {
            if (!pendingBackGroundVideo.isInitialized()) {        //未初始化。
                // init, scale type, start pts and prepare happen only on the first pass; later
                // passes just poll the video's state.
                pendingBackGroundVideo.init(compWidth, compHeight, compWidth, compHeight);
                pendingBackGroundVideo.setScaleType(LSOScaleType.CROP_FILL_COMPOSITION);// 画面填充,裁剪.
                pendingBackGroundVideo.setStartPts(startPts);
                pendingBackGroundVideo.prepare();
            }
            if (pendingBackGroundVideo.isPrepared() && pendingBackGroundVideo != null && !pendingBackGroundVideo.isReleased()) {
                switchingLayer = pendingBackGroundVideo;//准备切换到下一个背景图层
                setBackGroundLayer(pendingBackGroundVideo);
                pendingBackGroundVideo.setScaleType(LSOScaleType.CROP_FILL_COMPOSITION);// 画面填充,裁剪.
                if (addLayerResultListener != null)
                    addLayerResultListener.onSuccess(pendingBackGroundVideo);
                pendingBackGroundVideo = null;
            }
            //超时6s或者播放器异常
            if (pendingBackGroundVideo != null && (pendingBackGroundVideo.isError() || (MediaUtils.getCurrentTimeMs() - backGroundStartTime > 6000))) {
                LSOLog.e((pendingBackGroundVideo.isError() ? "MediaPlayer error  path:" : "set back ground video path time out. path is:") + pendingBackGroundVideo.getOriginalPath());
                backGroundLayers.getLayers().remove(pendingBackGroundVideo);//先从视频背景图层列表中移除
                pendingBackGroundVideo.release();//析构即可
                clearBackGroundAdding();
                pendingBackGroundVideo = null;
                if (addLayerResultListener != null)
                    addLayerResultListener.onError("set back ground time out...");
            }
        }

        // A separate safety net for bitmap, GIF and video backgrounds: if the adding flag stays
        // set for more than 6 s, it is cleared so that new set calls are accepted again.
        if (backGroundAdding.get()
                && backGroundAddStartTime > 0
                && System.currentTimeMillis() - backGroundAddStartTime > 6 * 1000) {
            clearBackGroundAdding();//设置状态为未设置背景图层.
        }

        // Queued tasks run before the texture update, so any changes they make are already in
        // place when updateLayers runs.
        runPendingTasks();//执行渲染线程中的其他任务操作,如SurfacetTexture生命周期的管理.

        updateLayers();//更新所有图层

    }

    /**
     * 返回从第一次调用开始经过的时间, 单位微秒.
     */
    final long getElapsedMs() {
        // The result is in microseconds. The first call stores now × 1000 as the baseline and
        // returns 0; later calls return the difference. Example: a first call at 5000 ms stores
        // 5,000,000, and a call at 5040 ms returns 40,000.
        final long tempFirst = firstTimeMs;
        long unused = 0;
        final long nowTime = MediaUtils.getCurrentTimeMs() * 1000; //  微秒
        if (tempFirst == -1) {
            firstTimeMs = nowTime;
            unused = 0;
        } else {

            unused = nowTime - firstTimeMs;
        }
        return unused;
    }

    /**
     * 根据用户设置的输出分辨率参数，重新计算真实的输出分辨率;<br>
     */
    private void computeOutputSize() {
        // All preset sizes are portrait. TYPE_FULL takes the composition size, and any type other
        // than the three named falls back to 360 x 640; the FBO texture size always equals the
        // output size.
        if (outputSize == LSODataSizeType.TYPE_FULL) {
            outputWidth = this.compWidth;
            outputHeight = this.compHeight;
        } else if (outputSize == LSODataSizeType.TYPE_720P) {
            outputWidth = 720;
            outputHeight = 1280;
        } else if (outputSize == LSODataSizeType.TYPE_1080P) {
            outputWidth = 1080;
            outputHeight = 1920;
        } else {
            outputWidth = 360;
            outputHeight = 640;
        }
        texWidth = outputWidth;
        texHeight = outputHeight;
    }

    final void drawOutDataWithPbo() {
        // The counter skips the first four calls. The fifth call sets it to 40, and every later
        // call raises it to 41 and passes, so output starts on the fifth frame and never skips
        // after that. With no data listener, the method returns before any GL work.
        pboFrameCounter++;
        if (pboFrameCounter < 5) {
            return;
        }
        pboFrameCounter = 40;

        if (playerDataOutListener == null) return;

        if (overlayLayers != null) {
            // The first readout lazily creates the FBO reader and a CPU buffer sized for the
            // format: 4 bytes per pixel for RGBA and 1.5 for any other format. For 720 x 1280 that
            // gives 3,686,400 or 1,382,400 bytes.
            if (pboReader == null) {
                computeOutputSize();// 根据合成时的输出分辨率大小，根据用户需求确定实时输出的分辨率大小是多少。
                pboReader = new DataOutLayer(outputWidth, outputHeight, compWidth, compHeight);//创建PBO

                if (outputFormat == LSODataFormatType.RGBA) {
                    outputBuffer = new byte[(outputWidth * outputHeight << 2)];
                } else {
                    outputBuffer = new byte[outputWidth * outputHeight * 3 / 2];// YUV
                }
                LSOLog.i("drawOutDataWithPBO...result bytes us glReadPixel()...");
            }

            // make FBO
            boolean hasAvailable = false;
            if (overlayLayers != null && overlayLayers.size() > 0) {
                LSOLog.d("overlay drawOnGPU pbo out size:" + overlayLayers.size());
                // Overlay layers first render into their own FBOs; a failure in one layer is
                // logged and does not stop the rest.
                for (LSOCamLayer layer : overlayLayers) {
                    if (layer != null && layerManager.getLayers().contains(layer) && layer.isDrawable()) {
                        try {
                            layer.renderFrameOnGPU();// 在GPU上渲染
                        } catch (Exception e) {
                            LSOLog.e(layer + " drawWithFbo fbo on gpu catch error:", e);
                        }
                    }
                }
            } else {
                LSOLog.d("overlay drawOnGPU pbo out size is 0. error");
            }
            // With the reader FBO bound, the background is drawn first and the overlays on top in
            // list order, which builds the composited output frame.
            pboReader.bindFbo();
            LSONativeShaderLib.buildLayer(0, 0, 0, 0);
            ///绘制背景图层到FBO
            backGroundLayers.drawToFbo();
            hasAvailable = false;
            if (overlayLayers != null && overlayLayers.size() > 0) {
                for (LSOCamLayer layer : overlayLayers) {
                    if (layer != null && layerManager.getLayers().contains(layer) && layer.isDrawable()) {
                        layer.drawExportFrame();//输出的背景图
                        layer.drawFrame();
                        layer.endRender();
                        hasAvailable = true;
                    }
                }
            }
            if (!hasAvailable) {
                LSOLog.d("overlay drawOnGPU pbo error. current no layer can drawing ...maybe not display or has released...");
            }
            LSONativeShaderLib.destroyLayer();
            // glFinish waits for all drawing to complete before the pixels are read back.
            GLES20.glFinish();

            long startTime = System.currentTimeMillis();
            // The returned handle is stored and passed back on the next call, so the native read
            // state is reused across frames.
            pixelReadHandle = LSONativeShaderLib.gaoReadPixel(pixelReadHandle, outputWidth, outputHeight, outputBuffer, playOutAngle, outputFormat.value());// 读取数据
            // A 90 or 270 rotation swaps the reported dimensions; for example, a 720 x 1280 output
            // is reported as 1280 x 720.
            if (playOutAngle == 90 || playOutAngle == 270) {
                outputFrameData(outputFormat, outputBuffer, outputHeight, outputWidth);
            } else {
                outputFrameData(outputFormat, outputBuffer, outputWidth, outputHeight);
            }
            pboReader.unbindFbo();
            convertOneFrameTime = System.currentTimeMillis() - startTime;
            LSOLog.d("after glFinish,read pixel from gpu  time is :" + convertOneFrameTime);

            // When a display window is set, the same composited texture is drawn to it at the
            // reader's size, using a FrameRenderer created on first use.
            if (displayWindow != null) {
                if (outputRenderer == null) {
                    outputRenderer = new FrameRenderer();
                    outputRenderer.setSize(pboReader.getWidth(), pboReader.getHeight());
                }
                displayWindow.makeCurrent();
                LSONativeShaderLib.gxo2(pboReader.getWidth(), pboReader.getHeight());//重新设置输出大小
                LSONativeShaderLib.buildLayer(0, 0, 0, 0);
                outputRenderer.drawTexture(pboReader.getTextureId());
                LSONativeShaderLib.destroyLayer();

                displayWindow.setPresentationTime(getElapsedMs());
                displayWindow.swapBuffers();//交换缓冲区,显示当前帧到surface上
            }
        }
    }


    /**
     * Builds the same composition as drawOutDataWithPbo but without the frame counter or CPU
     * readback; the FBO texture id and size are handed to renderTextureOutListener on the render
     * thread.
     */
    final void drawTextureOutOnGPU() {
        if (overlayLayers != null) {
            if (pboReader == null) {
                computeOutputSize();// 根据合成时的输出分辨率大小，根据用户需求确定实时输出的分辨率大小是多少。
                pboReader = new DataOutLayer(outputWidth, outputHeight, compWidth, compHeight);//创建PBO

                if (outputFormat == LSODataFormatType.RGBA) {
                    outputBuffer = new byte[(outputWidth * outputHeight << 2)];
                } else {
                    outputBuffer = new byte[outputWidth * outputHeight * 3 / 2];// YUV
                }
            }

            boolean hasAvailable = false;
            if (overlayLayers != null && overlayLayers.size() > 0) {
                LSOLog.d("overlay drawOnGPU pbo out size:" + overlayLayers.size());
                for (LSOCamLayer layer : overlayLayers) {
                    if (layer != null && layerManager.getLayers().contains(layer) && layer.isDrawable()) {
                        try {
                            layer.renderFrameOnGPU();// 在GPU上渲染
                        } catch (Exception e) {
                            LSOLog.e(layer + " drawWithFbo fbo on gpu catch error:", e);//有异常，返回
                        }
                    }
                }
            } else {
                LSOLog.d("overlay drawOnGPU pbo out size is 0. error");
            }
            pboReader.bindFbo();
            LSONativeShaderLib.buildLayer(0, 0, 0, 0);
            ///绘制背景图层到FBO
            backGroundLayers.drawToFbo();
            hasAvailable = false;
            if (overlayLayers != null && overlayLayers.size() > 0) {
                for (LSOCamLayer layer : overlayLayers) {
                    if (layer != null && layerManager.getLayers().contains(layer) && layer.isDrawable()) {
                        layer.drawExportFrame();//输出的背景图
                        layer.drawFrame();
                        layer.endRender();
                        hasAvailable = true;
                    }
                }
            }
            if (!hasAvailable) {
                LSOLog.d("overlay drawOnGPU pbo error. current no layer can drawing ...maybe not display or has released...");
            }
            LSONativeShaderLib.destroyLayer();
            GLES20.glFinish();
            pboReader.unbindFbo();

            if (renderTextureOutListener != null) {

                long startTime = System.currentTimeMillis();
                try {
                    // Calling glGetError first clears any older error, so a non-zero value after
                    // the callback and glFinish points at GL calls made by the callback.
                    GLES20.glGetError();
                    renderTextureOutListener.onTextureOutOnGPU(pboReader.getTextureId(), pboReader.getWidth(), pboReader.getHeight());
                    GLES20.glFinish();

                    int error = GLES20.glGetError();
                    if (error != 0)
                        LSOLog.e("onRenderTextureOutListener error. glGetError:" + error);
                    // Updated only when the callback returns without throwing.
                    convertOneFrameTime = System.currentTimeMillis() - startTime;
                } catch (Exception e) {
                    LSOLog.e("onRenderTextureOutListener error. ", e);
                }
                LSOLog.d("after glFinish,read pixel from gpu  time is :" + convertOneFrameTime);
            }
        }
    }

    private void notifyWaiters() {
        // Wakes the thread blocked in start(); a single notify is enough because start() is the
        // only waiter on this lock.
        synchronized (frameLock) {
            frameLock.notify();        //让调用线程通知其他等待线程运行
        }
    }

    /**
     * Empties the GIF cache under the app files directory one level deep: files inside each
     * subdirectory are deleted, then each entry itself, while the cache directory remains.
     */
    private void clearGifCache() {
        String gifPath = context.getFilesDir().getAbsolutePath() + "/ZenGifComp/";

        File file = new File(gifPath);
        if (file.exists() && file.isDirectory()) {
            for (File f : file.listFiles()) {
                if (f.exists() && f.isDirectory()) {
                    File[] fileList = f.listFiles();
                    for (File f0 : fileList) {
                        f0.delete();
                    }
                }
                f.delete();
            }
        }
    }

    /**
     * 渲染一帧画面: 各图层、显示窗口以及数据输出.
     */
    final void drawOneFrame() {
        // Background changes are checked on every call, but a full frame is drawn only when at
        // least 10 ms have passed since the last one, which caps rendering near 100 fps.
        processPendingBackGround();
        if (MediaUtils.getCurrentTimeMs() - lastRenderTime >= 10) {
            if (LSOLog.isDebugOut()) {
                LSOLog.d(getClass().getName() + "  drawOneFrameEvent. interval is " + (MediaUtils.getCurrentTimeMs() - lastRenderTime) + " ms");
            }
            // glFinish completes earlier GPU work before the before-frame hook runs; exceptions
            // from either hook are logged so they cannot stop the render loop.
            GLES20.glFinish();
            if (beforeOneFrameListener != null) {
                try {
                    beforeOneFrameListener.onBeforeOneFrameOnGPUThread();
                } catch (Exception e) {
                    LSOLog.e("extern code error.onBeforeOneFrameOnGPUThread()", e);
                }
            }
            processPendingBackGround();
            runPendingTasks();
            lastRenderTime = MediaUtils.getCurrentTimeMs();
            LSOLog.d(getClass().getName() + " start drawOneFrameEvent...windowSurfaceList:" + windowSurfaceList.size());
            // Layer time is the elapsed microseconds from getElapsedMs.
            backGroundLayers.setCurrentTime(getElapsedMs());
            layerManager.setCurrentTime(getElapsedMs());
            // The viewport is reset to the composition size before the background pass and the
            // per-layer FBO passes.
            LSONativeShaderLib.gxo2(compWidth, compHeight);
            LSONativeShaderLib.gxo1();
            backGroundLayers.draw();
            //被显示的图层绘制到各自的FBO
            for (LSOCamLayer layer : layerManager.getLayers()) {
                if (layer.isDrawable() && isLayerDisplayed(layer)) {
                    try {
                        layer.renderFrameOnGPU();
                    } catch (Exception e) {
                        LSOLog.e(layer + " drawWithFbo fbo on gpu catch error:", e);
                    }
                }
            }
            // Above 12 layers only a warning is logged; nothing is limited.
            int size = layerManager.getLayers().size();
            if (size > 12) {
                LSOLog.w("Too dangerous, the current number of layers has reached " + size
                        + ", it is recommended to lower than 12");
            }
            // The texture callback takes priority: when it is set, CPU readback never runs.
            // Otherwise readback runs at most once per 30 ms; after a readout at 1000 ms, the next
            // one is allowed at 1031 ms.
            if (renderTextureOutListener != null) {
                drawTextureOutOnGPU();
            } else if (MediaUtils.getCurrentTimeMs() - lastPboTime > 30 || lastPboTime == 0) {
                drawOutDataWithPbo();
                lastPboTime = MediaUtils.getCurrentTimeMs();
            }
            // Preview windows are refreshed at most every 40 ms (about 25 fps), whatever the frame
            // rate.
            if (MediaUtils.getCurrentTimeMs() - lastWindowRenderTime >= 40) {
                lastWindowRenderTime = MediaUtils.getCurrentTimeMs();
                for (RenderWindow window : windowSurfaceList) {
                    renderWindow(window);
                }
            }
            // finishDraw runs only after every output has used this frame's textures.
            backGroundLayers.finishDraw();
            layerManager.finishDraw();
            renderOneFrameTime = MediaUtils.getCurrentTimeMs() - lastRenderTime;
            LSOLog.d(getClass().getName() + "  drawOneFrameEvent finish.drawOneFrameTimeMs :" + renderOneFrameTime);
            // Checked again at the end of the frame, so a background that became prepared during
            // drawing is applied before the next frame.
            processPendingBackGround();
            if (afterOneFrameListener != null) {
                try {
                    afterOneFrameListener.onAfterOneFrameOnGPUThread();
                } catch (Exception e) {
                    LSOLog.e("extern code error.onAfterOneFrameOnGPUThread()", e);
                }
            }
            // Progress is reported in microseconds from getElapsedMs.
            if (previewProgressListener != null) {
                previewProgressListener.onPreviewProgress(getElapsedMs());
            }
        }
    }

    /**
     * 执行渲染线程中的任务；<br>
     * 每一帧执行一次 .
     */
    protected final void runPendingTasks() {
        synchronized (pendingReleases) {

            for (int i = 0; i < pendingReleases.size(); i++) {
                if (i == pendingReleases.size() - 1) {
                    try {
                        pendingReleases.get(i);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    pendingReleases.get(i);
                }
            }

            pendingReleases.clear();
        }

        // The queue lock is held while tasks run, so postTask from other threads blocks until the
        // drain ends. A task that posts another task on this thread re-enters the lock, and the
        // new task runs in the same drain. An exception in one task is printed and the remaining
        // tasks still run.
        synchronized (pendingTasks) {
            while (!pendingTasks.isEmpty()) {
                try {
                    pendingTasks.removeFirst().run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 添加图片图层.
     */
    public void addBitmapLayer(final Bitmap bmp, final OnAddLayerResultListener listener) {

        // Rejected with onError unless the render thread is running; otherwise the bitmap loads
        // asynchronously and the result goes to BitmapLayerLoadCallback with this renderer and the
        // listener.
        if (running.get()) {
            new BitmapLoader(bmp).load(new BitmapLayerLoadCallback(this, listener, bmp));
        } else {
            if (listener != null)
                listener.onError("add BitmapLayer from bmp error.bmp error. input is:" + bmp);
        }
    }

    /**
     * 添加图片图层.
     */
    public void addBitmapLayer(final String path, boolean isOwnVideoAnimation, final OnAddLayerResultListener listener) {

        // Same running check as the bitmap overload; the load reads from the path, and the flag is
        // passed on to the callback.
        if (running.get()) {
            new BitmapLoader(path).load(new BitmapPathLayerLoadCallback(this, isOwnVideoAnimation, listener, path));

        } else {
            if (listener != null) {
                listener.onError("add BitmapLayer from path error. running is no.");
            }
        }

    }

    public void addCopyLayer(final LSOCamLayer oldLayer, final boolean initOnly, final OnAddLayerResultListener listener) {

        // Does not check running: the copy is made later on the render thread by CopyLayerTask,
        // and only a null source reports onError at once.
        if (oldLayer != null) {
            postTask(new CopyLayerTask(this, oldLayer, initOnly, listener));
        } else {
            if (listener != null) {
                LSOLog.e("addCopyLayer error layer is null or not surface layer");
                listener.onError("addCopyLayer error layer is null or not surface layer");
            }
        }
    }


    /**
     * 增加实时预览.
     */
    public void addDisplayView(SurfaceTexture surface, int width, int height, List<LSOCamLayer> layers, LSODisplayViewOption option) {
        // Window setup is deferred to the render thread through the queued task, so nothing is
        // drawn to the surface until a frame after that task runs.
        postTask(new DisplayViewTask(this, surface, width, height, layers, option));
    }

    public void addDisplayView(Surface surface, int width, int height, List<LSOCamLayer> layers, LSODisplayViewOption option) {

        postTask(new SurfaceDisplayViewTask(this, surface, width, height, layers, option));
    }

    /**
     * 添加GIF动画效果.
     */
    public void addGifLayer(final String path, final OnAddLayerResultListener listener) {

        if (running.get()) {
            // A zero handle means the native decoder could not open the file.
            long handle = LSONativeGifDecoder.openFile(path);
            if (handle != 0) {
                GifLayerLoader loader = new GifLayerLoader(path);
                boolean loadOk = loader.open(context, handle);
                if (loadOk) {
                    loader.start(new GifLayerCallback(this, loader, listener));
                } else {

                    listener.onError("gif file is error. file path " + path);
                }
            } else {
                if (listener != null)
                    listener.onError("addGifLayer error. maybe not support this file:" + path);
            }
        } else {
            if (listener != null)
                listener.onError("Render running is false.");
        }
    }

    public void addGreenFileLayer(final String path, final OnAddLayerResultListener listener) {
        // Image files go through the bitmap path with the flag set to true; anything else is
        // prepared by an asynchronous MediaPlayer whose callbacks finish the add or report the
        // error.
        boolean isImg = MediaUtils.isImageFile(path);
        if (isImg)
            addBitmapLayer(path, true, listener);
        else {
            MediaPlayer mediaPlayer = new MediaPlayer();
            final String pathUrl = path;
            try {
                mediaPlayer.setDataSource(path);

                mediaPlayer.setOnPreparedListener(new GreenFilePreparedCallback(this, pathUrl, mediaPlayer, listener));

                mediaPlayer.setOnErrorListener(new GreenFileErrorCallback(this, listener, path));
                mediaPlayer.prepareAsync();
            } catch (Exception e) {
                // If setup throws, the player is released here so it is not left open, and the
                // listener gets onError.
                mediaPlayer.release();
                if (listener != null) {
                    listener.onError("add Video Error. video is :" + path);
                }
            }
        }
    }

    /**
     * 支持 Nv12格式的数据添加;
     */
    public void addNv12Layer(final int width, final int height, final int flipRotateFlags, final OnAddLayerResultListener listener) {
        // The render thread must be running, and both dimensions must be positive multiples of 4.
        // For example, 1280 x 720 is queued, while 1282 x 720 is rejected with onError.
        if (renderHandler != null && isRunning() && width > 0 && height > 0 && width % 4 == 0 && height % 4 == 0)
            postTask(new Nv12LayerTask(this, width, height, flipRotateFlags, listener));
        else {
            if (listener != null)
                listener.onError("addNv12Layer error. width and height must be 4x;, input is :" + width + " x " + height);
        }
    }

    /**
     * 支持 Nv21格式的数据添加;
     */
    public void addNv21Layer(final int width, final int height, final int flipRotateFlags, final OnAddLayerResultListener listener) {
        // Same size and running rules as addNv12Layer.
        if (renderHandler != null && isRunning() && width > 0 && height > 0 && width % 4 == 0 && height % 4 == 0)
            postTask(new Nv21LayerTask(this, width, height, flipRotateFlags, listener));
        else {
            if (listener != null)
                listener.onError("addNv21Layer error. width and height must be 4x;, input is :" + width + " x " + height);
        }
    }

    public void addRGBALayer(final int width, final int height, final OnAddLayerResultListener listener) {
        if (running.get()) {
            postTask(new RgbaLayerTask(this, width, height, listener));
        } else {
            if (listener != null)
                listener.onError("add addRGBALayer error. running is no.");
        }
    }

    /**
     * 创建一个用户可以绘制的图层。<br>
     * 该图层和其他的Layer一样，可以和其他图层一样使用。<br>
     **/
    public LSOCamLayer addSurfaceLayer(int width, int height) {
        // After queuing the task and requesting a render, the caller blocks in waitInit.
        // Non-positive sizes return null without blocking. The layer is built with the current
        // renderHandler, which is null before start().
        LSOCamLayer layer = null;
        if (width > 0 && height > 0) {
            SurfaceLayer surfaceLayer = new SurfaceLayer(context, width, height, null, renderHandler);
            postTask(new AddSurfaceLayerTask(this, surfaceLayer));//加入渲染线程.

            if (renderHandler != null && running.get())
                renderHandler.requestRender();
            surfaceLayer.waitInit();//等待初始化完成.
            layer = surfaceLayer;

        } else {
            LSOLog.e("addSurfaceLayer error. width height is " + width + " x " + height);
        }
        return layer;
    }

    /**
     * 创建一个用户可以绘制的图层。<br>
     * 该图层和其他的Layer一样，可以和其他图层一样使用。<br>
     **/
    public void addSurfaceLayer(int width, int height, OnAddSurfaceLayerEventListener listener) {
        // Non-blocking variant that reports through the listener; a bad size calls
        // onSurfaceLayerError directly, so the listener must be non-null in that case.
        if (width > 0 && height > 0) {
            postTask(new AddSurfaceLayerEventTask(this, width, height, listener));

        } else {
            listener.onSurfaceLayerError("addSurfaceLayer error. width height is " + width + " x " + height);
        }
    }

    /**
     * 添加视频图层
     */
    public void addVideoLayer(final String path, final OnAddLayerResultListener listener) {
        //增加每段视频图层
        MediaPlayer mediaPlayer = new MediaPlayer();
        // Does not check running: the MediaPlayer prepares asynchronously, and
        // VideoPreparedCallback or VideoErrorCallback completes the request.
        final String pathUrl = path;
        try {
            mediaPlayer.setDataSource(path);

            mediaPlayer.setOnPreparedListener(new VideoPreparedCallback(this, pathUrl, mediaPlayer, listener));

            mediaPlayer.setOnErrorListener(new VideoErrorCallback(this, listener, path));
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            mediaPlayer.release();
            LSOLog.e("addVideoLayer error. catch exception is :" + e);
            if (listener != null) {
                listener.onError("addVideoLayer error. path is:" + path);
            }
        }
    }

    /**
     * 支持 Yuv420格式的数据添加;
     */
    public void addYuv420Layer(final int width, final int height, final int flipAndrotateFlags, final OnAddLayerResultListener listener) {

        // Same size and running rules as addNv12Layer.
        if (renderHandler != null && isRunning() && width > 0 && height > 0 && width % 4 == 0 && height % 4 == 0)
            postTask(new Yuv420LayerTask(this, width, height, flipAndrotateFlags, listener));
        else {
            if (listener != null)
                listener.onError("addNv420Layer error. width and height must be 4x;, input is :" + width + " x " + height);
        }
    }

    /**
     * 取消渲染线程,可以在任意线程调用  <br>
     */
    public void cancel() {
        // Only queues a stop message and returns immediately; it does nothing before start() has
        // created the handler or after run() has exited.
        if (this.renderHandler != null) {
            if (!renderHandler.renderRunnable.exited) {
                renderHandler.sendMessage(renderHandler.obtainMessage(1));
            }
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    public LSOCamLayer getBackGroundLayer() {
        return backGroundLayer;
    }

    public long getConvertOneFrameTimeMs() {
        return convertOneFrameTime;
    }

    public MediaPlayer getMediaPlayer() {
        VideoBackGroundLayer backGroundLayer = null;
        // A background video that is about to be displayed takes precedence over the current
        // background; returns null when neither is a VideoBackGroundLayer.
        if (switchingLayer != null && switchingLayer instanceof VideoBackGroundLayer) {
            backGroundLayer = (VideoBackGroundLayer) switchingLayer;
            LSOLog.i(getClass().getName() + " call getMediaPlayer return switching media player(About to display)...");
        } else if (this.backGroundLayer != null && (this.backGroundLayer instanceof VideoBackGroundLayer)) {
            backGroundLayer = (VideoBackGroundLayer) this.backGroundLayer;
        } else {
            return null;
        }

        return backGroundLayer.getMediaPlayer();
    }


    public long getRenderOneFrameTimeMs() {
        return renderOneFrameTime;
    }

    /**
     * 获取一个层,如果在指定的区域内，则返回相应的图层，如果没有覆盖到任何图层，则返回空.<br>
     */
    public LSOCamLayer getTouchPointLayer(float x, float y) {
        LSOCamLayer camLayer = null;
        // When overlay layers exist, only they are searched and the last match in list order is
        // returned, so a later layer wins over an earlier overlapping one; otherwise the
        // foreground manager does the lookup.
        synchronized (this) {
            if (overlayLayers != null && overlayLayers.size() > 0) {
                for (LSOCamLayer layer : overlayLayers) {
                    if (LayerManager.isTouchPointInLayer(layer, x, y)) {
                        camLayer = layer;
                    }
                }
            } else {
                camLayer = layerManager.getTouchPointLayer(x, y);

            }
        }
        return camLayer;
    }

    /**
     * 当前是否 正在设置背景图层，并且还没有设置成功.
     */
    public boolean isBackGroundAdding() {
        return this.backGroundAdding.get();
    }

    /**
     * A null surface never matches.
     */
    public boolean isContainSurfaceTexture(SurfaceTexture surface) {
        if (surface != null) {
            for (RenderWindow window : windowSurfaceList) {
                if (window.isFor(surface))
                    return true;
            }
            return false;
        } else
            return false;
    }

    /**
     * 返回渲染组件是否正在运行.
     */
    public boolean isRunning() {
        return running.get();
    }

    public void release() {
        cancel();
    }

    /**
     * 释放图层.
     */
    public void releaseLayer(final LSOCamLayer layer, final OnReleaseCompletedListener listener) {
        // The release is queued for the render thread; when the renderer is not running or the
        // layer is null, the listener gets onError instead.
        if (layer != null && running.get()) {
            postTask(new ReleaseLayerTask(this, layer, listener));
        } else {
            if (listener != null) {
                if (layer == null)
                    listener.onError("releaseLayer error. layer is null");
                else
                    listener.onError("releaseLayer error. layer is " + layer + " isReleased:" + layer.isReleased());//未释放
            }
        }
    }

    /**
     * 删除指定SurfaceTexture 实时预览的输出.
     */
    public void removeLayerDisplayView(final SurfaceTexture surface) {
        // Queued so that the window is removed between frames on the render thread, never while
        // renderWindow is iterating windowSurfaceList.
        postTask(new RemoveDisplayViewTask(this, surface));
    }

    /**
     * 请求渲染一帧画面渲染，一般不需要手动请求,请在了解系统内部工作原理之后再使用.<br>
     */
    public void requestRender() {
        LSOLog.d(getClass().getName() + "  request render from out...");
        if (renderHandler != null && running.get()) {
            renderHandler.requestRender();
        }
    }

    /**
     * 重置预览尺寸缩放 到临时值，各种resize的统一操作.<br>
     * 内部函数
     */
    public void resetPreviewTempSize() {
        backGroundLayers.resetPreviewTempSize();
        layerManager.resetPreviewTempSize();
    }

    @Override
    public void run() {
        try {
            // Setup order matters here: the EGL context and off-screen surface are made current
            // before any GL call, and the Looper is prepared before RenderHandler is built on this
            // thread.
            eglCore = new EgleContext(0);
            gpuRenderHelper = new GpuRenderHelper(eglCore, compWidth, compHeight);
            gpuRenderHelper.createSurface();

            gpuRenderHelper.makeCurrent();
            LSONativeShaderLib.gxo2(compWidth, compHeight);
            LSONativeShaderLib.gxo1();
            GLHelper.init();
            Looper.prepare();
            renderHandler = new RenderHandler(this, this);//创建Handler.

            // running and initialized are set before notifyWaiters, so start() sees them when it
            // wakes.
            initialized = true;
            running.set(true);
            eglContext = EGL14.eglGetCurrentContext();
            LSOLog.i(getClass().getName() + " gles context setup. then start init Layer... comp size : " + compWidth + " x " + compHeight);
            notifyWaiters();
            backGroundLayers.setStartPts(startPts);
            layerManager.setStartPts(startPts);

            // A Throwable escaping a message restarts the loop instead of ending the thread; the
            // loop exits only when Looper.loop returns normally after the looper is quit.
            while (true) {//运行所有任务
                try {
                    Looper.loop();
                    break;
                } catch (Throwable e) {
                    LSOLog.e("LSOLayerRenderRunnable loop get catch throwable.. loop  again." + e.toString());
                }
            }
        } catch (Exception e) {
            // On setup failure, start() is woken with initialized still false, and error 1200 is
            // reported.
            exited = true;

            notifyWaiters();
            if (errorListener != null)
                errorListener.onObdeTixError(1200);
            LSOLog.e(getClass().getName() + " is error!!!", e);

        } finally {
            // Cleanup runs on this thread after both normal exit and failure: layers, the texture
            // listener and the native readers are released before the EGL surface and context.
            exited = true;
            if (this.pendingBackGroundVideo != null) {
                pendingBackGroundVideo.release();
                pendingBackGroundVideo = null;
            }
            if (renderTextureOutListener != null) {

                this.renderTextureOutListener.onReleaseOnGPU();
                this.renderTextureOutListener = null;
            }
            LSONativeShaderLib.releaseLayer();
            RenderResourceManager.getInstance().release();
            running.set(false);
            backGroundLayers.release();
            layerManager.release();

            if (pixelReadHandle != 0) {
                LSONativeShaderLib.gaoReadPixelRelease(pixelReadHandle);
                pixelReadHandle = 0;
            }

            releasePboReader();

            if (gpuRenderHelper != null) {
                gpuRenderHelper.release();
                gpuRenderHelper = null;
            }

            if (eglCore != null) {
                eglCore.release();
                eglCore = null;
            }

            clearGifCache();
            notifyWaiters();
            // Clearing the static thread reference lets a new instance be started.
            renderThread = null;
        }

        LSOLog.i(getClass().getName() + " released... ");
    }

    /**
     * 异步设置背景图为bitmap
     */
    public void setBackGroundBitmap(final Bitmap bitmap, final OnAddLayerResultListener listener) {
        // Only one background change may be in flight; a second call gets onError until the first
        // succeeds, fails or times out after 6 s.
        if (isBackGroundAdding()) {
            LSOLog.e("setBackGroundBitmapPath error.is adding");
            if (listener != null) {
                listener.onError("setBackGroundBitmapPath error.is adding");
            }
            return;
        }
        markBackGroundAdding();
        new BitmapLoader(bitmap).load(new BackGroundBitmapCallback(this, listener));
    }

    /**
     * 异步设置背景图路径
     */
    public void setBackGroundBitmapPath(final String path, final OnAddLayerResultListener listener) {
        if (isBackGroundAdding()) {
            LSOLog.e("setBackGroundBitmapPath error.is adding");
            if (listener != null) {
                listener.onError("setBackGroundBitmapPath error.is adding");
            }
        } else {
            BitmapLoader loader = new BitmapLoader(path);
            // The flag is set before loading starts, so a call arriving during the load is
            // rejected.
            markBackGroundAdding();
            loader.load(new BackGroundPathCallback(this, listener, path));
        }

    }

    public void setBackGroundGifPath(final String path, final OnAddLayerResultListener listener) {
        if (isBackGroundAdding()) {
            if (listener != null) {
                LSOLog.e("setBackGroundGifPath error.is adding");
                listener.onError("setBackGroundGifPath error.is adding");
            }
        } else {
            // The adding flag is set only after the GIF opens, so a failed open leaves the next
            // call free.
            long handle = LSONativeGifDecoder.openFile(path);
            if (handle != 0) {
                GifLayerLoader loader = new GifLayerLoader(path);
                boolean loadOk = loader.open(context, handle);
                if (loadOk) {
                    markBackGroundAdding();
                    loader.start(new BackGroundGifCallback(this, loader, listener));
                } else {
                    if (listener != null)
                        listener.onError("gif file is error. file path " + path);
                }
            } else {
                if (listener != null)
                    listener.onError("addGifLayer error. maybe not support this file:" + path);
            }

        }
    }

    /**
     * 设置背景图片为 视频类型.<br>
     */
    public void setBackGroundVideoPath(final String path, final float rate, final boolean isLoop, final OnAddLayerResultListener listener) {
        if (isBackGroundAdding()) {
            LSOLog.e("setBackGroundVideoPath error.is adding");
            if (listener != null) {
                listener.onError("setBackGroundVideoPath error.is adding");
            }
        } else {
            // The file is probed on the calling thread first; only a supported video sets the
            // adding flag and queues BackGroundVideoTask.
            VideoFileInfo fileInfo = new VideoFileInfo(path);
            if (fileInfo.prepare() && fileInfo.isSupported()) {
                markBackGroundAdding();
                postTask(new BackGroundVideoTask(this, listener, fileInfo, rate, isLoop, path));
            } else {
                LSOLog.e("set background video error. not support this video" + path);
                if (listener != null)
                    listener.onError("not support this video:" + path);
            }
        }

    }

    /**
     * 设置渲染帧率，必须在开始渲染前调用.<br>
     * 范围是 10- 100fps<br>
     */
    public void setFrameRate(int frameRate) {
        // Accepted only before running and only for 10 to 100 fps. For example, 25 fps gives 40000
        // µs, and 30 fps gives 33333 µs through integer division.
        if (!isRunning() && frameRate >= 10 && frameRate <= 100) {
            frameIntervalUs = (1000000 / frameRate);
        } else {
            LSOLog.e("setFrameRate error. must be before start(). and range is 10--100. input is :" + frameRate);
        }
    }

    public void setOnAfterOneFrameListener(OnAfterOneFrameListener listener) {
        this.afterOneFrameListener = listener;
    }

    public void setOnBeforeOneFrameListener(OnBeforeOneFrameListener listener) {
        this.beforeOneFrameListener = listener;
    }

    /**
     * 设置异常监听
     */
    public void setOnObdeTixErrorListener(OnObdeTixErrorListener listener) {
        this.errorListener = listener;
    }

    /**
     * 设置合成数据回调,<br>
     * 必须在start之前调用.
     */
    public void setOnPlayerDataOutListener(LSODataFormatType outputFormat, LSODataSizeType dataSizeType, OnPlayerDataOutListener listener) {
        LSOLog.d("setOnPlayerDataOutListener" + "  LSODataFormatType:" + outputFormat + " LSODataSizeType " + dataSizeType);
        // Ignored while running, because the reader and buffer are sized from these values when
        // they are first created.
        if (!this.isRunning()) {
            this.outputFormat = outputFormat;
            outputSize = dataSizeType;
            playerDataOutListener = listener;
        }
    }

    public void setOnPlayerOutLayers(List<LSOCamLayer> layers) {
        // A null or empty list is only logged; otherwise the list is handled on the render thread
        // by the queued task.
        if (layers != null && layers.size() > 0) {
            postTask(new PlayerOutLayersTask(this, layers));
        } else {
            LSOLog.e("setOnPlayerOutLayers error. ...layers is null or layers size is 0");
        }
    }

    /**
     * 监听时间更新
     */
    public void setOnPreviewProgressListener(OnPreviewProgressListener listener) {
        this.previewProgressListener = listener;
    }

    /**
     * 在GPU中获取合成后的纹理.<br>
     * 必须在start之前调用.
     */
    public void setOnRenderTextureOutListener(LSODataSizeType dataSizeType, OnRenderTextureOutListener listener) {
        LSOLog.d("setOnRenderTextureOutListener...");

        // Ignored while running; once set, drawOneFrame uses the texture path and skips CPU
        // readback.
        if (!this.isRunning()) {//render is stop
            outputSize = dataSizeType;
            renderTextureOutListener = listener;
        }
    }

    /**
     * 设置输出数据的旋转角度<br>
     * rotate =90,180,270<br>
     */
    public void setPlayOutDataAngle(int rotate) {
        LSOLog.d("setPlayOutDataAngle" + "  angle:" + rotate);
        // 0 is not accepted here, so once an angle is set this method cannot return it to 0.
        if (rotate == 90 || rotate == 180 || rotate == 270) {
            playOutAngle = rotate;
        } else {
            LSOLog.e("out nv21 data only support 90/180/270");
        }
    }

    /**
     * 增加SurfaceTexture预览已合成的图像
     */
    public void setPlayerDataOutDisplayView(SurfaceTexture surface) {
        // Queued so that the display window is set up on the render thread.
        postTask(new PlayerOutDisplayViewTask(this, surface));
    }

    /**
     * 设置预期的预览最大缩放分辨率.<br>
     */
    public void setPreviewTempSize(int width, int height) {
        backGroundLayers.setPreviewTempSize(width, height);
        layerManager.setPreviewTempSize(width, height);
    }

    /**
     * 开始执行渲染组件
     */
    public boolean start() {
        // The static thread reference allows one running instance per process; another instance is
        // refused while the first one's thread exists.
        if (renderThread != null) {
            LSOLog.e("LSOLayerRenderRunnable start error. have one LSOLayerRenderRunnable object is running...");
            return false;
        }
        if (running.get())
            return true;
        renderThread = new Thread(this);
        renderThread.setName("LSOLayerRenderThread");
        renderThread.start();

        // Waits at most 100 ms for run() to finish setup. If setup is slower, initialized is still
        // false and start returns false, even though the thread keeps going and may start running
        // later.
        synchronized (frameLock) {
            try {
                frameLock.wait(100);//等待渲染线程启动完成
            } catch (InterruptedException ie) {
                LSOLog.e("LayerRenderRunnable wait out.", ie);
            }
        }

        return initialized;
    }

    public void updateLayerDisplayView(final SurfaceTexture surface, final List<LSOCamLayer> layers) {
        postTask(new UpdateDisplayViewTask(this, surface, layers));
    }
}

/*
 * A GLSurfaceView that acts as its own renderer: it sets up an OpenGL ES 2.0 context with alpha
 * blending and draws continuously. Once the surface size is known, it builds an orthographic
 * view-projection matrix, creates the camera layer, hands it to the CameraController, starts the
 * camera and registers the layer with LayerManager. Every frame it clears to transparent black,
 * advances all LayerManager layers by the elapsed seconds and draws them with that shared matrix.
 */
package com.elbetra.assistants.test.layer1;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;

import com.elbetra.assistants.utils.LogUtils;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * OpenGL ES 渲染器
 * 负责：
 * 1. 管理 OpenGL EGL 环境
 * 2. 处理相机预览的渲染
 * 3. 管理多个图层（图片、视频、SVGA等）的渲染
 * 
 * 该类实现了 GLSurfaceView.Renderer 接口，是 OpenGL 渲染的核心类
 */
public class CameraGLSurfaceView extends GLSurfaceView implements GLSurfaceView.Renderer {
    private static final String TAG = "GLRenderer";

    private CameraController cameraController;
    private CameraLayer cameraLayer;

    // MVP 矩阵
    private final float[] mProjectionMatrix = new float[16];
    private final float[] mViewMatrix = new float[16];
    /**
     * Projection times view, computed on each size change and reused for every frame.
     */
    private final float[] mMVPMatrix = new float[16];
    private long mLastFrameTime;

    public CameraGLSurfaceView(Context context) {
        this(context, null);
    }

    public CameraGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * The client version must be set before setRenderer, which starts the GL thread; the renderer
     * callbacks then run on that thread, not on the UI thread.
     */
    private void init() {
        // 设置 EGL 版本
        setEGLContextClientVersion(2);
        // 设置 EGL 上下文保留
        setPreserveEGLContextOnPause(true);
        // 设置渲染器
        setRenderer(this);
        // 设置渲染模式
        setRenderMode(RENDERMODE_CONTINUOUSLY);
    }

    /**
     * Must be set before the surface is first sized, because onSurfaceChanged is where the
     * controller receives the layer and starts the camera.
     */
    public void setCameraController(CameraController c) {
        cameraController = c;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        LogUtils.e("onSurfaceCreated");
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        // 启用混合，以支持 alpha 通道
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        // Seeds frame timing so the first frame's delta is measured from surface creation.
        mLastFrameTime = SystemClock.uptimeMillis();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        LogUtils.e("onSurfaceChanged " + width + " , " + height);
        LayerManager.getInstance().setSize(width, height);
        GLES20.glViewport(0, 0, width, height);
        // 设置投影矩阵
        float ratio = (float) width / height;
        // Worked example: a 1080×1920 portrait surface gives a ratio of 0.5625, so x spans −0.5625
        // to 0.5625 while y spans −1 to 1, keeping squares square.
        Matrix.orthoM(mProjectionMatrix, 0, -ratio, ratio, -1, 1, -1, 1);
        // 设置观察矩阵
        Matrix.setLookAtM(mViewMatrix, 0,
                0f, 0f, 1f,  // 相机位置
                0f, 0f, 0f,  // 观察点位置
                0f, 1f, 0f); // 上方向
        // 计算 MVP 矩阵
        Matrix.multiplyMM(mMVPMatrix, 0, mProjectionMatrix, 0, mViewMatrix, 0);

        // The layer is created once and reused each time the surface size changes.
        if (cameraLayer == null) {
            cameraLayer = CameraLayer.create();
            cameraLayer.setGLSurfaceView(this);
        }
        if (cameraController != null) {
            cameraController.setCameraLayer(cameraLayer);
            cameraController.initCamera();
        }
        LayerManager.getInstance().addLayer(cameraLayer);
    }

    @Override
    public void onDrawFrame(GL10 gl) {

        // 清除缓冲区
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);  // 使用透明背景
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

        // 计算帧时间
        long currentTime = SystemClock.uptimeMillis();
        // Seconds since the previous frame; for example, 16 ms between frames gives 0.016.
        float deltaTime = (currentTime - mLastFrameTime) / 1000f;
        mLastFrameTime = currentTime;

        // 更新图层（包括更新视频纹理）
        LayerManager.getInstance().updateAllLayers(deltaTime);
        // 绘制所有图层
        LayerManager.getInstance().drawAllLayers(mMVPMatrix);
    }

    /**
     * 检查 OpenGL 错误
     */
    public static void checkGlError(String glOperation) {
        int error;
        // Logs the first pending GL error and then throws, so each call reports at most one error.
        while ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR) {
            Log.e(TAG, glOperation + ": glError " + error);
            throw new RuntimeException(glOperation + ": glError " + error);
        }
    }
}

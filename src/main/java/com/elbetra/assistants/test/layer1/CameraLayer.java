/*
 * Shows live camera frames as a full-screen layer. init, which LayerManager.drawAllLayers runs
 * before the first draw, creates an external OES texture wrapped in a SurfaceTexture, so
 * getSurfaceTexture returns null until then. After init, each new camera frame asks the
 * GLSurfaceView given to setGLSurfaceView to render. Each draw latches the newest frame, clears
 * the target, passes the OES texture through PreDrawer and draws the resulting texture with
 * ProgramTexture2d at the layer size and model matrix. create only builds the layer at zIndex 0,
 * and the caller must add it to LayerManager.
 */
package com.elbetra.assistants.test.layer1;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import androidx.camera.core.Preview;

import com.elbetra.assistants.third.huoshan.opengl.ProgramTexture2d;
import com.elbetra.assistants.ui.live.camera.GLUtils;
import com.elbetra.assistants.ui.live.camera.camera1.PreDrawer;
import com.elbetra.assistants.utils.LogUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class CameraLayer extends Layer {
    private static final String TAG = "CameraLayer";
    private Preview.SurfaceProvider mSurfaceTextureProvider;

    private SurfaceTexture mSurfaceTexture;
    private int mTextureId;
    private GLSurfaceView mGLSurfaceView;
    private ProgramTexture2d mDrawer;
    private PreDrawer preDrawer;
    private static final int POSITION_COMPONENT_COUNT = 2;
    private static final int TEXTURE_COORDINATES_COMPONENT_COUNT = 2;
    /**
     * Each vertex holds x, y, s, t, so one vertex spans (2 + 2) × 4 = 16 bytes.
     */
    private static final int STRIDE = (POSITION_COMPONENT_COUNT + TEXTURE_COORDINATES_COMPONENT_COUNT)
            * Float.BYTES;
    /**
     * A full-screen quad in triangle-strip order (bottom-left, bottom-right, top-left, top-right);
     * t runs opposite to y, so t = 0 sits at y = +1.
     */
    private final float[] mVertexData = {
            -1f*1, -1f*1, 0f, 1f,
            1f*1, -1f*1, 1f, 1f,
            -1f*1, 1f*1, 0f, 0f,
            1f*1, 1f*1, 1f, 0f
    };
    private FloatBuffer mVertexBuffer;
    public CameraLayer(int layerId, String layerName) {
        super(layerId, layerName);
        mVertexBuffer = ByteBuffer
                .allocateDirect(mVertexData.length * Float.BYTES)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer()
                .put(mVertexData);
        // put leaves the position at 16, past the data, so it is reset to make a read start at the
        // first vertex.
        mVertexBuffer.position(0);
    }
    @Override
    public void init() {
        super.init();
        mTextureId = GLUtils.getExternalOESTextureID();
        mSurfaceTexture = new SurfaceTexture(mTextureId);
        mDrawer = new ProgramTexture2d();
        preDrawer = new PreDrawer();
        // Camera frames are reported here; while no view has been set, the listener does nothing.
        mSurfaceTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
            @Override
            public void onFrameAvailable(SurfaceTexture surfaceTexture) {
                if (mGLSurfaceView != null) {
                    mGLSurfaceView.requestRender();
                }
            }
        });
        LogUtils.e("mTextureId "+mTextureId+" , "+mWidth+" , "+mHeight+" , "+Thread.currentThread());
        // Uses the size copied by super.init(), so it must stay after that call.
        preDrawer.init(mWidth, mHeight, true, 90);
    }
    /**
     * Before init, preDrawer is null and only the counter is reset; resetting it makes draw skip
     * the next two frames again after a camera switch.
     */
    public void setFrontCamera(boolean FrontCamera) {
        if (preDrawer != null) {
            preDrawer.rotate(FrontCamera, 90);
        }
        frameCount = 0;
    }
    /**
     * Goes 0, 1, then cycles between 2 and 3: draw sets it back to 2 before drawing and increments
     * it afterwards, so it never grows.
     */
    private int frameCount = 0;
    @Override
    public void draw(float[] mvpMatrix) {
        try {
            // Must run before drawing so the OES texture holds the newest frame; any exception,
            // including a null mSurfaceTexture after release, is caught and this frame is skipped.
            mSurfaceTexture.updateTexImage();
            GLES20.glClearColor(0f, 0f, 0f, 0f);
            // Clears the whole target, which wipes anything drawn earlier in the same pass; with
            // zIndex 0 and an ascending sort, layers with a higher zIndex are drawn after it.
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            // 跳过前两帧，之后才开始绘制
            if (frameCount > 1) {
                frameCount = 2;
                int id = preDrawer.preDraw(mTextureId);
                mDrawer.drawFrameOnScreen(id, mWidth, mHeight, mModelMatrix);
            }
            frameCount++;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    @Override
    public void release() {
        // Each resource is zeroed or nulled after it is freed, so a second release frees nothing
        // twice.
        if (mTextureId != 0) {
            TextureHelper.deleteTexture(mTextureId);
            mTextureId = 0;
        }
        if (mSurfaceTexture != null) {
            mSurfaceTexture.release();
            mSurfaceTexture = null;
        }
        if (preDrawer != null) {
            preDrawer.release();
            preDrawer = null;
        }
        if (mDrawer != null) {
            mDrawer.release();
            mDrawer = null;
        }
    }
    
    @Override
    public void update(float deltaTime) {
        // 相机图层不需要更新逻辑
    }
    
    /**
     * 获取SurfaceTexture，供Camera使用
     * @return SurfaceTexture实例
     */
    public SurfaceTexture getSurfaceTexture() {
        return mSurfaceTexture;
    }
    
    /**
     * 设置GLSurfaceView，用于请求渲染
     * @param glSurfaceView GLSurfaceView实例
     */
    public void setGLSurfaceView(GLSurfaceView glSurfaceView) {
        this.mGLSurfaceView = glSurfaceView;
    }
    
    /**
     * 创建相机图层的静态方法
     * @return CameraLayer实例
     */
    public static CameraLayer create() {
        // The id comes from the manager's counter, but the layer is not registered; until addLayer
        // is called, it is never initialised or drawn.
        int mCameraLayerId = LayerManager.getInstance().generateLayerId();
        CameraLayer mCameraLayer = new CameraLayer(mCameraLayerId, "CameraLayer");
        mCameraLayer.setZIndex(0); // 相机图层通常在最底层
        return mCameraLayer;
    }
}

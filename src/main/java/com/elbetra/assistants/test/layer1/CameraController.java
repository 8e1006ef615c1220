/*
 * Wraps CameraX to run a front or back camera with a preview use case at a target resolution and a
 * maximum-quality still-capture use case, both bound to the given lifecycle owner. initCamera()
 * obtains the process camera provider asynchronously and then binds the use cases on the main
 * thread; switchCamera() rebuilds the lens selector and binds them again. When a CameraLayer has
 * been set, preview frames are routed into that layer's SurfaceTexture, so setCameraLayer() has to
 * come before a bind for the preview to reach it. release() unbinds everything and removes the
 * layer from LayerManager.
 */
package com.elbetra.assistants.test.layer1;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.elbetra.assistants.ui.live.camera.camera1.CameraProvider;
import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.fileutil.FileConfig;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

/**
 * CameraController 类负责管理相机的初始化、预览、拍照等操作。
 * <p>
 * 它通过 CameraX 库与相机进行交互，并与图层管理系统（Layer Manager）结合处理相机图层。
 */
public class CameraController {
    private static final String TAG = "CameraController";

    // 上下文和生命周期所有者
    private Context mContext;
    /**
     * Camera use cases are bound to this owner, so CameraX starts and stops them along with its
     * lifecycle.
     */
    private LifecycleOwner mLifecycleOwner;

    // CameraX 相机相关组件
    private ProcessCameraProvider mCameraProvider; // 相机提供程序
    private CameraSelector mCameraSelector; // 用于选择摄像头（前置或后置）
    private Preview mPreview; // 预览用例
    private ImageCapture mImageCapture; // 拍照用例
    private Camera mCamera; // 当前相机对象

    // CameraLayer 实例，用于将相机画面作为图层渲染
    private CameraLayer mCameraLayer;

    // 当前是否使用前置摄像头
    private boolean isFrontCamera;

    // 预览分辨率
    private Size size = CameraProvider.size1080;

    /**
     * 构造方法，初始化 CameraController。
     *
     * @param context 应用上下文
     * @param lifecycleOwner 生命周期所有者，用于绑定相机生命周期
     */
    public CameraController(Context context, LifecycleOwner lifecycleOwner) {
        this.mContext = context;
        this.mLifecycleOwner = lifecycleOwner;
        
        // 默认使用前置摄像头
        mCameraSelector = new CameraSelector.Builder()
                .requireLensFacing(CameraSelector.LENS_FACING_FRONT)
                .build();
        
        isFrontCamera = true;
    }

    /**
     * 初始化相机，绑定相机的生命周期并设置拍照和预览用例。
     */
    public void initCamera() {
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(mContext);
        LogUtils.e("initCamera ");
        // 异步初始化 CameraX，并在成功后绑定图层
        cameraProviderFuture.addListener(() -> {
            try {
                // get() does not wait here because the listener runs only after the future has
                // completed; a failure shows up as ExecutionException and leaves the camera
                // unbound.
                mCameraProvider = cameraProviderFuture.get();
                bindCameraUseCases();
            } catch (ExecutionException | InterruptedException e) {
                Log.e(TAG, "Error initializing camera", e);
            }
        }, ContextCompat.getMainExecutor(mContext));
    }

    /**
     * 绑定相机的预览和拍照用例。
     */
    @SuppressLint("RestrictedApi")
    private void bindCameraUseCases() {
        // 解绑所有已有的相机用例
        if (mCameraProvider != null) {
            // Unbinding first lets this method run again, as switchCamera does, without the
            // previous use cases still holding the camera.
            mCameraProvider.unbindAll();
        }
        // 创建预览用例，设置目标分辨率为 size
        mPreview = new Preview.Builder()
                .setTargetResolution(new android.util.Size(size.getWidth(), size.getHeight()))
                .build();

        // 创建拍照用例，使用最大化画质模式
        mImageCapture = new ImageCapture.Builder()
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
                .build();

        // Without a layer, no surface provider is set on the preview, so its frames are not
        // delivered anywhere.
        if (mCameraLayer != null){
            // 获取相机图层的 SurfaceTexture
            SurfaceTexture surfaceTexture = mCameraLayer.getSurfaceTexture();
            // Passes the active lens to the layer, which the front camera's mirroring depends on.
            mCameraLayer.setFrontCamera(isFrontCamera);

            // CameraX calls this whenever it needs an output surface, including after a rebind;
            // each call wraps the same SurfaceTexture in a new Surface.
            mPreview.setSurfaceProvider(request -> {
                // 获取相机返回的分辨率
                android.util.Size resolution = request.getResolution();
                LogUtils.e("request "+request +" , "+resolution);
                // 设置 SurfaceTexture 的默认缓冲区大小
                surfaceTexture.setDefaultBufferSize(resolution.getWidth(), resolution.getHeight());
                // 调用 provideSurface 提供 Surface
                Surface surface = new Surface(surfaceTexture);
                // The result callback fires once CameraX is done with the surface, and the Surface
                // wrapper is released there in every case, while the SurfaceTexture stays with the
                // layer.
                request.provideSurface(
                        surface,
                        ContextCompat.getMainExecutor(mContext),
                        result -> {
                            // 处理 Surface 请求结果
                            if (result.getResultCode() != SurfaceRequest.Result.RESULT_SURFACE_ALREADY_PROVIDED) {
                                // 记录结果码
                                LogUtils.e("Surface request code " + result.getResultCode()+Thread.currentThread());
                            }
                            surface.release();
                        }
                );
            });
        }

        // 绑定相机的生命周期，并设置用例
        mCamera = mCameraProvider.bindToLifecycle(
                mLifecycleOwner,
                mCameraSelector,
                mPreview,
                mImageCapture
        );
        LogUtils.e("mCamera "+mCamera);
    }

    /**
     * 切换前后摄像头。
     */
    public void switchCamera() {
        // Before initCamera() has bound a camera there is nothing to switch, so the call is
        // ignored.
        if (mCamera == null)  return;

        // 当前是否为前置摄像头
        isFrontCamera = mCamera.getCameraInfo().getLensFacing() == CameraSelector.LENS_FACING_FRONT;

        // Worked example: with the front lens active, isFrontCamera becomes true, the selector
        // asks for LENS_FACING_BACK, and the flag is then flipped to false so it describes the new
        // camera before the rebind.
        mCameraSelector = new CameraSelector.Builder()
                .requireLensFacing(isFrontCamera ?
                        CameraSelector.LENS_FACING_BACK :
                        CameraSelector.LENS_FACING_FRONT)
                .build();
        
        // 更新镜像状态
        isFrontCamera = !isFrontCamera;
        bindCameraUseCases();
    }

    /**
     * 拍摄照片。
     */
    public void takePicture(ImageCapture.OnImageSavedCallback callback) {
        // mImageCapture exists only after bindCameraUseCases has run at least once.
        if (mImageCapture == null) {
            Log.e(TAG, "ImageCapture is null");
            return;
        }

        // 创建拍照文件的输出配置
        ImageCapture.OutputFileOptions outputFileOptions =
                new ImageCapture.OutputFileOptions.Builder(
                        FileConfig.createSdFile(FileConfig.DIR_SHOOT,System.currentTimeMillis()+".png")
                ).build();

        // The photo goes to a new file under FileConfig.DIR_SHOOT named by the current time in
        // milliseconds, and the callback runs on the main thread.
        mImageCapture.takePicture(outputFileOptions,
                ContextCompat.getMainExecutor(mContext),
                callback);
    }

    /**
     * 释放相机资源。
     */
    public void release() {
        if (mCameraProvider != null) {
            mCameraProvider.unbindAll();
        }
        if (mCameraLayer != null) {
            // The layer leaves LayerManager and the reference is dropped, so a later bind will not
            // route preview frames into it.
            LayerManager.getInstance().removeLayer(mCameraLayer.getLayerId());
            mCameraLayer = null;
        }
    }

    // Getters
    public Camera getCamera() {
        return mCamera;
    }

    public ImageCapture getImageCapture() {
        return mImageCapture;
    }

    /**
     * 设置用于渲染相机画面的 CameraLayer。
     *
     * @param cameraLayer 相机图层
     */
    public void setCameraLayer(CameraLayer cameraLayer) {
        // The layer is read only when bindCameraUseCases runs, so a layer set after binding takes
        // effect at the next initCamera or switchCamera.
        this.mCameraLayer = cameraLayer;
    }
}

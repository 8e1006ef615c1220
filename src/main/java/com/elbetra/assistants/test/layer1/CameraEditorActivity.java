/*
 * Hosts the camera editing screen: it requests camera, microphone and storage permission, then
 * creates a CameraController and hands it to the GL view, which starts the camera once its surface
 * exists. Buttons take a photo, toggle video recording through a VideoRecorder, switch lenses, and
 * add image, text, video or SVGA layers to the shared LayerManager at fixed positions, scales and
 * z-indexes. The activity forwards resume and pause to the GL view and stops any recording on
 * pause. On destroy it releases the camera and clears every layer.
 */
package com.elbetra.assistants.test.layer1;

import android.Manifest;
import android.content.pm.PackageManager;
import android.opengl.EGLContext;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.elbetra.assistants.utils.LogUtils;
import com.dramerix.elbetra.assistant.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 相机编辑器 Activity
 * 主类，负责：
 * 1. 初始化相机和 OpenGL 渲染环境
 * 2. 管理视频录制功能
 * 3. 协调各个组件的工作
 * 
 * 功能包括：
 * - 相机预览
 * - 视频录制
 * - 前后摄像头切换
 * - 多种图层添加（图片、文字、视频、SVGA）
 * - 照片拍摄
 */
public class CameraEditorActivity extends AppCompatActivity {
    private static final String TAG = "CameraEditorActivity";
    private static final String[] REQUIRED_PERMISSIONS = {
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Compared in onRequestPermissionsResult to pick out the answer to this activity's own
     * request.
     */
    private static final int REQUEST_CODE_PERMISSIONS = 10;

    private CameraGLSurfaceView mGLSurfaceView;

    // 控制器
    private CameraController mCameraController;

    // EGL 上下文
    private EGLContext mEGLContext;
    
    // 视频录制器
    private VideoRecorder mVideoRecorder;
    
    // 录制状态
    private boolean mIsRecording = false;
    
    // UI 控件
    private Button mBtnTakePicture;
    private Button mBtnStartRecord;
    private Button mBtnSwitchCamera;
    private Button mBtnAddImage;
    private Button mBtnAddText;
    private Button mBtnAddVideo;
    private Button mBtnAddSVGA;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_editor);
        // Views are bound in every case; the photo and switch handlers check mCameraController for
        // null, so tapping them before permission is granted does nothing.
        initViews();// 初始化 UI 控件
        if (allPermissionsGranted()) {
            // Camera setup needs all three permissions; otherwise it waits for
            // onRequestPermissionsResult.
            initCameraAndRenderer();
        } else {
            ActivityCompat.requestPermissions(
                this,
                REQUIRED_PERMISSIONS,
                REQUEST_CODE_PERMISSIONS
            );
        }
        
    }
    
    private void initViews() {
        // 初始化 GL SurfaceView
        mGLSurfaceView = findViewById(R.id.gl_surface_view);
        
        // 初始化按钮
        mBtnTakePicture = findViewById(R.id.btn_take_picture);
        mBtnStartRecord = findViewById(R.id.btn_start_record);
        mBtnSwitchCamera = findViewById(R.id.btn_switch_camera);
        mBtnAddImage = findViewById(R.id.btn_add_image);
        mBtnAddText = findViewById(R.id.btn_add_text);
        mBtnAddVideo = findViewById(R.id.btn_add_video);
        mBtnAddSVGA = findViewById(R.id.btn_add_svga);
        
        // 设置点击监听器
        mBtnTakePicture.setOnClickListener(v -> takePicture());
        mBtnStartRecord.setOnClickListener(v -> toggleRecording());
        mBtnSwitchCamera.setOnClickListener(v -> switchCamera());
        mBtnAddImage.setOnClickListener(v -> addImageLayer());
        mBtnAddText.setOnClickListener(v -> addTextLayer());
        mBtnAddVideo.setOnClickListener(v -> addVideoLayer());
        mBtnAddSVGA.setOnClickListener(v -> addSVGALayer());
    }
    
    private void initCameraAndRenderer() {
        // The activity is also the LifecycleOwner, so the camera's use cases follow its lifecycle;
        // the GL view starts the camera from its onSurfaceChanged callback.
        mCameraController = new CameraController(this, this);
        mGLSurfaceView.setCameraController(mCameraController);
    }
    
    private boolean allPermissionsGranted() {
        // Returns false at the first missing permission, so every listed permission must be
        // granted.
        for (String permission : REQUIRED_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            // Checks the actual grant status instead of grantResults, so a partial grant still
            // counts as refusal and closes the screen.
            if (allPermissionsGranted()) {
                // 权限授予后，初始化相机和渲染器
                initCameraAndRenderer();
            } else {
                // 处理权限未授予的情况：提示并退出
                Toast.makeText(this, "Permissions not granted by the user.", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }
    
    private void takePicture() {
        // Guards against taps that come before permission or before CameraX has bound its use
        // cases.
        if (mCameraController == null || mCameraController.getImageCapture() == null) {
            return;
        }

        // 拍摄照片
        mCameraController.takePicture(new ImageCapture.OnImageSavedCallback() {
            @Override
            public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
                // CameraController delivers this callback on the main executor, so runOnUiThread
                // runs the toast immediately.
                runOnUiThread(() -> {
                    Toast.makeText(CameraEditorActivity.this, 
                        "Photo saved: " + outputFileResults.getSavedUri(), 
                        Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public void onError(@NonNull ImageCaptureException exception) {
                Log.e(TAG, "Error taking picture: " + exception.getMessage());
                runOnUiThread(() -> {
                    Toast.makeText(CameraEditorActivity.this, 
                        "Error taking picture", 
                        Toast.LENGTH_SHORT).show();
                });
            }
        });
    }
    
    private void toggleRecording() {
        // mIsRecording changes to true only when startRecording succeeds, so a failed start leaves
        // the button in its start state.
        if (mIsRecording) {
            stopRecording();
        } else {
            startRecording();
        }
    }
    
    // 开始录制视频
    private void startRecording() {
        if (mVideoRecorder == null || mVideoRecorder.isRecording()) {
            return;
        }
        
        // 创建保存目录
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
                .format(new Date());
        // The file name is the local time to the second in yyyyMMdd_HHmmss form, so two starts
        // within the same second target the same file.
        String filename = timeStamp + ".mp4";
        File outputDir = new File(android.os.Environment.getExternalStoragePublicDirectory(
                android.os.Environment.DIRECTORY_MOVIES), "CustomCamera");
        // The Movies/CustomCamera folder is created, with any missing parents, when it does not
        // exist.
        if (!outputDir.exists()) {
            outputDir.mkdirs();
        }
        
        String outputPath = new File(outputDir, filename).getAbsolutePath();
        
        // 配置视频编码器
        mVideoRecorder.configure(
                1920, 1080, // 使用 1080p
                30, 10_000_000, // 帧率 30，比特率 10 Mbps
                outputPath
        );
        
        // 开始录制
        if (mVideoRecorder.startRecording()) {
            // The flag and the button label change only after the recorder reports a successful
            // start.
            mIsRecording = true;
            runOnUiThread(() -> {
                mBtnStartRecord.setText("Stop Recording");
                Toast.makeText(this, "Recording started", Toast.LENGTH_SHORT).show();
            });
        }
    }
    
    // 停止录制视频
    private void stopRecording() {
        if (mVideoRecorder == null || !mVideoRecorder.isRecording()) {
            return;
        }
        
        // The recorder is stopped before the flag and label are reset, so the UI shows the start
        // state only after stopRecording has returned.
        mVideoRecorder.stopRecording();
        mIsRecording = false;
        runOnUiThread(() -> {
            mBtnStartRecord.setText("Start Recording");
            Toast.makeText(this, "Video saved", Toast.LENGTH_SHORT).show();
        });
    }
    
    private void switchCamera() {
        if (mCameraController != null) {
            mCameraController.switchCamera();
        }
    }
    
    private void addImageLayer() {
        String imagePath = "/sdcard/DCIM/Camera/2024011211005687.png";
        File file = new File(imagePath);
        // Each file-based layer is added only when its file exists; otherwise a toast reports the
        // missing file and nothing changes.
        if (file.exists()) {
            // 创建新的图片图层
            int layerId = LayerManager.getInstance().generateLayerId();
            // Each layer gets a fresh id from LayerManager, also used in its name; for example, id
            // 5 gives "ImageLayer_5".
            ImageLayer imageLayer = new ImageLayer(layerId, "ImageLayer_" + layerId, this, imagePath);
            
            // 设置图层属性
            imageLayer.setX(0.3f);  // 设置 X 坐标（-1 到 1）
            imageLayer.setY(0.3f);  // 设置 Y 坐标（-1 到 1）
            imageLayer.setScale(0.5f);  // 设置缩放值
            // The image, text, video and SVGA layers get z-indexes 1, 2, 3 and 4 in that order.
            imageLayer.setZIndex(1);  // 设置层级
            
            // 添加到 LayerManager
            LogUtils.e("addImageLayer ");
            LayerManager.getInstance().addLayer(imageLayer);
        } else {
            Toast.makeText(this, "Image file not found", Toast.LENGTH_SHORT).show();
        }
    }
    
    private void addTextLayer() {
        // 创建新的文字图层
        int layerId = LayerManager.getInstance().generateLayerId();
        // The text layer needs no file, so it is always added.
        TextLayer textLayer = new TextLayer(layerId, "TextLayer_" + layerId, this, "Hello World");
        
        // 设置图层属性
        textLayer.setX(0f);  // 设置 X 坐标（-1 到 1）
        textLayer.setY(0f);  // 设置 Y 坐标（-1 到 1）
        textLayer.setScale(0.5f);  // 设置缩放值
        textLayer.setZIndex(2);  // 设置层级
        
        // 添加到 LayerManager
        LayerManager.getInstance().addLayer(textLayer);
    }
    
    private void addVideoLayer() {
        String videoPath = "/sdcard/DCIM/Camera/VID_20250120_102635.mp4";
        File file = new File(videoPath);
        if (file.exists()) {
            // 创建新的视频图层
            int layerId = LayerManager.getInstance().generateLayerId();
            // init() runs before the layer is positioned and added, and play() is called only
            // after the layer is in LayerManager.
            VideoLayer videoLayer = new VideoLayer(layerId, "VideoLayer_" + layerId, this, videoPath);
            
            // 初始化视频图层
            videoLayer.init();
            
            // 设置图层属性
            videoLayer.setX(-0.5f);  // 设置 X 坐标（-1 到 1）
            videoLayer.setY(0.5f);   // 设置 Y 坐标（-1 到 1）
            videoLayer.setScale(0.4f);  // 设置缩放值
            videoLayer.setZIndex(3);    // 设置层级
            
            // 添加到 LayerManager
            LayerManager.getInstance().addLayer(videoLayer);
            
            // 开始播放视频
            videoLayer.play();
        } else {
            Toast.makeText(this, "Video file not found", Toast.LENGTH_SHORT).show();
        }
    }
    
    private void addSVGALayer() {
        String svgaPath = "/sdcard/Lmzs/86527.svga";
        File file = new File(svgaPath);
        if (file.exists()) {
            // 创建新的 SVGA 图层
            int layerId = LayerManager.getInstance().generateLayerId();
            // Like the video layer, the SVGA layer is initialised before it is added, but no play
            // call follows here.
            SVGALayer svgaLayer = new SVGALayer(layerId, "SVGALayer_" + layerId, this, svgaPath);
            
            // 初始化 SVGA 图层
            svgaLayer.init();
            
            // 设置图层属性
            svgaLayer.setX(0.5f);   // 设置 X 坐标（-1 到 1）
            svgaLayer.setY(-0.5f);  // 设置 Y 坐标（-1 到 1）
            svgaLayer.setScale(0.6f);  // 设置缩放值
            svgaLayer.setZIndex(4);    // 设置层级
            
            // 添加到 LayerManager
            LayerManager.getInstance().addLayer(svgaLayer);
        } else {
            Toast.makeText(this, "SVGA file not found", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // OpenGL 环境已经在 onSurfaceCreated 中初始化，这里恢复渲染线程
        if (mGLSurfaceView != null) {
            // The view asks to keep its EGL context on pause, so on resume the GL thread can go on
            // with the existing textures.
            mGLSurfaceView.onResume();
        }
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        if (mGLSurfaceView != null) {
            mGLSurfaceView.onPause();
        }
        // An active recording is stopped on pause so the file is completed while the activity is
        // not in the foreground.
        if (mIsRecording) {
            stopRecording();
        }
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCameraController != null) {
            // The camera is unbound and its layer removed first, then every remaining layer is
            // cleared from the shared singleton, which would otherwise keep them after this
            // activity is gone.
            mCameraController.release();
        }
        LayerManager.getInstance().clearAllLayers();
    }
}

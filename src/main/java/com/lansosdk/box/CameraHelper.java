/*
 * Static helpers around one process-wide android.hardware.Camera held in a static field.
 * openCamera replaces any camera already held, startPreview starts it once, and releaseCamera
 * tears it down. All three run under cameraLock, with previewing tracking whether stopPreview is
 * needed. getCameraOrientation is separate and computes the rotation for a camera index against
 * the current display rotation.
 */
package com.lansosdk.box;

import android.content.Context;
import android.hardware.Camera;
import android.view.Surface;
import android.view.WindowManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CameraHelper {

    private static Camera camera=null;

    private static AtomicBoolean previewing=new AtomicBoolean(false);

    private static Object  cameraLock=new Object();

    public static int getCameraOrientation(Context context,int index) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int rotation = windowManager.getDefaultDisplay().getRotation();
        int degree = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degree = 0;
                break;
            case Surface.ROTATION_90:
                degree = 90;
                break;
            case Surface.ROTATION_180:
                degree = 180;
                break;
            case Surface.ROTATION_270:
                degree = 270;
                break;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(index, info);
        int result;

        // Front cameras add the display rotation and back cameras subtract it, with 360 added to
        // stay non-negative. A back sensor at 90 with the display at 90 gives (90 - 90 + 360) %
        // 360 = 0, and a front sensor at 270 with the display at 90 gives 360 % 360 = 0.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degree) % 360;
        } else {
            result = (info.orientation - degree + 360) % 360;
        }
        return result;
    }

    public static Camera openCamera(int index){
            synchronized (cameraLock){
                // Any camera still held is stopped and released first, since only one static
                // camera is kept.
                if(camera !=null){
                    if(previewing.get()){
                        camera.stopPreview();
                        previewing.set(false);
                    }
                    camera.setPreviewCallback(null);
                    camera.release();
                    camera=null;
                }
                camera=Camera.open(index);
                if(camera ==null){
                    LSOLog.e("camera  open error return null");
                }
                return camera;
            }
    }
  
    public static void startPreview(){
            synchronized (cameraLock){
            // The previewing flag turns repeated calls into no-ops until releaseCamera or
            // openCamera clear it.
            if(camera !=null && previewing.get()==false ){
                camera.startPreview();
                LSOLog.d("camera startPreview preview...");
                previewing.set(true);
            }
            }
    }
    /**
     * camera不为空时释放; 正在预览时先停止预览.
     */
    public static void releaseCamera(){
        synchronized (cameraLock) {
            if (camera != null) {
                if (previewing.get()) {
                    camera.stopPreview();
                    LSOLog.d("camera stop preview...");
                    previewing.set(false);
                }
                // The preview callback is cleared before release so that no callback is left
                // attached to the released camera.
                camera.setPreviewCallback(null);
                camera.release();
                previewing.set(false);
                camera = null;
                LSOLog.d("camera releaseOnTask. camera=null...");
            }
         }
    }
}

/*
 * Holds global static state for the video tools. init stores the application context and points
 * the temporary directory at the app's files directory. The temp-dir methods hand off to
 * TempDirManager. cameraIsCanUse probes the camera once and caches the answer, and
 * pboYuvReaderRelease is a plain settable flag.
 */
package com.ObdeTix.box;

import android.content.Context;
import android.hardware.Camera;

import com.ObdeTix.box.decoder.A0Version;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 *  功能:视频处理的基础类
 */
public class LanSoEditorBox {

    public  static final byte NO_AUDIO_PERMISSION = 2;
    public static String BUILD_SERIAL =A0Version.Jar_Version;
    public static  Context context;

    /**
     * A null appContext throws NullPointerException here, and context stays null until init runs.
     */
    public static void init(Context appContext)
    {
        context =appContext;
        TempDirManager.setTempDir(context.getFilesDir().getAbsolutePath());
    }

    public  static String getTempFileDir()
    {
       return  TempDirManager.getTempDir();
    }

    public static void setTempFileDir(String dir)
    {
        TempDirManager.setTempDir(dir);
    }

    public static void deleteDefaultDirFiles()
    {
     TempDirManager.deleteDefaultDir();
    }

    /**
     * cameraChecked marks a finished probe and cameraUsable holds its answer, so later calls
     * return the cached value without opening the camera.
     */
    private static AtomicBoolean cameraChecked = new AtomicBoolean(false);
    private static boolean cameraUsable = false;
    /**
     * 检测摄像头是否能用
     * @return true 能用， false不能用
     */
    public static boolean cameraIsCanUse() {
        if ( !cameraChecked.get() ) {

            /* Try to get a parameter of the camera */
            Camera c = null;
            boolean result = true;
            try {
                // Reading and writing back the parameters makes the camera do real work. A camera
                // that opens but cannot be used lands in the catch and yields false.
                c = CameraHolder.open();
                if (c != null) {
                    Camera.Parameters params = c.getParameters();
                    c.setParameters(params);
                } else {
                    result = false;
                }
            } catch (Exception e) {
                result = false;
            }

            /* If it looks OK so far, read the hidden mHasPermission field of the
               camera. Where the field is missing, the result stays true.
            */
            if (result) {
                try {
                    Field f = c.getClass().getDeclaredField("mHasPermission");
                    f.setAccessible(true);
                    result = f.getBoolean(c);
                } catch(Exception e) {
                }

            }

            // If release throws, the result is returned without being cached, so the next call
            // probes the camera again.
            if ( c != null )
                try {
                    CameraHolder.release();
                }
                catch (Exception e) {
                    e.printStackTrace();
                    return result;
                }

            cameraChecked.set(true);
            cameraUsable = result;
        }
        return cameraUsable;
    }

    /**
     * 设置是否释放YUV拉取线程。
     */
    public static boolean pboYuvReaderRelease=true;
    public static void setPboYuvReaderRelease(boolean release)
    {
        pboYuvReaderRelease =release;
    }
}

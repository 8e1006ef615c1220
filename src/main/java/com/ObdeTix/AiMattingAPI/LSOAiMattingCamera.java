/*
 * Runs real-time matting on camera or 2D textures on the GL thread. init creates the input
 * processor, and each mattingTextureOnGPU call passes the frame to it. When the processor returns
 * a matte texture id, drawWithFbo draws the input with that matte into an offscreen framebuffer
 * and returns the framebuffer's texture. Otherwise OES input is redrawn into a 2D texture through
 * cameraFbo and cameraFilter, and 2D input is returned unchanged. Drawing resources are created
 * lazily and freed by changeCameraOnGPU or releaseOnGPU; before init, every frame returns its
 * input id.
 */
package com.ObdeTix.AiMattingAPI;

import android.opengl.GLES20;
import android.util.Log;
import com.ObdeTix.box.TempDirManager;

/**
 * 使用 相机输入纹理(OES类型纹理. ),进行实时AI抠图
 *
 */
public class LSOAiMattingCamera {

    /**
     * Null until init and after releaseOnGPU; while null, mattingTextureOnGPU returns the input
     * texture id untouched.
     */
    private  CameraInputProcessor inputProcessor;
    private FrameBuffer fbo = null;
    private TextureDrawer texDrawer;

    private FrameBuffer cameraFbo = null;
    private  MattingFilter cameraFilter =null;


    /**
     * Holds the processor's last result, where -1 means no matte texture; both release methods
     * reset it to -1.
     */
    private int lastTexId=-1;

    /**
     * Returns the fbo texture only when newTexId is not -1. Otherwise, or if drawing throws, it
     * returns inputTexId, so the caller always gets a drawable id. texDrawer and fbo are built
     * together on the first call with that frame's flags and size, and are reused until a release
     * method clears them.
     */
    private int drawWithFbo(boolean isOesInput,boolean isFrontCamera,boolean isDeviceRotate90,int inputTexId,int viewWidth, int viewHeight, int newTexId){
        if (newTexId != -1) {
            try {
                if (texDrawer == null) {
                    texDrawer = new TextureDrawer(isOesInput, isFrontCamera, isDeviceRotate90);
                    fbo = new FrameBuffer(viewWidth, viewHeight);
                }
                texDrawer.setMattingTexture(newTexId);
                fbo.bind();
                if (texDrawer != null) {
                    texDrawer.draw(inputTexId);
                }
                // Rebinds the default framebuffer so later drawing on this thread no longer lands
                // in the offscreen target.
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                return fbo.getTextureId();
            } catch (Exception e) {
                 Log.e("ObdeTix", "drawWithFbo texture error. ", e);
                return inputTexId;
            }
        }
        return inputTexId;
    }
    /**
     *
     * 当切换摄像头时需要调用此函数
     *
     * 释放内部申请的绘制资源,并重置输入处理.
     */
    public void changeCameraOnGPU(){
        if (cameraFbo != null) {
            cameraFbo.release();
            cameraFbo = null;
        }

        if (cameraFilter != null) {
            cameraFilter.release();
            cameraFilter = null;
        }

        if (texDrawer != null) {
            texDrawer.release();
            texDrawer = null;
        }
        if (fbo != null) {
            fbo.release();
            fbo = null;
        }
        if (inputProcessor != null) {
            inputProcessor.release();
        }
        lastTexId=-1;
    }
    /**
     * 对输入纹理进行抠图, 需要在GL线程中调用.
     *
     * @param isOesInput   输入的纹理类型, true:则表示输入的纹理是OES类型的纹理， false: 则表示不是OES类型的2D纹理.
     * @param inputTexId   摄像头的纹理ID
     * @param texMatrix    纹理的矩阵.
     * @param isFrontCamera  是否是前置摄像头.
     * @param isDeviceRotate90 是否 是rotate-90类型的设备.
     * @param viewWidth    输入摄像头纹理的宽度.
     * @param viewHeight   输入摄像头纹理的高度.
     * @return      返回抠图后的纹理id; 未启动时返回输入的纹理id.
     * @throws Exception
     */
    public int mattingTextureOnGPU(boolean isOesInput, int inputTexId,
                                   float[] texMatrix,//输入纹理的matrix.
                                   final boolean isFrontCamera,
                                   final boolean isDeviceRotate90,//是否是旋转270 或90这种固件.
                                   int viewWidth, int viewHeight) throws Exception {

        // 清除之前遗留的GL错误
        GLES20.glGetError();

        if (inputProcessor != null) {

            // Returns -1 for frames where the processor has no matte ready yet.
            lastTexId = inputProcessor.process(isOesInput,isFrontCamera,isDeviceRotate90,inputTexId,viewWidth,viewHeight);

            if (lastTexId != -1) {
                return drawWithFbo(isOesInput,isFrontCamera,isDeviceRotate90,inputTexId,viewWidth, viewHeight, lastTexId);
            }

            if (isOesInput) {//OES纹理,就在Fbo中绘制成2D纹理.
                // Rebuilds when no filter exists or the frame size changes, for example 720x1280
                // after 1280x720. changeCameraOnGPU first frees every drawing resource and calls
                // release on the processor.
                if (cameraFilter == null || cameraFbo.getWidth() != viewWidth || cameraFbo.getHeight() != viewHeight) {

                    changeCameraOnGPU();

                    cameraFbo = new FrameBuffer(viewWidth, viewHeight);
                    cameraFilter = new MattingFilter(isDeviceRotate90, isFrontCamera);
                    // The filter is told to keep its size fixed to the framebuffer it draws into.
                    cameraFilter.setLockSize(true);
                }
                cameraFbo.bind();
                cameraFilter.draw(inputTexId);
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                return cameraFbo.getTextureId();
            } else {
                return inputTexId;
            }

        } else {
            return inputTexId;
        }
    }


    public void init(){
        inputProcessor = new CameraInputProcessor();
    }


    /**
     *
     * 对2D纹理进行抠图, 需要在GL线程中调用
     *
     * @throws Exception
     */
    public int mattingSample2DTextureOnGPU(int texId, int out_width, int out_height) throws Exception{
        GLES20.glGetError();//此处将错误清除.

        // Treats the texture as a plain 2D back-camera frame with no rotation and the default
        // texture matrix.
        return mattingTextureOnGPU(false,texId,TempDirManager.defaultTexMatrix,false,false,out_width,out_height);
    }


    /**
     * 释放所有的资源,（申请的内存,以及临时GL纹理) ,在GLThread线程中调用.
     */
    public void releaseOnGPU() {

        // The processor is released and nulled, so frames pass through unchanged until init is
        // called again.
        if (inputProcessor != null) {
            inputProcessor.release();
            inputProcessor = null;
        }

        if (cameraFbo != null) {
            cameraFbo.release();
            cameraFbo = null;
        }

        if (cameraFilter != null) {
            cameraFilter.release();
            cameraFilter = null;
        }

        if (texDrawer != null) {
            texDrawer.release();
            texDrawer = null;
        }
        if (fbo != null) {
            fbo.release();
            fbo = null;
        }
        lastTexId=-1;
    }
}

package com.ObdeTix.box;

/**
 *  使用者通过设置此监听器，可以获取播放器内部【渲染的texture】,之后用户即可对此Texture进行各种滤镜，特效的操作。
 */
public interface OnRenderTextureOutListener {
    /**
     * 回调OpenGL纹理ID,以及此纹理的像素宽度.
     *  <p>注意：此方法在OPenGL线程中，非主线程.
     *
     * @param texture  纹理id.
     * @param widthOut 宽
     * @param heightOut 高
     */
    public void onTextureOutOnGPU(int texture, int widthOut, int heightOut);
    /**
     * 资源释放时此接口会被调用。扩展的FBO纹理等，请用户在此接口中手动释放.
     *  <p> 注意此方法并不在主线程.
     */
    public void onReleaseOnGPU();
}

package com.ObdeTix.box;

/** 纹理更新的监听器
 */
public interface OnTextureAvailableListener {

    /**
     *
     * @param width SurfaceTexture的尺寸宽
     * @param height SurfaceTexture的尺寸高
     */
    public void onTextureUpdate(int width, int height);

}

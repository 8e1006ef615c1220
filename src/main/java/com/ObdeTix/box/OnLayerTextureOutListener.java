package com.ObdeTix.box;

/**<p>
 *  图层被处理后，从SDK中返回的处理后的纹理.用于二次处理
 */
public interface OnLayerTextureOutListener {
    /**
     * 在 GPU线程中 回调此id,你可以把这个textureId做任意处理,类似于，磨皮,贴纸(widthOut、heightOut 为纹理的尺寸)
     * @param textureID  回调的纹理id
     * @param widthOut 宽
     * @param heightOut 高
     * @return  返回给SDK的纹理id.
     */
    public int textureProcessOnGPU(int textureID, int widthOut, int heightOut);

    /**释放处理过的纹理等相关资源.
     * <p>注: 此方法并不在主线程</p>
     */
    public void onReleaseOnGPU();
}

/*
 * Subclass of the camera matting class whose frame methods swallow exceptions and fall back to
 * returning the input texture id.
 */
package com.ObdeTix;

import com.ObdeTix.AiMattingAPI.LSOAiMattingCamera;

public class MyLSOAiMatting extends LSOAiMattingCamera{
    @Override
    public int mattingSample2DTextureOnGPU(int texId, int out_width, int out_height) {
        try {
            return super.mattingSample2DTextureOnGPU(texId,out_width,out_height);
        } catch (Exception e) {
            return texId;
        }
    }

    @Override
    public int mattingTextureOnGPU(boolean isOesInput, int inputTexId, float[] texMatrix, boolean isFrontCamera, boolean isDeviceRotate90, int out_width, int out_height) {
        try {
            return super.mattingTextureOnGPU(isOesInput,inputTexId,texMatrix,isFrontCamera,isDeviceRotate90,out_width,out_height);
        } catch (Exception e) {
            e.printStackTrace();
            return inputTexId;
        }
    }
}

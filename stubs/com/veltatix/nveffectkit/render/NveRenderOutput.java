/* Stand-in for the Meishe NvEffectKit (com.veltatix.nveffectkit.render.NveRenderOutput): the rendered texture and/or
   image buffer, the result code, and whether the output texture is ours to release. */
package com.veltatix.nveffectkit.render;

import com.veltatix.nveffectkit.render.enumeration.NveRenderError;
import com.veltatix.nveffectkit.utils.NveTextureHelper;

public class NveRenderOutput {
    private NveTexture texture = new NveTexture();
    private NveImageBuffer imageBuffer;
    private NveRenderError errorCode = NveRenderError.NO_ERROR;
    private boolean needRelease;

    public NveTexture getTexture() { return texture; }

    public NveImageBuffer getImageBuffer() { return imageBuffer; }

    public void setImageBuffer(NveImageBuffer buffer) { imageBuffer = buffer; }

    public NveRenderError getErrorCode() { return errorCode; }

    public void setErrorCode(NveRenderError error) { errorCode = error; }

    public void updateReleaseState(boolean needRelease) { this.needRelease = needRelease; }

    /** frees the output texture when it was made for this output */
    public void cleanup() {
        if (needRelease && texture.getTextureId() > 0) NveTextureHelper.getInstance().destroyGlTexture(texture.getTextureId());
        texture.setTextureId(-1);
        imageBuffer = null;
        needRelease = false;
    }
}

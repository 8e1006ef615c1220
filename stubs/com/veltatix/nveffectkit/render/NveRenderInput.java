/* Stand-in for the Meishe NvEffectKit (com.veltatix.nveffectkit.render.NveRenderInput): what to render: a texture
   and/or image buffer, pixel format, config, orientation and timestamp (-1 = not given). */
package com.veltatix.nveffectkit.render;

public class NveRenderInput {
    private NveTexture texture;
    private NveImageBuffer imageBuffer;
    private NveRenderConfig config;
    private int pixelFormat;
    private int physicalOrientation = -1;
    private long renderTimestamp = -1;

    public NveTexture getTexture() { return texture; }

    public void setTexture(NveTexture texture) { this.texture = texture; }

    public NveImageBuffer getImageBuffer() { return imageBuffer; }

    public void setImageBuffer(NveImageBuffer buffer) { imageBuffer = buffer; }

    public NveRenderConfig getConfig() { return config; }

    public void setConfig(NveRenderConfig config) { this.config = config; }

    public int getPixelFormat() { return pixelFormat; }

    public void setPixelFormat(int format) { pixelFormat = format; }

    public int getPhysicalOrientation() { return physicalOrientation; }

    public void setPhysicalOrientation(int orientation) { physicalOrientation = orientation; }

    public long getRenderTimestamp() { return renderTimestamp; }

    public void setRenderTimestamp(long timestamp) { renderTimestamp = timestamp; }
}

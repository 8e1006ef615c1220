/*
 * Holds render settings, namely mode, camera orientation and a debug download switch, set through
 * chained setters. build returns the same instance, while copy makes an independent one.
 */
package com.veltatix.nveffectkit.render;

public class NveRenderConfig {
    private boolean openTestDownload = false;
    /**
     * Buffer input with texture output unless set otherwise.
     */
    private NveRenderMode renderMode = NveRenderMode.BUFFER_TEXTURE;
    private int cameraOrientation;

    public NveRenderConfig build() {
        return this;
    }

    public NveRenderConfig setRenderMode(NveRenderMode renderMode) {
        this.renderMode = renderMode;
        return this;
    }

    public NveRenderConfig setCameraOrientation(int cameraOrientation) {
        this.cameraOrientation = cameraOrientation;
        return this;
    }

    public NveRenderMode getRenderMode() {
        return renderMode;
    }


    public int getCameraOrientation() {
        return cameraOrientation;
    }

    public boolean isOpenTestDownload() {
        return openTestDownload;
    }

    public void setOpenTestDownload(boolean openTestDownload) {
        this.openTestDownload = openTestDownload;
    }

    public NveRenderConfig copy() {
        NveRenderConfig nveRenderConfig = new NveRenderConfig();
        nveRenderConfig.setRenderMode(renderMode);
        nveRenderConfig.setCameraOrientation(cameraOrientation);
        nveRenderConfig.setOpenTestDownload(openTestDownload);
        return nveRenderConfig;
    }

    /**
     * Each name gives input then output, for example BUFFER_TEXTURE takes a byte buffer and
     * returns a texture.
     */
    public enum NveRenderMode {
        TEXTURE_TEXTURE,
        BUFFER_TEXTURE,
        BUFFER_BUFFER
    }
}

/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): LayerInput, the content source of a ZSLayer (camera, video, surface, bitmap or pixel data): its path, size and the listener told when the layer has switched to it. No texture is uploaded: the texture id stays -1. */
package com.ObdeTix.box;

public class LayerInput {
    public String path;
    public OnSwitchStatusListener statusListener;
    protected TextureInfo textureInfo;

    public LayerInput() {}

    public LayerInput(String path, int width, int height, long durationUs, OnSwitchStatusListener listener) {
        this.path = path;
        this.statusListener = listener;
        this.textureInfo = new TextureInfo(width, height, durationUs);
    }

    /** The current frame's texture, or null while the input has no content. */
    public TextureInfo getTextureInfo() { return textureInfo; }

    public void release() {}
}

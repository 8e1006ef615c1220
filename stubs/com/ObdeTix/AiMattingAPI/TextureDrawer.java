/* Stand-in for the renamed LanSong AI matting API (com.ObdeTix.AiMattingAPI): TextureDrawer, composites the input with the matting texture; keeps the matting texture, draws nothing. */
package com.ObdeTix.AiMattingAPI;

public class TextureDrawer {
    final boolean oesInput, frontCamera, rotate90;
    int mattingTexture = -1;

    public TextureDrawer(boolean oesInput, boolean frontCamera, boolean rotate90) {
        this.oesInput = oesInput;
        this.frontCamera = frontCamera;
        this.rotate90 = rotate90;
    }

    public void setMattingTexture(int textureId) { mattingTexture = textureId; }

    public int draw(int textureId) { return textureId; }

    public void release() {}
}

/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): TextureInfo, what an input hands to its ZSLayer each frame: texture id (-1 for none), size, duration and whether it is green-screen content. */
package com.ObdeTix.box;

public class TextureInfo {
    public int textureId = -1;
    public int width;
    public int height;
    public long durationUs;
    public boolean greenMatting;

    public TextureInfo(int width, int height, long durationUs) {
        this.width = width;
        this.height = height;
        this.durationUs = durationUs;
    }
}

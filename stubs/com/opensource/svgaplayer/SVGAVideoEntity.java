/* Stand-in for SVGAPlayer (com.opensource.svgaplayer): a parsed animation's frame rate, frame count and size. The stand-in holds
 * no sprites, so nothing is drawn. */
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    private final int fps;
    private final int frames;

    public SVGAVideoEntity(int fps, int frames) {
        this.fps = fps;
        this.frames = frames;
    }

    public int getFPS() {
        return fps;
    }

    public int getFrames() {
        return frames;
    }
}

/* Stand-in for the renamed LanSong AI matting API (com.ObdeTix.AiMattingAPI): CameraInputProcessor, prepares the camera texture for matting; with no GPU pass it hands the input texture back. */
package com.ObdeTix.AiMattingAPI;

public class CameraInputProcessor {
    public int process(boolean oesInput, boolean frontCamera, boolean rotate90, int textureId, int width, int height) { return textureId; }

    public void release() {}
}

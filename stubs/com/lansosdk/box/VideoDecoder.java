/* Stand-in for the LanSong video SDK: VideoDecoder, with the members the SDK sources call; no native, GL or media work. */
package com.lansosdk.box;

public class VideoDecoder {
    public VideoDecoder(VideoFrameExtractor a0) {}
    public boolean seekTo(long a0, boolean a1) { return false; }
    public void tick() {}
    public void updateTexture() {}
    public int getTextureId() { return 0; }
    public void release() {}
    public void flush() {}
}

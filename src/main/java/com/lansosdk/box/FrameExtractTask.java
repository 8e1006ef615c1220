package com.lansosdk.box;

import com.lansosdk.LanSongAe.util.AexJsonLoader;

/**
 * Converts its copy of the RGBA frame to a Y plane followed by a UV plane, packs both into one
 * buffer, encodes it and hands it to the host listener. Does nothing when no listener is set.
 */
final class FrameExtractTask implements Runnable {
    private FrameExtractor extractor;
    private long timestamp;
    private byte[] rgba;

    FrameExtractTask(FrameExtractor extractor, long timestamp, byte[] rgba) {
        this.extractor = extractor;
        this.timestamp = timestamp;
        this.rgba = rgba;
    }

    @Override
    public final void run() {
        FrameExtractor frameExtractor = this.extractor;
        if (frameExtractor.host.listener != null) {
            if (frameExtractor.yPlane == null) {
                int w = frameExtractor.width;
                int h = frameExtractor.height;
                // Allocated once, from the size at the first run. For 640x480: Y is 307,200 bytes,
                // UV is 153,600, total 460,800.
                frameExtractor.yPlane = new byte[w * h];
                frameExtractor.uvPlane = new byte[w * h / 2];
                frameExtractor.yuvFrame = new byte[w * h * 3 / 2];
            }
            int w = frameExtractor.width;
            int h = frameExtractor.height;
            // The row stride is the reader's: rgba holds rowStride * h bytes, which may pad each row past w * 4.
            AexJsonLoader.rgbaToYuv(rgba, rgba.length / h, w, h, frameExtractor.yPlane, frameExtractor.uvPlane);
            ArrayUtil.copy(frameExtractor.yPlane, 0, frameExtractor.yuvFrame, 0, frameExtractor.width * frameExtractor.height);
            ArrayUtil.copy(frameExtractor.uvPlane, 0, frameExtractor.yuvFrame, w * h, w * h / 2);
            String string = ByteStringUtil.encode(frameExtractor.yuvFrame);
            frameExtractor.host.listener.onFrame(new CachedFrame(string, timestamp, frameExtractor.width, frameExtractor.height));
        }
    }
}

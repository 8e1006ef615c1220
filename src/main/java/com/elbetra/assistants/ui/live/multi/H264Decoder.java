package com.elbetra.assistants.ui.live.multi;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.view.Surface;

import com.elbetra.assistants.utils.LogUtils;

import java.nio.ByteBuffer;

/**
 * Decodes the H.264 frames of a remote camera straight onto a Surface, turned by the sender's
 * rotation. decodeFrame takes one frame per call; frames are dropped while the codec is busy or
 * after release.
 */
public class H264Decoder {
    private MediaCodec codec;
    private volatile boolean isStart = false;

    public H264Decoder(Surface surface, int rotation, int width, int height, int frameRate) {
        try {
            MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
            format.setInteger(MediaFormat.KEY_ROTATION, rotation);
            format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
            codec = MediaCodec.createDecoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
            codec.configure(format, surface, null, 0);
            codec.start();
            isStart = true;
        } catch (Exception e) {
            LogUtils.e("H264Decoder init err : " + e.getMessage());
            isStart = false;
        }
    }

    public void decodeFrame(byte[] frame) {
        if (!isStart || frame == null) return;
        try {
            int inputId = codec.dequeueInputBuffer(100L);
            if (inputId >= 0) {
                ByteBuffer buffer = codec.getInputBuffer(inputId);
                buffer.clear();
                buffer.put(frame);
                codec.queueInputBuffer(inputId, 0, frame.length, System.nanoTime() / 1000, 0);
            }
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            int outputId = codec.dequeueOutputBuffer(info, 100L);
            while (outputId >= 0) {
                codec.releaseOutputBuffer(outputId, true);
                outputId = codec.dequeueOutputBuffer(info, 0);
            }
        } catch (Exception e) {
            LogUtils.e("H264Decoder decode err : " + e.getMessage());
        }
    }

    public void release() {
        isStart = false;
        try {
            if (codec != null) {
                try {
                    codec.stop();
                } finally {
                    codec.release();
                }
            }
        } catch (Exception e) {
            LogUtils.e("H264Decoder release err : " + e.getMessage());
        }
        codec = null;
    }
}

/*
 * Wraps a hardware H.264 decoder that renders frames straight to a given Surface. start must
 * succeed before onDecodeData does anything, since isStart gates it. Each onDecodeData call pushes
 * one encoded frame and renders at most one decoded frame, and destory stops and releases the
 * codec and closes the gate.
 */
package com.elbetra.assistants.ui.live.multi;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.view.Surface;

import com.elbetra.assistants.utils.LogUtils;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

public class MultiAreaClipDecoder {
    protected MediaCodec vDeCodec = null;

    /**
     * True only between a successful start and destory.
     */
    private final AtomicBoolean isStart = new AtomicBoolean(false);

    public void start(Surface surface, int width, int height, int frameRate) {
        MediaFormat mediaFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
        mediaFormat.setInteger(MediaFormat.KEY_ROTATION, 0);
        mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, 4194304);
        mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
        mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
        mediaFormat.setInteger(MediaFormat.KEY_BITRATE_MODE, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_VBR);
        try {
            vDeCodec = MediaCodec.createDecoderByType("video/avc");
            vDeCodec.configure(mediaFormat, surface, null, 0);
            vDeCodec.start();
            isStart.set(true);
            LogUtils.i("initDecode ok : " + Thread.currentThread().getName() + " , " + this);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("initDecode err : " + e.getMessage());
            isStart.set(false);
        }
    }

    public void destory() {
        try {
            if (vDeCodec != null) {
                // stop has its own try so release still runs when stop fails.
                try {
                    vDeCodec.stop();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                vDeCodec.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtils.e("MultiAreaClipDecoder destory " + this);
        isStart.set(false);
    }

    public void onDecodeData(byte[] bytes) {
        if (bytes == null) {
            return;
        }
        if (isStart.get()) {
            try {
                // Waits up to 100 microseconds for an input buffer; if none is free the frame is
                // dropped.
                int inputBufferId = vDeCodec.dequeueInputBuffer(100L);
                if (inputBufferId >= 0) {
                    ByteBuffer buffer = vDeCodec.getInputBuffer(inputBufferId);
                    buffer.put(bytes);
                    // Every frame is queued with presentation time 0 and no flags.
                    vDeCodec.queueInputBuffer(inputBufferId, 0, bytes.length, 0, 0);
                }
                MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                // At most one output buffer per call, released with render set to true so it goes
                // to the Surface; other ready frames wait for later calls.
                int outputBufferId = vDeCodec.dequeueOutputBuffer(info, 100);
                if (outputBufferId >= 0) {
                    vDeCodec.releaseOutputBuffer(outputBufferId, true);
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e(" onDecodeData err : " + e.getMessage() + " , " + isStart.get());
            }
        }
    }
}

package com.elbetra.assistants.ui.live.record;

import android.content.res.Configuration;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.projection.MediaProjection;
import android.view.Surface;

import com.elbetra.assistants.utils.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Encodes the captured screen to H.264 on its own thread and hands each encoded frame to the
 * callback (key frames with the SPS/PPS in front, as the multi-camera and game receivers decode
 * them). onStart reports the size used; failures go to onErr. onAudioData is for the audio that
 * ScreenRecordHelper records beside it.
 */
public class RecordScreenEncoder extends Thread {

    public interface OnScreenCallBack {
        void onStart(int width, int height);

        void onScreenData(byte[] data);

        void onErr(String errMsg);

        void onAudioData(byte[] data);
    }

    private final MediaProjection projection;
    private final int width;
    private final int height;
    private final int bitrate;
    private final int frameRate;
    private final OnScreenCallBack callBack;
    private final AtomicBoolean stopped = new AtomicBoolean(false);
    private final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    private MediaCodec codec;
    private Surface inputSurface;
    private VirtualDisplay virtualDisplay;
    private byte[] config = new byte[0];

    public RecordScreenEncoder(MediaProjection projection, int width, int height, int bitrate, int frameRate,
                               OnScreenCallBack callBack) {
        super("RecordScreenEncoder");
        this.projection = projection;
        this.width = width;
        this.height = height;
        this.bitrate = bitrate;
        this.frameRate = frameRate;
        this.callBack = callBack;
    }

    @Override
    public void run() {
        try {
            MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
            format.setInteger(MediaFormat.KEY_BIT_RATE, bitrate);
            format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
            format.setInteger(MediaFormat.KEY_REPEAT_PREVIOUS_FRAME_AFTER, 1000000 / Math.max(1, frameRate));
            codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            inputSurface = codec.createInputSurface();
            codec.start();
            virtualDisplay = projection.createVirtualDisplay("record_screen", width, height,
                    ScreenUtils.getScreenDensityDpi(), DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC, inputSurface, null, null);
            if (callBack != null) callBack.onStart(width, height);
            while (!stopped.get()) {
                drain();
            }
        } catch (Exception e) {
            LogUtils.e("RecordScreenEncoder " + e.getMessage());
            if (callBack != null && !stopped.get()) callBack.onErr(String.valueOf(e.getMessage()));
        } finally {
            release();
        }
    }

    private void drain() {
        int index = codec.dequeueOutputBuffer(bufferInfo, 10000);
        if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
            MediaFormat format = codec.getOutputFormat();
            ByteBuffer sps = format.getByteBuffer("csd-0");
            ByteBuffer pps = format.getByteBuffer("csd-1");
            if (sps != null && pps != null) {
                config = new byte[sps.remaining() + pps.remaining()];
                sps.get(config, 0, sps.remaining());
                pps.get(config, config.length - pps.remaining(), pps.remaining());
            }
        } else if (index >= 0) {
            ByteBuffer data = codec.getOutputBuffer(index);
            boolean isConfig = (bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0;
            if (data != null && bufferInfo.size > 0 && !isConfig) {
                data.position(bufferInfo.offset);
                data.limit(bufferInfo.offset + bufferInfo.size);
                boolean key = (bufferInfo.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0;
                byte[] frame = new byte[bufferInfo.size + (key ? config.length : 0)];
                if (key) System.arraycopy(config, 0, frame, 0, config.length);
                data.get(frame, key ? config.length : 0, bufferInfo.size);
                if (callBack != null) callBack.onScreenData(frame);
            }
            codec.releaseOutputBuffer(index, false);
        }
    }

    /**
     * Turns the captured picture with the screen: landscape captures width and height swapped.
     */
    public void createOrUpdateVirtualDisplay(int orientation) {
        if (virtualDisplay == null) return;
        boolean landscape = orientation == Configuration.ORIENTATION_LANDSCAPE;
        virtualDisplay.resize(landscape ? height : width, landscape ? width : height, ScreenUtils.getScreenDensityDpi());
    }

    public void stopScreen() {
        stopped.set(true);
    }

    private void release() {
        try {
            if (virtualDisplay != null) virtualDisplay.release();
            if (codec != null) {
                try {
                    codec.stop();
                } finally {
                    codec.release();
                }
            }
            if (inputSurface != null) inputSurface.release();
        } catch (Exception e) {
            LogUtils.e("RecordScreenEncoder release " + e.getMessage());
        }
        virtualDisplay = null;
        codec = null;
        inputSurface = null;
    }
}

/*
 * Captures a MediaProjection screen into an H.264 (AVC) MediaCodec encoder on its own thread and
 * hands each encoded buffer to an EncoderListener as a byte array. run prepares the codec and its
 * input surface, points a virtual display at that surface (or at the GL renderer's surface when
 * useGlRender is true), drains encoder output until stopEncoding sets the stopped flag, and always
 * ends in release. The codec config taken from the output format is kept and put in front of key
 * frames. Bitrate and frame rate are read in prepareEncoder, so their setters only matter before
 * the thread starts.
 */
package com.elbetra.assistants.ui.live.multi;

import android.graphics.Bitmap;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.projection.MediaProjection;
import android.util.Log;
import android.view.Surface;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

public class ScreenEncoder extends Thread {
    private Surface inputSurface;
    private MediaCodec codec;
    /**
     * One BufferInfo is reused for every buffer: drainOutput fills it in dequeueOutputBuffer and
     * onOutputBuffer reads the same fields right after, so the two calls must stay paired and must
     * not interleave.
     */
    private final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    private MediaProjection projection;
    private VirtualDisplay virtualDisplay;
    private OffscreenEglRenderer glRender;
    /**
     * Becomes true only after codec.start() succeeds; release reads it to decide whether stop()
     * may be called before release().
     */
    private boolean started = false;

    private int width;
    private int height;
    private int dpi;
    /**
     * 1 << 20 is 1,048,576 bits per second, about 1 Mbps; it is passed to KEY_BIT_RATE together
     * with the 30 fps frame rate below.
     */
    private int bitrate =  1 << 20;
    private int frameRate = 30;

    /**
     * Codec-specific data from the output format, set in onFormatChanged; MediaCodec reports the
     * format change before the first encoded buffer, so these are filled before a key frame is
     * assembled.
     */
    private byte[] csd0 = null;
    private byte[] csd1 = null;

    private EncoderListener listener;

    /**
     * 是否先经 OpenGL ES 离屏渲染再送入编码器的输入 Surface
     */
    private boolean useGlRender = false;

    public interface EncoderListener {
        void onFrame(Bitmap bitmap);
        void onError(String error);
        void onData(byte[] data);
        void onStart();
    }

    public ScreenEncoder(MediaProjection projection, int width, int height, int dpi) {
        this.projection = projection;
        setDimensions(width, height, dpi);
    }

    /**
     * Config buffers are dropped by zeroing size, because the same bytes arrive through the output
     * format as csd-0/csd-1. Position and limit window the valid bytes so get copies exactly size
     * bytes. For a 5000-byte key frame with a 20-byte csd0 and an 8-byte csd1, buff is 5028 bytes
     * and the frame starts at index 28.
     */
    private void onOutputBuffer(ByteBuffer data) {
        if ((bufferInfo.flags&MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
            Log.d("MediaEncoder", "ignoring BUFFER_FLAG_CODEC_CONFIG");
            bufferInfo.size = 0;
        }
        if (bufferInfo.size == 0) {
            Log.d("MediaEncoder", "info.size == 0, drop it.");
            data = null;
        } else {
            Log.d("MediaEncoder","got buffer, info: size="+bufferInfo.size + ", presentationTimeUs=" + bufferInfo.presentationTimeUs + ", offset=" + bufferInfo.offset);
        }
        if (data != null) {
            data.position(bufferInfo.offset);
            data.limit(bufferInfo.offset+bufferInfo.size);
            byte[] buff = null;
            // Taken only when flags equals BUFFER_FLAG_KEY_FRAME exactly; a key frame with any
            // other flag also set goes to the plain copy below.
            if (bufferInfo.flags == MediaCodec.BUFFER_FLAG_KEY_FRAME) {
                // 关键帧前拼接 SPS/PPS
                buff = new byte[bufferInfo.size + csd0.length + csd1.length];
                System.arraycopy(csd0, 0, buff, 0, csd0.length);
                System.arraycopy(csd1, 0, buff, csd0.length, csd1.length);
                data.get(buff, csd0.length + csd1.length, bufferInfo.size);
            } else {
                buff = new byte[bufferInfo.size];
                data.get(buff, 0, bufferInfo.size);
            }
            if (listener != null) {
                listener.onData(buff);
            }
        }
    }

    private void saveCodecConfig(MediaFormat format) {
        // array() yields the whole backing array of each buffer, and it is later copied in full.
        csd0 = format.getByteBuffer("csd-0").array();
        csd1 = format.getByteBuffer("csd-1").array();
    }

    private void setDimensions(int width, int height, int dpi) {
        this.width = width;
        this.height = height;
        this.dpi = dpi;
    }

    /**
     * COLOR_FormatSurface is needed for createInputSurface, which MediaCodec allows only between
     * configure and start; the ordering below follows that. KEY_REPEAT_PREVIOUS_FRAME_AFTER is in
     * microseconds, so 20 * 1000 is 20 ms.
     */
    private void prepareEncoder() throws IOException {
        MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface); //颜色空间 从 MediaCodecInfo.CodecCapabilities 中选择
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitrate);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1); //关键帧间隔时间 单位s
        format.setInteger(MediaFormat.KEY_REPEAT_PREVIOUS_FRAME_AFTER, 20 * 1000); //没有新帧上一帧重复
        format.setInteger(MediaFormat.KEY_BITRATE_MODE, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_VBR);
        format.setInteger(MediaFormat.KEY_COMPLEXITY, 0);
        Log.d("MediaEncoder", "created video format: " + format);
        codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
        // A configure failure is logged and rethrown, so the steps below do not run.
        try {
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("MediaEncoder", "created video format: " + e.getMessage());
            throw e;
        }
        inputSurface = codec.createInputSurface();
        Log.d("MediaEncoder", "created input surface: " + inputSurface);
        // In the GL path each rendered frame triggers drainOutput, so encoder output is pulled in
        // step with rendering rather than by the polling loop. If building the renderer throws,
        // glRender stays null and run reports it as an error.
        if(useGlRender) {
            try {
                glRender = new OffscreenEglRenderer(inputSurface, width, height, frameRate);
                glRender.setFrameListener(new OffscreenEglRenderer.FrameListener() {
                    @Override
                    public void onFrame(Bitmap bitmap) {
                        listener.onFrame(bitmap);
                    }

                    @Override
                    public void onFrameRendered() {
                        if(!stopped.get()) {
                            drainOutput();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        codec.start();

        started = true;
    }

    /**
     * The non-GL branch polls with a zero timeout, so each pass returns at once when nothing is
     * ready and the loop spins until stopped is set. The GL branch hands control to the renderer's
     * loop and signals onStart after it returns.
     */
    private void encodeLoop() {
        if (useGlRender && glRender != null) {
            glRender.renderLoop();
            if(listener != null) listener.onStart();
        } else {
            if(listener != null) listener.onStart();
            while (!stopped.get()) {
                drainOutput();
            }
        }

    }

    private void onFormatChanged() {
        MediaFormat format = codec.getOutputFormat();
        Log.i ("MediaEncoder", "output format changed.\n new format: " + format.toString());
        saveCodecConfig(format);
    }

    /**
     * A zero timeout makes the dequeue non-blocking; INFO_TRY_AGAIN_LATER and other negative codes
     * fall through untouched. Output buffers are released with render=false because the encoder
     * has no output surface.
     */
    private void drainOutput() {
        int index = codec.dequeueOutputBuffer(bufferInfo, (long) 0);
        if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
            onFormatChanged();
        } else if (index >= 0) {
            onOutputBuffer(codec.getOutputBuffer(index));
            codec.releaseOutputBuffer(index, false);
        }
    }

    public void release() {
        // Repeated calls do nothing. If prepareEncoder never reached start, the codec is released
        // without being stopped.
        boolean wasStarted = started;
        started = false;
        try {
            if (codec != null) {
                if (wasStarted) codec.stop();
                codec.release();
                codec = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The surface is detached before release so the display stops writing into the encoder's
        // input surface.
        if (virtualDisplay != null){
            virtualDisplay.setSurface(null);
            virtualDisplay.release();
            virtualDisplay = null;
        }
        if (inputSurface != null) {
            inputSurface.release();
            inputSurface = null;
        }
    }

    public void setListener(EncoderListener l) {
        this.listener = l;
    }

    public ScreenEncoder setBitrate(int bitrate) {
        this.bitrate = bitrate;
        return this;
    }

    public ScreenEncoder setFrameRate(int frameRate) {
        this.frameRate = frameRate;
        return this;
    }

    /**
     * Atomic because stopEncoding runs on a caller thread while the encode loop and renderer
     * callback read the flag on other threads. stopEncoding does not free the codec; run's finally
     * calls release once the loop ends.
     */
    private final AtomicBoolean stopped = new AtomicBoolean(false);
    public void stopEncoding() {
        stopped.set(true);
        if(glRender != null){
            glRender.stop();
        }
        try {
            // The projection is cleared after stop, so a second stopEncoding call skips it.
            if (projection != null) {
                projection.stop();
            }
            projection = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An IOException from prepareEncoder is printed and run continues; with no input surface it
     * then reports "surface == null". A projection nulled by an earlier stopEncoding is reported
     * before any display is made. Every exit, including each early return, passes through the
     * finally and releases the codec, display and surface.
     */
    @Override
    public void run() {
        try {
            try {
                prepareEncoder();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (projection == null) {
                if(listener != null) listener.onError("projection == null");
                return;
            }
            try {
                if(useGlRender){
                    if(glRender == null) {
                        if(listener != null) listener.onError("eglRender == null");
                        return;
                    }
                    virtualDisplay = projection.createVirtualDisplay("screen", width, height, dpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC, glRender.getSurface(), null, null);
                } else {
                    if(inputSurface != null) {
                        virtualDisplay = projection.createVirtualDisplay("screen", width, height, dpi,
                                DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC, inputSurface, null, null);
                    } else {
                        if(listener != null) listener.onError("surface == null");
                        return;
                    }
                }
                Log.d("MediaEncoder", "created virtual display: " + virtualDisplay);
                encodeLoop();
            } catch (Exception e) {
                if(listener != null) listener.onError("created virtual "+ e.getMessage());
            }
        } catch (Exception e){
            if(listener != null) listener.onError("prepareEncoder : "+e.getMessage());
            e.printStackTrace();
        }finally {
            release();
        }
    }
}

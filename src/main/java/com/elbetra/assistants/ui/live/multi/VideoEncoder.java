/*
 * Hardware H.264 encoder for raw YUV frames. The constructor configures and starts a MediaCodec.
 * Callers then set a FrameListener, call startEncodeLoop and feed frames into frameQueue. A
 * background thread takes each frame, swaps its chroma byte pairs, queues it with a computed
 * timestamp and drains every ready output buffer to the listener. Codec-config output is cached in
 * configData and put in front of each key frame, so every key frame carries the stream headers.
 */
package com.elbetra.assistants.ui.live.multi;

import android.annotation.SuppressLint;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

public class VideoEncoder {
    private MediaCodec codec;
    /**
     * Holds up to 10 frames; producers choose whether to block or drop when it is full, and stop
     * clears whatever is still queued.
     */
    public ArrayBlockingQueue<byte[]> frameQueue = new ArrayBlockingQueue<>(10);


    /**
     * Written by the encode thread when the codec emits its config buffer; it is then put in front
     * of every later key frame.
     */
    public byte[] configData;
    public volatile boolean running = false;
    private volatile Thread encodeThread;
    int width, height;
    int frameRate;


    @SuppressLint("NewApi")
    public VideoEncoder(int width, int height, int frameRate) {
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;

        String codecType = MediaFormat.MIMETYPE_VIDEO_AVC; //H264硬编码器
        MediaFormat format = MediaFormat.createVideoFormat(codecType, width, height);
        // Semi-planar YUV 4:2:0: a full Y plane followed by interleaved chroma bytes, the layout
        // convertYuv produces.
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar); //      颜色空间
        // Five times the pixel count in bits per second, e.g. 720x1280 gives 4,608,000 bps.
        format.setInteger(MediaFormat.KEY_BIT_RATE, width * height * 5); //          比特率(比特率越高传输时占用带宽越大)
        format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1); //                     关键帧间隔时间 单位s
        // Asks the encoder to repeat the last frame if no new input arrives within 10000 µs.
        format.setInteger(MediaFormat.KEY_REPEAT_PREVIOUS_FRAME_AFTER, 10000);
        format.setInteger(MediaFormat.KEY_BITRATE_MODE, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_VBR); // 码率控制
        format.setInteger(MediaFormat.KEY_COMPLEXITY, 0);

        try {
            codec = MediaCodec.createEncoderByType(codecType);
        } catch (IOException e) {
            e.printStackTrace();
        }
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        codec.start();
    }

    /**
     * Copies the width*height Y bytes, then swaps each pair of chroma bytes after them. For 4x2, Y
     * is bytes 0-7 and chroma bytes 8-11 come out as src[9], src[8], src[11], src[10]. src must
     * hold at least width*height*3/2 bytes; an out-of-range index is caught and printed, leaving
     * yuv partly filled.
     */
    private void convertYuv(byte[] src, byte[] yuv, int width, int height) {
        if (null == src || null == yuv) {
            return;
        }

        try {
            int yuvFrameSize = width * height;
            System.arraycopy(src, 0, yuv, 0, yuvFrameSize);
            for (int j = 0; j < yuvFrameSize; j++) {
                yuv[j] = src[j];
            }

            int halfFrameSize = yuvFrameSize / 2;
            for (int j = 0; j < halfFrameSize; j += 2) {
                yuv[yuvFrameSize + j] = src[j + yuvFrameSize + 1];
            }

            for (int j = 0; j < halfFrameSize; j += 2) {
                yuv[yuvFrameSize + j + 1] = src[j + yuvFrameSize];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Presentation time in microseconds from the frame count plus a fixed 132 µs; at 20 fps, frame
     * 3 gives 3*1000000/20 + 132 = 150132.
     */
    private long computePtsUs(long numFrames) {
        return numFrames * 1000000L / frameRate + 100 + 32;
    }

    private FrameListener listener;

    public void setFrameListener(FrameListener listener) {
        this.listener = listener;
    }

    private void encodeLoop() {
        byte[] dst = null;
        byte[] convertData = null;
        long frameIndex = 0;
        // Each pass waits up to 500 ms for a frame, and each queued frame is encoded once.
        while (running) {
            dst = null;
            convertData = null;
            try {
                dst = this.frameQueue.poll(500, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (dst != null) {
                // Size of a 4:2:0 frame; 720x1280 gives 1,382,400 bytes.
                convertData = new byte[width * height * 3 / 2];
                convertYuv(dst, convertData, width, height);
            }
            if (convertData != null) {
                try {
                    System.currentTimeMillis();//返回以毫秒为单位的当前时间

                    ByteBuffer[] inputBuffers = codec.getInputBuffers();
                    ByteBuffer[] outputBuffers = codec.getOutputBuffers();

                    // Waits with no timeout for a free input buffer, so the loop blocks here until
                    // the codec frees one.
                    int inputBufferIndex = codec.dequeueInputBuffer(-1);
                    if (inputBufferIndex >= 0) {//获取当前的ByteBuffer索引
                        long presentTimeUs = computePtsUs(frameIndex);
                        ByteBuffer buffer = inputBuffers[inputBufferIndex];
                        buffer.clear();
                        buffer.put(convertData);
                        codec.queueInputBuffer(inputBufferIndex, 0, convertData.length, presentTimeUs, 0);//缓冲封装
                        // The counter moves only for frames actually queued, so timestamps stay
                        // spaced by 1/frameRate seconds.
                        frameIndex += 1;
                    }

                    MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();//输出 buffer
                    // Drains output with a 12000 µs wait per buffer; any negative index, including
                    // format or buffer change notices, ends the drain until the next frame.
                    int outputBufferIndex = codec.dequeueOutputBuffer(bufferInfo, 12000);//
                    while (outputBufferIndex >= 0) {//后面是 -1  一直传
                        ByteBuffer outputBuffer = outputBuffers[outputBufferIndex];
                        byte[] outData = new byte[bufferInfo.size];// 关键帧 配置帧  正常帧
                        outputBuffer.get(outData);

                        // Flags are compared for equality, so a buffer carrying another flag as
                        // well as one of these goes to the normal-frame branch.
                        if (bufferInfo.flags == MediaCodec.BUFFER_FLAG_CODEC_CONFIG) {//配置 sps、pps  视频的头信息
                            configData = new byte[bufferInfo.size];

                            // 缓存下来
                            configData = outData;
                            if (listener != null) {
                                listener.onFrame(outData);
                            }
                        } else if (bufferInfo.flags == MediaCodec.BUFFER_FLAG_KEY_FRAME) {//关键帧
                            // Config bytes followed by frame bytes; 30 config bytes and a
                            // 5000-byte frame give a 5030-byte array.
                            byte[] keyframe = new byte[bufferInfo.size + configData.length];
                            System.arraycopy(configData, 0, keyframe, 0, configData.length);
                            System.arraycopy(outData, 0, keyframe, configData.length, outData.length);
                            if (listener != null) {
                                listener.onFrame(keyframe);
                            }

                        } else {//正常的数据桢
                            if (listener != null) {
                                listener.onFrame(outData);
                            }
                        }
                        codec.releaseOutputBuffer(outputBufferIndex, false);
                        outputBufferIndex = codec.dequeueOutputBuffer(bufferInfo, 12000);

                    }
                } catch (Throwable t) {

                    t.printStackTrace();
                    // An IllegalStateException ends the loop and releases the codec; any other
                    // error only drops the rest of this pass.
                    if (t instanceof IllegalStateException) {
                        break;
                    }
                }
            }
        }

        // Runs on the encode thread once running is false; when no frames arrive, the 500 ms poll
        // limits how long that takes.
        releaseCodec();
    }

    @SuppressLint("NewApi")
    private void releaseCodec() {
        try {
            codec.stop();
            codec.release();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void startEncodeLoop() {
        // Set before the thread starts so the loop does not exit on its first check.
        running = true;
        encodeThread = new Thread(() -> {
            encodeLoop();
        });
        encodeThread.start();
    }

    /**
     * The codec is released when the encode loop exits (or here if it was never started) and only
     * the constructor creates one, so encoding again needs a new VideoEncoder.
     */
    public void stop() {
        running = false;
        try {
            if (encodeThread == null) {
                releaseCodec();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        frameQueue.clear();
    }


    public interface FrameListener {
        void onFrame(byte[] frame);
    }
}

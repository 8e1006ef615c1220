/*
 * Encodes a series of bitmaps into an H.264 video stored in an MP4 file. init sizes the encoder
 * from the view and opens the muxer. Each recordFrame call converts one bitmap to YUV, feeds it to
 * the encoder and writes whatever compressed output is already ready. stop sends end of stream,
 * drains the rest and releases both objects. The encoder, muxer, track index, start time and size
 * are shared across these calls, so they must run in the order init, any number of recordFrame
 * calls, then stop.
 */
package com.elbetra.assistants.ui.live.model;

import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.view.View;

import com.elbetra.assistants.utils.LogUtils;

import java.io.IOException;
import java.nio.ByteBuffer;

public class ViewRecorder {
    private MediaCodec mEncoder;
    private MediaMuxer mMuxer;
    /**
     * -1 means no muxer track yet; the first encoded output replaces it with the index returned by
     * addTrack and starts the muxer.
     */
    private int mTrackIndex = -1;
    private boolean mIsRecording = false;
    /**
     * Microsecond clock reading taken at init; each frame is stamped with its offset from it, e.g.
     * a frame 40 ms later gets 40000.
     */
    private long mStartTimeUs;
    private int mWidth;
    private int mHeight;


    /**
     * Width and height are read once here and size every later frame buffer and colour conversion,
     * so the view must already be laid out.
     */
    public void init(View view, String outPutPath) {
        // 读取View的尺寸，用于录制视频
        mWidth = view.getWidth();
        mHeight = view.getHeight();
        try {
            // 配置MediaCodec参数
            MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, mWidth, mHeight);
            // Requests 8,000,000 bit/s, 30 frames per second, a key frame every 5 seconds and a
            // flexible YUV 4:2:0 input layout.
            format.setInteger(MediaFormat.KEY_BIT_RATE, 8000000);
            format.setInteger(MediaFormat.KEY_FRAME_RATE, 30);
            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 5);
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
            mEncoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
            mEncoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            mEncoder.start();

            // 创建MediaMuxer用于写入视频
            mMuxer = new MediaMuxer(outPutPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            mIsRecording = true;
            mStartTimeUs = System.nanoTime() / 1000;
        } catch (IOException e) {
            LogUtils.e(e.getMessage());
        }

    }


    // 逐帧编码View内容
    public void recordFrame(Bitmap frameBitmap) {
        // Frames are ignored before a successful init or after stop, and a skipped bitmap is not
        // recycled.
        if (!mIsRecording || frameBitmap == null) return;
        // 将Bitmap转换为YUV格式，因为MediaCodec通常需要YUV数据
        byte[] yuvData = new byte[mWidth * mHeight * 3 / 2];
        argbToYuv420p(frameBitmap, yuvData);

        // 将YUV数据送入编码器
        long presentationTimeUs = System.nanoTime() / 1000 - mStartTimeUs;
        // Blocks until the encoder frees an input buffer.
        int inputBufferIndex = mEncoder.dequeueInputBuffer(-1);
        if (inputBufferIndex >= 0) {
            ByteBuffer inputBuffer = mEncoder.getInputBuffer(inputBufferIndex);
            inputBuffer.clear();
            inputBuffer.put(yuvData);
            mEncoder.queueInputBuffer(inputBufferIndex, 0, yuvData.length, presentationTimeUs, 0);
        }

        // 输出编码后的数据
        MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
        // A zero timeout drains only output that is already ready; a negative result such as
        // try-again or format-changed ends the loop, and the rest is picked up on later frames or
        // in stop.
        int outputBufferIndex = mEncoder.dequeueOutputBuffer(bufferInfo, 0);
        while (outputBufferIndex >= 0) {
            ByteBuffer outputBuffer = mEncoder.getOutputBuffer(outputBufferIndex);

            // addTrack must come before start, and the encoder's output format is only complete
            // once it produces output, so the track is added and the muxer started here on first
            // use.
            if (mTrackIndex == -1) {
                MediaFormat newFormat = mEncoder.getOutputFormat();
                mTrackIndex = mMuxer.addTrack(newFormat);
                mMuxer.start();
            }

            mMuxer.writeSampleData(mTrackIndex, outputBuffer, bufferInfo);
            mEncoder.releaseOutputBuffer(outputBufferIndex, false);
            outputBufferIndex = mEncoder.dequeueOutputBuffer(bufferInfo, 0);
        }
        // The recorder owns the bitmap once it is passed in and recycles it here, so callers must
        // not use it again.
        frameBitmap.recycle();
    }


    // 停止录制
    public void stop() {
        // Repeated calls return at once; clearing the flag first stops recordFrame from feeding
        // the encoder during the drain.
        if (!mIsRecording) return;
        mIsRecording = false;
        // 送入结束标记并取出编码器中剩余的数据
        int inputBufferIndex = mEncoder.dequeueInputBuffer(-1);
        if (inputBufferIndex >= 0) {
            long presentationTimeUs = System.nanoTime() / 1000 - mStartTimeUs;
            // An empty input buffer carrying the end-of-stream flag makes the encoder flush its
            // remaining frames.
            mEncoder.queueInputBuffer(inputBufferIndex, 0, 0, presentationTimeUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
            while (true) {
                // Waits without a timeout for each output buffer until one carries the
                // end-of-stream flag; zero-size buffers are released without being written.
                int outputBufferIndex = mEncoder.dequeueOutputBuffer(bufferInfo, -1);
                if (outputBufferIndex < 0) continue;
                ByteBuffer outputBuffer = mEncoder.getOutputBuffer(outputBufferIndex);
                if (bufferInfo.size > 0) {
                    if (mTrackIndex == -1) {
                        MediaFormat newFormat = mEncoder.getOutputFormat();
                        mTrackIndex = mMuxer.addTrack(newFormat);
                        mMuxer.start();
                    }
                    mMuxer.writeSampleData(mTrackIndex, outputBuffer, bufferInfo);
                }
                mEncoder.releaseOutputBuffer(outputBufferIndex, false);
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) break;
            }
        }
        // Release happens only after the drain, so every flushed sample reaches the file first.
        mEncoder.stop();
        mEncoder.release();
        mMuxer.stop();
        mMuxer.release();
    }


    // ARGB转YUV420P的辅助函数
    private void argbToYuv420p(Bitmap bitmap, byte[] yuv) {
        int[] argb = new int[mWidth * mHeight];
        bitmap.getPixels(argb, 0, mWidth, 0, 0, mWidth, mHeight);
        int yIndex = 0;
        int uvIndex = mWidth * mHeight;

        for (int j = 0; j < mHeight; j++) {
            for (int i = 0; i < mWidth; i++) {
                int color = argb[j * mWidth + i];
                int r = (color >> 16) & 0xff;
                int g = (color >> 8) & 0xff;
                int b = color & 0xff;

                // BT.601 weights; the casts truncate and each result is clamped to 0..255. Pure
                // red (255,0,0) gives Y 76 and U 90, while V comes out as 284 and is clamped to
                // 255.
                int y = (int) (0.299 * r + 0.587 * g + 0.114 * b);
                yuv[yIndex++] = (byte) Math.max(0, Math.min(255, y));

                // In a 4x2 image, pairs are written at (0,0) and (2,0): 8 Y bytes plus 4 chroma
                // bytes, exactly the 4*2*3/2 = 12 bytes allocated.
                if (j % 2 == 0 && i % 2 == 0) {
                    int u = (int) (-0.14713 * r - 0.28886 * g + 0.436 * b + 128);
                    int v = (int) (0.615 * r - 0.51499 * g - 0.10001 * b + 128);
                    yuv[uvIndex++] = (byte) Math.max(0, Math.min(255, u));
                    yuv[uvIndex++] = (byte) Math.max(0, Math.min(255, v));
                }
            }
        }
    }
}

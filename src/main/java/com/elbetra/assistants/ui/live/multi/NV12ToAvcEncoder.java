/*
 * Encodes raw YUV 4:2:0 semi-planar frames to H.264 with an Android MediaCodec and hands each
 * encoded buffer to an ICallBackByte. The constructor configures and starts the codec, and sets
 * isRun only if that succeeds. addData fills a five-slot queue from the producer side, and
 * startEncoderThread starts a worker that drains the queue while isRun holds. The worker and
 * stopThread lock the same object, so a stop never releases the codec in the middle of a feed and
 * drain pass, and the worker re-checks isRun under that lock before touching the codec.
 */
package com.elbetra.assistants.ui.live.multi;

import android.annotation.SuppressLint;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import com.elbetra.assistants.utils.LogUtils;

import java.nio.ByteBuffer;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public class NV12ToAvcEncoder {
    private static final String TAG = "MeidaCodec";
    private MediaCodec mediaCodec;
    int mWidth;
    int mHeigth;
    int mFramerate;
    /**
     * Holds the output flagged BUFFER_FLAG_CODEC_CONFIG, so it can be sent again ahead of every
     * key frame.
     */
    public byte[] configbyte;
    /**
     * Output dequeue timeout in microseconds, as MediaCodec expects, so 12 ms per wait.
     */
    private final int TIMEOUT_USEC = 12000;
    /**
     * True only between a successful codec start and a stop or encode error; the worker loop runs
     * while it holds.
     */
    public AtomicBoolean isRun = new AtomicBoolean();
    /**
     * Bounded to five frames; addData drops input rather than blocking when the queue is full.
     */
    private final ArrayBlockingQueue<byte[]> nv21Queue = new ArrayBlockingQueue<byte[]>(5);
    private ICallBackByte iCallBack;

    public NV12ToAvcEncoder(int width, int height, int framerate, ICallBackByte callBackByte) {
        mWidth = width;
        mHeigth = height;
        mFramerate = framerate;
        this.iCallBack = callBackByte;
        try {
            MediaFormat mediaFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
            mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar);
            // Bit rate is width * height * 4 bits per second, so 1280x720 gives 3,686,400 bits/s.
            mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, width * height * 4);
            mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, framerate);
            // The interval is in seconds, so the encoder is asked for a key frame, and with it a
            // resend of configbyte, about once per second.
            mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
            mediaFormat.setInteger(MediaFormat.KEY_REPEAT_PREVIOUS_FRAME_AFTER, 10000);
            mediaFormat.setInteger(MediaFormat.KEY_BITRATE_MODE, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_VBR);
            mediaFormat.setInteger(MediaFormat.KEY_COMPLEXITY, 0);

            mediaCodec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
            mediaCodec.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            mediaCodec.start();
            // onStart is reported only when both configure and start have succeeded.
            if (iCallBack != null) {
                iCallBack.onStart();
            }
            isRun.set(true);
        } catch (Exception e) {
            e.printStackTrace();
            // A failed setup leaves isRun false, so a later startEncoderThread loop ends at once
            // and stopEncoder skips the codec.
            isRun.set(false);
            if (mediaCodec != null) {
                try {
                    mediaCodec.release();
                } catch (Exception re) {
                    re.printStackTrace();
                }
            }
            if (iCallBack != null) {
                // The message says the device does not support the chosen resolution, whatever the
                // actual cause of the failure was.
                iCallBack.onErr("设备不支持当前分辨率，请切换其分辨率");
            }
        }
    }

    @SuppressLint("NewApi")
    private void stopEncoder() {
        // Shares its lock with the worker's feed and drain block, so stop and release wait for any
        // pass in progress to finish.
        synchronized (this) {
            try {
                // Guarded by isRun, so a codec that failed setup or was already released is not
                // stopped a second time.
                if (isRun.get()) {
                    mediaCodec.stop();
                    mediaCodec.release();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            isRun.set(false);
        }
    }

    public void stopThread() {
        try {
            stopEncoder();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Queued frames are discarded; the worker leaves its loop on its next isRun check.
        nv21Queue.clear();
    }

    public void startEncoderThread() {
        LogUtils.i("startEncoderThread ");
        Thread encoderThread = new Thread(() -> {
            byte[] input = null;
            long generateIndex = 0;
            while (isRun.get()) {
                // This poll does not wait, so with an empty queue the loop goes straight back to
                // checking isRun.
                input = nv21Queue.poll();//取走队列首位的对象，队列为空时返回null
                if (input != null) {
                    synchronized (NV12ToAvcEncoder.this) {
                    // stopThread may have released the codec between the outer check and taking
                    // the lock; this re-check keeps the worker from using it.
                    if (!isRun.get()) {
                        break;
                    }
                    try {
                        // Passing -1 waits without limit for a free input buffer, and the lock
                        // stays held meanwhile.
                        int inputBufferIndex = mediaCodec.dequeueInputBuffer(-1);//用来获得当前空闲输入buffer的index，传入参数为输入等待时长，这里代表一直等待
                        if (inputBufferIndex >= 0) {
                            long pts = computePresentationTime(generateIndex);
                            ByteBuffer inputBuffer = mediaCodec.getInputBuffer(inputBufferIndex);
                            inputBuffer.clear();

                            // The whole frame must fit in the input buffer; otherwise put throws,
                            // and the catch below turns that into onErr.
                            inputBuffer.put(input);
                            mediaCodec.queueInputBuffer(inputBufferIndex, 0, input.length, pts, 0);//把获得了数据data放到inputbuffer并排队
                            generateIndex += 1;
                        }
                        MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
                        // After each input frame, every output buffer that becomes ready within
                        // TIMEOUT_USEC is drained before the next frame is taken; any negative
                        // result, including format-change notices, ends the drain.
                        int outputBufferIndex = mediaCodec.dequeueOutputBuffer(bufferInfo, TIMEOUT_USEC);//用来获得已编码的outputbuffer的index，传入参数为等待时长
                        while (outputBufferIndex >= 0) {
                            ByteBuffer outputBuffer = mediaCodec.getOutputBuffer(outputBufferIndex);
                            final byte[] outData = new byte[bufferInfo.size];
                            outputBuffer.get(outData);

                            // Flags are compared by equality, so a buffer that carries more than
                            // one flag goes to the last branch.
                            if (bufferInfo.flags == MediaCodec.BUFFER_FLAG_CODEC_CONFIG) {
                                configbyte = outData;
                            } else if (bufferInfo.flags == MediaCodec.BUFFER_FLAG_KEY_FRAME) {
                                if (iCallBack != null) {
                                    iCallBack.onFrame(configbyte);
                                }
                                if (iCallBack != null) {
                                    iCallBack.onFrame(outData);
                                }
                            } else {
                                if (iCallBack != null) {
                                    iCallBack.onFrame(outData);
                                }
                            }
                            //释放编码输出的buffer
                            mediaCodec.releaseOutputBuffer(outputBufferIndex, false);

                            outputBufferIndex = mediaCodec.dequeueOutputBuffer(bufferInfo, TIMEOUT_USEC);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A failure in any pass reports once through onErr and clears isRun, which
                        // ends the worker loop.
                        onErr();
                        LogUtils.e("startEncoderThread err " + e.getMessage());
                    }
                    }
                }
            }
        });
        encoderThread.start();
    }

    /**
     * Reports only while isRun is still true, so an error after stopThread or a second error is
     * not reported.
     */
    private void onErr() {
        if (isRun.get()) {
            if (iCallBack != null) {
                iCallBack.onErr("设备不支持当前分辨率，请切换其分辨率");
            }
        }
        isRun.set(false);
    }

    private long computePresentationTime(long frameIndex) {
        // The result is in microseconds, computed in long arithmetic with the multiply first; at
        // 25 fps, frame 3 gives 132 + 120000 = 120132. A framerate of 0 throws
        // ArithmeticException, which the worker's catch reports through onErr.
        return 132 + frameIndex * 1000000 / mFramerate;
    }

    public void addData(byte[] data) {
        // Size is checked before add because add throws when the queue is full; a frame that
        // arrives while five are queued is dropped.
        if (nv21Queue.size() < 5) {
            nv21Queue.add(data);
        }
    }

    public void setCallBackByte(ICallBackByte c) {
        this.iCallBack = c;
    }

    /**
     * onStart and setup errors arrive on the constructor's thread, while onFrame and encode errors
     * arrive on the worker thread.
     */
    public interface ICallBackByte {
        void onErr(String msg);

        void onFrame(byte[] bytes);

        void onStart();
    }
}

/*
 * Encodes camera frames in NV21 layout to H.264 with MediaCodec, passing each encoded buffer to an
 * ICallBackByte. The constructor configures and starts the codec, and startEncoderThread sets
 * isRun and starts a worker that takes frames from a five-slot queue filled by addData. For each
 * frame, the worker can mirror it left to right, then swaps its chroma bytes into UV order, feeds
 * the codec and drains any ready output. stopThread only clears isRun and the queue; the worker
 * notices within one poll wait and then stops and releases the codec on its own thread, after its
 * last codec call.
 */
package com.elbetra.assistants.ui.live.multi;

import android.annotation.SuppressLint;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import java.nio.ByteBuffer;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class NV21ToAvcEncoder {
    private static final String TAG = "MeidaCodec";
    private MediaCodec mediaCodec;
    int m_width;
    int m_height;
    int m_framerate;
    /**
     * Holds the output flagged BUFFER_FLAG_CODEC_CONFIG, so it can be sent again ahead of every
     * key frame.
     */
    public byte[] configbyte;
    private final int TIMEOUT_USEC = 12000;
    public AtomicBoolean isRun = new AtomicBoolean();
    /**
     * Each addData call overwrites this flag, and the worker reads it when it processes a frame,
     * so the worker applies the most recent caller's value, which may belong to a later frame.
     */
    public AtomicBoolean isFrontCamera = new AtomicBoolean();
    /**
     * Bounded to five frames; addData drops input rather than blocking when the queue is full.
     */
    private final ArrayBlockingQueue<byte[]> nv21Queue = new ArrayBlockingQueue<byte[]>(5);
    private ICallBackByte iCallBack;

    /**
     * If setup fails, only the stack trace is printed. isRun is set by startEncoderThread, not
     * here.
     */
    public NV21ToAvcEncoder(int width, int height, int framerate) {
        m_width = width;
        m_height = height;
        m_framerate = framerate;
        try {
            MediaFormat mediaFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
            mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar);
            mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, width * height * 4);
            mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, framerate);
            mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
            mediaFormat.setInteger(MediaFormat.KEY_REPEAT_PREVIOUS_FRAME_AFTER, 10000);
            mediaFormat.setInteger(MediaFormat.KEY_BITRATE_MODE, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_VBR);
            mediaFormat.setInteger(MediaFormat.KEY_COMPLEXITY, 0);
            mediaCodec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
            mediaCodec.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            mediaCodec.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("NewApi")
    private void stopEncoder() {
        try {
            // The codec is stopped and released by the worker thread once its loop has ended.
            if (mediaCodec != null) {
                mediaCodec.stop();
                mediaCodec.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // isRun is cleared even when stop or release threw.
        isRun.set(false);
    }

    public void stopThread() {
        try {
            // Only signals the worker; the codec is released by the worker once its current poll
            // or pass has finished.
            isRun.set(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        nv21Queue.clear();
    }

    /**
     * Rotates a YUV 4:2:0 semi-planar frame by 180 degrees into a new array: the luma plane is
     * copied in reverse byte order, and the chroma plane in reverse pair order, with the two bytes
     * inside each pair kept in place.
     */
    private byte[] rotateYUV420Degree180(byte[] data, int imageWidth, int imageHeight) {
        byte[] yuv = new byte[imageWidth * imageHeight * 3 / 2];
        int i = 0;
        int count = 0;
        try {
            for (i = imageWidth * imageHeight - 1; i >= 0; i--) {
                yuv[count] = data[i];
                count++;
            }
            // With width 4 and height 2, the chroma bytes are 8 to 11, so the first step copies
            // bytes 10 and 11 and the second copies 8 and 9.
            for (i = imageWidth * imageHeight * 3 / 2 - 1; i >= imageWidth * imageHeight; i -= 2) {
                yuv[count++] = data[i - 1];
                yuv[count++] = data[i];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return yuv;
    }

    /**
     * Flips a semi-planar frame top to bottom into a new array: output luma row i is input row
     * height-1-i, and the chroma rows are likewise taken from the bottom up.
     */
    public byte[] reverseNV21X(byte[] input, int width, int height) {
        int ySize = width * height;
        int uvSize = ySize >> 1;
        byte[] output = new byte[ySize + uvSize];

        //y
        int j = 0;
        try {
            for (int i = 0; i < height; i++) {
                for (int k = 0; k < width; k++) {
                    output[j++] = input[(height - 1 - i) * width + k];
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //vu
        try {
            // Each step of i covers two luma rows and therefore one chroma row of width bytes;
            // with height 4, i = 0 reads chroma row 1 and i = 2 reads chroma row 0.
            for (int i = 0; i < height; i += 2) {
                for (int k = 0; k < width; ) {
                    output[j++] = input[ySize + ((height - 1 - (i + 1)) / 2) * width + k];
                    output[j++] = input[ySize + ((height - 1 - (i + 1)) / 2) * width + k + 1];
                    k += 2;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return output;
    }

    public void startEncoderThread() {
        // Set before the thread starts, so the loop's first check already sees true.
        isRun.set(true);
        Thread encoderThread = new Thread(() -> {
            byte[] input = null;
            long generateIndex = 0;
            while (isRun.get()) {
                input = null;
                try {
                    // Waits up to 500 ms for a frame, and returns as soon as one is queued.
                    input = nv21Queue.poll(500, TimeUnit.MILLISECONDS);//取走队列首位的对象，队列为空时返回null
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (input != null) {
                    // A vertical flip followed by a 180-degree rotation leaves the frame mirrored
                    // left to right.
                    if (isFrontCamera.get()) {
                        input = reverseNV21X(input, m_width, m_height);
                        input = rotateYUV420Degree180(input, m_width, m_height);
                    }
                    // Swaps the chroma bytes in place into the UV order given to the codec as
                    // COLOR_FormatYUV420SemiPlanar; without the mirror step, this changes the
                    // array that was passed to addData.
                    input = nv21ToYuv(input, m_width, m_height);
                }
                if (input != null) {
                    try {
                        // Passing -1 waits without limit for a free input buffer, and the frame
                        // must fit in it or put throws.
                        int inputBufferIndex = mediaCodec.dequeueInputBuffer(-1);//用来获得当前空闲输入buffer的index，传入参数为输入等待时长，这里代表一直等待
                        if (inputBufferIndex >= 0) {
                            long pts = computePresentationTime(generateIndex);
                            ByteBuffer inputBuffer = mediaCodec.getInputBuffer(inputBufferIndex);
                            inputBuffer.clear();

                            inputBuffer.put(input);
                            mediaCodec.queueInputBuffer(inputBufferIndex, 0, input.length, pts, 0);//把获得了数据data放到inputbuffer并排队
                            generateIndex += 1;
                        }
                        MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
                        int outputBufferIndex = mediaCodec.dequeueOutputBuffer(bufferInfo, TIMEOUT_USEC);//用来获得已编码的outputbuffer的index，传入参数为等待时长
                        // Drains every output buffer that becomes ready within TIMEOUT_USEC after
                        // each frame; any negative index ends the pass.
                        while (outputBufferIndex >= 0) {
                            ByteBuffer outputBuffer = mediaCodec.getOutputBuffer(outputBufferIndex);
                            final byte[] outData = new byte[bufferInfo.size];
                            outputBuffer.get(outData);

                            // Flags are matched by equality: config output is stored, and each key
                            // frame is sent right after the stored config bytes.
                            if (bufferInfo.flags == MediaCodec.BUFFER_FLAG_CODEC_CONFIG) {
                                configbyte = outData;
                            } 
                            else if (bufferInfo.flags == MediaCodec.BUFFER_FLAG_KEY_FRAME) {
                                if (iCallBack != null) {
                                    iCallBack.onFrame(configbyte);
                                }
                                if (iCallBack != null) {
                                    iCallBack.onFrame(outData);
                                }
                            } 
                            else {
                                if (iCallBack != null) {
                                    iCallBack.onFrame(outData);
                                }
                            }
                            //释放编码输出的buffer
                            mediaCodec.releaseOutputBuffer(outputBufferIndex, false);
                            outputBufferIndex = mediaCodec.dequeueOutputBuffer(bufferInfo, TIMEOUT_USEC);
                        }
                    } catch (Exception e) {
                        // A failure is only printed; isRun stays set, so the loop moves on to the
                        // next frame.
                        e.printStackTrace();
                    }
                }
            }
            // Reached after stopThread clears isRun, so stop and release run on this worker
            // thread.
            stopEncoder();
        });
        encoderThread.start();
    }

    /**
     * Swaps each pair of chroma bytes in place and returns the same array; for width 4 and height
     * 2, the pairs at 8, 9 and at 10, 11 are swapped.
     */
    private byte[] nv21ToYuv(byte[] nv21, int width, int height) {
        int total = width * height;
        int index = 0;
        int tempUv = 0;
        try {
            for (index = 0; index < total / 2; index += 2) {
                tempUv = nv21[total + index];
                nv21[total + index] = nv21[total + index + 1];
                nv21[total + index + 1] = (byte) tempUv;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return nv21;
    }

    private byte[] nv21ToYuv420(byte[] nv21, int width, int height) {
        byte[] nv12 = new byte[m_width * m_height * 3 / 2];
        if (nv21 == null) return nv12;
        int iLen = width * height;

        try {
            // Y，U（Cb）和V（Cr）
            // YYYYYYYY  UV      =>      YYYYYYYY  UU  VV    YUV420p
            // YYYYYYYY  UVUV    =>      YYYYYYYY  UU  VV    YUV420sp
            // YYYYYYYY  VUVU    =>      YYYYYYYY  VV  UU    YUV420sp
            System.arraycopy(nv21, 0, nv12, 0, iLen);// Y完全一样
            for (int j = 0; j < iLen; j++) {
                nv12[j] = nv21[j];
            }

            // 调换UV
            for (int j = 0; j < iLen / 2; j += 2) {
                nv12[iLen + j - 1] = nv21[j + iLen];
            }
            for (int j = 0; j < iLen / 2; j += 2) {
                nv12[iLen + j] = nv21[j + iLen - 1];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return nv12;
    }

    private long computePresentationTime(long frameIndex) {
        // The result is in microseconds; at 30 fps, frame 2 gives 132 + 2000000 / 30 = 132 + 66666
        // = 66798, with integer division.
        return 132 + frameIndex * 1000000 / m_framerate;
    }

    public void addData(byte[] data, boolean isRotation180) {
        // The flag is stored even when the frame itself is dropped because five are already
        // queued.
        isFrontCamera.set(isRotation180);
        // Size is checked before add because add throws when the queue is full.
        if (nv21Queue.size() < 5) {
            nv21Queue.add(data);
        }
    }

    public void setCallBackByte(ICallBackByte c) {
        this.iCallBack = c;
    }

    /**
     * Only encoded frames are reported; encode errors are printed, not passed to the callback.
     */
    public interface ICallBackByte {
        void onFrame(byte[] bytes);
    }
}

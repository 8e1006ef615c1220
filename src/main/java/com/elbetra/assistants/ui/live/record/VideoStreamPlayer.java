/*
 * Decodes an H.264 ("video/avc") stream straight onto a Surface. The constructor configures and
 * starts a MediaCodec decoder and reports success or failure once through ILoadCallback.
 * onPlayVideoStream feeds each byte array as one input buffer and renders a ready frame, and
 * destory stops and releases the codec. isStart gates feeding, so data that arrives before a
 * successful start or after destory is logged and ignored.
 */
package com.elbetra.assistants.ui.live.record;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.view.Surface;

import com.elbetra.assistants.utils.LogUtils;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

public class VideoStreamPlayer{
    protected MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
    protected MediaCodec vDeCodec = null;
    private final AtomicBoolean isStart = new AtomicBoolean(false);

    public VideoStreamPlayer(Surface surface, int width, int height,int frameRate, ILoadCallback callback) {
        MediaFormat mediaFormat = MediaFormat.createVideoFormat("video/avc", width, height);
        mediaFormat.setInteger(MediaFormat.KEY_ROTATION,  0);
        mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, 4 * 1024 * 1024);
        mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
        mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
        mediaFormat.setInteger(MediaFormat.KEY_BITRATE_MODE, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_VBR);

        try {
            vDeCodec = MediaCodec.createDecoderByType("video/avc");
            vDeCodec.configure(mediaFormat, surface, null, 0);
            vDeCodec.start();
            isStart.set(true);
            if (callback!=null){
                callback.isLoad(isStart.get());
            }
            LogUtils.i( "init VideoStreamPlayer ok : " + Thread.currentThread().getName()+" , "+ this);
        } catch (Exception e) {
            LogUtils.e( "init VideoStreamPlayer err : " + e.getMessage());
            isStart.set(false);

            if (callback!=null){
                callback.isLoad(isStart.get());
            }
        }
    }

    public void destory(){
        try {
            LogUtils.i("VideoStreamPlayer destory ok "+this);
            if (vDeCodec != null) {
                try {
                    vDeCodec.stop();
                } finally {
                    vDeCodec.release();
                }
            }
        } catch (Exception e) {
            LogUtils.e("VideoStreamPlayer destory err " + e.getMessage());
        }
        // Resetting isStart makes later onPlayVideoStream calls return early. The released codec
        // stays referenced in vDeCodec, so this flag is what keeps it from being used.
        info = new MediaCodec.BufferInfo();
        isStart.set(false);
    }


    public void onPlayVideoStream(byte[] data) {

        if (!isStart.get()||vDeCodec == null || data==null) {
            LogUtils.e(" onDecodeData err vDeCodec is null : " + isStart.get());
            return;
        }
        try {
            // Timeout 0 means no waiting: if no input buffer is free, the whole array is dropped.
            // Otherwise each array is queued as one unit with presentation time 0 and no flags.
            int inIndex = vDeCodec.dequeueInputBuffer(0);
            if (inIndex >= 0) {
                ByteBuffer buffer = vDeCodec.getInputBuffer(inIndex);
                buffer.put(data);
                vDeCodec.queueInputBuffer(inIndex, 0, data.length, 0, 0);
            }
            // At most one decoded frame is rendered per call, because the loop breaks after the
            // first release. Passing true sends that frame to the Surface.
            int outIndex = vDeCodec.dequeueOutputBuffer(info, 0);
            while (outIndex >= 0) {
                vDeCodec.releaseOutputBuffer(outIndex, true);
                break;
            }
        } catch (Exception e) {
            LogUtils.e( " onDecodeData err i: " + e.getMessage() + " , "+isStart.get());
        }
    }


    public interface ILoadCallback{

        void isLoad(boolean isLoad);
    }

}

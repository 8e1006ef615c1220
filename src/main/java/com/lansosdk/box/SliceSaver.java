/*
 * Decodes a video file in run, reading every frame into one reused buffer of 1.5 bytes per pixel.
 * Frames at least 40 ms apart are saved through a FrameWriter, and about one frame per second of
 * pts goes to a FrameProcessor, which can carry a filter. pause, resume and requestStop only flip
 * atomic flags that the loop polls. At the end both outputs are finished, or released after a
 * stop, and the listener is called.
 */
package com.lansosdk.box;

import com.lansosdk.LanSongAe.decoder.AexJsonLoader;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 在后台解码视频文件, 按间隔保存帧.
 */
public final class SliceSaver implements Runnable {
    private FrameWriter frameWriter;

    private FrameProcessor encoder;

    private byte[] frameBuffer = null;

    private  long minIntervalUs = 1000 * 40;
    private long lastSavedPtsUs=0;

    /**
     * 是否正在运行
     */
    private AtomicBoolean running = new AtomicBoolean(false);
    private AtomicBoolean completed = new AtomicBoolean(false);

    private CompletionListener listener;

    private long lastPtsUs = -1;

    private AtomicBoolean paused = new AtomicBoolean(false);
    private String filePath;

    /**
     * Pts gap between frames passed to the encoder; lastPtsUs advances by this amount rather than
     * jumping to the frame's own pts.
     */
    private long ptsStepUs = 1 * 1000 * 1000; // 默认是1s的长度

    /**
     * 同时活动的线程数.
     */
    public static AtomicInteger activeCount = new AtomicInteger(0);

    private static void decrementActive() {

        // Lowers activeCount by one with a compare-and-set retry, clamping at 0 so an extra call
        // never makes it negative.
        int current;
        int temp;
        do {
            current = activeCount.get();
            temp = current - 1;
            if (temp < 0) {
                temp = 0;
            }
        } while (!activeCount.compareAndSet(current, temp));
    }

    public SliceSaver(VideoSource s) {

        int width = s.vWidth;
        int height = s.vHeight;
        filePath = s.filePath;
        frameWriter = new FrameWriter(width, height);

        // Holds one frame of width*height*3/2 bytes, reused for every decoded frame.
        frameBuffer = LSOUtils.allocBytes(width * height * 3 / 2);

        int rotateValue = s.vRotateAngle;
        running.set(true);

        encoder = new FrameProcessor(width, height, rotateValue);
    }

    /**
     * 暂停
     */
    public final void pause() {
        paused.set(true);
    }

    /**
     * 设置事件监听.处理结束时, 会触发该事件;
     *
     * @param listener
     */
    public final void setListener(CompletionListener listener) {
        this.listener = listener;
    }

    public final synchronized boolean writeFrame(byte[] frame, long timeUs) {
        if (frameWriter != null) {
            return frameWriter.copyFrame(frame, timeUs);
        }
        return false;
    }

    /**
     * 暂停后,重新开始.
     */
    public final void resume() {
        paused.set(false);
    }

    public final boolean isCompleted() {
        return completed.get();
    }

    /**
     * 请求停止.
     */
    public final void requestStop() {
        running.set(false);
    }

    public final void release() {
        // While run still uses these objects, release only clears running; run then leaves its
        // loop and releases them in its stopped branch.
        if (!running.get()) {
            if (frameWriter != null) {
                frameWriter.release();
                frameWriter = null;
            }
            if (encoder != null) {
                encoder.release();
                encoder = null;
            }
            frameBuffer = null;
        } else {
            running.set(false); // 在后台会释放.
        }
    }

    /**
     * 同步的方式执行.
     */
    @Override
    public final void run() {
        long decodeHandle = 0;
        boolean decodeOpen = false;
        try {

            encoder.prepare();

            decodeHandle = LayerShader.fox1(filePath);
            decodeOpen = true;

            long decodePts = 0;
            // Clears any pause set before run started.
            paused.set(false);
            supressLoop: while (true) {
                if (LayerShader.fox4(decodeHandle)) //播放完了
                    break supressLoop;
                if (!running.get()) //停止了
                    break supressLoop;

                if (paused.get()) {
                    LSOUtils.sleep(10);
                    continue supressLoop;
                }
                decodePts = AexJsonLoader.readFrame(decodeHandle, -1, frameBuffer);
                if(decodePts>=0)
                {
                    // lastSavedPtsUs starts at 0, so the first frame saved is the first at or
                    // after 40000 us, and each later one must be at least 40000 us past the
                    // previous saved frame.
                    if(lastSavedPtsUs==-1 || decodePts >= (lastSavedPtsUs+minIntervalUs)){
                        frameWriter.saveFrame(frameBuffer, decodePts);
                        lastSavedPtsUs=decodePts;
                    }

                    // With lastPtsUs at -1 the first decoded frame is processed and lastPtsUs
                    // becomes 999999; later frames are processed from 999999 us, then 1999999 us
                    // and so on, one per step.
                    if(lastPtsUs==-1 || decodePts>=lastPtsUs)
                    {
                        encoder.process(frameBuffer);
                        lastPtsUs+= ptsStepUs;
                    }
                }
            }
            decodeOpen = false;
            LayerShader.fox3(decodeHandle);

            LSOLog.d("save slice f28 lastDecodePtsUs:"+lastSavedPtsUs);

            // A stop request discards both outputs and leaves completed false, while a full run
            // finishes them; the listener is called in either case.
            if (!running.get()) {
                frameWriter.release();
                encoder.release();

                frameWriter=null;
                encoder=null;
                frameBuffer=null;
                completed.set(false);
            } else {
                frameWriter.finish();
                encoder.finish();
                completed.set(true);
            }

            if (this.listener != null) {
                listener.onCompleted();
            }
            running.set(false);
        } catch (Exception e) {
            LSOLog.e(getClass().getName() + " run is error!!!", e);
            // Closes the decoder only if it was opened, then releases the writer and processor
            // since running is now false.
            if (decodeOpen) {
                LayerShader.fox3(decodeHandle);
            }
            running.set(false);
            release();
        } finally {
            // Runs on every exit path, so each run lowers activeCount once.
            decrementActive();

            LSOUtils.sleep(10);
            LayerShader.release();
        }
    }

    /**
     * 设置转成yuv以后的视频处理的filter.
     * <br>
     *
     * @param imgFilter
     */
    public final void setFilter(FrameListener2 imgFilter) {
        if (encoder != null) {
            encoder.setFilter(imgFilter);
        }
    }

}

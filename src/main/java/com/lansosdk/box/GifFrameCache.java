/*
 * Decodes a GIF on its own thread, writing each kept frame's pixels to a temporary file and
 * listing its path and timestamp, so readFrame can later copy the frame for a given time from
 * disk. start launches run, which calls decodeFrames, while readFrame polls findFramePath until
 * the wanted time is decoded or decoding ends. The frame list and lastPtsUs are shared between the
 * decode thread and readers under frameLock, and waitLock with ready lets stop block until the
 * decode thread is done. Cleanup is handed to TaskExecutor as CacheStopTask or CacheFinishTask.
 */
package com.lansosdk.box;

import com.lansosdk.LanSongAe.decoder.AexJsonLoader;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 该类是实现GIF数据的高速缓冲读取. 增加了GIF读取的速度:<br>
 * 用法:<br>
 * GifFrameCache cache = new GifFrameCache(filePath,width,height,toleranceUs);<br>
 * cache.start();<br>
 * cache.readFrame(buffer, ptsUs);<br>
 */
public final class GifFrameCache implements Runnable {
    private String gifPath;

    private int width, height;

    /**
     * Largest distance in microseconds at which a cached frame counts as a match for a requested
     * time.
     */
    private long toleranceUs;
    /**
     * frame 的容器;
     */
    List<FrameEntry> frames = new ArrayList<FrameEntry>();
    Object frameLock = new Object();
    /**
     * 是否正在解码.
     */
    private AtomicBoolean decoding = new AtomicBoolean(false);
    /**
     * gif file is end(decode finish)
     */
    private AtomicBoolean decodeFinished = new AtomicBoolean(false);
    /**
     * 最后解码出的帧的时间戳(us).
     */
    private long lastPtsUs = -1;
    /**
     * Guards ready: decodeFrames and run set it and notify here, and awaitDecodeStep waits on it.
     */
    private final Object waitLock = new Object();

    private volatile boolean ready = false;

    private int[] pixels;

    public GifFrameCache(String f, int width, int height, long tolerateUS) {
        this.width = width;
        this.height = height;
        gifPath = f;
        toleranceUs = tolerateUS;
    }

    /**
     * 查找距离pts最接近的路径, 如果在误差内, 就认为找到
     *
     * @param pts
     * @return
     */
    private String findFramePath(long pts) {

        synchronized (frameLock) {
            // Once decoding has passed pts, returns the first listed frame that is later than pts
            // or closer than toleranceUs, which is not always the nearest. E.g. frames at 0,
            // 100000 and 200000 us, tolerance 20000, pts 150000: the first two fail both tests, so
            // the 200000 frame is returned.
            if (frames != null && lastPtsUs > pts) { // 如果已解码到该时间, 先在结果中搜索,如果返回, 就说明缓存有内容.
                for (int i = 0; i < frames.size(); i++) {
                    FrameEntry frame = frames.get(i);
                    if (frame.ptsUs > pts || LSOUtils.abs((frame.ptsUs - pts)) < toleranceUs) {
                        return frame.path;
                    }
                }
            }
        }

        // 如果正在解码中, 等待结果;
        if (!decodeFinished.get()) {
            // Polls every 10 ms while the decode thread still runs, rescanning once lastPtsUs
            // reaches pts; this scan also accepts frames exactly at the tolerance.
            while (!decodeFinished.get() && decoding.get()) {
                boolean reached;
                synchronized (frameLock) {
                    reached = lastPtsUs >= pts;
                    if (reached) { // 终于找到, 如果找不到, 就继续循环
                        for (int i = 0; i < frames.size(); i++) {
                            FrameEntry frame = frames.get(i);
                            if (frame != null && (frame.ptsUs > pts || LSOUtils.abs((frame.ptsUs - pts)) <= toleranceUs)) {
                                return frame.path;
                            }
                        }
                    }
                }
                if (!reached) {
                    LSOUtils.sleep(10);
                }
            }

            // Leaving the loop means decoding either finished or was stopped early; in the second
            // case there is no frame to give and null is returned.
            if (decodeFinished.get()) {
                return findNearestFrame(pts);
            } else {
                LSOLog.e("get frame error . error code G12845 lastPtsUs:" + lastPtsUs + " + " + pts
                        + decodeFinished.get());
                return null;
            }
        } else {
            return findNearestFrame(pts);
        }
    }

    /**
     * 查找与需求pts 最接近的值.
     *
     * @param pts
     * @return
     */
    private String findNearestFrame(long pts) {
        // Runs without frameLock and is reached only once decodeFinished is set. Returns the first
        // frame within toleranceUs, else the last frame when pts lies beyond the decoded range,
        // else null.
        for (int i = 0; i < frames.size(); i++) {
            FrameEntry frame = frames.get(i);
            if (LSOUtils.abs((frame.ptsUs - pts)) <= toleranceUs) {
                return frame.path;
            }
        }
        if (pts > lastPtsUs) { // 超过最后一帧时, 返回最后一帧;
            return frames.get(frames.size() - 1).path;
        }

        return null;
    }

    /**
     * 解码具体的文件, 并把每一帧保存到文件中<br>
     * 这个是一次性全部缓存的方式, 所以内存开销大些;
     */
    private void decodeFrames() {

        long handle = GifDecoder.decoderInit(gifPath);

        // One int per pixel, reused for every frame; each decoded frame is copied to its own temp
        // file before the next decode overwrites it.
        pixels = new int[width * height]; // 大约需要4 * width * height byte空间.

        decoding.set(true);
        FrameEntry f = null;

        // 先解码前5帧.
        for (int i = 0; i < 5; i++) {
            long pts = GifDecoder.decoderFrame(handle, -1, pixels);
            // Frames whose timestamp does not exceed the last kept one are skipped, which keeps
            // the list in increasing pts order for the scans in findFramePath.
            if (pts >= 0 && pts > lastPtsUs) { // 解码出错时返回负值.
                String filepath = FileUtils2.createTempPath();
                AexJsonLoader.savePixels(filepath, pixels);
                synchronized (frameLock) {
                    if (frames != null) {
                        f = new FrameEntry(filepath, pts);
                        frames.add(f);
                    }
                    // Set under frameLock together with the list, so a reader holding the lock
                    // never sees lastPtsUs ahead of the listed frames.
                    lastPtsUs = pts;
                }
            }

            if (GifDecoder.decoderIsEnd(handle)) {
                break;
            }
        }

        while (!GifDecoder.decoderIsEnd(handle) && (decoding.get())) {
            long pts = GifDecoder.decoderFrame(handle, -1, pixels);
            if (pts >= 0 && pts > lastPtsUs) { // 解码出错时返回负值.
                String filepath = FileUtils2.createTempPath();
                AexJsonLoader.savePixels(filepath, pixels);
                synchronized (frameLock) {
                    if (frames != null) {
                        f = new FrameEntry(filepath, pts);
                        frames.add(f);
                    }
                    lastPtsUs = pts;
                }
            } else if (pts < 0) {
                LSOLog.e("gif file decoder error decode finish.");
                break;
            }
        }
        // When only a frame at time 0 was kept, lastPtsUs is raised to 40000 us, the value
        // readFrame then clamps requests to.
        if (lastPtsUs == 0) {
            lastPtsUs = 40 * 1000;
        }
        GifDecoder.decoderRelease(handle);
        decodeFinished.set(true);

        // decoding is false here only if stop() cleared it, so after a stopped pass the cached
        // frames are handed off for cleanup right away.
        if (!decoding.get()) {
            synchronized (frameLock) {
                if (frames != null) {
                    TaskExecutor.getInstance().execute(new CacheFinishTask(this));
                }
            }
        }

        LSOLog.d("before gif is finish . last pts us:" + lastPtsUs);
        // Cleared after decodeFinished is set, so findFramePath's wait loop sees the finish and
        // takes the nearest-frame path instead of logging an error.
        decoding.set(false);

        synchronized (waitLock) {
            ready = true;
            waitLock.notify();
        }
    }

    /**
     * 释放缓存的帧.
     */
    private void scheduleRelease() {
        if (frames != null) {
            TaskExecutor.getInstance().execute(new CacheStopTask(this));
        }
    }

    private boolean awaitDecodeStep() {
        // Returns at once when decoding already finished; otherwise blocks until the decode thread
        // signals ready, and an interruption ends the wait with ready returned as it stands.
        if (!decodeFinished.get()) {
            synchronized (waitLock) {
                try {
                    while (!ready) {
                        waitLock.wait();
                    }
                } catch (InterruptedException e) {
                }
            }
        }
        return ready;
    }

    /**
     * 获取最后的PTS US
     *
     * @return 返回最后的帧.
     */
    public final long getLastPtsUs() {
        return lastPtsUs;
    }

    /**
     * 读取pts时间的帧, 放到byteBuf里面,显式byteBuf提高读取速度. 这样的话只需要分配一次内存.
     *
     * @param byteBuf
     * @param pts
     * @return true,读取到的是正确的, false
     * @return 如果还没有解码出该帧, 会等待解码出这帧并显式为止.
     */
    public final boolean readFrame(byte[] byteBuf, long pts) {

        // Requests past the decoded range are clamped to lastPtsUs as read now; before any frame
        // is decoded that is -1, and the request then resolves to the first frame decoded.
        pts = pts > lastPtsUs ? lastPtsUs : pts;

        /**
         * 有可能还没解码, 所以返回值是空的
         */
        String path = null;
        while (true) {
            path = findFramePath(pts);
            // Stops retrying once a path is found, or when decoding has finished and the clamped
            // time is at or past the last frame, in which case false is returned; other misses
            // retry every 13 ms.
            if (path != null || (decodeFinished.get() && frames != null && pts >= lastPtsUs)) {
                break;
            } else {
                LSOUtils.sleep(13);
            }
        }

        if (path != null) {
            InputStream open = null;
            try {
                open = new BufferedInputStream(new FileInputStream(path));
                // The frame file is read into byteBuf with a single read call, and true is
                // returned whenever no exception occurs.
                open.read(byteBuf);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            } finally {
                FileUtils2.closeQuietly(open);
            }
        }
        return false;
    }

    public final boolean isDecodeFinished() {
        return decodeFinished.get();
    }

    /**
     * 开始后台解码缓存.
     */
    public final void start() {

        // Launches a thread only when none is decoding; the flags are reset first so readers wait
        // for the new pass.
        if (!decoding.get()) {
            decoding.set(true);
            decodeFinished.set(false);
            synchronized (waitLock) {
                ready = false;
            }
            new Thread(this).start();
        }
    }

    /**
     * 停止缓存
     */
    public final void stop() {

        // While decoding, clearing the flag ends the decode loop and the call blocks until the
        // thread signals ready; that thread schedules the cleanup itself. When idle, cleanup is
        // scheduled directly.
        if (decoding.get()) {
            decoding.set(false);

            awaitDecodeStep();
        } else {
            /**
             * 释放所有的资源.
             */
            scheduleRelease();
        }
    }

    @Override
    protected final void finalize() throws Throwable {
        super.finalize();
        scheduleRelease(); // 释放所有的资源.
    }

    @Override
    public final void run() {

        try {
            decodeFrames();
        } catch (Exception e) {
            e.printStackTrace();
            // A failed decode ends as a finished one, so readFrame and stop() no longer wait for it.
            decodeFinished.set(true);
            decoding.set(false);
            synchronized (waitLock) {
                ready = true;
                waitLock.notify();
            }
        }
    }

}

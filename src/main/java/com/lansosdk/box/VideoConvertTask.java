/*
 * Renders a VideoSource frame by frame through an EditRenderer on its own thread and encodes the
 * result into a new file, saving a thumbnail about every second of pts, so frames can later be
 * read back by time. start launches run; when the pass ends normally finished is set, and
 * readFrameNear then opens the file lazily and seeks near a requested time. Clearing active,
 * through resetActive or cleanup, stops the pass, which then deletes its partial file. The read
 * handle is shared between readFrameNear and cleanup under the instance lock.
 */
package com.lansosdk.box;

import android.opengl.GLES20;

import com.lansosdk.LanSongAe.decoder.AexJsonLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 把视频转换为可按时间读取帧的文件的后台任务. <br>
 * 该类只负责把视频转换格式,不负责画面的修改.
 */
public final class VideoConvertTask implements Runnable {

    private VideoSource source;
    private EditRenderer renderer;

    private int outWidth;
    private int outHeight;

    private long durationUs;

    private VideoEncoder videoWriter;

    RenderTarget2 renderTarget;

    private String hwFilePath;
    private long hwConvertHandle = 0;

    /**
     * Latest pts reported by the renderer during the pass, replaced at the end by the encoder's
     * finish time when positive; readFrameNear clamps requests to it.
     */
    private long lastPtsUs;
    /**
     * 帧间隔, 视频有帧率时使用视频的帧间隔.
     */
    private long frameIntervalUs = 40 * 1000;

    // 用于通知转换结束.
    private final Object lock = new Object();
    private volatile boolean wakeRequested = false;

    private boolean converting = false;
    private AtomicBoolean active = new AtomicBoolean(false);
    private AtomicBoolean finished = new AtomicBoolean(false);

    public VideoConvertTask(VideoSource src) {
        source = src;
        // Without a known frame rate the 40000 us default is kept.
        if (source.vFrameRate > 0) {
            frameIntervalUs = source.getFrameIntervalUs();
        }

        LayerSize size;
        // A size LSOUtils does not support is replaced by an adjusted size, which becomes the
        // output size.
        if (LSOUtils.isSizeSupported(source.getWidth(), source.getHeight())) {
            size = new LayerSize(source.getWidth(), source.getHeight());
        } else {
            size = LSOUtils.adjustSize(source.getWidth(), source.getHeight());
        }

        outWidth = size.width;
        outHeight = size.height;

        renderTarget = new RenderTarget2();
        durationUs = source.getDurationUs();
    }

    /**
     * Sets wakeRequested and notifies lock; run calls this last on every exit.
     */
    private void wakeWaiter() {
        synchronized (lock) {
            wakeRequested = true;
            lock.notify();
        }
    }

    public final void start() {

        LSOUtils.setConvertRunning(true);
        finished.set(false);
        new Thread(this).start();
    }

    /**
     * 读取生成的文件;
     *
     * @param pixels
     * @param timeUS
     * @return 读取到的帧与指定时间的差距在允许范围内时返回true
     */
    public final boolean readFrameNear(byte[] pixels, long timeUS) {
        // Locks the instance so cleanup cannot close the handle in the middle of a read.
        synchronized (this) {

            // Clamps the requested time to the range 0 to lastPtsUs.
            if (timeUS >= lastPtsUs) {
                timeUS = lastPtsUs;
            }

            if (timeUS < 0) {
                timeUS = 0;
            }

            // Until a pass has finished successfully there is no usable file, and false is
            // returned.
            if (finished.get() && hwFilePath != null) {

                if (hwConvertHandle == 0) {
                    hwConvertHandle = LayerShader.fox1(hwFilePath);
                }

                // First reads at the target time; the loop then reads following frames with -1,
                // stopping at the first within 40000 us of the target, after 15 reads, or once
                // fox4 returns true for the handle.
                long currPtsus = AexJsonLoader.readFrame(hwConvertHandle, timeUS, pixels);

                int times = 0;
                while (!LayerShader.fox4(hwConvertHandle)) {

                    if (times < 15) {
                        currPtsus = AexJsonLoader.readFrame(hwConvertHandle, -1, pixels);
                        if (currPtsus >= 0) {
                            if (LSOUtils.abs(currPtsus - timeUS) < 40 * 1000) {
                                break;
                            }
                        }
                        times++;
                    } else {
                        break;
                    }
                }
                // Success means the last frame read lies within 2.3 frame intervals of the target;
                // with the 40000 us default that is 92000 us.
                return LSOUtils.abs(currPtsus - timeUS) < (frameIntervalUs * 2.3f);
            }
            return false;
        }
    }

    /**
     * 获取转换后的视频宽度.
     */
    public final int getOutWidth() {
        return outWidth;
    }

    /**
     * 获取转换后的视频高度.
     */
    public final int getOutHeight() {
        return outHeight;
    }

    /**
     * 判断转换生成的文件是否可以用了.
     */
    public final boolean isConvertedFileReady() {
        // Needs both a finished pass and the file still on disk, since cleanup may have deleted
        // it.
        return finished.get() && FileUtils2.fileExists(hwFilePath);
    }

    /**
     * 标记为非活动状态.
     */
    public final void resetActive() {
        active.set(false);
    }

    /**
     * 清理工作: <br>
     * 删除之前生成的文件
     */
    public final void cleanup() {

        // A running pass keeps its file here; clearing active below makes a pass still in its
        // render loop stop and delete the partial file itself.
        if (!active.get()) {
            FileUtils2.deleteFile(hwFilePath);
            LSOLog.d("delete convert meta hw file ....");
        }

        synchronized (this) {
            if (hwConvertHandle != 0) {
                LayerShader.fox3(hwConvertHandle);
                hwConvertHandle = 0;
            }
        }

        active.set(false);
    }

    /**
     * 在后台线程中把视频逐帧绘制并编码到文件.
     */
    @Override
    public final void run() {

        try {
            videoWriter = new com.lansosdk.box.VideoEncoder();
            videoWriter.init();

            hwFilePath = FileUtils2.createConvertPath();
            LayerShader.prepare();

            // If the encoder fails to prepare, nothing is rendered, finished stays false and only
            // the finally block runs.
            converting = videoWriter.prepare(outWidth, outHeight, 0, source.vFrameRate, hwFilePath);
            if (converting) {
                videoWriter.makeCurrent();
                active.set(true);
                converting = true;

                GlViewport.setSize(outWidth, outHeight);

                GlHelper.clearColor(0.0f, 0.0f, 0.0f, 0.0f);
                GlHelper.clear(GLES20.GL_COLOR_BUFFER_BIT);
                LayerShader.begin();

                videoWriter.startEncode();

                renderer = new EditRenderer(source);
                renderer.setDrawPad(outWidth, outHeight, outWidth, outHeight);
                renderer.prepare();

                renderer.setScaledValue(outWidth, outHeight);

                renderTarget.init();
                // Thumbnail size is the output size fitted into the render target.
                LayerSize layerSize = LSOUtils.scaleToFit(outWidth, outHeight, renderTarget.getWidth(), renderTarget.getHeight());

                int saveWidth = layerSize.width;
                int saveHeight = layerSize.height;
                long saveInt = 1000 * 1000; // 每1秒保存一次
                long drawTime = 0;
                long nextCheckTimeUs = 0;
                boolean isFirst = true;
                while (active.get()) {
                    if (renderer.isEnd()) {
                        break;
                    }

                    // isFirst is true only until the first frame is drawn. When update returns
                    // false nothing is drawn: lastPtsUs is refreshed and the loop sleeps 5 ms.
                    boolean ret = renderer.update(isFirst);
                    if (ret) {

                        GlViewport.setSize(outWidth, outHeight);
                        LayerShader.clear(0.0f, 0.0f, 0.0f, 0.0f, 6);

                        // renderFrame runs first, then drawFrame draws onto the freshly cleared
                        // output viewport before LayerShader.endFrame.
                        renderer.renderFrame();

                        GlViewport.setSize(outWidth, outHeight);
                        GlViewport.apply();
                        GlHelper.clearColor(0.0f, 0.0f, 0.0f, 0.0f);
                        GlHelper.clear(GLES20.GL_COLOR_BUFFER_BIT);
                        renderer.drawFrame();
                        LayerShader.endFrame();

                        // 以下是转换部分
                        videoWriter.setPresentationTime(drawTime);

                        // The encoder has already been given drawTime from the previous pass (0
                        // for the first frame); the renderer's latest non-negative pts then
                        // becomes lastPtsUs and the next drawTime.
                        long tm = renderer.getPtsUs();
                        if (tm >= 0) {
                            lastPtsUs = tm;
                        }
                        drawTime = lastPtsUs;

                        // Thumbnails follow a 1 s grid: drawTime 0 saves one and sets the next
                        // check to 1000000; a jump to 2500000 saves one and sets 2000000, so the
                        // following frame saves again.
                        if (drawTime >= nextCheckTimeUs) {
                            renderTarget.bind();

                            renderer.drawThumbnail(saveWidth, saveHeight);

                            renderTarget.unbind();

                            nextCheckTimeUs += saveInt;
                            renderer.saveThumbnail();
                        }
                        videoWriter.swapBuffers();
                        isFirst = false;
                    } else {
                        long tm = renderer.getPtsUs();
                        if (tm >= 0) {
                            lastPtsUs = tm;
                        }
                        drawTime = lastPtsUs;

                        LSOUtils.sleep(5);
                    }
                }

                // active still set means the renderer reached its end rather than being stopped;
                // the last frame goes into one more thumbnail and the encoder is finished.
                if (active.get()) {
                    renderer.getPtsUs();

                    if (renderTarget != null) {
                        GlHelper.clearColor(0.0f, 0.0f, 0.0f, 0.0f);
                        GlHelper.clear(GLES20.GL_COLOR_BUFFER_BIT);
                        renderer.renderFrame();

                        renderTarget.bind();
                        renderer.drawLast();
                        renderer.drawFrame();
                        renderTarget.unbind();
                        renderer.saveThumbnail();
                    }

                    LayerShader.release();

                    long readFinishTime = videoWriter.finish();

                    // A positive finish time from the encoder replaces lastPtsUs, so later reads
                    // clamp to the value it reports.
                    if (readFinishTime > 0) {
                        lastPtsUs = readFinishTime;
                    }

                    releaseOutput();
                    // Set only after the encoder is finished and released, so readFrameNear opens
                    // the file only once encoding is complete.
                    finished.set(true);
                } else {
                    // Stopped pass: the partial output is released and its file deleted.
                    LayerShader.release();
                    releaseOutput();
                    FileUtils2.deleteFile(hwFilePath);
                    LSOLog.d("delete convertMeta hw file ....");
                }

                active.set(false);
            }
        } catch (Exception e) {
            LSOLog.e("convert frame run is error!!!", e);
            e.printStackTrace();

            // After a failure, the renderer, render target and encoder are released and the
            // partial file deleted.
            try {
                if (renderer != null) {
                    renderer.release();
                    renderer = null;
                }
                if (renderTarget != null) {
                    renderTarget.release();
                    renderTarget.destroy();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            // Each release sits in its own try, so a failure in one does not skip the other.
            try {
                if (videoWriter != null) {
                    videoWriter.release();
                    videoWriter = null;
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }

            LayerShader.release();
            FileUtils2.deleteFile(hwFilePath);
            LSOUtils.sleep(20);
        } finally {
            // Runs on every exit: clears the global convert-running flag set in start and resets
            // the task's own state.
            LSOUtils.setConvertRunning(false);
            LSOLog.d("convert video edit mode finish...");
            active.set(false);
            converting = false;
            wakeWaiter();
        }
    }

    /** Releases the renderer, render target and encoder of a pass that ended. */
    private void releaseOutput() {
        renderer.release();
        if (renderTarget != null) {
            renderTarget.release();
            renderTarget.destroy();
        }
        if (videoWriter != null) {
            videoWriter.release();
            videoWriter = null;
        }
    }

}

/*
 * Decodes a time range of a video on its own looper thread and samples frames at a fixed interval.
 * Each sample is segmented through mattingEntry, and the frame bitmap and mask are cached as
 * files. run() must execute on a dedicated thread: it sets up the model and the GL context,
 * creates a RenderHandler on that thread's looper, feeds it from a FrameDecoder and loops until
 * the handler quits. Unless stop() cancelled it, the finished loop then starts a seek thread so
 * seek() and the blocking getters can read cached frames. A cancelled run frees its buffers and
 * deletes the files instead.
 */
package com.lansosdk.box;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.os.HandlerThread;
import android.os.Looper;

import com.lansosdk.box.filter.BlockingSignal;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SegmentDecoder  implements Runnable {

	public long startTimeUs = 0;

	public MediaProbe source;
	public long durationUs;
	public long endTimeUs;

	private HandlerThread decoderThread;

	private FrameSeekHandler seekHandler;
	RenderHandler renderHandler;

	FrameDecoder decoder;

	SegmentRenderer renderer;

	BlockingSignal blockingSignal;
	LSOAiMattingEntry mattingEntry;

	/**
	 * Captures come at least 50,000 us apart, so about 20 per second of video at most.
	 */
	long segmentIntervalUs = 50000;

	int segmentInputWidth;
	int segmentInputHeight;

	DecodeCallback decodeCallback = null;

	/**
	 * Set after decodeCallback fires, so it fires once.
	 */
	boolean finished = false;

	private ReleaseCallback releaseCallback = null;

	ProgressCallback progressCallback = null;

	byte[] frameRgbaCopy;
	byte[] maskRgbaCopy;
	byte[] maskBuffer;
	byte[] maskRgba;
	byte[] pixelBuffer = null;

	Bitmap decodedBitmap = null;
	/**
	 * 输出帧的宽/高.
	 */
	int segmentWidth;
	int segmentHeight;

	byte[] frameBytes;

	Timer timer = null;

	long lastSegmentUs = 0;

	long currentTimeUs = 0;
	AtomicBoolean endFlag = new AtomicBoolean(false);
	/**
	 * Written by capture tasks on the executor and read by the render thread, the seek thread and
	 * cleanup.
	 */
	List<FrameInfo2> frames = new ArrayList<>();
	PictureEncoder frameRenderer = null;

	YuvFrameReader frameReader;
	YuvFrameReader maskReader;

	private AtomicBoolean cancelled = new AtomicBoolean(false);

	
	/**
	 * gopStartUs/gopEndUs 无效时使用整个文件.
	 */
	public SegmentDecoder(MediaProbe source, long gopStartUs, long gopEndUs) {
		this.source = source;

		long fileDurationUs = source.getDurationUs();

		durationUs = fileDurationUs;
		// Example: a 10,000,000 us file with 2,000,000..12,000,000 gives start 2,000,000 and end
		// 10,000,000, so durationUs becomes 8,000,000.
		if (gopEndUs > gopStartUs) {
			startTimeUs = gopStartUs;
			endTimeUs = gopEndUs;

			if (endTimeUs > fileDurationUs) {
				endTimeUs = fileDurationUs;
			}
			if (startTimeUs < 0) {
				startTimeUs = 0;
			}
		} else {
			startTimeUs = 0;
			endTimeUs = fileDurationUs;
		}

		LSOLog.d("segment segmentIntervalUs  is : " + segmentIntervalUs);

		// 总时长更改.
		durationUs = endTimeUs - startTimeUs;

		segmentWidth = source.getWidth();
		segmentHeight = source.getHeight();

		// 像素过多时缩小到720P以内.
		if ((segmentWidth * segmentHeight) > (1280 * 1632)) {
			// Reached only above 1280*1632 = 2,088,960 pixels. A 1920x1080 video (2,073,600) is
			// not shrunk, while 3840x2160 is passed to fitSize with a 1280x720 box.
			LayerSize size;

			if (segmentWidth > segmentHeight) { // 横屏
				size = ArrayUtil.fitSize(segmentWidth,
						 segmentHeight, 1280, 720);
			} else { // 竖屏
				size = ArrayUtil.fitSize(segmentWidth,
						 segmentHeight, 720, 1280);
			}

			segmentWidth = size.width;
			segmentHeight = size.height;
		}
		segmentWidth = ArrayUtil.alignSize(segmentWidth);
		segmentHeight = ArrayUtil.alignSize(segmentHeight);

	}
 

	/**
	 * Runs every 1 ms from now until DecoderWaitTask sees a non-negative decoder state and cancels
	 * the timer.
	 */
	final void startTimer() {
		timer = new Timer();
		timer.schedule(new DecoderWaitTask(this), 0, 1/* ms */);
	}

	private void startDecoderThread() {
		decoderThread = new HandlerThread("DecoderThread");
		decoderThread.start();
		seekHandler = new FrameSeekHandler(this,decoderThread.getLooper());

		// Created only here, so the blocking getters require this thread to have started.
		blockingSignal = new BlockingSignal();
	}

	public final int getSegmentWidth() {
		return  segmentWidth;
	}
	public final void seek(long timeUs) {
		if (seekHandler != null) {
			seekHandler.seekTo(timeUs);
		}
	}

	public final void setDecodeCallback(DecodeCallback callback) {
		decodeCallback = callback;
	}

	public final void setReleaseCallback(ReleaseCallback callback) {
		releaseCallback = callback;
	}

	public final void setProgressCallback(ProgressCallback callback) {
		progressCallback = callback;
	}

	public final int getSegmentHeight() {
		return segmentHeight;
	}

	public final byte[] getFrameRgba() {
		return frameRgbaCopy;
	}

	public final byte[] getMaskRgba() {
		return maskRgbaCopy;
	}

	public final Bitmap getDecodedBitmap() {
		// Blocks until the pending seek has loaded a frame.
		blockingSignal.await();

		return decodedBitmap;
	}

	public final byte[] getFrameBytes() {
		blockingSignal.await();

		return pixelBuffer;
	}

	/**
	 * While the loop runs, stop only flags the cancel and asks it to quit, so run's cleanup calls
	 * release; otherwise it releases at once.
	 */
	public final void stop() {
		if (renderHandler != null) {
			cancelled.set(true);
			renderHandler.requestQuit();
		} else {
			release();
		}

		if (decoderThread != null) {
			decoderThread.quitSafely();
		}
		decoderThread = null;
	}

	private void release() {
		frameRgbaCopy = null;
		maskRgbaCopy = null;
		maskBuffer = null;
		maskRgba = null;
		frameBytes = null;
		// File deletion runs on the executor, off the calling thread.
		TaskExecutor.getInstance().execute(new CacheCleanupTask(this));
		LSOLog.d(SegmentDecoder.class.getName() + " released ...");
	}

	@Override
	public final void run() {
		try {
			mattingEntry = new LSOAiMattingEntry();
			mattingEntry.initWithLevel(10);

			segmentInputWidth = mattingEntry.getWidth();
			segmentInputHeight = mattingEntry.getWidth();

			renderer = new SegmentRenderer();
			renderer.init(segmentInputWidth, segmentInputHeight);
			renderer.makeCurrent();

			GlViewport.apply(segmentInputWidth,
					segmentInputHeight);
			GlHelper.clearColor(0, 0, 0, 0);
			GlHelper.clear(GLES20.GL_COLOR_BUFFER_BIT);
			LayerShader.init();

			GlHelper.clearColor(0, 0, 0, 0);

			Looper.prepare();

			// Created after Looper.prepare, so it binds to this thread's looper; the decoder is
			// given it as its frame listener.
			renderHandler = new RenderHandler(this,this);

			decoder = new FrameDecoder(source, renderHandler);
			decoder.start();
			// Decoding starts at the segment start; the handler skips earlier frames.
			decoder.seek(startTimeUs);

			startTimer();

			// Blocks here until the handler quits the looper.
			Looper.loop();

		} catch (Exception e) {
			LSOLog.e("convert frame run is error!!!", e);

			e.printStackTrace();

			ArrayUtil.notifyError(20);
		} finally {
			LayerShader.release();
			renderHandler = null;
			
			// An uncancelled run opens the seek thread and loads the first cached frame, since
			// time 0 maps to index 0.
			if(!cancelled.get()){
				startDecoderThread();
				seekHandler.seekTo(0);
			}

			if (maskReader != null) {
				maskReader = null;
			}

			if (frameReader != null) {
				frameReader = null;
			}

			if (renderer != null) {
				renderer.release();
				renderer = null;
			}

			if (mattingEntry != null) {
				mattingEntry.release();
				mattingEntry = null;
			}
			
			if(!cancelled.get()){
				if (releaseCallback != null) {
					releaseCallback.onReleased();
					releaseCallback = null;
					
				}
			}else{
				release();
			}
		}
	}

}

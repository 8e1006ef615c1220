/*
 * Re-encodes a video through a frame decoder and a YUV converter into a temporary file, optionally
 * cropped, resized, filtered and limited to a time range. Setters only store values, and prepare
 * applies them to the decoder, sizes and starts the converter, and marks the processor running.
 * processFrames then loops on the calling thread, moving decoded frames into the converter and
 * draining encoded output until the source ends or cancel clears running, after which both are
 * released. A cancel while running deletes the temporary file; otherwise getTempPath names the
 * result.
 */
package com.lansosdk.box;

import android.graphics.Bitmap;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FrameProcessor2 {
	private String filePath;
	private BoxMediaInfo mediaInfo;
	private FrameDecoder frameSource;
	private YuvConverter yuvConverter;
	private String tempPath;
	private final Object lock = new Object();
	private AtomicBoolean running = new AtomicBoolean(false);
	private volatile boolean ready = false;
	private int filterType = 0;
	private boolean canceled = false;
	private int bitrate = 0;
	private boolean hasCrop = false;
	private int cropX = 0, cropY = 0, cropWidth = 0, cropHeight = 0;
	private long startUs = 0, endUs = Long.MAX_VALUE;
	private long durationUs;
	private int outWidth = 0, outHeight = 0;
	private boolean useLayerShader = false;
	/**
	 * Holds a polled frame the converter has not yet accepted, so it is pushed again before
	 * another frame is polled.
	 */
	private RawFrame pendingFrame = null;
	private float strength = 1.0f;
	protected FrameTimeListener listener = null;

	public FrameProcessor2(BoxMediaInfo info) {
		this.filePath = info.filePath;
		this.mediaInfo = info;
		this.durationUs = info.getDurationUs();
	}

	public final Bitmap getFrameBitmap() {
		return frameSource != null ? frameSource.getCurrentBitmap() : null;
	}

	public final void setBitrate(int bitrate) {
		this.bitrate = bitrate;
	}

	public final void setFilter(int type, float strength) {
		this.filterType = type;
		this.strength = strength;
	}

	/**
	 * Both sizes are set together or not at all, so outWidth and outHeight are either both zero or
	 * both positive.
	 */
	public final void setOutputSize(int w, int h) {
		if (w > 0 && h > 0) {
			this.outWidth = w;
			this.outHeight = h;
		}
	}

	public final void setCrop(int x, int y, int width, int height) {
		this.hasCrop = true;
		this.cropX = x;
		this.cropY = y;
		// Only the width goes through ArrayUtil.alignSize; the height is stored as given.
		this.cropWidth = ArrayUtil.alignSize(width);
		this.cropHeight = height;
	}

	public final void setTimeRange(long startUs, long endUs) {
		this.startUs = startUs;
		this.endUs = endUs;
		// The duration follows the range, for example 2,000,000 to 5,000,000 µs gives 3,000,000
		// µs; without this call the duration comes from the media info.
		this.durationUs = endUs - startUs;
	}

	public final void enableShader() {
		this.useLayerShader = true;
	}

	public final void prepare() throws IOException {
		this.frameSource = new FrameDecoder(this.mediaInfo);
		this.tempPath = ByteStringUtil.createTempPath();
		this.yuvConverter = new YuvConverter();
		// A bitrate of zero means unset, so one is suggested from the source pixel count.
		if (this.bitrate == 0) {
			this.bitrate = ArrayUtil.suggestBitrate(this.mediaInfo.vWidth * this.mediaInfo.vHeight, this.bitrate);
		}
		if (this.hasCrop) {
			this.frameSource.setCrop(this.cropX, this.cropY, this.cropWidth, this.cropHeight);
		}
		if (this.outWidth > 0 && this.outHeight > 0) {
			this.frameSource.setOutputSize(this.outWidth, this.outHeight);
		}
		// The decoder's transform is switched off only when neither a crop nor an output size was
		// set.
		if (!this.hasCrop && this.outWidth <= 0 && this.outHeight <= 0) {
			this.frameSource.transformEnabled = false;
		}
		this.frameSource.setTimeRange(this.startUs, this.endUs);
		if (this.filterType > 0) {
			this.frameSource.setFilter(this.filterType, this.strength);
		}
		this.frameSource.prepare();
		if (this.useLayerShader) {
			LayerShader.enable();
		}
		// The output size wins over the crop, so a 640x360 crop with a 1280x720 output encodes at
		// 1280x720; only the uncropped, unresized case passes the rotation angle.
		if (this.outHeight > 0 && this.outWidth > 0) {
			this.yuvConverter.configure(this.outWidth, this.outHeight, this.bitrate, this.mediaInfo.vFrameRate, this.tempPath);
			this.yuvConverter.start();
		} else if (!this.hasCrop) {
			this.yuvConverter.configure(this.mediaInfo.vWidth, this.mediaInfo.vHeight, this.bitrate, this.mediaInfo.vFrameRate, this.tempPath);
			this.yuvConverter.startWithRotation(this.mediaInfo.vRotateAngle);
		} else {
			this.yuvConverter.configure(this.cropWidth, this.cropHeight, this.bitrate, this.mediaInfo.vFrameRate, this.tempPath);
			this.yuvConverter.start();
		}
		// Running is set only after every step above has succeeded; processFrames loops only while
		// it stays true.
		this.running.set(true);
	}

	/**
	 * Call only after prepare, because the converter is used without a null check and is released
	 * and set to null when the loop ends.
	 */
	public final void processFrames() {
		while (this.frameSource != null && !this.frameSource.isEnd() && this.running.get()) {
			RawFrame pending;
			if (this.pendingFrame != null) {
				// A frame the converter refused last time is retried first.
				pending = this.pendingFrame;
				if (this.yuvConverter.pushFrame(pending.data, pending.ptsUs)) {
					this.pendingFrame = null;
				}
			} else if (this.frameSource.hasFrame()) {
				// The frame is stored before the push, so a refused frame stays pending for the
				// next pass.
				this.pendingFrame = this.frameSource.pollFrame();
				pending = this.pendingFrame;
				if (pending != null && pending.data != null && this.yuvConverter.pushFrame(pending.data, pending.ptsUs)) {
					this.pendingFrame = null;
				}
			}
			// Draining runs on every pass, even when no frame was pushed; a negative result means
			// no encoded frame came out.
			long outputPts = this.yuvConverter.drain();
			if (outputPts >= 0 && this.listener != null) {
				this.listener.onFrameEncoded(outputPts);
			}
		}
		if (this.frameSource != null) {
			this.frameSource.release();
		}
		this.yuvConverter.stop();
		this.yuvConverter.release();
		this.yuvConverter = null;
		// The temporary file is deleted only when cancel arrived while running.
		if (this.canceled) {
			ByteStringUtil.deleteFile(this.tempPath);
			LSOLog.d("Video YUV driver canceled...");
		}
		this.running.set(false);
	}

	public final String getTempPath() {
		return this.tempPath;
	}

	/**
	 * canceled is set only while running, so a cancel after processing has finished keeps the
	 * output file; the decoder is cancelled in both cases.
	 */
	public final void cancel() {
		if (this.running.get()) {
			this.canceled = true;
			this.running.set(false);
		}
		if (this.frameSource != null) {
			this.frameSource.cancel();
		}
	}

	/**
	 * Performs the same steps as cancel, but is reachable only from this package or subclasses.
	 */
	protected final void abortProcessing() {
		if (this.running.get()) {
			this.canceled = true;
			this.running.set(false);
		}
		if (this.frameSource != null) {
			this.frameSource.cancel();
		}
	}
}

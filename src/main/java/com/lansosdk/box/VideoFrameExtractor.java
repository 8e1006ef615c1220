/*
 * Produces frames of one video for listeners and time lookups. start picks one source: a file
 * FrameSource has already converted, extract mode with a bitmap decoder plus a second decoder, a
 * FrameSource conversion, or a decoder of IDR frames only. Bitmap frames are stored in frames and
 * fanned out to listeners under that list's lock. Frames from the second decoders go into
 * convertedFrames, which getFrameAt and getNextFrameAt search by time. Callers share one instance
 * through addRef and release, and the last release stops the decoders, frees converted frames and
 * sets released so that late callbacks are dropped.
 */
package com.lansosdk.box;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

final class VideoFrameExtractor implements FrameListener2 {
	private String filePath;
	protected MediaProbe mediaInfo;
	private long durationUs;
	private int width;
	private int height;
	private int rotation;
	private AtomicBoolean initialized = new AtomicBoolean(false);
	/**
	 * Read and changed only while holding the frames lock.
	 */
	List<FrameListener2> listeners = new ArrayList<FrameListener2>();
	/**
	 * A null value after frames exist is read by addListener as extraction finished.
	 */
	BitmapFrameDecoder extractor = null;
	private FrameSource hwConverter = null;
	private boolean idrOnly = false;
	private AtomicBoolean frameListReady = new AtomicBoolean(false);
	List<CachedFrame> frames = new ArrayList<CachedFrame>();
	FrameDecoder2 fallbackExtractor = null;
	/**
	 * Filled by the sink callbacks under this list's own lock; lastFrameUs holds the time of the
	 * newest frame appended.
	 */
	List<CachedFrame> convertedFrames = new ArrayList<CachedFrame>();
	long lastFrameUs = 0L;
	/**
	 * Besides tracking owners, the count takes part in useSoftwarePath, where more than two
	 * references qualify.
	 */
	private AtomicInteger refCount = new AtomicInteger(0);
	AtomicBoolean released = new AtomicBoolean(false);

	public VideoFrameExtractor(MediaProbe info) {
		this.filePath = info.filePath;
		this.initialized.set(false);
		this.mediaInfo = info;
		this.durationUs = info.getDurationUs();
		this.width = info.vWidth;
		this.height = info.vHeight;
		this.rotation = info.vRotateAngle;
		this.hwConverter = new FrameSource(info);
	}

	private boolean useSoftwarePath() {
		// For example, 1280x720 has exactly 921600 pixels and qualifies by size, while 1920x1080
		// (2073600) qualifies only through one of the other two tests.
		return needsForcedConvert() || this.refCount.get() > 2 || getRotatedWidth() * getRotatedHeight() <= 921600;
	}

	private boolean needsForcedConvert() {
		// Sources above 2088960 pixels are forced unless the codec is hevc, ArrayUtil reports a
		// standard resolution, or the area is exactly 8294400.
		if (this.width * this.height > 2088960) {
			if (mediaInfo.vCodecName != null && mediaInfo.vCodecName.equals("hevc")) {
				return false;
			}
			if (ArrayUtil.isStandardResolution(this.width, this.height)) {
				return false;
			}
			if (this.width * this.height == 8294400) {
				return false;
			}
			LSOLog.d(" video meta  isForceConvert= true");
			return true;
		}
		return false;
	}

	/**
	 * Returns the first frame in list order within 40,000 µs of timeUs: with frames at 0, 40000
	 * and 80000, a query of 50000 misses 0 (50000 apart) and returns the frame at 40000 (10000
	 * apart). A time past lastFrameUs or an empty list gives null.
	 */
	public final synchronized CachedFrame getFrameAt(long timeUs) {
		CachedFrame result;
		synchronized (this.convertedFrames) {
			if (timeUs <= this.lastFrameUs && !this.convertedFrames.isEmpty()) {
				for (CachedFrame frame : this.convertedFrames) {
					if (Math.abs(timeUs - frame.timeUs) < 40000) {
						return frame;
					}
				}
				result = null;
			} else {
				result = null;
			}
		}
		return result;
	}

	@Override
	public final void onComplete() {
		notifyListeners();
	}

	/**
	 * Receives frames directly when start plays a previously converted file.
	 */
	@Override
	public final void onFrame(Bitmap bitmap, long timeUs) {
		if (!this.released.get()) {
			synchronized (this.frames) {
				this.frames.add(new CachedFrame(bitmap, timeUs));
				for (FrameListener2 listener : this.listeners) {
					listener.onFrame(bitmap, timeUs);
				}
			}
		}
	}

	/**
	 * Cached frames are replayed with a time of 0, and completion is sent only when frames exist
	 * and no decoder remains; a listener already registered gets the replay again but is not added
	 * twice.
	 */
	public final void addListener(FrameListener2 listener) {
		synchronized (this.frames) {
			if (this.frames.size() > 0) {
				// Replay the frames already collected to the new listener.
				for (CachedFrame cachedFrame : this.frames) {
					listener.onFrame(cachedFrame.bitmap, 0L);
				}
				if (this.extractor == null) {
					listener.onComplete();
				}
			}
			if (!this.listeners.contains(listener)) {
				this.listeners.add(listener);
			}
		}
	}

	public final void setFrameConfig(FrameConfig config) {
		if (this.hwConverter != null) {
			this.hwConverter.setConfig(config);
		}
	}

	public final void setFrames(List<CachedFrame> frames) {
		// Later locking uses this new list, and the frames count as ready without a completion
		// notice.
		this.frames = frames;
		this.frameListReady.set(true);
	}

	/**
	 * Searches from the second frame for the first one at or after timeUs, for example 80000 for a
	 * query of 50000 over 0, 40000 and 80000; if none matches, the first frame is returned.
	 */
	public final synchronized CachedFrame getNextFrameAt(long timeUs) {
		CachedFrame result;
		synchronized (this.convertedFrames) {
			if (timeUs <= this.lastFrameUs && !this.convertedFrames.isEmpty()) {
				CachedFrame first = this.convertedFrames.get(0);
				for (int i = 1; i < this.convertedFrames.size(); i++) {
					CachedFrame frame = this.convertedFrames.get(i);
					if (frame.timeUs >= timeUs) {
						return frame;
					}
				}
				result = first;
			} else {
				result = null;
			}
		}
		return result;
	}

	public final String getAudioPath() {
		if (this.mediaInfo.hasAudio()) {
			return this.mediaInfo.filePath;
		}
		return null;
	}

	public final int getRotatedWidth() {
		return (this.rotation == 90 || this.rotation == 270) ? this.height : this.width;
	}

	public final int getRotatedHeight() {
		return (this.rotation == 90 || this.rotation == 270) ? this.width : this.height;
	}

	/**
	 * Sources are tried in priority order, and only the first one that applies is started.
	 */
	public final void start() {
		if (this.hwConverter.hasConvertedFile()) {
			this.hwConverter.prepareConverted();
			this.hwConverter.setListener(this);
			this.hwConverter.start();
		} else if (ArrayUtil.isExtractMode()) {
			this.extractor = new BitmapFrameDecoder(this.filePath);
			this.extractor.setListener(new ExtractorEndListener(this));
			this.extractor.start(true);
			this.extractor.waitForFrame();
			// The second decoder feeds convertedFrames and is started only when open succeeds.
			this.fallbackExtractor = new FrameDecoder2(this.filePath);
			if (this.fallbackExtractor.open()) {
				this.fallbackExtractor.setListener(new ExtractedFrameSink(this));
				this.fallbackExtractor.start();
				this.fallbackExtractor.waitForFrame();
			}
		} else if (useSoftwarePath() && this.hwConverter.canConvert()) {
			this.hwConverter.prepareConvert();
			this.hwConverter.setListener(new HwConvertListener(this));
			this.hwConverter.start();
		} else {
			LSOLog.d("Convertor no work. use Extract  IDR frame.");
			// The IDR-only mode is recorded even when an existing decoder or cached frames mean no
			// new decoder is made.
			this.idrOnly = true;
			if (this.extractor == null && this.frames.isEmpty()) {
				this.extractor = new BitmapFrameDecoder(this.filePath);
				this.extractor.setListener(new IdrExtractListener(this));
				this.extractor.start(false);
			}
		}
	}

	/**
	 * Does nothing after release; otherwise every listener is told the frames are complete and the
	 * list is marked ready.
	 */
	public final void notifyListeners() {
		if (this.released.get()) {
			return;
		}
		synchronized (this.frames) {
			for (FrameListener2 listener : this.listeners) {
				listener.onComplete();
			}
			this.frameListReady.set(true);
		}
	}

	public final FrameSource getConverter() {
		return this.hwConverter;
	}

	/**
	 * Reports the converter's state only in IDR-only mode; in every other mode it returns false.
	 */
	public final boolean isDone() {
		if (this.idrOnly) {
			return this.hwConverter.isFinished();
		}
		return false;
	}

	public final void stopConverter() {
		if (this.hwConverter != null) {
			this.hwConverter.cancel();
		}
	}

	public final boolean isFrameReady() {
		return this.frameListReady.get();
	}

	public final List<Bitmap> getBitmaps() {
		List<Bitmap> bitmapList;
		synchronized (this.frames) {
			bitmapList = new ArrayList<Bitmap>();
			for (CachedFrame frame : this.frames) {
				bitmapList.add(frame.bitmap);
			}
		}
		return bitmapList;
	}

	public final String getFilePath() {
		return this.filePath;
	}

	public final long getDurationUs() {
		return this.durationUs;
	}

	public final long getFrameIntervalUs() {
		if (this.mediaInfo != null && this.mediaInfo.vFrameRate > 0.0f) {
			// 25 fps gives 40000 µs and 30 fps gives 33333 µs; an unknown or zero rate falls back
			// to 40000.
			return (long) (1000000.0f / this.mediaInfo.vFrameRate);
		}
		return 40000;
	}

	/**
	 * Returns at once while the converter runs. In extract mode it starts a conversion only when
	 * the global busy flag is clear, and sets the flag until HwConvertDoneListener clears it.
	 * Otherwise it opens a decoder into convertedFrames only if nothing has been converted and the
	 * IDR-only mode is off.
	 */
	public final void startFallback() {
		if (this.hwConverter != null && this.hwConverter.isRunning()) {
			return;
		}
		if (ArrayUtil.isExtractMode()) {
			if (useSoftwarePath() && this.hwConverter.canConvert() && !ArrayUtil.isConverterBusy()) {
				this.hwConverter.prepareConvert();
				this.hwConverter.setListener(new HwConvertDoneListener(this));
				this.hwConverter.start();
				ArrayUtil.setConverterBusy(true);
			}
		} else if (this.convertedFrames.isEmpty() && !this.idrOnly) {
			this.fallbackExtractor = new FrameDecoder2(this.filePath);
			if (this.fallbackExtractor.open()) {
				this.fallbackExtractor.setListener(new SoftwareFrameSink(this));
				this.fallbackExtractor.start();
			}
		}
	}

	public final void addRef() {
		this.refCount.incrementAndGet();
	}

	/**
	 * Resources are freed once, when the count drops to zero or below. Afterwards convertedFrames,
	 * fallbackExtractor and hwConverter are null, and frame callbacks are ignored through released.
	 */
	public final void release() {
		if (this.refCount.decrementAndGet() <= 0 && this.released.compareAndSet(false, true)) {
			// The instance is taken out of the shared pool first. Bitmaps in frames are only
			// dropped from the list, while those in convertedFrames are recycled and their files
			// deleted.
			FrameConverterPool.getInstance().remove(this);
			if (this.extractor != null) {
				this.extractor.stop();
				this.extractor = null;
			}
			if (this.fallbackExtractor != null) {
				this.fallbackExtractor.stop();
				this.fallbackExtractor = null;
			}
			this.frames.clear();
			if (this.convertedFrames != null) {
				for (CachedFrame frame : this.convertedFrames) {
					if (frame.bitmap != null && !frame.bitmap.isRecycled()) {
						frame.bitmap.recycle();
						frame.bitmap = null;
					}
					if (frame.path != null) {
						ByteStringUtil.deleteFile(frame.path);
						frame.path = null;
					}
				}
				this.convertedFrames.clear();
				this.convertedFrames = null;
			}
			if (this.hwConverter != null) {
				this.hwConverter.release();
				this.hwConverter = null;
			}
			LSOLog.d("video frame pool release...");
		}
	}
}

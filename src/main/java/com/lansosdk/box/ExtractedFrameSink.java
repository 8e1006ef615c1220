/*
 * Appends frames from the decoder that start opens in extract mode to the parent's
 * convertedFrames, under that list's lock and only before release, and updates lastFrameUs;
 * completion clears fallbackExtractor.
 */
package com.lansosdk.box;

final class ExtractedFrameSink implements FrameCallback {
	private VideoFrameExtractor extractor;

	ExtractedFrameSink(VideoFrameExtractor parent) {
		this.extractor = parent;
	}

	@Override
	public final void onComplete() {
		this.extractor.fallbackExtractor = null;
	}

	@Override
	public final void onFrame(CachedFrame frame) {
		if (!this.extractor.released.get()) {
			synchronized (this.extractor.convertedFrames) {
				this.extractor.convertedFrames.add(frame);
				this.extractor.lastFrameUs = frame.timeUs;
			}
		}
	}
}

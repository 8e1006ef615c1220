/*
 * Handles the converter started by startFallback in extract mode: frames are cached and forwarded
 * like the other listeners, and completion notifies listeners and then clears the global busy flag
 * that startFallback set, so another converter may start.
 */
package com.lansosdk.box;

import android.graphics.Bitmap;

final class HwConvertDoneListener implements FrameListener2 {
	private VideoFrameExtractor extractor;

	HwConvertDoneListener(VideoFrameExtractor parent) {
		this.extractor = parent;
	}

	@Override
	public final void onComplete() {
		this.extractor.notifyListeners();
		ArrayUtil.setConverterBusy(false);
	}

	@Override
	public final void onFrame(Bitmap bitmap, long timeUs) {
		if (!this.extractor.released.get()) {
			synchronized (this.extractor.frames) {
				this.extractor.frames.add(new CachedFrame(bitmap, timeUs));
				for (FrameListener2 listener : this.extractor.listeners) {
					listener.onFrame(bitmap, timeUs);
				}
			}
		}
	}
}

/*
 * Handles the converter started by start: before release, each frame is cached in the parent's
 * frames and forwarded to every listener under that list's lock; completion only notifies
 * listeners.
 */
package com.lansosdk.box;

import android.graphics.Bitmap;

final class HwConvertListener implements FrameListener2 {
	private VideoFrameExtractor extractor;

	HwConvertListener(VideoFrameExtractor parent) {
		this.extractor = parent;
	}

	@Override
	public final void onComplete() {
		this.extractor.notifyListeners();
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

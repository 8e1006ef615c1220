/*
 * Caches each frame from the extract-mode bitmap decoder in the parent's frames and forwards it to
 * every listener under that list's lock, skipping frames once the parent is released.
 */
package com.lansosdk.box;

import android.graphics.Bitmap;

final class ExtractorEndListener implements FrameListener2 {
	private VideoFrameExtractor extractor;

	ExtractorEndListener(VideoFrameExtractor parent) {
		this.extractor = parent;
	}

	@Override
	public final void onComplete() {
		this.extractor.notifyListeners();
		// The decoder is cleared after listeners are notified, so addListener reports completion
		// to listeners added later.
		this.extractor.extractor = null;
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

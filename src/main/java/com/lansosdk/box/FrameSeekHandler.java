/*
 * Serves seeks on the decoder thread. seekTo stores the time, resets the shared signal and posts a
 * message. handleMessage picks the matching captured frame, loads its bitmap and mask bytes into
 * the owner, then signals so the blocked getters return.
 */
package com.lansosdk.box;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class FrameSeekHandler extends Handler {
	private long seekTimeUs;
	private SegmentDecoder owner;

	FrameSeekHandler(SegmentDecoder decoder,  Looper looper) {
		super(looper);
		this.owner = decoder;
	}

	final void seekTo(long timeUs) {
		this.seekTimeUs = timeUs;
		owner.blockingSignal.reset();

		sendEmptyMessage(0);
	}

	@Override
	public final void handleMessage(Message message) {
		long timeUs = this.seekTimeUs;
		FrameInfo2 info;
		
		if (owner.frames.size() == 0) {
			info = null;
		} else {
			float rate = (float) timeUs / owner.durationUs;
			if (rate > 1) {
				rate = 1;
			}
			// Maps time to a frame by proportion: 1,000,000 us of 2,000,000 with 10 frames gives
			// rate 0.5 and index 5 - 1 = 4, and time 0 gives -1, which is clamped to 0.
			int index = (int) (rate * owner.frames.size()) - 1;
			if (index < 0) {
				index = 0;
			}

			info = owner.frames.get(index);

		}

		if (info == null || !ByteStringUtil.fileExists(info.bitmapPath) || !ByteStringUtil.fileExists(info.maskPath)) {
			LSOLog.e("get one frame error. info is " + info );
		} else {
			owner.decodedBitmap = BitmapFactory.decodeFile(info.bitmapPath);
			if (owner.pixelBuffer == null) {
				owner.pixelBuffer = new byte[owner.segmentInputWidth * owner.segmentInputHeight];
			}

			ArrayUtil.readFile(info.maskPath, owner.pixelBuffer, 0);
		}
		// Signals on the error path too, so waiting callers wake and see the previous bitmap and
		// bytes.
		owner.blockingSignal.signal();
	}
}

/*
 * Turns the latest rendered frame into files: it builds an ARGB bitmap from the owner's frame
 * bytes, saves it and the mask bytes, and appends a frame record with the current segment time. It
 * reads the owner's fields when it runs, so it sees whatever the render thread last wrote.
 */
package com.lansosdk.box;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

final class FrameCaptureTask implements Runnable {
	private SegmentDecoder owner;

	FrameCaptureTask(SegmentDecoder decoder) {
		this.owner = decoder;
	}

	@Override
	public final void run() {
		Bitmap img = Bitmap.createBitmap(owner.segmentWidth, owner.segmentHeight, Bitmap.Config.ARGB_8888);
		img.copyPixelsFromBuffer(ByteBuffer.wrap(owner.frameBytes));

		String imgpath = ArrayUtil.saveBitmap(img, "");

		String maskPath = ArrayUtil.saveBytes(owner.maskRgba);
		owner.frames.add(new FrameInfo2(owner, owner.currentTimeUs, imgpath, maskPath));
	}
}

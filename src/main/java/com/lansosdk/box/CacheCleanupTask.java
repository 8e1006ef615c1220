/*
 * Deletes each captured frame's cached mask and bitmap files; the decoder's release step queues it
 * on the executor.
 */
package com.lansosdk.box;

import java.util.Iterator;

final class CacheCleanupTask implements Runnable {
	private SegmentDecoder owner;

	CacheCleanupTask(SegmentDecoder decoder) {
		this.owner = decoder;
	}

	@Override
	public final void run() {
		FrameInfo2 info;
		String maskPath;
		// For each entry the body deletes the mask file, then the loop's update clause deletes the
		// bitmap file.
		for (Iterator iterator = owner.frames.iterator(); iterator.hasNext(); ByteStringUtil.deleteFile(info.bitmapPath)) {
			info = (FrameInfo2) iterator.next();
			maskPath = info.maskPath;
			ByteStringUtil.deleteFile(maskPath);
		}

	}
}

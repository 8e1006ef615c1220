/*
 * One captured frame: its bitmap and mask file paths, which seeking and cleanup read, and its
 * capture time in microseconds.
 */
package com.lansosdk.box;

final class FrameInfo2 {
	String bitmapPath;
	String maskPath;
	private SegmentDecoder owner;
	private long timestampUs;

	public FrameInfo2(SegmentDecoder decoder, long timeUs, String path, String maskpath ) {
		this.owner = decoder;
		this.timestampUs = timeUs;
		this.bitmapPath = path;
		this.maskPath = maskpath;
	}

}

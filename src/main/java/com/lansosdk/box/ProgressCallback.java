/*
 * Receives the segment-relative time of each rendered frame at or after the segment start, in
 * microseconds.
 */
package com.lansosdk.box;

public interface ProgressCallback{
	public void onProgress(long timeUs);

}

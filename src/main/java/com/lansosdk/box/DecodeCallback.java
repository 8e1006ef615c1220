/*
 * Called once, when the first captured frame and mask copies are ready.
 */
package com.lansosdk.box;

public interface DecodeCallback {

	public void onFrameReady();
	
}

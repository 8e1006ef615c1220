/*
 * Called after an uncancelled decode loop has finished its cleanup.
 */
package com.lansosdk.box;

public interface ReleaseCallback {

	public void onReleased();
	
}

/*
 * Forwards each frame reported through onFrameReady straight to the AECompositionRunnable passed
 * at construction, with no logic of its own.
 */
package com.lansosdk.box;

/**
 * AE合成的帧回调, 转发给AECompositionRunnable.
 */
public final class CompositionCallbackAdapter implements
		CompositionCallback {

	private AECompositionRunnable runnable;

	CompositionCallbackAdapter(AECompositionRunnable f) {
		runnable = f;
	}

	@Override
	public final void onFrameReady(FrameInfo frame) {
		runnable.processFrame(frame);
	}

}

/*
 * Polls the decoder every millisecond and cancels the owner's timer once the decoder state is zero
 * or above.
 */
package com.lansosdk.box;

import java.util.TimerTask;

final class DecoderWaitTask extends TimerTask {
	private SegmentDecoder owner;

	DecoderWaitTask(SegmentDecoder decoder) {
		this.owner = decoder;
	}

	@Override
	public final void run() {
		if (owner.decoder.getState() >= 0) {
			if (owner.timer != null) {
				owner.timer.cancel();
				owner.timer = null;
			}
		}
	}
}

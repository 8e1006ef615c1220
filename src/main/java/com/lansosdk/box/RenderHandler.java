/*
 * Drives the per-frame work of SegmentDecoder on the looper thread that run() prepares.
 * FrameDecoder is given this handler as its frame listener, and onFrame posts a render message.
 * Handling that message updates and draws the frame and reports progress. At each sampling
 * interval it also reads an input-size frame for mattingEntry.segmentRgba and an output-size
 * frame, and queues both for saving. Once the decoder ends or the range is passed, requestQuit
 * posts the message that quits the looper, so run() reaches its cleanup.
 */
package com.lansosdk.box;

import android.opengl.GLES20;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public final  class RenderHandler extends Handler implements FrameListener {
	/**
	 * Handling this value quits the looper; requestQuit sends it.
	 */
	private final int MSG_RENDER = 1;
	/**
	 * Handling this value renders a frame; onFrame sends it.
	 */
	private final int MSG_QUIT = 2;
	private WeakReference<SegmentDecoder> ownerRef;
	private SegmentDecoder owner;

	public RenderHandler(SegmentDecoder decoder,SegmentDecoder segmentdecoder) {
		this.owner = decoder;
		ownerRef = new WeakReference<SegmentDecoder>(segmentdecoder);
	}

	public final void requestQuit() {
		// Drops any queued render message first, so no frame is drawn after the quit is queued.
		this.removeMessages(MSG_QUIT);
		this.sendMessage(this.obtainMessage(MSG_RENDER));
	}

	@Override
	public final void onFrame(Layer layer, long timeUs) {

		if (!owner.endFlag.get()) {

			// Removing pending render messages keeps at most one queued, so slow rendering skips
			// frames instead of piling them up.
			this.removeMessages(MSG_QUIT);
			this.sendMessage(this.obtainMessage(MSG_QUIT));
		}
	}

	@Override
	public final void handleMessage(Message message) {
		int msg = message.what;

		SegmentDecoder segmentObj = ownerRef.get();
		if (segmentObj == null) {
			LSOLog.w("RenderHandler.handleMessage: weak ref is null");
			return;
		}

		if (msg == MSG_RENDER) {
			Looper.myLooper().quit();
		} else if (msg == MSG_QUIT) {

			segmentObj.renderer.makeCurrent();

			GlViewport.apply(segmentObj.segmentInputWidth,
					segmentObj.segmentInputHeight);
			LayerShader.begin(0, 0, 0, 0, 6);
			GlViewport.restore();

			GlHelper.clearColor(0, 0, 0, 0);
			GlHelper.clear(GLES20.GL_COLOR_BUFFER_BIT);

			segmentObj.decoder.updateFrame();

			// Frames before the segment start only advance the decoder; the else branch still
			// closes the shader pass begun above.
			if (segmentObj.decoder.getCurrentTimeUs() >= segmentObj.startTimeUs) {
				segmentObj.currentTimeUs = (segmentObj.decoder.getCurrentTimeUs() - segmentObj.startTimeUs);
				if (segmentObj.currentTimeUs < 0) {
					segmentObj.currentTimeUs = 0;
				}

				if (segmentObj.progressCallback != null) {
					segmentObj.progressCallback.onProgress(segmentObj.currentTimeUs);
				}
				
				// 每隔segmentIntervalUs抠图一次.
				if (segmentObj.currentTimeUs >= segmentObj.lastSegmentUs) {
					// Worked case at 50,000 us: a frame at 0 captures and sets the next mark to
					// 50,000, a frame at 33,333 is skipped, and one at 66,666 captures and moves
					// the mark to 116,666.
					segmentObj.lastSegmentUs = segmentObj.currentTimeUs + segmentObj.segmentIntervalUs;

					segmentObj.decoder.drawFrame();
					LayerShader.end();
					// Reader and buffer are created once, sized as row bytes times the model input
					// height.
					if (segmentObj.maskReader == null) {
						segmentObj.maskReader = new YuvFrameReader(segmentObj.segmentInputWidth,
								segmentObj.segmentInputHeight);
						segmentObj.maskBuffer = new byte[segmentObj.maskReader.getRowBytes()
								* segmentObj.segmentInputHeight];
					}

					if (segmentObj.maskReader.read(segmentObj.maskBuffer)) {
						segmentObj.maskRgba = segmentObj.mattingEntry.segmentRgba(segmentObj.maskBuffer);
					}

					if (segmentObj.frameRenderer == null) {
						segmentObj.frameRenderer = new PictureEncoder(segmentObj.segmentWidth, segmentObj.segmentHeight, segmentObj.segmentWidth, segmentObj.segmentHeight);
					}

					segmentObj.frameRenderer.bind();

					LayerShader.begin(0, 0, 0, 0, 7);
					segmentObj.decoder.drawFrame();
					LayerShader.end();

					if (segmentObj.frameReader == null) {
						segmentObj.frameReader = new YuvFrameReader(segmentObj.segmentWidth, segmentObj.segmentHeight);
						segmentObj.frameBytes = new byte[segmentObj.frameReader.getRowBytes()
								* segmentObj.segmentHeight];
					}

					// A capture needs both a mask and a successful frame read; the file saving
					// runs on the executor.
					if (segmentObj.maskRgba != null && segmentObj.frameReader.read(segmentObj.frameBytes)) {
						TaskExecutor.getInstance().execute(new FrameCaptureTask(segmentObj));

						// frames grows only when a queued capture task finishes, so the task just
						// queued may not count yet. The copies keep the returned arrays apart from
						// buffers reused on each capture, and finished stops a second call.
						if (!segmentObj.finished && segmentObj.decodeCallback != null && segmentObj.frames.size() > 0) {
							segmentObj.frameRgbaCopy = new byte[segmentObj.frameBytes.length];
							ArrayUtil.arrayCopy(segmentObj.frameBytes, 0, segmentObj.frameRgbaCopy, 0, segmentObj.frameBytes.length);

							segmentObj.maskRgbaCopy = new byte[segmentObj.maskRgba.length];
							ArrayUtil.arrayCopy(segmentObj.maskRgba, 0, segmentObj.maskRgbaCopy, 0, segmentObj.maskRgba.length);
							segmentObj.decodeCallback.onFrameReady();
							segmentObj.finished = true;
						}
					}

					segmentObj.frameRenderer.unbind();
				} else {
					LayerShader.end();
				}
				
				
				if (segmentObj.decoder.getState() < 0) {
					segmentObj.startTimer();
				}

			} else {
				LayerShader.end();
			}

			// Example: for a 2,000,000 to 10,000,000 us range this fires once currentTimeUs passes
			// 8,000,000. Setting endFlag stops onFrame from posting more renders.
			if (segmentObj.decoder.isEnd()
					|| segmentObj.currentTimeUs > (segmentObj.endTimeUs - segmentObj.startTimeUs)) {
				segmentObj.renderHandler.requestQuit();
				segmentObj.endFlag.set(true);
			}
		}
	}

}

/*
 * Layer that draws a bitmap taken from a shared FrameSource. The bitmap is uploaded once, on the
 * first draw. In frame mode the first output texture is stored and redrawn on every later output
 * instead of rendering again. onLayerInit picks a scale type and marks the layer ready, which
 * wakes waitLayerInit, and release resets the stored textures.
 */
package com.lansosdk.box;

import android.content.Context;

public final class TextureFrameLayer extends LSOLayer {

	private final Object lock = new Object();

	private int textureId = -1;
	private FrameSource frameSource;
	private boolean initDone=false;
	private volatile boolean ready = false;

	private int frameWidth ;
	private int frameHeight ;
	private int bufferTexture = -1;
	/**
	 * 共享FrameSource图层.
	 */
	public TextureFrameLayer(FrameSource frameSource, Context context) {
		super(3, context);
		this.frameSource = frameSource;
		frameWidth = frameSource.getWidth();
		frameHeight = frameSource.getHeight();
		
		super.setMediaInfo(frameSource.getPath(), frameWidth,frameHeight, Long.MAX_VALUE);
		initDone=false;
	}

	@Override
	protected int onLayerInit() {
		super.onLayerInit();
		
		int texWidth = frameWidth;
		int texHeight = frameHeight;
		if (scaleType == LSOScaleType.NONE) {
			// Example: 1280x720 on a 1920x1080 pad draws at original size, while 1920x1080 on a
			// 1280x720 pad uses the video scale type.
			if (texWidth <= this.drawPadWidth && texHeight <= this.drawPadHeight) {
				setScaleType(LSOScaleType.ORIGINAL);
			} else {
				setScaleType(LSOScaleType.VIDEO_SCALE_TYPE);
			}
		}
		synchronized (lock) {
			ready = true;
			lock.notify();
		}
		return 0;
	}

	@Override
	protected void onLayerRelease(boolean isLoss) {
		super.onLayerRelease(isLoss);
		bufferTexture=-1;
		ready = false;
		FloatBuffers.releaseTexture(textureId);
		textureId = -1;
	}

	@Override
	protected boolean waitLayerInit() {

		synchronized (lock) {
			try {
				if (!ready) {
					// Waits at most 1000 ms and returns whether init has run.
					lock.wait(1000);
				}
			} catch (Exception e) {
				LSOLog.e(" layer wait init time out...500");
			}
		}

		return ready;
	}

	@Override
	protected void releaseLayer() {
		super.releaseLayer();
		if (textureId != -1) {
			FloatBuffers.releaseTexture(textureId);
			textureId = -1;
		}
	}

	@Override
	protected void onLayerDraw() {
		// Once a frame-mode texture is stored, drawing is skipped and drawLayerOutput reuses that
		// texture.
		if (frameMode.get() && bufferTexture != -1) {
			return;
		}
		if (textureId == -1) {
			textureId = FloatBuffers.loadTexture(frameSource.getBitmap(),-1, false);
		}
		setDrawTexture(textureId);
		super.onLayerDraw();
	}

	/**
	 * 帧模式下, 第一次记录当前纹理, 之后直接绘制记录的纹理.
	 */
	@Override
	protected void drawLayerOutput() {
		
		if(frameMode.get()){
			if(bufferTexture == -1){
				// Captures the texture just drawn; onLayerRelease resets it, so frame mode
				// captures again.
				bufferTexture=currentTexture;
				super.drawLayerOutput();
			}else{
				textureRenderer.draw(bufferTexture);
			}
		}else{
			super.drawLayerOutput();
		}
	 
	}
	@Override
	protected void onLayerRemove() {
		super.onLayerRemove();
		releaseLayer();
	}

}

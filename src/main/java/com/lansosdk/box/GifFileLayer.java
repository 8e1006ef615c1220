/*
 * A layer that shows a GIF through a GifFrameSource, built either from a source the caller
 * prepares and sizes or from a file path probed with MediaInfo. drawFrame turns composition time
 * into a GIF timestamp, decodes into pixelBuffer only when that timestamp changes, and uploads the
 * pixels into a reused texture for LSOLayer to draw. onPrepare and awaitPrepared share lock and
 * frameReady as a handshake, and onRelease frees the source.
 */
package com.lansosdk.box;

import android.content.Context;

import java.nio.ByteBuffer;

/**
 * gif图层代表一个gif文件对应的图层.
 */
public final class GifFileLayer extends LSOLayer {
	private final Object lock = new Object();
	private volatile boolean frameReady = false;
	private byte[] pixelBuffer = null;

	private int textureHandle = -1;
	private long lastPts = -1;

	private GifFrameSource gifDecoder;
	/**
	 * @param gif    gif解码源
	 * @param width  gif宽度
	 * @param height gif高度
	 * @param context
	 */
	public GifFileLayer(GifFrameSource gif,int width,int height,Context context) {
		super(6, context);
		
		// Prepares the caller's source before its duration is read. pixelBuffer is sized from the
		// given width and height rather than from the source.
		gif.prepare();
		 
		pixelBuffer = new byte[width * height * 4];
		this.gifDecoder = gif;
		setSource(gif.getPath(), width, height, gifDecoder.getDurationUs());
	}

	/**
	 * @param gifPath gif文件的路径
	 */
	public GifFileLayer(String gifPath,Context context) {
		super(6, context);
		
		MediaInfo gifInfo = new MediaInfo(gifPath);
		// When the probe fails, the layer gets a 0 × 0 source with zero duration, and gifDecoder
		// and pixelBuffer stay null.
		if(gifInfo.prepare()==false){
			int w=0,h=0;
			long duration=0;
			setSource(gifPath, w, h, duration);
			return;
		}else{
			int w = gifInfo.getWidth();
			int h = gifInfo.getHeight();
			pixelBuffer = new byte[w * h * 4];
			gifDecoder = new GifFrameSource(gifPath, w, h);
			// run() is called before getDurationUs is read for setSource.
			gifDecoder.run();
			setSource(gifPath, w, h, gifDecoder.getDurationUs());
		}
	}

	@Override
	protected int onPrepare() {
		super.onPrepare();
		setScaleType(LSOScaleType.ORIGINAL);
		synchronized (lock) {
			frameReady = true;
			lock.notify();
		}
		return 0;
	}

	@Override
	protected void onReplay(boolean forReplay) {
		
	}

	/**
	 * 阻塞等待, 直到 onPrepare() 再次被调用.
	 */
	@Override
	protected boolean awaitPrepared() {
		synchronized (lock) {
			// Same handshake as in the other GIF layer: only a later onPrepare ends the wait,
			// interrupts are ignored, and the method returns true.
			frameReady = false;
			while (!frameReady) {
				try {
					lock.wait();
				} catch (InterruptedException e) {
				}
			}
		}
		return frameReady;
	}

	/**
	 * Returns null after onRelease or after a failed probe in the path constructor.
	 */
	public GifFrameSource getDecoder() {
		return gifDecoder;
	}

	@Override
	protected void drawFrame() {
		/**
		 * 当前动画时间戳-开始绘制的时间戳就是对应的gif时间戳. 例如:开始绘制时间是2.0S, 结束是10S.
		 * 则8S时取得的就是gif的6.0S时间的帧.
		 */
		long gifPts = (this.currentTimeUs - getStartTimeOfComp()) ;

		// Re-decodes and re-uploads only when the GIF timestamp changes or no texture exists yet.
		if (gifPts != lastPts || textureHandle == -1) {
			if (gifDecoder.getFrame(pixelBuffer, gifPts) == false) {
				String errMsg = "gif layer get frame error . want pts: "+gifPts;
				LSOLog.e(errMsg);
			}
			lastPts = gifPts;
			textureHandle = FloatBuffers.loadTexture(ByteBuffer.wrap(pixelBuffer), frameWidth, frameHeight, textureHandle);
		}

		setTextureId(textureHandle);
		super.drawFrame();

	}


	/**
	 * gif图层无法获取缩略图。
	 */
	@Override
	public void getThumbnailAsync(OnObdeTixThumbnailBitmapListener callback){
		String errorInfo="getThumbnailAsync error. gif layer not support.";
		LSOLog.e(errorInfo);
		callback.onCompleted(false);
	}
	/**
	 * 释放资源.
	 */
	@Override
	protected void onRelease() {
		super.onRelease();
		// The null check covers a failed probe and a repeated release. Setting the field to null
		// makes a second release a no-op.
		if (gifDecoder != null) {
			gifDecoder.release();
			gifDecoder = null;
		}
	}

}

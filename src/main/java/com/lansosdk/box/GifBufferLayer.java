/*
 * A layer that shows frames from a GifDecoder. On each drawFrame it turns composition time into a
 * GIF timestamp, decodes into pixelBuffer only when that timestamp changed, uploads the pixels
 * into a reused texture, and hands the texture to LSOLayer for drawing. onPrepare and
 * awaitPrepared share lock and frameReady as a handshake.
 */
package com.lansosdk.box;

import android.content.Context;

import java.nio.ByteBuffer;

/**
 * 代表一个GIF图层.
 */
public final class GifBufferLayer extends LSOLayer {
	/**
	 * lock and frameReady let awaitPrepared block until onPrepare runs.
	 */
	private final Object lock = new Object();
	private volatile boolean frameReady = false;
	private byte[] pixelBuffer = null;

	private int textureHandle = -1;
	private long lastPts = -1;

	private GifDecoder gifDecoder;

	/**
	 * 创建一个图层.
	 * 
	 * @param gifDecoder  gif解码器
	 */
	public GifBufferLayer(GifDecoder gifDecoder,Context context) {
		super(6, context);
		this.gifDecoder = gifDecoder;
		// Four bytes per pixel at the decoder's size, which getFrame fills on each changed
		// timestamp.
		pixelBuffer = new byte[gifDecoder.getWidth() * gifDecoder.getHeight() * 4];
		setSource(gifDecoder.path, gifDecoder.getWidth(), gifDecoder.getHeight(), gifDecoder.getDurationUs());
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
			// Clears the flag first, so only an onPrepare that runs after this call releases the
			// wait. Interrupts are swallowed and the loop waits again, so the method only ever
			// returns true.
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

	@Override
	protected void drawFrame() {
		/**
		 * 当前动画时间戳-开始绘制的时间戳就是对应的gif时间戳. 例如:开始绘制时间是2.0S, 结束是10S.
		 * 则8S时取得的就是gif的6.0S时间的帧.
		 */
		long gifPts = (this.currentTimeUs - getStartTimeOfComp()) ;

		// A repeated timestamp skips decoding and uploading. The -1 handle forces the first
		// upload, and the previous handle is passed back in to loadTexture.
		if (gifPts != lastPts || textureHandle == -1) {
			if (gifDecoder.getFrame(gifPts, pixelBuffer) == false) {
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
	}
}

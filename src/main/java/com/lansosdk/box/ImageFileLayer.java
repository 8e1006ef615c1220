/*
 * Image layer that draws a still file or, in frame mode, a frame file from an ImageSource chosen
 * by the current time. Outside frame mode the media file is decoded into a texture on the first
 * draw and then reused. In frame mode each draw decodes the file for the current frame time and
 * uploads it into the same texture id. Releasing deletes the texture, so the next draw loads it
 * again.
 */
package com.lansosdk.box;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class ImageFileLayer extends LSOLayer {
	private ImageSource source;
	private Object lock = new Object();

	private volatile boolean ready = false;

	private String cacheKey = null;
	private int textureId = -1;
	private MediaProbe media;

	/**
	 * 本地的图片图层. 未设置帧模式时显示原图, 否则从ImageSource按当前时间读取帧.
	 */
	public ImageFileLayer(MediaProbe media, Context context) {
		super(7, context);
		this.media = media;
		int tempWidth = media.getWidth();
		int tempHeight = media.getHeight();
		this.setMediaInfo(media.filePath, tempWidth, tempHeight, Long.MAX_VALUE);
	}

	@Override
	protected int onLayerInit() {
		super.onLayerInit();
		if (scaleType == LSOScaleType.NONE) {
			setScaleType(LSOScaleType.VIDEO_SCALE_TYPE);
		}
		return 0;
	}

	public void setSource(ImageSource source) {
		this.source = source;
	}

	@Override
	protected void onLayerRelease(boolean isLoss) {
		super.onLayerRelease(isLoss);

		FloatBuffers.deleteTexture(textureId);
		textureId = -1;
	}

	@Override
	protected void onLayerDraw() {
		Bitmap bmp = null;
		if (!frameMode.get()) {
			if (textureId == -1) {
				bmp = ArrayUtil.decodeBitmap(media.filePath);
				textureId = FloatBuffers.loadTexture(bmp, -1, true);
			}
		} else {
			if (source != null) {
				// A failed decode keeps the previous texture, so the last good frame stays on
				// screen.
				bmp = BitmapFactory.decodeFile(source.getFramePath(frameTimeUs));
				if (bmp != null) {
					textureId = FloatBuffers.loadTexture(bmp, textureId, true);
				}
			}

		}
		setDrawTexture(textureId);
		super.onLayerDraw();
	}

	@Override
	public String getCacheKey() {

		// Built once and then cached: a duration of 5,000,000 us becomes 5.0 seconds. With no
		// source the key stays null and is tried again on the next call.
		if (cacheKey == null) {
			if (source != null) {
				long duraitonUs = source.getDurationUs();
				String file = source.getFilePath();
				cacheKey = new CacheKeyBuilder().build(file, 0.0f,
						(duraitonUs / 1000000.0f));
			}
		}
		return cacheKey;
	}

	@Override
	protected void onLayerRemove() {
		super.onLayerRemove();
	}

}

/*
 * Layer that shows a still bitmap after segmenting it. The bitmap is uploaded once as a texture.
 * Each update runs it through MattingSegmenter and mixes the result into an offscreen target, and
 * the draw step renders the layer texture through a transform renderer. onInit sizes the layer to
 * fit the pad, then marks it ready and wakes any thread blocked in waitInit. GL objects are
 * created lazily on the GL thread and freed in onRelease.
 */
package com.lansosdk.box;

import android.graphics.Bitmap;

import com.lansosdk.box.shader.DrawMode;
import com.lansosdk.box.shader.MixProgram;
import com.lansosdk.box.shader.ShapeDrawer;

public final class SegmentBitmapLayer extends Layer {

	private final VertexQuad vertexQuad = new VertexQuad(QuadCoords.RECTANGLE);
	private ShapeDrawer segmentPipeline;
	private FilterRenderer filterRenderer;
	
	private final Object lock = new Object();
	private float[] transformMatrix = new float[16];
	private int maskTexture = -1;
	private Bitmap sourceBitmap = null;
	private volatile boolean frameReady = false;
	private float scaleX = 1f;
	private float scaleY = 1f;
	private boolean initialized = false;
	private MattingSegmenter segmentRenderer = null;
	private int bitmapWidth;
	private int bitmapHeight;

	private boolean flipY;

	/**
	 * The texture size is the prepared bitmap's size, not the desired layer size.
	 */
	public SegmentBitmapLayer(Bitmap bitmap, int desireWidth, int desireHeight) {
		super(desireWidth, desireHeight, null, DrawPadUpdateMode.AUTO_FLUSH);
		sourceBitmap = ArrayUtil.prepareBitmap(bitmap);
		bitmapWidth = sourceBitmap.getWidth();
		bitmapHeight = sourceBitmap.getHeight();

		textureWidth = bitmapWidth;
		textureHeight = bitmapHeight;

		flipY = true;

		renderer = new TransformRenderer(vertexQuad);
	}

	@Override
	protected int onInit() {
		super.onInit();

		// Later calls return early, so sizing and GL objects are built once.
		if (initialized)
			return 0;

		if (padWidth > 0 && padHeight > 0) {
			// The ortho projection spans pad pixels and the quad is centred, so the sizes below
			// are in pad pixels.
			MatrixUtils.setOrtho(transformMatrix, 0.0f, padWidth, 0.0f, padHeight);
			renderer.setPosition((float) padWidth / 2, (float) padHeight / 2);

			int texWidth = bitmapWidth;
			int texHeight = bitmapHeight;
			int targetWidth = this.padWidth;
			int targetHeight = this.padHeight;

			// 图片任一边超出目标区域时, 按宽高比缩小到目标区域内.
			if (texWidth > targetWidth || texHeight > targetHeight) {
				// Example: a 4000x3000 bitmap on a 1280x720 pad is narrower than the pad, so the
				// height limits it: (4000*720/3000) x 720 = 960x720.
				float fitWidth = 1.0f;
				float fitHeight = 1.0f;
				// A bitmap wider than the pad takes this branch: 2000x500 on 1280x720 gives 1280 x
				// (500*1280/2000) = 1280x320.
				if ((float) texWidth / texHeight > (float) targetWidth / targetHeight) {
					fitWidth = targetWidth;
					fitHeight = (float) texHeight * targetWidth / texWidth;

				} else {
					fitWidth = (float) texWidth * targetHeight / texHeight;
					fitHeight = targetHeight;
				}
				layerWidth = (int) fitWidth; 
				layerHeight = (int) fitHeight;
				if (renderer != null) {
				
					renderer.setSize(fitWidth * scaleX, fitHeight * scaleY);
				}
			}else{ 
				// Bitmaps that fit keep their own size: 640x480 on 1280x720 stays 640x480.
				layerWidth = texWidth ; 
				layerHeight = texHeight   ;
				if (renderer != null) {
				
					renderer.setSize(layerWidth * scaleX, layerHeight * scaleY );
				}
			}
			 setViewPort();
		}
		setViewPort();
 
		setTextureSize(bitmapWidth, bitmapHeight);
		
		this.initialized = true;

		segmentPipeline = new ShapeDrawer(new MixProgram());

		this.filterRenderer = new FilterRenderer(textureWidth, textureHeight );

		// Wakes a thread blocked in waitInit. frameReady is volatile, so the flag can also be read
		// outside the lock.
		synchronized (lock) {
			frameReady = true;
			lock.notify();
		}

		return 0;
	}

	@Override
	protected void onUpdate() {

		if (!initialized)
			onInit();

		// The bitmap is uploaded only once; onRelease resets the texture to -1, so a later update
		// uploads it again.
		if (sourceBitmap != null && maskTexture == -1) {
			maskTexture = FloatBuffers.loadTexture(sourceBitmap, -1, flipY);
		}

		// If segmentation returns -1 or throws, the raw bitmap texture is output instead.
		int outputTexture = maskTexture;
		try {
			if (segmentRenderer == null) {
				segmentRenderer = new MattingSegmenter();
			}

			final int matteTexture = segmentRenderer.segment(false,maskTexture, FloatBuffers.defaultMatrix, textureWidth, textureHeight);

			if (matteTexture != -1) {
				MixProgram program = (MixProgram) segmentPipeline.getProgram();
				// The matte is handed to the mix program, then the bitmap texture is drawn through
				// it into filterRenderer's target.
				program.setTextureId(matteTexture);

				filterRenderer.begin();

				if (segmentPipeline != null) {
					segmentPipeline.draw(DrawMode.NORMAL, maskTexture, FloatBuffers.defaultMatrix);
				}

				GlHelper.useProgram(0);
				// maskTexture keeps the first upload, so every update segments and mixes that
				// upload and outputs the mixed result.
				outputTexture = filterRenderer.end();
			}
		} catch (Exception e) {
			LSOLog.e("segment bitmap error", e);
		}
		super.onUpdate();
		setOutputTexture(outputTexture);
	}

	@Override
	protected void onDraw() {
		if (!isVisible()) {
			return ;
		}

		// Uses the ortho matrix from onInit and the layer alpha.
		renderer.draw(inputTexture, transformMatrix, getAlpha());
	}

	@Override
	protected void onRelease() {
		super.onRelease();
		if (maskTexture != -1) {
			FloatBuffers.deleteTexture(maskTexture);
			maskTexture = -1;
		}
		if (segmentRenderer != null) {
			segmentRenderer.release();
			segmentRenderer = null;
		}
		if (filterRenderer != null) {
			filterRenderer.release();
			filterRenderer = null;
		}
	}

	/**
	 * Waits at most 500 ms for onInit and returns whether it has run.
	 */
	@Override
	protected boolean waitInit() {
		synchronized (lock) {
			try {
				if (!frameReady)
					lock.wait(500);
			} catch (Exception e) {
			}
		}
		return frameReady;
	}

	@Override
	protected boolean isAvailable() {
		return true;
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}

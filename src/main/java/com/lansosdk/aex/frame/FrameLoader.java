/*
 * Holds one pending frame source and turns it into a live decoder or image segmenter when decode
 * runs. The source is either a ready bitmap or a file path with an optional media probe and time
 * range. setBitmap and setSource only stage work and flip two atomic flags. decode consumes those
 * flags: a staged bitmap is reported once with no work, while a staged source first releases the
 * previous decoder, segmenter and bitmap and then builds new ones. Unless setDrawRect was called
 * after the last setViewSize, decode fits the media size into the view and centers it there.
 * getInstance hands out a lazily created shared loader, and release clears it.
 */
package com.lansosdk.aex.frame;

import android.graphics.Bitmap;

import com.lansosdk.box.ArrayUtil;
import com.lansosdk.box.BitmapSegmenter;
import com.lansosdk.box.LSOLog;
import com.lansosdk.box.LSOObject;
import com.lansosdk.box.LayerSize;
import com.lansosdk.box.MediaDecoder;
import com.lansosdk.box.MediaProbe;
import com.lansosdk.box.ProgressCallback;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FrameLoader extends LSOObject
{
	/**
	 * Created lazily by getInstance without locking. release sets it back to null, so the next
	 * getInstance call builds a fresh loader.
	 */
	private static FrameLoader instance = null;

	/**
	 * True after setDrawRect, and decode then keeps the caller's draw size and center instead of
	 * fitting them to the view. setViewSize and release clear it.
	 */
	private boolean customBounds = false;

	private int viewWidth;
	private int viewHeight;

	private int drawWidth;
	private int drawHeight;

	private int centerX;
	private int centerY;

	/**
	 * Set by setSource and cleared when decode consumes it, or by setBitmap and release.
	 */
	private AtomicBoolean sourceReady = new AtomicBoolean(false);
	/**
	 * Set by setBitmap. decode clears it and returns true without decoding anything.
	 */
	private AtomicBoolean bitmapReady = new AtomicBoolean(false);

	private BitmapSegmenter segmenter;
	
	private String path;
	private MediaProbe mediaSource;
	private long startUs;
	private long endUs;
	public MediaDecoder decoder;
	public Bitmap bitmap;

	public FrameLoader()
	{
	}

	public static FrameLoader getInstance()
	{
		if (instance == null)
		{
			instance = new FrameLoader();
		}

		return instance;
	}

	public final void setViewSize(int viewWidth, int viewHeight)
	{
		this.viewWidth = viewWidth;
		this.viewHeight = viewHeight;
		// Calling this after setDrawRect drops the custom rect, so the next decode recomputes the
		// size from the view.
		this.customBounds = false;
	}

	public final void setDrawRect(int drawWidth, int drawHeight, int centerX, int centerY)
	{
		synchronized (this)
		{
			this.drawWidth = drawWidth;
			this.drawHeight = drawHeight;
			this.centerX = centerX;
			this.centerY = centerY;
			this.customBounds = true;
		}
	}

	public final void setBitmap(Bitmap b)
	{
		synchronized (this)
		{
			if (this.mediaSource != null)
			{
				this.mediaSource.release();
				this.mediaSource = null;
			}

			this.bitmap = b;
			this.path = null;

			// A staged source is discarded, so a later decode reports only this bitmap.
			this.sourceReady.set(false);
			this.bitmapReady.set(true);
		}
	}

	public final void setSource(String path, MediaProbe probe, long startUs, long endUs)
	{
		synchronized (this)
		{
			// The previous probe is released before the new one is adopted. A null probe makes decode treat
			// the path as an image.
			if (this.mediaSource != null)
			{
				this.mediaSource.release();
				this.mediaSource = null;
			}

			this.mediaSource = probe;
			this.startUs = startUs;
			this.endUs = endUs;
			this.path = path;

			this.sourceReady.set(true);
		}
	}

	public final boolean decode(ProgressCallback bar)
	{
		// A staged bitmap takes priority over a staged source and is reported exactly once.
		if (this.bitmapReady.get())
		{
			this.bitmapReady.set(false);
			return true;
		}
		else if (!this.sourceReady.get())
		{
			return false;
		}

		if (this.decoder != null)
		{
			this.decoder.release();
			this.decoder = null;
		}

		if (this.segmenter != null)
		{
			this.segmenter.release();
			this.segmenter = null;
		}

		// Any bitmap from an earlier decode or setBitmap is recycled here, so callers must not
		// keep drawing it once a new source is decoded.
		if (this.bitmap != null && !this.bitmap.isRecycled())
		{
			this.bitmap.recycle();
			this.bitmap = null;
		}

		bar.onProgress(0);

		// A null probe means the path is a still image: it is decoded to a bitmap and also handed
		// to a segmenter.
		if (this.mediaSource == null)
		{
			try
			{
				this.bitmap = ArrayUtil.decodeBitmap(this.path);

				this.segmenter = new BitmapSegmenter(null, this.path);
				this.segmenter.setListener(new SegmentListener(this));
				this.segmenter.prepare();
				this.segmenter.start();

				if (!this.customBounds)
				{
					LayerSize data;
						
						data = ArrayUtil.fitSize(this.bitmap.getWidth(),
								this.bitmap.getHeight(), this.viewWidth, this.viewHeight);
					
					this.drawWidth = data.width;
					this.drawHeight = data.height;
					// The center is the view midpoint with integer division: a 1081x1920 view
					// gives (540, 960).
					this.centerX = this.viewWidth / 2;
					this.centerY = this.viewHeight / 2;
				}
			}
			catch (Exception error)
			{
				// A failure is only logged; decode still clears sourceReady and returns true, so
				// bitmap or segmenter may be left null.
				LSOLog.e("bitmap segment error. ", error);
			}
		}
		else
		{
			this.decoder = new MediaDecoder(this.mediaSource,
					this.startUs, this.endUs);
			// Decoder progress for the [startUs, endUs] range reaches bar through PercentListener.
			this.decoder.setListener(new PercentListener(this, bar));
			this.decoder.prepare();
			this.decoder.start();

			if (!this.customBounds)
			{
				LayerSize data = ArrayUtil.fitSize(this.decoder.getWidth(),
						this.decoder.getHeight(), this.viewWidth, this.viewHeight);
				
				this.drawWidth = data.width;
				this.drawHeight = data.height;
				this.centerX = this.viewWidth / 2;
				this.centerY = this.viewHeight / 2;
			}
		}

		// Once consumed, further decode calls return false until setSource or setBitmap stages
		// something again.
		this.sourceReady.set(false);
		return true;
	}

	public final int getDrawWidth()
	{
		return this.drawWidth;
	}

	public final int getDrawHeight()
	{
		return this.drawHeight;
	}

	public final int getCenterX()
	{
		return this.centerX;
	}

	public final int getCenterY()
	{
		return this.centerY;
	}

	@Override
	public final void release()
	{
		// Frees the probe, decoder and segmenter; the bitmap field and bitmapReady flag are left
		// as they are.
		this.path = null;
		this.sourceReady.set(false);

		if (this.mediaSource != null)
		{
			this.mediaSource.release();
			this.mediaSource = null;
		}

		this.mediaSource = null;
		this.startUs = 0;
		this.endUs = 0;

		if (this.decoder != null)
		{
			this.decoder.release();
			this.decoder = null;
		}

		if (this.segmenter != null)
		{
			this.segmenter.release();
			this.segmenter = null;
		}

		this.customBounds = false;

		FrameLoader.instance = null;
	}
}

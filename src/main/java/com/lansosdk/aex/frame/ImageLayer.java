/*
 * Describes one composition layer and turns its content into something drawable: a GL texture from
 * a still bitmap, or a MediaFrameDrawer for video. setSource, setStillBitmap and setMediaSource
 * choose the content and set state to bitmap or media. render consumes that state: it tears down
 * the previous drawer and texture, builds the new one, and returns state to none, so later renders
 * do nothing until new content is set. When reloadPending is set, the source setters also stage
 * the content on the shared FrameLoader and reset position. dirty and sizeDirty record pixel and
 * crop changes for the consumer to read and clear.
 */
package com.lansosdk.aex.frame;

import android.graphics.Bitmap;

import com.lansosdk.aex.model.frames.FrameEntry;
import com.lansosdk.box.ArrayUtil;
import com.lansosdk.box.FloatBuffers;
import com.lansosdk.box.ImageSource;
import com.lansosdk.box.LSOLog;
import com.lansosdk.box.LSOScaleType;
import com.lansosdk.box.LayerRenderer;
import com.lansosdk.box.MediaFrameDrawer;
import com.lansosdk.box.MediaProbe;
import com.lansosdk.box.ProgressCallback;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class ImageLayer
{
	public String imageId;
	public String imageName;
	public int imageWidth;
	public int imageHeight;
	public float compWidth;   //合成的宽
	public float compHeight;  //合成的高
	public int inFrame;
	public int outFrame;
	public int totalFrames;
	private int cropX;
	private int cropY;
	private int cropWidth;
	private int cropHeight;
	private int textureWidth;
	private int textureHeight;
	
	private MediaFrameDrawer drawer;
	public long startUs;
	public long durationUs;
	public float speed;
	
	public long lastRequestUs;
	/**
	 * 40,000 µs is one frame at 25 frames per second.
	 */
	public long frameIntervalUs = 40_000L;
	/**
	 * Guards the content state and the two source fields. setMediaSource takes both this lock and
	 * the object monitor.
	 */
	private Object lock = new Object();
	
	/**
	 * Looked up by list index in getFrameAt and by frameIndex in findFrameAt.
	 */
	private ArrayList<FrameEntry> frames = new ArrayList<FrameEntry>();
	
	public Bitmap bitmap = null;
	
	/**
	 * When set, the next source setter also pushes its content to the shared FrameLoader and then
	 * clears the flag.
	 */
	private AtomicBoolean reloadPending = new AtomicBoolean(false);
	public ImageSource source = null;
	private int textureId = -1;
	/**
	 * Set by setBitmap, setBitmapFromPath, markDirty and every successful render; read by isDirty
	 * and cleared by clearDirty.
	 */
	private AtomicBoolean dirty = new AtomicBoolean(false);
	/**
	 * The kind of content waiting for render; render resets it to StateNone.
	 */
	private AtomicInteger state = new AtomicInteger(StateNone);
	
	private boolean stopped = false;
	/**
	 * Set by setCrop; cleared by clearSizeDirty or by any of the four crop getters.
	 */
	private AtomicBoolean sizeDirty = new AtomicBoolean(false);
	
	private static final int StateNone = 0; // 空
	private static final int StateBitmap = 1; // 静态图
	private static final int StateMedia = 2; // 视频
	
	public MediaProbe mediaSource = null;
	private long startTimeUs = 0;
	public final LayerInfo layerInfo;
	public LSOScaleType scaleType= LSOScaleType.CROP_FILL_COMPOSITION;
	
	
	private int position = 0;
	private void reset()
	{
		synchronized (lock)
		{
			state.set(StateNone);
			mediaSource = null;
		}
	}

	public ImageLayer()
	{
		this.layerInfo = null;
	}
	
	public ImageLayer(LayerInfo layerInfo)
	{
		this.layerInfo = layerInfo;
		
		// Renders layerInfo.text into the bitmap at the layer width, with fontSize truncated to
		// int (24.7 becomes 24).
		this.bitmap=ArrayUtil.createBitmap(layerInfo.text, layerInfo.width, (int) layerInfo.fontSize); 
	}
	/**
	 * 获取视频在当前帧范围内的当前要画的哪一帧.
	 */
	public final int getFrameAtTimeUs(long currentTimeUs)
	{
		synchronized (lock) {
			if(drawer!=null)
			{
				// Returns -1 when there is no drawer, which is the case before a media render,
				// after a failed prepare, or after releaseAll.
				return drawer.getFrameAtTimeUs(currentTimeUs);
			}else
			{
				LSOLog.e("getFrameAtTimeUs ERROR. draw is null");
				return -1;
			}
		}
	}

	public final synchronized FrameEntry getFrameAt(int timeIndex)
	{
		// An index at or past the end clamps to the last entry: with 5 frames, index 5 or 9
		// returns entry 4. The list must not be empty and the index must not be negative.
		if (timeIndex > this.frames.size())
		{
			return this.frames.get(frames.size()-1);
		}
		if (timeIndex == this.frames.size())
		{
			return this.frames.get(frames.size()-1);
		}
		return this.frames.get(timeIndex);
	}

	public final void setCrop(int x, int y, int width, int height)
	{
		this.cropX = x;
		this.cropY = y;
		this.cropWidth = width;
		this.cropHeight = height;
		// Each crop getter clears this flag, so reading any one of them counts as consuming the
		// change.
		this.sizeDirty.set(true);
	}

	public final void setBitmap(Bitmap bmp)
	{
		if (bmp == null || bmp.isRecycled())
		{
			return;
		}

		synchronized (this)
		{
			if (this.bitmap != null && !this.bitmap.isRecycled())
			{
				// The replaced bitmap is recycled, so it must not be shared elsewhere.
				this.bitmap.recycle();
			}

			this.bitmap = bmp;
			this.dirty.set(true);
		}
	}

	public final synchronized void addFrame(FrameEntry file)
	{
		this.frames.add(file);
	}

	public final void setSource(ImageSource src)
	{
		this.reset();

		synchronized (this.lock)
		{
				this.source = src;

				if (this.reloadPending.get())
				{
					this.position = 0;
					// A null probe makes the loader's decode treat the path as an image.
					FrameLoader.getInstance().setSource(src.path, null, 0, 0);
					this.reloadPending.set(false);
				}

				this.state.set(StateBitmap);
		}
	}

	public final void setBitmapFromPath(String path)
	{
		synchronized (this)
		{
			
			// The path is ignored unless it is non-empty and the layer has a LayerInfo. It goes to
			// createBitmap with the same width and font size the constructor uses.
			if(path!=null && !path.isEmpty() && this.layerInfo!=null)
			{
				if (this.bitmap != null && !this.bitmap.isRecycled())
				{
					this.bitmap.recycle();
				}
				this.bitmap=ArrayUtil.createBitmap(path, layerInfo.width, (int) layerInfo.fontSize); 
				this.dirty.set(true);
			}
		}
	}

	public final void setReloadPending(boolean pending)
	{
		this.reloadPending.set(pending);
	}

	public final  boolean isLoaded()
	{
		// True only for a text layer whose bitmap exists.
		return (this.layerInfo!=null) && (this.bitmap!=null);
	}
	
	public final synchronized boolean setMediaSource(MediaProbe src,long startTimeUs)
	{
		
		synchronized (this.lock)
		{
			this.mediaSource = src;
			this.startTimeUs=startTimeUs;
			if (this.reloadPending.get())
			{
				this.position = 0;
				// The range ends at startTimeUs + durationUs: a start of 2,000,000 and a duration
				// of 3,000,000 gives an end of 5,000,000.
				FrameLoader.getInstance().setSource(src.filePath, src, startTimeUs, (startTimeUs+this.durationUs));
				this.reloadPending.set(false);
			}
			this.state.set(StateMedia);
			return true;
		}
	}

	public final boolean render(LayerRenderer renderer, ProgressCallback bar)
	{
		// With nothing staged, render returns false without touching the texture or the drawer.
		if (this.state.get() == StateNone)
		{
			return false;
		}

		if (this.drawer != null)
		{
			this.drawer.release();
			this.drawer = null;
		}

		// The old texture is deleted first, so textureId stays -1 if the bitmap source yields
		// null.
		FloatBuffers.deleteTexture(this.textureId);
		this.textureId = -1;

		bar.onProgress(0);

		// 静态位图
		if (this.state.get() == StateBitmap)
		{
			Bitmap bmp = null;
			if (this.source != null)
			{
				bmp = this.source.getBitmap();
			}

			if (bmp != null)
			{
				this.textureId = FloatBuffers.loadTexture(bmp, -1, false);
				this.textureWidth = bmp.getWidth();
				this.textureHeight = bmp.getHeight();
			}
			// Bitmap state drops mediaSource and media state drops source, so only one kind of
			// content survives a render.
			this.mediaSource = null;
		}

		// 视频
		if (this.state.get() == StateMedia)
		{
			if (this.mediaSource != null)
			{
				this.drawer = new MediaFrameDrawer(this.mediaSource, this.startTimeUs,
						this.startTimeUs+this.durationUs);
				this.drawer.setProgressCallback(bar);

				// A failed prepare is printed, the drawer is released and render returns false.
				try
				{
					this.drawer.prepare(renderer);

				}catch (Exception e)
				{
					e.printStackTrace();
					this.drawer.release();
					this.drawer = null;
					return false;
				}

				this.source = null;
			}
		}

		// Every successful render ends here, so a second render returns false until new content is
		// set.
		this.dirty.set(true);
		this.state.set(StateNone);
		return true;
	}

	/**
	 * Walks frames in list order and returns the exact match, or else the last entry before the
	 * first larger frameIndex. With indices 0, 10 and 20, a request for 15 gives entry 10, and a
	 * request below 0 gives null.
	 */
	public final synchronized FrameEntry findFrameAt(int frameIndex)
	{
		FrameEntry last = null;

		for(FrameEntry frame : frames)
		{
			if (frame.frameIndex > frameIndex)
			{
				break;
			}

			last = frame;

			if (frame.frameIndex == frameIndex)
			{
				break;
			}
		}

		return last;
	}

	public final void setStillBitmap(Bitmap bitmap)
	{
		this.reset();

		synchronized (this.lock)
		{
			this.position = 0;
			// The bitmap goes straight to FrameLoader whatever reloadPending says; render in
			// bitmap state still reads its texture from source.
			FrameLoader.getInstance().setBitmap(bitmap);
			this.state.set(StateBitmap);
		}
	}

	public final boolean isDirty()
	{
		return this.dirty.get();
	}

	public final void clearDirty()
	{
		this.dirty.set(false);
	}

	public final void setPosition(int pos)
	{
		synchronized (this)
		{
			this.position = pos;
		}
	}

	public final void markDirty()
	{
		this.dirty.set(true);
	}

	public final boolean hasSource()
	{
		synchronized (this.lock)
		{
			// True for an image source, a media probe, or a loaded text bitmap.
			return (this.source != null) || (this.mediaSource != null) || this.isLoaded();
		}
	}

	public final void stop()
	{
		// Cancels the drawer's work but keeps the drawer until the next render or releaseAll.
		this.stopped = true;

		if (this.drawer != null)
		{
			this.drawer.cancel();
		}
	}

	public final void clearSizeDirty()
	{
		this.sizeDirty.set(false);
	}

	
	public final boolean isSizeDirty()
	{
		return this.sizeDirty.get();
	}
	public final int  getCropX()
	{
		this.sizeDirty.set(false);
		return this.cropX;
	}

	public final int getCropY()
	{
		this.sizeDirty.set(false);
		return this.cropY;
	}

	public final int getCropWidth()
	{
		this.sizeDirty.set(false);
		return this.cropWidth;
	}

	public final int getCropHeight()
	{
		this.sizeDirty.set(false);
		return this.cropHeight;
	}

	public final int getTextureId()
	{
		return this.textureId;
	}

	public final int getTextureWidth()
	{
		return this.textureWidth;
	}

	public final int getTextureHeight()
	{
		return this.textureHeight;
	}

	public final int getPosition()
	{
		synchronized (this)
		{
			return this.position;
		}
	}

	public final void cancel()
	{
		if (this.drawer != null)
		{
			this.drawer.cancel();
		}
	}

	public final void releaseAll()
	{
		// Clears the content state, drawer and texture; bitmap and source keep their values.
		this.reset();

		if (this.drawer != null)
		{
			this.drawer.release();
			this.drawer = null;
		}
		
		FloatBuffers.deleteTexture(this.textureId);
		this.textureId = -1;
		this.mediaSource=null;
	}

	@Override
	public final String toString()
	{
		return "imageID :" + this.imageId + " imageName:" + this.imageName + " imageWidth:"
				+ this.imageWidth + " imageHeight:" + this.imageHeight + " inFrame:" + this.inFrame
				+ " outFrame:" + this.outFrame + " totalFrames:" + this.totalFrames + " startUs:"
				+ this.startUs + " durationUs:" + this.durationUs + " compHeight:" + this.compHeight;
	}
}

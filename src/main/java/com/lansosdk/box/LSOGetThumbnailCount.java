/*
 * Decodes bitmaps from a local video file and hands the first thumbnailCount of them to a listener
 * on the UI thread. start probes the file with MediaProbe and, on success, starts a
 * BitmapFrameDecoder whose ThumbnailCollector adds bitmaps to the shared list. Once enough have
 * arrived it stops the decoder and posts CountNotifyTask through the Activity. release stops
 * decoding and drops the Activity and listener.
 */
package com.lansosdk.box;

import android.app.Activity;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 获取视频的几张缩略图
 */
public class LSOGetThumbnailCount {
	private AtomicBoolean running = new AtomicBoolean(false);

	private BitmapFrameDecoder decoder;
	private MediaProbe source;
	private String path;
	Activity activity;
	int thumbnailCount = 10;
	List<Bitmap> thumbnails = new ArrayList<Bitmap>();
	OnGetThumbnailCountListener countListener;

	/**
	 * 创建一个获取视频的缩略图对象
	 * 
	 * @param activity
	 *            Activity, 用于在UI线程中回调结果.
	 * @param path
	 *            视频地址 如果是网络地址,则不建议使用次函数.
	 * @param size
	 *            缩略图个数.
	 */
	public LSOGetThumbnailCount(Activity activity, String path, int size) {
		this.activity = activity;
		this.path = path;
		this.thumbnailCount = size;
	}

	/**
	 * 在UI线程中把缩略图返回给监听.
	 */
	private void notifyThumbnails() {
		// The task receives the same list object the collector filled, not a copy.
		activity.runOnUiThread(new CountNotifyTask(thumbnails, countListener));
	}

	/** Hands the collected thumbnails to the listener on the UI thread (used by the top-level ThumbnailCollector). */
	void notifyCompleted() {
		if (activity != null) activity.runOnUiThread(new ThumbnailCompleteTask(this));
	}

	/**
	 * 释放当前对象.
	 */
	public void release() {
		running.set(false);
		activity = null;
		countListener = null;
		if (decoder != null) {
			decoder.stop();
		}
	}

	/**
	 * 设置监听,必须
	 */
	public void setOnGetThumbnailCountListener(OnGetThumbnailCountListener listener) {
		this.countListener = listener;
	}

	/**
	 * 开始处理.
	 */
	public boolean start() {
		this.source = new MediaProbe(this.path);
		// Returns false without creating a decoder when the probe fails; the listener is never
		// called then.
		if (this.source.prepare()) {
			this.decoder = new BitmapFrameDecoder(this.source.filePath);
			this.decoder.setListener(new ThumbnailCollector());
			this.running.set(true);
			this.decoder.start(false);
			return true;
		}
		return false;
	}

	private class ThumbnailCollector implements BitmapFrameDecoder.onDecodeBitmapListener {
		public void onEnd(int cmd) {
		}

		public void onStart(int cmd) {
		}

		public void onBitmap(Bitmap bm) {
			thumbnails.add(bm);
			// With a count of 0 or below, the first bitmap already ends collection.
			if (thumbnails.size() >= thumbnailCount) {
				running.set(false);
				decoder.stop();
				// After release the Activity is null, so no result is posted.
				if (activity != null) {
				notifyThumbnails();
				}
			}
		}
	}

	private class CountNotifyTask implements Runnable {
		List<Bitmap> bms = null;
		OnGetThumbnailCountListener listener = null;

		/**
		 * Captures the listener when posted, so the UI-thread call uses that reference even if
		 * release runs afterwards.
		 */
		CountNotifyTask(List<Bitmap> list, OnGetThumbnailCountListener countListener) {
			bms = list;
			listener = countListener;
		}

		/**
		 * 在UI线程中运行.
		 */
		public void run() {
			if (bms != null && listener != null) {
				listener.onThumbnailCount(bms);
			}
		}
	}
}

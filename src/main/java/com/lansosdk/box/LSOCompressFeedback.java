/*
 * Holds the compression listener and a CompressHandler bound to a Looper. The static do methods
 * read the listener and call it only when one is set, so events without a listener are dropped.
 */
package com.lansosdk.box;

import android.os.Looper;

/**
 * 视频或图片压缩类
 */
public class LSOCompressFeedback extends LSOObject{

	private CompressHandler eventHandler;

	OnObdeTixCompressListener compressListener;
	
	/**
	 * Prefers the calling thread's Looper and falls back to the main Looper; if neither exists,
	 * the handler stays null and only an error is logged.
	 */
	public LSOCompressFeedback(){
		Looper looper;
		if ((looper = Looper.myLooper()) != null) {
			eventHandler = new CompressHandler(this, this, looper);
		} else if ((looper = Looper.getMainLooper()) != null) {
			eventHandler = new CompressHandler(this, this, looper);
		} else {
			LSOLog.e("Unable to obtain the thread Looper, may not be able to send listener;");
			eventHandler = null;
		}
	}
	
	/**
	 * Delivers the compression completion to the listener.
	 */
	static void doCompressCompleted(LSOCompressFeedback feedback) {
		// Reads the field once into a local, so the null check and the call use the same listener
		// even if the setter replaces it in between.
		OnObdeTixCompressListener listener = feedback.compressListener;
		if (listener != null) {
			listener.onCompressCompleted();
		}
	}
	
	/**
	 * Delivers the compression progress to the listener.
	 */
	static void doCompressProgress(LSOCompressFeedback feedback, int arg1, int arg2) {
		OnObdeTixCompressListener listener = feedback.compressListener;
		if (listener != null) {
			// The third progress argument is always passed as 0.
			listener.onCompressProgress(arg1, arg2, 0);
		}
	}
	
	/**
	 * 设置图片和视频压缩监听器.
	 * 
	 * @param listener 详见OnObdeTixCompressListener
	 */
	public void  setOnObdeTixCompressListener(OnObdeTixCompressListener listener){
		synchronized (this) {
			this.compressListener=listener;
		}
	}
	
	
	
	@Override
	public void release() {
		
	}


}

/*
 * A layer with no bitmap, sized and timed by its constructor, whose content comes from drawFrame
 * and is submitted on each renderFrame call. initLayer sets ready and notifies under lock,
 * releasing any thread blocked in awaitInit.
 */
package com.lansosdk.box;

import android.content.Context;

/**
 * 自己可以绘图.
 */
public final class CompositionLayer extends  LSOLayer {

	private Object lock=new Object();
	private volatile boolean ready=false;
	
	public CompositionLayer(Context context,int w,int h,long timeus) {
		super(8,         context); // 图层类型
		
		setBitmapAndTime(null, w, h, timeus);
		
		 this.durationUs=timeus;
	}

	@Override
	protected final int initLayer() {
		super.initLayer();

		setScaleType(LSOScaleType.FILL_COMPOSITION);
		synchronized(lock){
			ready = true;
			lock.notify();
		}
		return 0;
    }
	
	protected final void renderFrame(int width) {
		drawFrame(width);
		super.submitFrame();
	}
	
	@Override
	protected final boolean awaitInit() {
synchronized(lock){
			
			while (!ready) {
				try {
					// Waits in 500 ms slices and swallows interruptions, so the call returns only
					// after initLayer has run.
					lock.wait(500);
				} catch (InterruptedException e) {
				}
			}
		}
		return ready;
	}

	@Override
	protected final void releaseLayer() {
		super.releaseLayer();
	}

}

/*
 * Hosts a centered PlayerTextureView inside a FrameLayout and turns its SurfaceTexture callbacks
 * into onCreate and onResume notifications for a composition size. setPlayerSizeAsync records the
 * composition size and listener, and SurfaceTextureHandler records the surface and view size.
 * Whichever of the two has the other's data compares the aspect ratios; on a clear mismatch the
 * texture view is given the composition size and laid out again. The flags createNotified,
 * resumePending, paused and layoutValid are shared by these paths and decide which callback may
 * fire. onPause followed by onResumeAsync drives the resume path, and start() drops both
 * listeners.
 */
package com.lansosdk.box;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import com.ObdeTix.box.OnResumeListener;
import com.ObdeTix.box.OnTextureUpdateListener;
import com.ObdeTix.box.OnCreateListener;

public class LSOFrameLayout extends FrameLayout{
	/**
	 * Size of the SurfaceTexture as last reported by the texture view callbacks; zero until the
	 * surface is available.
	 */
	int viewWidth, viewHeight;
	OnTextureAvailableListener textureAvailableListener;
	OnCreateListener createListener;
	PlayerTextureView textureView;
	SurfaceTexture surfaceTexture=null;
	OnResumeListener resumeListener=null;
	
	boolean layoutValid=false;
	boolean textureAvailable=false;
	OnTextureUpdateListener textureUpdateListener=null;
	
	
	/**
	 * Set once onCreate has been scheduled for the current composition size; setPlayerSizeAsync
	 * resets it so a new size gets a new onCreate.
	 */
	boolean createNotified=false;
	
	/**
	 * Composition size rounded up to a multiple of 16 by alignTo16; checkLayoutSize and
	 * onResumeAsync compare ratios with these, while setPlayerSizeAsync compares the unrounded
	 * input size.
	 */
	int compWidth=0;
	int compHeight=0;
	
	private int inputCompWidth=0;
	private int inputCompHeight=0;
	
	/**
	 * True when an onResume is owed: set by onPause, by surface destruction and after onCreate
	 * runs, cleared whenever either notification is sent.
	 */
	boolean resumePending = false;
	/**
	 * Set by onPause and by sendOnCreateListener; lets onResumeAsync fire the resume callback at
	 * once when no surface exists yet.
	 */
	private boolean paused = false;
	

	public LSOFrameLayout(Context context) {
		super(context);
		init();
	}

	public LSOFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public LSOFrameLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public LSOFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init();
	}
	/**
	 * 把自动调整到16取整.
	 */
	private static int alignTo16(int v) {
		// Exact multiples such as 1920 stay unchanged; others round up by truncating v/16+1, e.g.
		// 1080 gives 67.5+1=68.5, truncated to 68, times 16 = 1088.
		if (v % 16 == 0) {
			return v;
		}else{ 
			 return ((int)((float)v/(float)16+1))*16;
		}
	}
	
	 private void init()
	 {
		 addTextureView();
		 setFocusable(true);
		 setFocusableInTouchMode(true);
		 requestFocus();
	 }
	 
	private void addTextureView() {
		this.textureView = new PlayerTextureView(getContext());
	    this.textureView.setSurfaceTextureListener(new SurfaceTextureHandler());
	    this.textureView.setup();
	    
	    // WRAP_CONTENT lets the texture view measure itself instead of filling the frame, and
	    // CENTER gravity keeps it centered inside this layout.
	    LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	    layoutParams.gravity = Gravity.CENTER;
	    
		textureView.setLayoutParams(layoutParams);
		this.addView(textureView);
		this.textureView.show();
		
		this.textureView.setOnTouchListener(new LayoutTouchListener());
	}

	/**
	 * 检查合成尺寸与界面尺寸的比例, 然后发送onCreate和onResume回调.
	 */
	private void checkLayoutSize() {
		// Reached only from the surface callbacks and only when both composition sizes are
		// positive, so compHeight is nonzero here.
		float compRatio = (float)compWidth / (float)compHeight;
		float viewRatio = (float)viewWidth / (float)viewHeight;
		if (compRatio == viewRatio) {
			if (!createNotified) {
				sendOnCreateListener();
			}
			if (resumeListener != null && resumePending) {
				sendOnResumeListener();
				return;
			}
		} else {
			// Scaling by 1000 makes the tolerance a ratio gap below 0.016: a 1088x1920 composition
			// (0.5667) on a 1080x1920 view (0.5625) differs by 4.2 and is accepted.
			float dist = Math.abs(compRatio - viewRatio) * 1000;
			if (dist < 16) {
				// Resume goes out before create here because sendOnCreateListener clears
				// resumePending, which would suppress the resume callback.
				sendOnResumeListener();
				sendOnCreateListener();
				return;
			}
			// For larger gaps the texture view takes the composition size and re-lays out, and the
			// notifications go out without waiting for the new layout.
			this.textureView.setVideoSize(compWidth, compHeight);
			this.textureView.updateLayout();
			LSOLog.d("checkLayoutSize no  right, Do not re-layout, return listener directly. Maybe cause picture distortion..");
			sendOnCreateListener();
			sendOnResumeListener();
		}
	}
	 
	public int getCompHeight() {
		return compHeight;
	}

	public int getCompWidth() {
		return compWidth;
	}
	
	/**
	 * 返回传入的原始宽高, 未做16对齐.
	 */
	 public int getInputCompHeight() {
		 return this.inputCompHeight;
	 }
	 public int getInputCompWidth() {
		 return this.inputCompWidth;
	 }
	
	 protected SurfaceTexture getSurfaceTexture() {
		 return surfaceTexture;
	 }
	 
	 public int getViewHeight() {
		return viewHeight;
	}
	
	public int getViewWidth() {
		return this.viewWidth;
	}
	
	public boolean isLayoutValid(){
		return layoutValid;
	}
	
	protected boolean isTextureAvailable(){
		return textureAvailable;
	}
	
	public void onDestroy()
	{
		LSOLog.d(getClass().getName()+" onDestroy...");
	} 
	
	public void onPause()
	{
		LSOLog.d(getClass().getName()+" onPause...");
		this.resumePending = true;
		this.paused = true;
	}
	
	 /**
	  * Stores the resume listener; if the view and composition ratios match within the same 0.016
	  * tolerance it marks the layout valid and fires the listener at once, otherwise it resizes
	  * the texture view and requests layout so a later size-change callback can run
	  * checkLayoutSize.
	  */
	 public void onResumeAsync(OnResumeListener listener)
	 {
		 LSOLog.d(getClass().getName()+" onResume..");
		 resumeListener = listener;
		 //如果恢复的过程中,surface还没有创建了.
		 if(surfaceTexture==null )
		 {
			 // With no surface yet, a paused layout fires the pending resume immediately;
			 // otherwise nothing happens until the surface arrives.
			 if(this.paused){
				 this.sendOnResumeListener();
			 }else{
				 LSOLog.d("onResumeAsync ... not work.  hasSendOnCreate=false");
			 }
			 return;
		 }
		 
		 // Returns while any size is still unknown; the resume stays pending for the surface
		 // callbacks.
		 if ( (viewHeight <= 0 || viewWidth <= 0 || compWidth <= 0 || compHeight <= 0)) {
			return;
		}
		 
		 float compRatio = (float)compWidth / (float)compHeight;
		 float viewRatio = (float)viewWidth / (float)viewHeight;
		 if (compRatio == viewRatio) {
			this.layoutValid = true;
			sendOnResumeListener();
			return;
		} else {
			float dist = Math.abs(compRatio - viewRatio) * 1000;
			if (dist < 16) {
				this.layoutValid = true;
				this.sendOnResumeListener();
			 	return;
			}
			this.textureView.setVideoSize(compWidth, compHeight);
			this.textureView.updateLayout();
		}
		LSOLog.d("setOnViewAvailable layout again...");
		 requestLayout();
	 }
	 

	/**
	 * Receives only ACTION_UP events from the texture view; returning true consumes them.
	 */
	protected boolean onTextureViewTouchEvent(MotionEvent e) {
		return true;
	}
	
	/**
	 * Marks the layout valid and cancels any pending resume, then posts CreateNotifyTask to the
	 * view's message queue, so onCreate runs after the current callback returns rather than inside
	 * it.
	 */
	protected void sendOnCreateListener(){
		this.layoutValid = true;
		resumePending = false;
		createNotified = true;
		if (createListener != null) {
			LSOLog.d(getClass().getName()+" sendOnCreateListener... ");
			// With paused set, a later onResumeAsync that finds no surface fires its listener at
			// once.
			this.paused = true;
			this.post(new CreateNotifyTask(this) );
		}
	}
	
	protected void sendOnResumeListener(){
		// resumePending is cleared here, so onResume fires once for each pending resume.
		if(resumeListener != null && resumePending){
			LSOLog.d(getClass().getName()+" sendOnResumeListener... ");
			resumePending = false;
			/**
			 * 此处让系统调用onResume,让业务程序走onResume的流程.
			 */
			resumeListener.onResume();
		}
	}
	
	protected void setOnObdeTixTextureUpdateListener(OnTextureUpdateListener listener){
		this.textureUpdateListener = listener;
	}
	public void setOnTextureAvailableListener(OnTextureAvailableListener listener){
		this.textureAvailableListener = listener;
	}
	
	/**
	 *  设置合成视频的宽度和高度.
	 *  
	 *  注意,这个一般mp4的宽度和高度, 要设置后,自动会调整到16的倍数.不能整除的话,则向上去整.
	 *  
	 * @param compWidth  合成视频的宽度
	 * @param compHeight 合成视频的高度
	 * @param listener   需要得到返回.
	 */
	protected void setPlayerSizeAsync(int compWidth,int compHeight,OnCreateListener listener)
	 {
		LSOLog.d(getClass().getName()+" onCreate...");
		 this.inputCompWidth=compWidth;
		 this.inputCompHeight=compHeight;
		 this.createNotified=false;
		 
		 this.compWidth=alignTo16(inputCompWidth);
		 this.compHeight=alignTo16(inputCompHeight);
		 this.createListener=listener;
		 
		 // A zero dimension also aligns to zero, so the surface callbacks skip the layout check
		 // and no onCreate is sent for this size.
		 if ((inputCompWidth == 0 || inputCompHeight == 0)) {
				return;
		 }
		 // Before the surface reports its size, the texture view is simply sized to the raw input;
		 // onSurfaceTextureAvailable later runs checkLayoutSize.
		 if (viewWidth == 0 || viewHeight == 0) {
			 textureView.setVideoSize(inputCompWidth, inputCompHeight);
			 textureView.updateLayout();
		 } else {
		 // The unrounded input is compared here, e.g. a 1080x1920 composition on a 1080x1920 view
		 // matches exactly and onCreate is scheduled immediately.
		 float compRatio = (float)inputCompWidth / (float)inputCompHeight;
		 float viewRatio = (float)viewWidth / (float)viewHeight;
		 if (compRatio == viewRatio) {
			 sendOnCreateListener();
		} else {
			   float dist = Math.abs(compRatio - viewRatio) * 1000;
			   if (dist < 16) {
				 sendOnCreateListener();
			} else
			   {
				if(textureView!=null){
				   textureView.setVideoSize(inputCompWidth, inputCompHeight);
				   textureView.updateLayout();
				  }
			}
		}
		 }
		requestLayout();
	 }
	
	 /**
	  * Drops both listeners, so a queued CreateNotifyTask finds createListener null and does
	  * nothing, and later resumes are not reported; always returns true.
	  */
	 public boolean start()
	 {
		 createListener = null;
		 resumeListener = null;
		 return true; 
	 }
	
	////////////////////////////// internal class///////////////////////
	class LayoutTouchListener implements View.OnTouchListener {
		LayoutTouchListener() {
		}

		public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
			// Only ACTION_UP is forwarded; every other event is consumed.
			if (paramMotionEvent.getAction() == MotionEvent.ACTION_UP)
				return onTextureViewTouchEvent(paramMotionEvent);
			return true;
		}
	}
	//////////////////////////// internal class//////////////////////
		
	private class SurfaceTextureHandler implements TextureView.SurfaceTextureListener {
		 private SurfaceTextureHandler() {
		 }

		 /**
		  * The surface and its size are recorded before the texture-available listener runs, so
		  * the listener and the getters see the new values; the layout check follows only once a
		  * composition size is set.
		  */
		 public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
			LSOLog.d("onSurfaceTextureAvailable...");
			surfaceTexture = texture;
			viewWidth = width;
			viewHeight = height;
		
			textureAvailable=true;

			if(textureAvailableListener!=null){
				 textureAvailableListener.onTextureAvailable(surfaceTexture,viewWidth,viewHeight);
			}
			if (compWidth > 0 && compHeight > 0) {
				checkLayoutSize();
			}
		 }

		 /**
		  * Clears the surface state so layout is invalid until a new surface arrives, and marks a
		  * resume as owed. Returning true lets the TextureView release the SurfaceTexture itself.
		  */
		 public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
			textureAvailable=false; 
			surfaceTexture=null;
			layoutValid=false;
			resumePending=true;
			return true;
		 }

		 public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
			viewWidth = width;
			viewHeight = height;
			if (compWidth > 0 && compHeight > 0) {
				checkLayoutSize();
			}
		 }

		 public void onSurfaceTextureUpdated(SurfaceTexture texture) {
			 if(textureUpdateListener!=null){
				 textureUpdateListener.onTextureUpdate();
			 }
		 }
	}
	
	 /**
	  * Posted by sendOnCreateListener; it reads the layout through a weak reference and fires
	  * onCreate only if the listener is still set, then nulls it so it fires at most once, and
	  * flags the resume that is now owed.
	  */
	 class CreateNotifyTask implements Runnable {
		 WeakReference<LSOFrameLayout> mWeakReference;
		 CreateNotifyTask(LSOFrameLayout holder) {
			 mWeakReference = new WeakReference<LSOFrameLayout>(holder);
		}
		 public void run() {
			 LSOFrameLayout layout = mWeakReference.get();
				if (layout != null && layout.createListener != null) {
					layout.createListener.onCreate();
					layout.resumePending = true;
					layout.createListener = null;
				}
		}
	}
	
}

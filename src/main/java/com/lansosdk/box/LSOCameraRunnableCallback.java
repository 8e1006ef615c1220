package com.lansosdk.box;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.nio.ByteBuffer;
import com.ObdeTix.box.OnObdeTixErrorListener;
import com.ObdeTix.box.OnCameraResumeErrorListener;
import com.ObdeTix.box.OnPreviewProgressListener;

/**
 * Relays SDK events to listeners on the Looper thread captured at construction. Each send method
 * stores its data or puts it in a Message, and the static do methods read the current fields when
 * the message is handled.
 */
public class LSOCameraRunnableCallback extends LSOObject{

	private CallbackHandler eventHandler;
	OnAddPathListener addPathListener;
	OnRemoveCompletedListener removeCompletedListener;
	OnSetCompletedListener setCompletedListener;

	OnRecordCompletedListener recordCompletedListener = null;
	long progressTime;
	private long previewProgressTime;
	private long progressDuration;
	String recordPath;
	
	OnAiMattingTryRunProgressListener aiMattingTryRunProgressListener;
	
	OnPreviewProgressListener previewProgressListener;
	
	private OnTakePictureListener takePictureListener = null;
	private OnObdeTixErrorListener obdeTixErrorListener = null;
	private OnRecordProgressListener recordProgressListener = null;
	private OnCameraResumeErrorListener cameraResumeErrorListener;
	
	public LSOCameraRunnableCallback(){
		
		/**
		 * Initializing the Handler, one of Handler, can send a message (Message) and draw runnable(Runnable) object.
		 * 
		 * The object is associated with a Looper thread message queue (MessageQueue).
		 * 
		 * Each Handler instance is associated with a single thread and the message queue for the thread.
		 * 
		 * When you create a Handler, it will be told to associate with thread s thread Looper, if the thread does not have Looper,
		 * 
		 *  Handler To the Looper contact will not be able to distribute messages or run, there will be precedent will lead to run time exceptions.
		 * 
		 *  Looper will be a thread associated with the message queue (MessageQueue), when the handler is ready, it will be put into this message queue,
		 *   and associated Looper will be involved in it, from the message queue (MessageQueue) Get the message Message, Runable.
		 */
		Looper looper;
		// Listeners run on the thread that constructed this object if it has a Looper. Otherwise
		// they fall back to the main thread.
		if ((looper = Looper.myLooper()) != null) {
			eventHandler = new CallbackHandler(this, this, looper);
		} else if ((looper = Looper.getMainLooper()) != null) {//To prevent Looper is NULL, in UI thread direct acquisition.
			eventHandler = new CallbackHandler(this, this, looper);
		} else {
			// With no handler, every send method only logs and the event is dropped.
			// deliverPicture and the notify methods still call their listeners directly.
			eventHandler = null;
			LSOLog.e("Unable to obtain the thread Looper, may not be able to send listener;");
		}
	}
	
	/**
	 * Delivers the recording completion to the listener.
	 */
	static void doRecordCompleted(LSOCameraRunnableCallback callback) {
		OnRecordCompletedListener listener = callback.recordCompletedListener;
		if (listener != null) {
			listener.onRecordCompleted(callback.recordPath);
		}
	}
	
	/**
	 * Delivers the add path progress to the listener.
	 */
	static void doAddPathProgress(LSOCameraRunnableCallback callback, int percent) {
		OnAddPathListener listener = callback.addPathListener;
		if (listener != null) {
			listener.onPercent(percent);
		}
	}
	
	/**
	 * Delivers the added layer to the listener, then clears the listener.
	 */
	static void doAddPathCompleted(LSOCameraRunnableCallback callback, Object obj) {
		OnAddPathListener listener = callback.addPathListener;
		if (listener != null) {
			listener.onSuccess(obj, obj != null);
			callback.addPathListener = null;
		}
	}
	
	/**
	 * Delivers the set completion to the listener, then clears the listener.
	 */
	static void doSetCompleted(LSOCameraRunnableCallback callback) {
		OnSetCompletedListener listener = callback.setCompletedListener;
		if (listener != null) {
			listener.onSuccess(true);
			callback.setCompletedListener = null;
		} else {
			LSOLog.e("doSetCompleted  error. listener is null");
		}
	}
	
	/**
	 * Delivers the AI matting try-run progress to the listener.
	 */
	static void doAiMattingTryRunProgress(LSOCameraRunnableCallback callback, int percent) {
		OnAiMattingTryRunProgressListener listener = callback.aiMattingTryRunProgressListener;
		if (listener != null) {
			listener.onProgressPercent(percent);
		}
	}
	
	/**
	 * Delivers the preview progress to the listener.
	 */
	static void doPreviewProgress(LSOCameraRunnableCallback callback) {
		OnPreviewProgressListener listener = callback.previewProgressListener;
		if (listener != null) {
			listener.onPreviewProgress(callback.previewProgressTime);
		}
	}
	
	/**
	 * Delivers the remove completion to the listener, then clears the listener.
	 */
	static void doRemoveCompleted(LSOCameraRunnableCallback callback) {
		OnRemoveCompletedListener listener = callback.removeCompletedListener;
		if (listener != null) {
			listener.onSuccess(true);
			callback.removeCompletedListener = null;
		}
	}
	
	/**
	 * Delivers the AI matting try-run completion to the listener.
	 */
	static void doAiMattingTryRunCompleted(LSOCameraRunnableCallback callback) {
		OnAiMattingTryRunProgressListener listener = callback.aiMattingTryRunProgressListener;
		if (listener != null) {
			listener.onCompleted();
		}
	}
	
	/**
	 * The setting AI came within the execution of the progress callback.
	 * @param listener
	 */
	public void  setOnAiMattingTryRunProgressListener(OnAiMattingTryRunProgressListener listener){
		this.aiMattingTryRunProgressListener = listener;
	}
	/**
	 * Sets the listener called when resuming the camera fails.
	 * @param listener
	 */
	public void setOnCameraResumeErrorListener(OnCameraResumeErrorListener listener){
		this.cameraResumeErrorListener = listener;
	}
	
	/**
	 * Set up and SDK internal errors within the listener.
	 * @param listener OnObdeTixErrorListener
	 */
	public void setOnObdeTixErrorListener(OnObdeTixErrorListener listener){
		this.obdeTixErrorListener = listener;
	}
	/**
	 *  Sets the preview progress listener.
	 */
	public void setOnPreviewProgressListener(OnPreviewProgressListener listener) {
		this.previewProgressListener = listener;
	}
	/**
	 * Set the recording progress listener.
	 * 
	 */
	public void setOnRecordProgressListener(OnRecordProgressListener listener){
		this.recordProgressListener = listener;
	}
	/**
	 * Set recording completed listener.
	 * 
	 */
	public void setOnRecordCompletedListener(OnRecordCompletedListener listener) {
		this.recordCompletedListener = listener;
	}
	/**
	 * Set the snap completion listener.
	 */
	public void setOnTakePictureListener(OnTakePictureListener listener) {
		this.takePictureListener = listener;
	}
	
	@Override
	public void release() {
	}
	
    /**
     * Send on preview to listeners waiting that frame
     * Draw the image into the screen for future pictures.
     * 
     */
    protected final void sendFrameData(int width, int height, ByteBuffer data) {
    	
    	// Width and height travel in arg1 and arg2. The buffer is passed by reference, so the
    	// sender must not reuse it before the message is handled.
    	if (eventHandler != null) {
			eventHandler.sendMessage(eventHandler.obtainMessage(309, width, height, data));
		}
    }
    /**
     * Sends the progress of the AI matting try-run, 1-100.
     *
     * @param arg 1-100
     */
    protected final void sendAiMattingTryRunProgress(int arg) {
    	// The listener is checked here and again in doAiMattingTryRunProgress, because it may be
    	// replaced or cleared before the message runs.
    	if ((eventHandler != null) && (aiMattingTryRunProgressListener != null)) {
			Message m = eventHandler.obtainMessage(3106);
			m.arg1 = arg;
			eventHandler.sendMessage(m);
		} else {
			LSOLog.w(" event handler is null. pushOnAiMattingTryRunCompleted error.");
		}	
    }
   
    /**
     * Sends the snapshot photos listener
     * @param bitmap
     */
    protected final void deliverPicture(Bitmap bitmap){
    	// Runs synchronously on the caller's thread rather than through the handler.
    	if (takePictureListener != null ) {
    		takePictureListener.onTakePicture(bitmap);
        }
    }  
    
    /**
     * Sends the preview progress to the listener.
     * 
     */
    protected final void sendPreviewProgress(long timeus){
    	if ((eventHandler != null ) && (previewProgressListener != null)) {
    		// The time is kept in a field rather than in the message. The field is separate from the
    		// one written by sendRecordProgress, so the two progress values do not mix.
    		previewProgressTime = timeus;
    		
			Message m = eventHandler.obtainMessage(3105);
			eventHandler.sendMessage(m);
		}
    }
    
    /**
     * Sends the recording progress listener and loss.
     * 
     * 
     */
    protected final void sendRecordProgress(long timeUs,long duration) {
		if (eventHandler != null) {
			
			// Both values must be set before sending, because notifyRecordProgress reads the
			// fields later.
			progressTime = timeUs;
			progressDuration = duration;
			eventHandler.sendMessage(eventHandler.obtainMessage(306));
		}else{
			LSOLog.w("event handler is null. sendRecordProgressMessage error.");
		}
	}
    /**
     * Sends recording  complete listener.
     * 
     * 
     */
	protected final void sendRecordCompleted(String path) {
		if (eventHandler != null) {
			// Stored before sending so doRecordCompleted finds the path when the message runs.
			this.recordPath = path;
			eventHandler.sendMessage(eventHandler.obtainMessage(307));
		} else {
			LSOLog.w(" event handler is null.sendRecordCompletedMessage error.");
		}
	}
	
	/**
	 * Adds a synthetic path operation listener.
	 * 
	 * @param l
	 */
	protected final void setAddPathListener(OnAddPathListener l) {
		this.addPathListener = l;
	}

	/**
	 *  Set to remove complete listener.
	 * 
	 */
	protected final void setRemoveCompletedListener(OnRemoveCompletedListener l) {
		this.removeCompletedListener = l;
	}

	/**
	 *  Sets the set-completed listener.
	 * 
	 * 
	 */
	protected final void setSetCompletedListener(OnSetCompletedListener l) {
		this.setCompletedListener = l;
	}
	
	
	/**
	 * Send add synthetic path operations listener.
	 * 
	 * 
	 */
	protected final void sendAddPathSuccess(){
		if (eventHandler != null ) {
			eventHandler.sendMessage(eventHandler.obtainMessage(3100));
		}else{
			LSOLog.w("event handler is null. send message error.");
		}
	}
	/**
	 * Send to remove the complete listener
	 * 
	 */
	protected final void sendRemoveCompleted(){
		if (eventHandler != null) {
			Message m = eventHandler.obtainMessage(3104);
			eventHandler.sendMessage(m);
		}else {
			LSOLog.w(" event handler is null. send message error.");
		}
	}
	
	/**
	 * Sends the AI matting try-run completion.
	 */
	protected final void  sendAiMattingTryRunCompleted(){
		if ((eventHandler != null) && (aiMattingTryRunProgressListener != null)) {
			Message m = eventHandler.obtainMessage(3107);
			eventHandler.sendMessage(m);
		} else {
			LSOLog.w(" event handler is null. pushOnAiMattingTryRunCompleted error.");
		}
	}
	/**
	 *  Sends the set-completed message.
	 */
	protected final void sendSetCompleted(){
		if (eventHandler != null ) {
			Message m = eventHandler.obtainMessage(3101);
			eventHandler.sendMessage(m);
		} else {
			LSOLog.w(" event handler is null. sendSetCompleteMessage error.");
		}
	}
	
	/**
	 * Sends an error code to the error listener.
	 * 
	 * 
	 * @param errorCode
	 */
	protected final void sendError(int  errorCode){
		if (eventHandler != null) {
			Message m = eventHandler.obtainMessage(308);
			m.arg1 = errorCode;
			eventHandler.sendMessage(m);
		} else {
			LSOLog.w(" event handler is null. sendErrorMessage error.");
		}
	}
	/**
	 * Sends materials set progress and progress listener.
	 * 
	 * 
	 * @param timeus
	 */
	protected final void sendAddPathProgress(int timeus) {
		// The value travels in arg1 and reaches OnAddPathListener.onPercent.
		if (eventHandler != null) {
			Message m = eventHandler.obtainMessage(3102);
			m.arg1 = timeus;//0-100
			eventHandler.sendMessage(m);
		} else {
			LSOLog.w(" event handler is null. pushOnAddPathProgress error.");
		}
	}
	/**
	 * Sends materials set completed listener
	 *
	 */
	protected final void sendAddPathCompleted(LSOCamLayer obj) {
		if (eventHandler != null) {
			Message m = eventHandler.obtainMessage(3103);
			// The layer rides in Message.obj. A null layer becomes a failure report in
			// doAddPathCompleted.
			m.obj = obj;
			eventHandler.sendMessage(m);
		} else {
			LSOLog.w(" event handler is null.pushOnAddPathCompleted error.");
		}
	}

    /**
     * Like the other notify methods, this calls the listener directly on the current thread.
     */
    protected final void  notifyCameraError(){
    	if (this.cameraResumeErrorListener != null) {
    		this.cameraResumeErrorListener.onCameraError();
    	}
    }
	/**
	 * Notifies the recording progress
	 */
    protected final void  notifyRecordProgress(){
    	if (this.recordProgressListener != null) {
    	
    		// Delivers the pair most recently stored by sendRecordProgress.
    		recordProgressListener.onRecordProgress(progressTime,progressDuration);
    	}
    }
    
    /**
     * An internal notification SDK error is called by the error listener.
     * @param error
     */
    protected final void  notifySDKError(final int error){
    	if (this.obdeTixErrorListener != null) {
    		this.obdeTixErrorListener.onObdeTixError(error);
    	}
    }
}

/*
 * Captures the device screen through a MediaProjection into an ImageReader and forwards the most
 * recent RGBA frame to IXRTCCloud as custom video data at a capped rate. startScreenCapture
 * records the projection result and settings, then posts startCastScreen to a dedicated
 * HandlerThread, which builds the projection, reader and virtual display. The reader callback
 * copies each frame into the shared mBytes under mLock, while a separate sender thread from
 * sendDataWrapper reads that buffer for as long as bCasting is true. Pause clears bCasting so the
 * sender loop exits, resume sets it and starts a new sender, and stop or release tear everything
 * down.
 */
package com.iflytek.xrtcsdk.conference.screenCapture;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;

import com.iflytek.xrtcsdk.basic.IXCoolVideoSDK;
import com.iflytek.xrtcsdk.basic.log.IXLog;
import com.iflytek.xrtcsdk.conference.IXRTCCloud;
import com.iflytek.xrtcsdk.conference.IXRTCCloudDef;
import com.iflytek.xrtcsdk.capture.screen.ScreenCaptureListener;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

public class IXScreenCaptureManager {
    public static final String TAG = "IXScreenCaptureManager";

    public final static String WORK_THREAD = "screen_capture_worker";

    public ScreenCaptureListener mOnCaptureListener = null;
    public Surface mInputSurface = null;
    public VirtualDisplay mVirtualDisplay = null;
    public MediaProjectionManager mediaProjectionManager;

    public Intent resultData;
    /**
     * Requested capture size, overwritten by calculateCaptureSize and shared by every instance
     * because it is static.
     */
    public static int mCaptureWidth = 720;
    public static int mCaptureHeight = 1280;
    /**
     * Actual frame size seen by the reader; the width comes from row stride divided by pixel
     * stride, so with rowStride 2944 and pixelStride 4 it becomes 736 even when 720 was requested.
     */
    public static int mRealCaptureWidth = mCaptureWidth;
    public static int mRealCaptureHeight = mCaptureHeight;

    /**
     * This constant, not the dpi argument of startCastScreen, is what reaches
     * createVirtualDisplay.
     */
    public static final int mDpiSize = 1;
    public final Object mLock = new Object();
    public IXScreenCaptureState state;

    public static IXScreenCaptureManager sInstance;
    public MediaProjection mMediaProjection;
    public ImageReader mImageReader;

    /**
     * True while a sender loop should run; startCastScreen uses getAndSet so only a start from the
     * non-casting state spawns a sender thread.
     */
    public AtomicBoolean bCasting = new AtomicBoolean(false);

    /**
     * Latest copied frame, written by the reader callback and read by the sender thread, both only
     * while holding mLock; mVideoFrame.data points at this same array.
     */
    public byte[] mBytes = null;
    public long mPutFrameTime = 0;

    /**
     * Milliseconds between sent frames; 100 until calculateVideoFps runs.
     */
    public int mCaptureInterval = 100;
    public IXRTCCloudDef.IXRTCVideoFrame mVideoFrame;
    public int count = 0;

    /**
     * Registered on the worker handler; if the projection is stopped from outside, capture stops
     * with reason -7001 and resources are released.
     */
    public MediaProjection.Callback mediaProjectCallback = new MediaProjection.Callback() {
        @Override
        public void onStop() {
            IXLog.i(TAG, "mediaProjectCallback onStop:");
            stopScreenCapture(-7001);
        }
    };

    public IXRTCCloud mIXRTCCloud;

    public HandlerThread mScreenCaptureThread;
    public Handler mScreenCaptureHandler;

    /**
     * The worker looper runs projection callbacks, image callbacks and the posted start task, so
     * these never run concurrently with each other.
     */
    public IXScreenCaptureManager() {
        mIXRTCCloud = IXRTCCloud.sharedInstance(IXCoolVideoSDK.getContext());
        mScreenCaptureThread = new HandlerThread(WORK_THREAD);
        mScreenCaptureThread.start();
        mScreenCaptureHandler = new Handler(mScreenCaptureThread.getLooper());
    }

    /**
     * release runs before quitSafely so the reader-close task that releaseSetup posts is still
     * processed before the looper ends.
     */
    public static void destroySharedInstance() {
        synchronized (IXScreenCaptureManager.class) {
            if (sInstance != null) {
                IXLog.i(TAG, "destroySharedInstance: ");
                sInstance.release();
                sInstance.mScreenCaptureThread.quitSafely();
                sInstance = null;
            }
        }
    }

    public static synchronized IXScreenCaptureManager getInstance() {
        if (sInstance == null) {
            sInstance = new IXScreenCaptureManager();
        }
        return sInstance;
    }

    /**
     * Maps a resolution code to a landscape size, with unknown codes falling back to 1280x720;
     * code 112 with mode 1 becomes 720x1280.
     */
    private void calculateCaptureSize(int videoResolution, int videoResolutionMode) {
        IXLog.i(TAG, "calculateCaptureSize videoResolution: " + videoResolution + " videoResolutionMode:" + videoResolutionMode);
        if (videoResolution == 104) {
            mCaptureWidth = 320;
            mCaptureHeight = 180;
        } else if (videoResolution == 108) {
            mCaptureWidth = 640;
            mCaptureHeight = 360;
        } else if (videoResolution == 110) {
            mCaptureWidth = 960;
            mCaptureHeight = 540;
        } else if (videoResolution == 112) {
            mCaptureWidth = 1280;
            mCaptureHeight = 720;
        } else if (videoResolution == 114) {
            mCaptureWidth = 1920;
            mCaptureHeight = 1080;
        } else {
            mCaptureWidth = 1280;
            mCaptureHeight = 720;
        }
        // Mode 1 swaps width and height
        if (videoResolutionMode == 1) {
            int temp = mCaptureWidth;
            mCaptureWidth = mCaptureHeight;
            mCaptureHeight = temp;
        }
        IXLog.i(TAG, "calculateCaptureSize mCaptureWidth:%d, mCaptureHeight:%d ", mCaptureWidth, mCaptureHeight);
    }

    /**
     * Clamps the rate to 5..20 fps before integer division: 15 gives 66 ms, 30 is clamped to 20
     * and gives 50 ms, 2 is raised to 5 and gives 200 ms.
     */
    private void calculateVideoFps(int videoFps) {
        int fps = 20;
        if (videoFps > 20) {
            fps = 20;
        } else if (videoFps < 5) {
            fps = 5;
        } else {
            fps = videoFps;
        }
        mCaptureInterval = 1000 / fps;
        IXLog.i(TAG, "calculateVideoFps: " + mCaptureInterval);
    }

    private void checkOrCreateState() {
        if (state == null) {
            state = new IXScreenCaptureState();
            state.setCastState(0);
            state.setStartCastTimestamp(0L);
        }
    }

    /**
     * Runs on the worker thread; any earlier projection, display and reader are released before
     * new ones are made. Returns 1 on success, or 0 after notifying the listener with -7001 and
     * releasing everything.
     */
    private synchronized int startCastScreen(final int width, final int height, int dpi) {
        if (mOnCaptureListener != null) {
            IXLog.i(TAG, "startCastScreen: onScreenCaptureStarted");
            mOnCaptureListener.onScreenCaptureStarted();
        }
        if (mMediaProjection != null) {
            mMediaProjection.unregisterCallback(mediaProjectCallback);
            mMediaProjection.stop();
            mMediaProjection = null;
        }
        mMediaProjection = mediaProjectionManager.getMediaProjection(Activity.RESULT_OK, resultData);
        if (mMediaProjection != null) {
            mMediaProjection.registerCallback(mediaProjectCallback, mScreenCaptureHandler);
        }
        final boolean wasCasting = bCasting.getAndSet(true);
        IXLog.i(TAG, "startScreenCapture ," + "width:" + width + ",height:" + height + ",dpi:" + dpi);
        if (mVirtualDisplay != null) {
            mVirtualDisplay.release();
            mVirtualDisplay = null;
        }
        if (mImageReader != null) {
            mImageReader.close();
            mImageReader = null;
        }

        try {
            // Two buffers with acquireLatestImage means older pending frames are dropped and only
            // the newest is copied.
            mImageReader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 2);
            mImageReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
                @Override
                public void onImageAvailable(ImageReader reader) {
                    Image image = reader.acquireLatestImage();
                    if (image != null) {
                        Image.Plane[] planes = image.getPlanes();
                        final Image.Plane plane = planes[0];
                        final int currentHeight = image.getHeight();
                        final int rowStride = planes[0].getRowStride();
                        // Pixels per row including any row padding, so it can exceed the requested
                        // width.
                        final int lineWidth = rowStride / planes[0].getPixelStride();
                        mRealCaptureWidth = lineWidth;
                        mRealCaptureHeight = currentHeight;
                        ByteBuffer buffer = plane.getBuffer();
                        synchronized (mLock) {
                            // The array is reallocated only when the plane size changes; the whole
                            // plane, padding included, is copied.
                            if (null == mBytes || mBytes.length != rowStride * currentHeight) {
                                mBytes = new byte[rowStride * currentHeight];
                            }
                            buffer.get(mBytes);
                        }
                        // Closing returns the buffer to the reader, which holds at most two
                        // images.
                        image.close();
                    }
                }
            }, mScreenCaptureHandler);
            mInputSurface = mImageReader.getSurface();
            if (mMediaProjection != null) {
                mVirtualDisplay = mMediaProjection.createVirtualDisplay("ScreenCapture", width, height, mDpiSize,
                        0, mInputSurface, null, null);
            }
            IXLog.e(TAG, "startScreenCapture mInputSurface: " + mInputSurface);
            // If a sender loop was already running, it keeps going and simply picks up frames from
            // the new reader.
            if (!wasCasting) {
                sendDataWrapper();
            }
            return 1;
        } catch (Exception e) {
            IXLog.e(TAG, "failed to startScreenCapture, e: " + e);
            if (mOnCaptureListener != null) {
                IXLog.e(TAG, "startCastScreen: onScreenCaptureStopped REASON_OTHER_USE");
                mOnCaptureListener.onScreenCaptureStopped(-7001);
            }
            release();
            return 0;
        }
    }

    /**
     * Creates the state on first use, so callers always receive a non-null object.
     */
    public synchronized IXScreenCaptureState getState() {
        checkOrCreateState();
        return state;
    }

    /**
     * Only the sender loop ends; the virtual display keeps feeding mBytes, so resuming sends
     * current frames at once.
     */
    public synchronized void pauseScreenCapture() {
        IXLog.i(TAG, "pauseScreenCapture");
        bCasting.set(false);
        state.setCastState(2);
        if (mOnCaptureListener != null) {
            IXLog.i(TAG, "pauseScreenCapture: onScreenCapturePaused");
            mOnCaptureListener.onScreenCapturePaused();
        }
    }

    /**
     * The callback is unregistered before stop so the projection's onStop does not call back into
     * stopScreenCapture during teardown.
     */
    public synchronized void release() {
        IXLog.i(TAG, "release");
        reset();
        releaseSetup();
        if (mMediaProjection != null) {
            mMediaProjection.unregisterCallback(mediaProjectCallback);
            mMediaProjection.stop();
            mMediaProjection = null;
        }
        if (null != bCasting) {
            bCasting.set(false);
        }
    }

    /**
     * Each field is nulled right after release so a repeated call does nothing.
     */
    public synchronized void releaseSetup() {
        IXLog.i(TAG, "releaseSetup");
        if (null != mInputSurface) {
            mInputSurface.release();
            mInputSurface = null;
        }

        if (null != mVirtualDisplay) {
            mVirtualDisplay.release();
            mVirtualDisplay = null;
        }

        if (null != mImageReader) {
            // The field is cleared immediately, while the close itself waits its turn on the
            // worker thread.
            final ImageReader imageReader = mImageReader;
            mImageReader = null;
            // Closed on the worker thread, so an image being read there is not closed under it.
            mScreenCaptureHandler.post(new Runnable() {
                @Override
                public void run() {
                    imageReader.close();
                }
            });
        }
    }

    /**
     * Returns the state to cast state 0 with no start timestamp, and leaves it in place rather
     * than discarding it.
     */
    public synchronized void reset() {
        if (null != state) {
            state.setStartCastTimestamp(0L);
            state.setCastState(0);
        }
    }

    /**
     * Does nothing while already casting; otherwise a new sender thread is needed because the
     * previous loop exited when bCasting went false.
     */
    public synchronized void resumeScreenCapture() {
        IXLog.i(TAG, "resumeScreenCapture");
        if (!bCasting.get()) {
            if (mOnCaptureListener != null) {
                IXLog.i(TAG, "resumeScreenCapture: onScreenCaptureResumed");
                mOnCaptureListener.onScreenCaptureResumed();
            }
            bCasting.set(true);
            state.setCastState(1);
            sendDataWrapper();
        }
    }

    /**
     * Each call starts a new thread that spins while bCasting is true. With a 50 ms interval and a
     * frame sent at t=1000, the next one goes out once the clock passes 1050, and each one reuses
     * one mVideoFrame.
     */
    public synchronized void sendDataWrapper() {
        IXLog.i(TAG, "sendDataWrapper");
        // Polls the latest frame while casting and pushes it at the configured interval
        Thread captureThread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (bCasting.get()) {
                    if ((System.currentTimeMillis() - mPutFrameTime) > mCaptureInterval) {
                        // sendCustomVideoData is called while mLock is held, so the reader
                        // callback cannot overwrite mBytes during the send.
                        synchronized (mLock) {
                            if (null != mBytes && mBytes.length > 0) {
                                mPutFrameTime = System.currentTimeMillis();
                                if (null == mVideoFrame) {
                                    mVideoFrame = new IXRTCCloudDef.IXRTCVideoFrame();
                                    mVideoFrame.pixelFormat = 8;
                                }
                                // The stride-based width is sent, matching the layout of the
                                // copied bytes.
                                mVideoFrame.width = mRealCaptureWidth;
                                mVideoFrame.height = mRealCaptureHeight;
                                mVideoFrame.data = mBytes;
                                mVideoFrame.timestamp = mPutFrameTime;
                                mIXRTCCloud.sendCustomVideoData(mVideoFrame);
                            }
                        }
                    }
                }
            }
        });
        captureThread.setName("IVScreenCapture-capturethread");
        captureThread.start();
    }

    /**
     * Returns right away; the projection is built later on the worker thread, where the state is
     * set to 1 with a start timestamp just before startCastScreen runs.
     */
    public synchronized void startScreenCapture(final int videoResolution, final int videoFps, final int videoResolutionMode, Intent data, ScreenCaptureListener listener) {
        IXLog.i(TAG, "setMediaProjection videoResolution: " + videoResolution + " videoFps: " + videoFps + " listener: " + listener);
        resultData = data;
        mOnCaptureListener = listener;
        checkOrCreateState();
        calculateVideoFps(videoFps);
        calculateCaptureSize(videoResolution, videoResolutionMode);
        // The manager is looked up again on each start, before the posted task needs it.
        mediaProjectionManager = (MediaProjectionManager) IXCoolVideoSDK.getContext().
                getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        mScreenCaptureHandler.post(new Runnable() {
            @Override
            public void run() {
                state.setStartCastTimestamp(System.currentTimeMillis());
                state.setCastState(1);
                startCastScreen(mCaptureWidth, mCaptureHeight, 1);
            }
        });
    }

    /**
     * The listener is notified before teardown; clearing bCasting ends any sender loop, and the
     * method returns 1 in every case.
     */
    public synchronized int stopScreenCapture(final int reason) {
        IXLog.i(TAG, "stopScreenCapture");
        if (mOnCaptureListener != null) {
            IXLog.i(TAG, "stopScreenCapture reason: " + reason);
            mOnCaptureListener.onScreenCaptureStopped(reason);
        }
        bCasting.set(false);
        release();
        return 1;
    }
}

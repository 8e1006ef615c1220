/*
 * Wraps a native real-time audio/video engine behind the IXRTCCloud API as a process-wide
 * singleton. sharedInstance builds it once; the constructor starts the native engine and registers
 * fixed proxy listeners with it, and destroySharedInstance tears it down. Native events arrive on
 * mIXRTCListener, update local audio state, and are re-posted to the app's IXRTCCloudListener
 * through runOnListenerThread. enterRoom checks its parameters, fetches config, then fetches media
 * server info, and only then calls native_enterRoom; any failure along the way goes to onPreError.
 * The Android audio mode and stream type are switched between a media setup and a voice-call setup
 * by applyVolumeType and adjustSystemVolumeType, based on room scene, audio quality, local mic
 * state and remote mic count. A worker thread resends a mute image as custom video while local
 * video is muted.
 */
package com.iflytek.xrtcsdk.conference.impl;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.iflytek.xrtcsdk.asr.IXASRManager;
import com.iflytek.xrtcsdk.basic.IXCoolVideoSDK;
import com.iflytek.xrtcsdk.basic.log.IXLog;
import com.iflytek.xrtcsdk.basic.util.IXAudioManager;
import com.iflytek.xrtcsdk.basic.util.IXAudioUtil;
import com.iflytek.xrtcsdk.basic.util.IXStringUtil;
import com.iflytek.xrtcsdk.basic.util.IXUtil;
import com.iflytek.xrtcsdk.basic.util.WaitDoneHandler;
import com.iflytek.xrtcsdk.capture.camera.CameraDriver;
import com.iflytek.xrtcsdk.capture.screen.ScreenCaptureListener;
import com.iflytek.xrtcsdk.conference.IXRTCAVStatistics;
import com.iflytek.xrtcsdk.conference.IXRTCCloud;
import com.iflytek.xrtcsdk.conference.IXRTCCloudDef;
import com.iflytek.xrtcsdk.conference.IXRTCCloudListener;
import com.iflytek.xrtcsdk.conference.IXRTCStatistics;
import com.iflytek.xrtcsdk.conference.audio.IXAudioEffectManager;
import com.iflytek.xrtcsdk.conference.device.IXDeviceManager;
import com.iflytek.xrtcsdk.conference.device.IXDeviceManagerImpl;
import com.iflytek.xrtcsdk.conference.screenCapture.IXScreenCapture;
import com.iflytek.xrtcsdk.conference.screenCapture.IXScreenCaptureManager;
import com.iflytek.xrtcsdk.conference.ui.IXCloudVideoView;
import com.iflytek.xrtcsdk.confmanager.IXMeetingApi;
import com.iflytek.xrtcsdk.confmanager.callback.IXConferenceCallBack;
import com.iflytek.xrtcsdk.core.AudioSwitch;
import com.iflytek.xrtcsdk.core.ConfigRequest;
import com.iflytek.xrtcsdk.core.resource.ResourceCleaner;
import com.iflytek.xrtcsdk.core.stats.MediaLogger;
import com.iflytek.xrtcsdk.core.stats.PointLogger;
import com.iflytek.xrtcsdk.core.stats.ReportManager;
import com.iflytek.xrtcsdk.core.stats.SdkCleaner;
import com.iflytek.xrtcsdk.core.stats.StatEvent;
import com.iflytek.xrtcsdk.core.stats.StatsReporter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the shared engine state used by every public call. Most methods log their arguments and
 * hand them to a private native method. The ones that add Java-side logic are enterRoom, the audio
 * frame proxies, mute-image sending, view bookkeeping and audio mode switching.
 */
public class IXRTCCloudImpl extends IXRTCCloud {
    public static final String TAG = "IXRTCCloudImpl";

    /**
     * System AudioManager fetched in the constructor. It is read by setDefaultSpeaker and written
     * by adjustSystemVolumeType and resetBluetoothRoute to change the phone's audio mode.
     */
    public AudioManager mAudioManager;
    public IXAudioEffectManager mIXAudioEffectManager;

    /**
     * The single live instance, guarded by the class lock in sharedInstance and
     * destroySharedInstance. It is null before the first sharedInstance call and again after
     * destroySharedInstance.
     */
    public static IXRTCCloudImpl sInstance;
    public Context mContext;
    public IXRTCCloudListener mIXRTCCloudListener;
    /**
     * Encoder parameters stored by startScreenCapture. They are read later by
     * mScreenCaptureListener.onScreenCaptureStarted, once capture permission has been granted, so
     * they must be set before the capture request is made.
     */
    public IXRTCCloudDef.XRTCVideoEncParam mXRTCVideoEncParam;

    /**
     * Views whose surface callbacks this class attaches. Before a view slot is reused, the
     * previous view's removeSurfaceCallBack is called. Remote views are keyed by user id, or by
     * SUB_STREAM_PREFIX plus user id for stream type 2.
     */
    public IXCloudVideoView mIXCloudVideoLocalView;
    public IXCloudVideoView mIXCloudVideoNetView;
    public Map<String, IXCloudVideoView> mIXCloudVideoViewMap;

    /**
     * Handler on the worker thread. It runs only sendMuteImageRunnable, which reschedules itself
     * through this handler every mMuteImageInterval milliseconds.
     */
    public Handler mXRTCEngineWorkerHandler;
    /**
     * Main-looper handler used by runOnListenerThread only when mXRTCEngineListenerHandler is
     * null.
     */
    public WaitDoneHandler mainThreadHandler;
    public HandlerThread mXRTCEngineWorkerThread;
    public HandlerThread mXRTCEngineApiThread;
    /**
     * Handler on the API thread used by runOnSdkThread. Tasks posted here run one at a time in the
     * order they were posted.
     */
    public Handler mXRTCEngineApiHandler;
    /**
     * Thread on which app listener callbacks are delivered. It starts on the main looper, and
     * setListenerHandler can replace it.
     */
    public Handler mXRTCEngineListenerHandler;
    /**
     * Room id, user id and app id collected in enterRoom as each check passes. It is passed to
     * StatsReporter when entering and on pre-errors, so a failed entry still reports whatever
     * fields were filled before the failing check.
     */
    public IXRTCCloudDef.IXRTCRoomInfo mIXRoomInfo;
    public ConfigRequest configRequest;

    /**
     * Mute-image frame built by setVideoMuteImage and sent repeatedly by sendMuteImageRunnable.
     * When it is null, the resend loop stops at its next run.
     */
    public IXRTCCloudDef.IXRTCVideoFrame videoFrame;
    /**
     * Milliseconds between mute-image frames, computed as 1000 / fps after fps is clamped to
     * 5..20. The default of 100 equals 10 fps.
     */
    public int mMuteImageInterval = 100;

    public IXRTCCloudDef.XRTCScreenShareParams mXRTCScreenShareParams;
    public int mMuteImageState = 0;//0 未设置 1开启 2关闭

    /**
     * Audio track settings updated by setAudioTrackStreamType. setDefaultSpeaker creates it in the
     * constructor before the first volume-type switch. destroy sets it to null, which makes later
     * setAudioTrackStreamType calls do nothing.
     */
    public IXRTCCloudDef.XRTCAudioTrackParam mXRTCAudioTrackParam;

    /**
     * Key prefix for sub-stream (stream type 2) views in mIXCloudVideoViewMap. For example, user
     * "bob" on stream 2 is stored under "*sub_bob", so his main view and sub-stream view do not
     * overwrite each other.
     */
    public static final String SUB_STREAM_PREFIX = "*sub_";
    public static final String WORKER_THREAD_NAME = "IXRTC_CLOUD_WORKER";
    public static final String API_THREAD_NAME = "IXRTC_API_THREAD";
    public IXDeviceManagerImpl mDeviceManager;
    /**
     * App listeners behind the fixed proxy listeners below. Only the proxies are handed to native
     * code, so swapping these fields changes where frames go without registering again with
     * native.
     */
    public IXRTCCloudListener.IXRTCAudioFramePlayListener mIXLocalAudioFramePlayListener;
    public IXRTCCloudListener.IXRTCAudioFramePlayListener mIXRemoteMixAudioFramePlayListener;

    public IXRTCCloudListener.IXRTCAudioFrameListener mIXAudioFrameListener;
    public IXRTCCloudListener.IXRTCAudioFramePlayListener mIXLocalPreProcessFramePlayListener;
    public IXRTCCloudListener.IXRTCLogListener mIXRTCLogListener;

    /**
     * Lowest log level that mILogListener forwards to mIXRTCLogListener; setLogLevel sets it.
     */
    public int mLogLevel = 2;

    /**
     * Set to true in the constructor and false in destroy. While it is false, runOnSdkThread drops
     * tasks instead of posting them to a thread that is quitting.
     */
    public AtomicBoolean sdkAlive;
    /**
     * Audio mode in effect before this engine changed it. setDefaultSpeaker captures it in the
     * constructor, and destroy restores it.
     */
    public int mPreAudioMode = AudioManager.MODE_NORMAL;

    /**
     * Audio route passed to IXAudioManager.handleHeadsetCallback on every mode change. It is 0
     * until setAudioRoute stores another value.
     */
    public int mAudioRoute = 0;

    //当前以哪种模式进入房间
    public int mScene = -1;

    //当前用户的角色
    public int mRole = 20;

    /**
     * 记录所有打开麦克风的远端ID
     */
    public Map<String, Boolean> mRemoteAudioUserIds = new HashMap<>();
    /**
     * Audio quality chosen by the scene in enterRoom or by startLocalAudio. In applyVolumeType,
     * value 1 forces type 2, value 3 forces type 1, and any other value (such as the default 2)
     * makes the choice depend on mic state.
     */
    public int mAudioQualityType = 2;

    //最终确定的模式
    public int mActualVolumeType = -1;

    //当前手机本地麦克风是否开启
    public boolean isLocalAudioStarted = false;

    /**
     * One-shot flag for resetBluetoothRoute. It is cleared after the reset runs, and set again by
     * resetRoomState on each enterRoom and by destroy.
     */
    public boolean isNeedResetBth = true;

    /**
     * Current local video mute state. setVideoMuteImage reads it to decide whether to start or
     * stop the mute-image loop right away.
     */
    public boolean isMuteLocalVideo;

    /**
     * Registers the render listener directly with native code, with no Java proxy. Its return
     * value is the native result code.
     */
    @Override
    public int setLocalVideoRenderListener(IXRTCCloudDef.XRTCVideoCallbackParam videoCallbackParam, IXRTCCloudListener.IXRTCVideoRenderListener listener) {
        IXLog.i(TAG, "setLocalVideoRenderListener"
                + " videoCallbackParam:" + videoCallbackParam
                + " listener:" + listener);
        return native_setLocalVideoRenderListenerNew(videoCallbackParam, listener);

    }

    @Override
    public int setRemoteVideoRenderListener(String userId, IXRTCCloudDef.XRTCVideoCallbackParam videoCallbackParam, IXRTCCloudListener.IXRTCVideoRenderListener listener) {
        IXLog.i(TAG, "setRemoteVideoRenderListener"
                + " userId:" + userId
                + " videoCallbackParam:" + videoCallbackParam
                + " listener:" + listener);
        return native_setRemoteVideoRenderListenerNew(userId, videoCallbackParam, listener);
    }

    /**
     * Static entry point used from anonymous callbacks (config and media-server failures) to
     * report a pre-room error through the private onPreError.
     */
    public static void onPreErrorNative(IXRTCCloudImpl ixrtcCloudImpl, int errCode, String errMsg, Bundle extraInfo) {
        ixrtcCloudImpl.onPreError(errCode, errMsg, extraInfo);
    }

    /**
     * Creates the instance lazily on first call while holding the class lock, so concurrent first
     * calls still produce exactly one instance. Later calls ignore the context argument and return
     * the existing instance.
     */
    public static IXRTCCloud sharedInstance(Context context) {

        synchronized (IXRTCCloudImpl.class) {
            if (sInstance == null) {
                sInstance = new IXRTCCloudImpl(context);

            }
            return sInstance;
        }
    }

    /**
     * Destroys the instance and clears sInstance while holding the class lock, so the next
     * sharedInstance call builds a fresh engine and creates its threads again.
     */
    public static void destroySharedInstance() {

        synchronized (IXRTCCloudImpl.class) {
            if (sInstance != null) {
                IXLog.i("IXRTCCloudImpl", "destroySharedInstance: ");
                sInstance.destroy();
                sInstance = null;
            }
        }
    }

    /**
     * Tears down in a fixed order. It stops custom audio capture and destroys the native engine,
     * resets room and audio fields to their declared defaults, releases the shared helper
     * singletons, restores the saved audio mode, and finally stops the two threads.
     */
    private void destroy() {
        IXLog.i("IXRTCCloudImpl", "destroy: ");
        // Custom audio capture is turned off while the native engine still exists, because the
        // next call destroys it.
        enableCustomAudioCapture(false);
        native_destroySharedInstance();
        mScene = -1;
        mRole = 20;
        isLocalAudioStarted = false;
        mAudioQualityType = 2;
        mActualVolumeType = -1;
        mXRTCAudioTrackParam = null;
        isNeedResetBth = true;
        isMuteLocalVideo = false;
        mMuteImageState = 0;
        // The remote mic set is cleared so a later engine starts from an empty count and
        // applyVolumeType does not count users from an old room.
        mRemoteAudioUserIds.clear();
        if (mIXCloudVideoLocalView != null) {
            mIXCloudVideoLocalView = null;
        }
        if (mIXCloudVideoNetView != null) {
            mIXCloudVideoNetView = null;
        }
        // The map is set to null, not just cleared. Afterwards, startRemoteView and stopRemoteView
        // skip view bookkeeping and only make their native calls.
        if (mIXCloudVideoViewMap != null) {
            mIXCloudVideoViewMap.clear();
            mIXCloudVideoViewMap = null;
        }
        StatsReporter.release();
        // Puts back the phone audio mode recorded by setDefaultSpeaker when this instance was
        // constructed.
        IXAudioUtil.setAudioMode(mContext, mPreAudioMode);
        IXAudioManager.destroySharedInstance();
        IXScreenCaptureManager.destroySharedInstance();
        CameraDriver.destroyInstance();
        IXASRManager.destroySharedInstance();
        IXAudioEffectManager.destroySharedInstance();
        SdkCleaner.release();
        ReportManager.release();
        ResourceCleaner.release();
        // From here on, runOnSdkThread logs and drops any new task.
        sdkAlive.set(false);

        // Looper shutdown errors are caught and logged, both Exceptions and Errors, so
        // destroySharedInstance still clears sInstance.
        try {
            if (mXRTCEngineApiHandler != null) {
                // Pending API tasks are removed before the looper quits, so queued work does not
                // run against the destroyed native engine.
                mXRTCEngineApiHandler.removeCallbacksAndMessages(null);
                if (mXRTCEngineApiHandler.getLooper() != null) {
                    mXRTCEngineApiHandler.getLooper().quit();
                }
            }

            if (mXRTCEngineApiThread != null) {
                if (mXRTCEngineApiThread.getLooper() != null) {
                    mXRTCEngineApiThread.getLooper().quit();
                }
                mXRTCEngineApiThread = null;
            }

            if (mXRTCEngineWorkerHandler != null) {
                // The pending mute-image callback is removed, and the handler is set to null.
                // Because sendMuteImageRunnable only reposts when this handler is non-null, a run
                // already in progress cannot schedule another one.
                mXRTCEngineWorkerHandler.removeCallbacks(sendMuteImageRunnable);
                mXRTCEngineWorkerHandler = null;
            }

            if (mXRTCEngineWorkerThread != null) {
                mXRTCEngineWorkerThread.getLooper().quit();
                mXRTCEngineWorkerThread = null;
            }
            if (mRemoteUserListeners != null) {
                mRemoteUserListeners.clear();
            }
        } catch (Exception e) {
            IXLog.e(TAG, "(" + this.hashCode() + ") error occur when quit looper.", e);
        } catch (Error e) {
            IXLog.e(TAG, "(" + this.hashCode() + ") error occur when quit looper.");
        }

    }

    public native IXRTCCloud native_createSubCloud();

    private native void native_destroySubCloud(IXRTCCloud subCloud);

    /**
     * Order matters. Native code is initialized before callbacks are registered with it. The
     * threads are started before any call that uses runOnSdkThread. setDefaultSpeaker runs only
     * after mAudioManager has been fetched.
     */
    public IXRTCCloudImpl(Context context) {
        IXLog.i(TAG, "IXRTCCloudImpl: sharedInstance");
        this.mIXCloudVideoViewMap = new HashMap<>();
        // Only the application context is kept, so an Activity passed in does not stay referenced
        // for the singleton's lifetime.
        mContext = context.getApplicationContext();

        IXCoolVideoSDK.setContext(mContext);

        //创建mainThreadHandler
        mainThreadHandler = new WaitDoneHandler(context.getMainLooper());
        // Listener callbacks go to the main thread by default until setListenerHandler supplies
        // another handler.
        mXRTCEngineListenerHandler = new Handler(context.getMainLooper());

        System.loadLibrary("");

        this.isMuteLocalVideo = false;
        mMuteImageState = 0;
        native_sharedInstance(context);

        IXLog.setConsoleEnabled(false);
        // Native log lines go through mILogListener, and all native room events go through
        // mIXRTCListener. Both are fixed fields, so they stay valid for the whole life of the
        // engine.
        native_setLogCallback(mILogListener);
        native_addCallback(mIXRTCListener);

        mDeviceManager = new IXDeviceManagerImpl();
        mDeviceManager.setListener(mDeviceListener);

        // Worker thread that sends mute images, kept apart from the API thread so the resend loop
        // does not delay queued API tasks.
        mXRTCEngineWorkerThread = new HandlerThread(WORKER_THREAD_NAME);
        mXRTCEngineWorkerThread.start();
        mXRTCEngineWorkerHandler = new Handler(mXRTCEngineWorkerThread.getLooper());
        // Set to true before the API thread exists. runOnSdkThread also checks that the handler is
        // non-null, so a task arriving during construction is still dropped.
        sdkAlive = new AtomicBoolean(true);
        mXRTCEngineApiThread = new HandlerThread(API_THREAD_NAME);
        mXRTCEngineApiThread.start();
        mXRTCEngineApiHandler = new Handler(mXRTCEngineApiThread.getLooper());

        // The returned version is discarded. The call is made for its log line.
        getSDKVersion();
        mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        // Saves the previous audio mode, ensures mXRTCAudioTrackParam exists, applies media volume
        // type 1, and sets route 0.
        setDefaultSpeaker();
        // Headset plug events reach headsetCallback, which forwards route changes to the app
        // listener.
        IXAudioManager.getInstance(mContext).registerHeadSetPlugListener();
        IXAudioManager.getInstance(mContext).setHeadsetCallback(headsetCallback);
    }

    /**
     * Device manager listener whose methods are empty, so camera and device events from
     * IXDeviceManagerImpl are not passed on.
     */
    public IXDeviceManagerImpl.DeviceListener mDeviceListener = new IXDeviceManagerImpl.DeviceListener() {
        @Override
        public void onFrontCameraChanged(boolean front) {
        }

        @Override
        public void onEvent(int code) {

        }
    };


    /**
     * Fixed proxy handed to native by setAudioFrameListener. Each callback reads
     * mIXAudioFrameListener at call time, so clearing that field stops delivery even if native
     * sends one more frame. Frames are delivered on the native calling thread, not moved to the
     * listener thread.
     */
    public IXRTCCloudListener.IXRTCAudioFrameListener mIXFrameListener = new IXRTCCloudListener.IXRTCAudioFrameListener() {
        @Override
        public void onCapturedRawAudioFrame(IXRTCCloudDef.IXRTCAudioFrame audioFrame) {

            IXLog.v(TAG, "onCapturedRawAudioFrame: ");
            if (mIXAudioFrameListener != null) {
                mIXAudioFrameListener.onCapturedRawAudioFrame(audioFrame);
            }
        }

        @Override
        public void onLocalProcessedAudioFrame(IXRTCCloudDef.IXRTCAudioFrame audioFrame) {

            IXLog.v(TAG, "onLocalProcessedAudioFrame: ");
            if (mIXAudioFrameListener != null) {
                mIXAudioFrameListener.onLocalProcessedAudioFrame(audioFrame);
            }
        }

        @Override
        public void onMixedPlayAudioFrame(IXRTCCloudDef.IXRTCAudioFrame audioFrame) {

            IXLog.v(TAG, "onMixedPlayAudioFrame: ");
            if (mIXAudioFrameListener != null) {
                mIXAudioFrameListener.onMixedPlayAudioFrame(audioFrame);
            }
        }

        @Override
        public void onMixedAllAudioFrame(IXRTCCloudDef.IXRTCAudioFrame audioFrame) {

            IXLog.v(TAG, "onMixedAllAudioFrame: ");
            if (mIXAudioFrameListener != null) {
                mIXAudioFrameListener.onMixedAllAudioFrame(audioFrame);
            }
        }

        @Override
        public void onRemoteUserAudioFrame(IXRTCCloudDef.IXRTCAudioFrame audioFrame, String userId) {

            IXLog.v(TAG, "onRemoteUserAudioFrame userId: " + userId);
            if (mIXAudioFrameListener != null) {
                mIXAudioFrameListener.onRemoteUserAudioFrame(audioFrame, userId);
            }
        }
    };

    /**
     * Proxy registered by setLocalAudioFrameCallback. It forwards to whatever
     * mIXLocalAudioFramePlayListener holds at the moment of the call.
     */
    public IXRTCCloudListener.IXRTCAudioFramePlayListener mIXSdkLocalPlayerAudioListener = new IXRTCCloudListener.IXRTCAudioFramePlayListener() {
        @Override
        public void onPlay(int audioType, IXRTCCloudDef.IXRTCAudioFrame frame, String userId) {

            if (mIXLocalAudioFramePlayListener != null) {
                mIXLocalAudioFramePlayListener.onPlay(audioType, frame, userId);
            }
        }
    };


    /**
     * Proxy registered by setLocalPreProcessedAudioFrameCallback, forwarding to
     * mIXLocalPreProcessFramePlayListener.
     */
    public IXRTCCloudListener.IXRTCAudioFramePlayListener mIXSdkLocalPlayerPreprocessListener = new IXRTCCloudListener.IXRTCAudioFramePlayListener() {
        @Override
        public void onPlay(int audioType, IXRTCCloudDef.IXRTCAudioFrame frame, String userId) {

            if (mIXLocalPreProcessFramePlayListener != null) {
                mIXLocalPreProcessFramePlayListener.onPlay(audioType, frame, userId);
            }
        }
    };

    /**
     * Proxy registered by setRemoteMixAudioFrameCallback, forwarding to
     * mIXRemoteMixAudioFramePlayListener.
     */
    public IXRTCCloudListener.IXRTCAudioFramePlayListener mIXSdkRemoteAudioMixListener = new IXRTCCloudListener.IXRTCAudioFramePlayListener() {
        @Override
        public void onPlay(int audioType, IXRTCCloudDef.IXRTCAudioFrame frame, String userId) {

            if (mIXRemoteMixAudioFramePlayListener != null) {
                mIXRemoteMixAudioFramePlayListener.onPlay(audioType, frame, userId);
            }
        }
    };

    /**
     * Per-user mic proxy. It builds the key userId + "_" + XRTC_AUDIO_TYPE_MIC, the same key
     * setRemoteUserAudioFrameCallback used when storing, and looks up the app listener. Frames for
     * users with no entry are dropped.
     */
    public IXRTCCloudListener.IXRTCAudioFramePlayListener mIXSdkRemoteSingleUserListener = new IXRTCCloudListener.IXRTCAudioFramePlayListener() {
        @Override
        public void onPlay(int audioType, IXRTCCloudDef.IXRTCAudioFrame frame, String userId) {

            String key = userId + "_" + IXRTCCloudDef.XRTC_AUDIO_TYPE_MIC;
            if (mRemoteUserListeners != null && mRemoteUserListeners.containsKey(key)) {
                IXRTCCloudListener.IXRTCAudioFramePlayListener listener = mRemoteUserListeners.get(key);
                if (listener != null) {
                    listener.onPlay(audioType, frame, userId);
                }
            }
        }
    };

    /**
     * All-users mic proxy. Its key is just the mic type, which is the key
     * setRemoteUserAudioFrameCallback uses when userId is empty, so one listener receives every
     * user's frames with their userId.
     */
    public IXRTCCloudListener.IXRTCAudioFramePlayListener mIXSdkRemoteAllUserListener = new IXRTCCloudListener.IXRTCAudioFramePlayListener() {
        @Override
        public void onPlay(int audioType, IXRTCCloudDef.IXRTCAudioFrame frame, String userId) {

            String key = "" + IXRTCCloudDef.XRTC_AUDIO_TYPE_MIC;
            if (mRemoteUserListeners != null && mRemoteUserListeners.containsKey(key)) {
                IXRTCCloudListener.IXRTCAudioFramePlayListener listener = mRemoteUserListeners.get(key);
                if (listener != null) {
                    listener.onPlay(audioType, frame, userId);
                }
            }
        }
    };


    /**
     * Per-user screen-audio proxy, keyed userId + "_" + XRTC_AUDIO_TYPE_SCREEN.
     */
    public IXRTCCloudListener.IXRTCAudioFramePlayListener mIXSdkRemoteScreeSingleUserListener = new IXRTCCloudListener.IXRTCAudioFramePlayListener() {
        @Override
        public void onPlay(int audioType, IXRTCCloudDef.IXRTCAudioFrame frame, String userId) {

            String key = userId + "_" + IXRTCCloudDef.XRTC_AUDIO_TYPE_SCREEN;
            if (mRemoteUserListeners != null && mRemoteUserListeners.containsKey(key)) {
                IXRTCCloudListener.IXRTCAudioFramePlayListener listener = mRemoteUserListeners.get(key);
                if (listener != null) {
                    listener.onPlay(audioType, frame, userId);
                }
            }
        }
    };

    /**
     * All-users screen-audio proxy, keyed by the screen type alone, matching the empty-userId
     * registration.
     */
    public IXRTCCloudListener.IXRTCAudioFramePlayListener mIXRTCScreenCaptureAllAudioFramePlayListener = new IXRTCCloudListener.IXRTCAudioFramePlayListener() {
        @Override
        public void onPlay(int audioType, IXRTCCloudDef.IXRTCAudioFrame frame, String userId) {

            String key = "" + IXRTCCloudDef.XRTC_AUDIO_TYPE_SCREEN;
            if (mRemoteUserListeners != null && mRemoteUserListeners.containsKey(key)) {
                IXRTCCloudListener.IXRTCAudioFramePlayListener listener = mRemoteUserListeners.get(key);
                if (listener != null) {
                    listener.onPlay(audioType, frame, userId);
                }
            }
        }
    };

    /**
     * Receives every native room event. Most handlers log and re-post to mIXRTCCloudListener on
     * the listener thread. Each posted runnable checks the listener again when it runs, because
     * setListener may change it between posting and running.
     */
    public IXRTCCloudListener mIXRTCListener = new IXRTCCloudListener() {
        @Override
        public void onEnterRoom(final int result) {
            super.onEnterRoom(result);
            IXLog.i(TAG, "onEnterRoom result: " + result);
            runOnListenerThread(new Runnable() {
                @Override
                public void run() {

                    if (mIXRTCCloudListener != null) {
                        mIXRTCCloudListener.onEnterRoom(result);
                    }
                }
            });
            // Stats are marked finished on the native callback thread right after posting, not
            // after the app callback runs.
            StatsReporter.enterRoomFinished();
        }

        @Override
        public void onExitRoom(final int reason) {
            super.onExitRoom(reason);
            IXLog.i(TAG, "onExitRoom reason: " + reason);
            // Stats are marked for exit before the app is notified.
            StatsReporter.exitRoom();
            runOnListenerThread(new Runnable() {
                @Override
                public void run() {

                    if (mIXRTCCloudListener != null) {
                        mIXRTCCloudListener.onExitRoom(reason);
                    }
                }
            });

        }

        // Only logged here; the app listener does not receive switch-room results through this
        // path.
        @Override
        public void onSwitchRoom(int result, String errInfo) {
            super.onSwitchRoom(result, errInfo);
            IXLog.i(TAG, "onSwitchRoom errCode:%d,  errMsg:%s", result, errInfo);

        }

        @Override
        public void onConnectOtherRoom(final String userId, final int result, final String errInfo) {
            super.onConnectOtherRoom(userId, result, errInfo);
            IXLog.i(TAG, "onConnectOtherRoom userId: " + userId + " errCode:" + result + " errMsg:" + errInfo);
            runOnListenerThread(new Runnable() {
                @Override
                public void run() {

                    if (mIXRTCCloudListener != null) {
                        mIXRTCCloudListener.onConnectOtherRoom(userId, result, errInfo);
                    }
                }
            });
        }

        @Override
        public void onRemoteUserEnterRoom(final String userId) {
            super.onRemoteUserEnterRoom(userId);
            IXLog.i(TAG, "onRemoteUserEnterRoom userId:%s", userId);
            runOnListenerThread(new Runnable() {
                @Override
                public void run() {

                    if (mIXRTCCloudListener != null) {
                        mIXRTCCloudListener.onRemoteUserEnterRoom(userId);
                    }
                }
            });
        }

        // Calls the single-argument overload first, so the app listener gets both
        // onRemoteUserEnterRoom(userId) and then onRemoteUserEnterRoom(userId, userData) for one
        // native event.
        @Override
        public void onRemoteUserEnterRoom(final String userId, final String userData) {
            super.onRemoteUserEnterRoom(userId, userData);
            IXLog.i(TAG, "onRemoteUserEnterRoom userId:%s, userData:%s", userId, userData);
            onRemoteUserEnterRoom(userId);
            runOnListenerThread(new Runnable() {
                @Override
                public void run() {

                    if (mIXRTCCloudListener != null) {
                        mIXRTCCloudListener.onRemoteUserEnterRoom(userId, userData);
                    }
                }
            });
        }

        @Override
        public void onDisConnectOtherRoom(final int result, final String errInfo) {
            super.onDisConnectOtherRoom(result, errInfo);
            IXLog.i(TAG, "onDisConnectOtherRoom errCode: " + result + " errMsg:" + errInfo);
            runOnListenerThread(new Runnable() {
                @Override
                public void run() {

                    if (mIXRTCCloudListener != null) {
                        mIXRTCCloudListener.onDisConnectOtherRoom(result, errInfo);
                    }
                }
            });
        }

        @Override
        public void onSwitchRole(final int result, final String errInfo) {
            super.onSwitchRole(result, errInfo);
            IXLog.i(TAG, "onSwitchRole errCode: " + result + " errMsg:" + errInfo);

            runOnListenerThread(new Runnable() {
                @Override
                public void run() {

                    if (mIXRTCCloudListener != null) {
                        mIXRTCCloudListener.onSwitchRole(result, errInfo);
                    }
                }
            });
        }

        // The user is removed from the remote mic set here, but applyVolumeType is not run again.
        // The mode chosen earlier stays until the next mic or local audio change.
        @Override
        public void onRemoteUserLeaveRoom(final String userId, final int reason) {
            super.onRemoteUserLeaveRoom(userId, reason);
            IXLog.i(TAG, "onRemoteUserLeaveRoom userId:%s, reason:%d", userId, reason);

            if (mRemoteAudioUserIds != null) {
                mRemoteAudioUserIds.remove(userId);
            }
            runOnListenerThread(new Runnable() {
                @Override
                public void run() {

                    if (mIXRTCCloudListener != null) {
                        mIXRTCCloudListener.onRemoteUserLeaveRoom(userId, reason);
                    }
                }
            });

        }

        @Override
        public void onUserVideoAvailable(final String userId, final boolean isAvailable) {
            super.onUserVideoAvailable(userId, isAvailable);
            IXLog.i(TAG, "onUserVideoAvailable userId: " + userId + " available:" + isAvailable);
            runOnListenerThread(new Runnable() {
                @Override
                public void run() {

                    if (mIXRTCCloudListener != null) {
                        mIXRTCCloudListener.onUserVideoAvailable(userId, isAvailable);
                    }
                }
            });
        }

        @Override
        public void onUserSubStreamAvailable(final String userId, final boolean isAvailable) {
            super.onUserSubStreamAvailable(userId, isAvailable);

            IXLog.i(TAG, "onUserSubStreamAvailable userId: " + userId + " available:" + isAvailable);

            runOnListenerThread(new Runnable() {
                @Override
                public void run() {

                    if (mIXRTCCloudListener != null) {
                        mIXRTCCloudListener.onUserSubStreamAvailable(userId, isAvailable);
                    }
                }
            });
        }


        // Keeps mRemoteAudioUserIds in step with remote mic state, keyed by user only. Because the
        // audio type is not part of the key, a user's screen audio going unavailable also removes
        // them. applyVolumeType then re-picks the audio mode before the app hears about it. For
        // example, with quality 2 and the local mic started, the first remote mic switches to type
        // 2.
        @Override
        public void onUserAudioAvailable(final String userId, final int audioType, final boolean available) {
            super.onUserAudioAvailable(userId, audioType, available);
            IXLog.i(TAG, "onUserAudioAvailable userId: " + userId + " audioType:" + audioType + " available:" + available);

            if (available) {
                mRemoteAudioUserIds.put(userId, true);
            } else {
                mRemoteAudioUserIds.remove(userId);
            }
            applyVolumeType();

            runOnListenerThread(new Runnable() {
                @Override
                public void run() {

                    if (mIXRTCCloudListener != null) {
                        mIXRTCCloudListener.onUserAudioAvailable(userId, audioType, available);
                    }
                }
            });
        }

        @Override
        public void onFirstVideoFrame(final String userId, final int streamType, final int width, final int height) {
            super.onFirstVideoFrame(userId, streamType, width, height);

            IXLog.i(TAG, "onFirstVideoFrame userId:%s, streamType:%d,width:%d, height:%d "
                    , userId, streamType, width, height);

            runOnListenerThread(new Runnable() {
                @Override
                public void run() {

                    if (mIXRTCCloudListener != null) {
                        mIXRTCCloudListener.onFirstVideoFrame(userId, streamType, width, height);
                    }
                }
            });
        }

        @Override
        public void onFirstAudioFrame(final String userId, final int audioType) {
            super.onFirstAudioFrame(userId, audioType);

            IXLog.i(TAG, "onFirstAudioFrame userId:%s audioType:%d  ", userId, audioType);

            runOnListenerThread(new Runnable() {
                @Override
                public void run() {

                    if (mIXRTCCloudListener != null) {
                        mIXRTCCloudListener.onFirstAudioFrame(userId, audioType);
                    }
                }
            });
        }


        @Override
        public void onSendFirstLocalVideoFrame(final int streamType) {
            super.onSendFirstLocalVideoFrame(streamType);
            IXLog.i(TAG, "onSendFirstLocalVideoFrame streamType:%d ", streamType);
            runOnListenerThread(new Runnable() {
                @Override
                public void run() {

                    if (mIXRTCCloudListener != null) {
                        mIXRTCCloudListener.onSendFirstLocalVideoFrame(streamType);
                    }
                }
            });
        }

        @Override
        public void onSendFirstLocalAudioFrame() {
            super.onSendFirstLocalAudioFrame();

            IXLog.i(TAG, "onSendFirstLocalAudioFrame: ");
            runOnListenerThread(new Runnable() {
                @Override
                public void run() {

                    if (mIXRTCCloudListener != null) {
                        mIXRTCCloudListener.onSendFirstLocalAudioFrame();
                    }
                }
            });
        }

        @Override
        public void onNetworkQuality(final IXRTCCloudDef.IXRTCQuality localQuality,
                                     final ArrayList<IXRTCCloudDef.IXRTCQuality> remoteQuality) {
            super.onNetworkQuality(localQuality, remoteQuality);
            runOnListenerThread(new Runnable() {
                @Override
                public void run() {

                    if (mIXRTCCloudListener != null) {
                        mIXRTCCloudListener.onNetworkQuality(localQuality, remoteQuality);
                    }
                }
            });
        }

        @Override
        public void onStatistics(final IXRTCStatistics statistics) {
            super.onStatistics(statistics);
            runOnListenerThread(new Runnable() {
                @Override
                public void run() {

                    if (mIXRTCCloudListener != null) {
                        mIXRTCCloudListener.onStatistics(statistics);
                    }
                }
            });
        }

        @Override
        public void onWarning(final int warningCode, final String warningMsg, final Bundle extraInfo) {
            super.onWarning(warningCode, warningMsg, extraInfo);
            IXLog.w(TAG, "onWarning warningCode: " + warningCode + " warningMsg:" + warningMsg);
            runOnListenerThread(new Runnable() {
                @Override
                public void run() {

                    if (mIXRTCCloudListener != null) {
                        mIXRTCCloudListener.onWarning(warningCode, warningMsg, extraInfo);
                    }
                }
            });
        }

        // Goes through notifyError, so error codes that stop screen capture or local preview take
        // effect before the app's onError runs.
        @Override
        public void onError(final int errCode, final String errMsg, final Bundle extraInfo) {
            super.onError(errCode, errMsg, extraInfo);
            IXLog.e(TAG, "onError errCode: " + errCode + " errMsg:" + errMsg);
            notifyError(errCode, errMsg, extraInfo);
        }

        @Override
        public void onUserEnter(final String userId) {
            super.onUserEnter(userId);
            IXLog.i(TAG, "onUserEnter userId: " + userId);

            runOnListenerThread(new Runnable() {
                @Override
                public void run() {

                    if (mIXRTCCloudListener != null) {
                        mIXRTCCloudListener.onUserEnter(userId);
                    }
                }
            });
        }

        @Override
        public void onUserExit(final String userId, final int reason) {
            super.onUserExit(userId, reason);
            IXLog.i(TAG, "onUserExit userId:%s, reason:%d", userId, reason);
            runOnListenerThread(new Runnable() {
                @Override
                public void run() {

                    if (mIXRTCCloudListener != null) {
                        mIXRTCCloudListener.onUserExit(userId, reason);
                    }
                }
            });

        }

        // The start event is forwarded from here. Pause, resume and stop below are only logged;
        // the app gets those from mScreenCaptureListener, which reports them after driving the
        // native capture.
        @Override
        public void onScreenCaptureStarted() {
            super.onScreenCaptureStarted();
            IXLog.i(TAG, "onScreenCaptureStarted");
            runOnListenerThread(new Runnable() {
                @Override
                public void run() {

                    if (mIXRTCCloudListener != null) {
                        mIXRTCCloudListener.onScreenCaptureStarted();
                    }
                }
            });
        }

        @Override
        public void onScreenCaptureStopped(int reason) {
            super.onScreenCaptureStopped(reason);
            IXLog.i(TAG, "onScreenCaptureStopped reason:" + reason);
        }

        @Override
        public void onScreenCapturePaused() {
            super.onScreenCapturePaused();
            IXLog.i(TAG, "onScreenCapturePaused");
        }

        @Override
        public void onScreenCaptureResumed() {
            super.onScreenCaptureResumed();
            IXLog.i(TAG, "onScreenCaptureResumed");
        }

        @Override
        public void onSpeedTest(IXRTCCloudDef.IXRTCSpeedTestResult currentResult, int finishedCount, int totalCount) {
            super.onSpeedTest(currentResult, finishedCount, totalCount);
            IXLog.i(TAG, "onSpeedTest");
        }

        @Override
        public void onConnectionLost() {
            super.onConnectionLost();
            IXLog.i(TAG, "onConnectionLost");
            runOnListenerThread(new Runnable() {
                @Override
                public void run() {

                    if (mIXRTCCloudListener != null) {
                        mIXRTCCloudListener.onConnectionLost();
                    }
                }
            });
        }

        @Override
        public void onTryToReconnect() {
            super.onTryToReconnect();
            IXLog.i(TAG, "");
            runOnListenerThread(new Runnable() {
                @Override
                public void run() {

                    if (mIXRTCCloudListener != null) {
                        mIXRTCCloudListener.onTryToReconnect();
                    }
                }
            });
        }

        @Override
        public void onConnectionRecovery() {
            super.onConnectionRecovery();
            IXLog.i(TAG, "onConnectionRecovery");
            runOnListenerThread(new Runnable() {
                @Override
                public void run() {

                    if (mIXRTCCloudListener != null) {
                        mIXRTCCloudListener.onConnectionRecovery();
                    }
                }
            });
        }

        @Override
        public void onMediaConnectionLost() {
            super.onMediaConnectionLost();

            IXLog.i(TAG, "onMediaConnectionLost");
            runOnListenerThread(new Runnable() {
                @Override
                public void run() {

                    if (mIXRTCCloudListener != null) {
                        mIXRTCCloudListener.onMediaConnectionLost();
                    }
                }
            });
        }

        @Override
        public void onMediaTryToReconnect() {
            super.onMediaTryToReconnect();

            IXLog.i(TAG, "onMediaTryToReconnect");
            runOnListenerThread(new Runnable() {
                @Override
                public void run() {

                    if (mIXRTCCloudListener != null) {
                        mIXRTCCloudListener.onMediaTryToReconnect();
                    }
                }
            });
        }

        @Override
        public void onMediaConnectionRecovery() {
            super.onMediaConnectionRecovery();
            IXLog.i(TAG, "onMediaConnectionRecovery");
            runOnListenerThread(new Runnable() {
                @Override
                public void run() {

                    if (mIXRTCCloudListener != null) {
                        mIXRTCCloudListener.onMediaConnectionRecovery();
                    }
                }
            });
        }

        @Override
        public void onCameraDidReady() {
            super.onCameraDidReady();
            IXLog.i(TAG, "onCameraDidReady");
        }

        @Override
        public void onMicDidReady() {
            super.onMicDidReady();
            IXLog.i(TAG, "onMicDidReady");
        }

        @Override
        public void onRemoteScreenCapturePaused(final String userId) {
            super.onRemoteScreenCapturePaused(userId);
            IXLog.i(TAG, "onRemoteScreenCapturePaused userId:" + userId);
            runOnListenerThread(new Runnable() {
                @Override
                public void run() {

                    if (mIXRTCCloudListener != null) {
                        mIXRTCCloudListener.onRemoteScreenCapturePaused(userId);
                    }
                }
            });
        }

        @Override
        public void onRemoteScreenCaptureResumed(final String userId) {
            super.onRemoteScreenCaptureResumed(userId);
            IXLog.i(TAG, "onRemoteScreenCaptureResumed userId:" + userId);
            runOnListenerThread(new Runnable() {
                @Override
                public void run() {

                    if (mIXRTCCloudListener != null) {
                        mIXRTCCloudListener.onRemoteScreenCaptureResumed(userId);
                    }
                }
            });
        }

        // The native route event is not forwarded; the app gets route changes from headsetCallback
        // instead.
        @Override
        public void onAudioRouteChanged(final int route, final int defaultRoute) {
            super.onAudioRouteChanged(route, defaultRoute);
        }

        @Override
        public void onAudioVideoStatistics(final IXRTCAVStatistics statistics) {
            super.onAudioVideoStatistics(statistics);

            runOnListenerThread(new Runnable() {
                @Override
                public void run() {

                    if (mIXRTCCloudListener != null) {
                        mIXRTCCloudListener.onAudioVideoStatistics(statistics);
                    }
                }
            });
        }

        // When a non-empty room unique id arrives, it is stored on the room info kept by
        // AudioSwitch and pushed to both stats loggers, so later log lines carry it. An empty id
        // or missing room info leaves everything unchanged.
        @Override
        public void onRoomUniqueId(String ruid) {
            super.onRoomUniqueId(ruid);
            IXLog.i(TAG, "onRoomUniqueId ruid: " + ruid);
            if (!TextUtils.isEmpty(ruid)) {
                IXRTCCloudDef.IXRTCRoomInfo roomInfo = AudioSwitch.getRoomInfo();
                if (roomInfo != null) {
                    roomInfo.ruid = ruid;
                    PointLogger.setRoomInfo(roomInfo);
                    MediaLogger.setRoomInfo(roomInfo);
                    AudioSwitch.setRoomInfo(roomInfo);
                }
            }
        }

        @Override
        public void onPubScreenFirstConnected() {
            super.onPubScreenFirstConnected();

            IXLog.i(TAG, "onPubScreenFirstConnected");
            runOnListenerThread(new Runnable() {
                @Override
                public void run() {

                    if (mIXRTCCloudListener != null) {
                        mIXRTCCloudListener.onPubScreenFirstConnected();
                    }
                }
            });
        }

        @Override
        public void onPubAudioFirstConnected(final int audioType) {
            super.onPubAudioFirstConnected(audioType);

            IXLog.i(TAG, "onPubAudioFirstConnected audioType: " + audioType);
            runOnListenerThread(new Runnable() {
                @Override
                public void run() {

                    if (mIXRTCCloudListener != null) {
                        mIXRTCCloudListener.onPubAudioFirstConnected(audioType);
                    }
                }
            });
        }

        @Override
        public void onPubVideoFirstConnected() {
            super.onPubVideoFirstConnected();

            IXLog.i(TAG, "onPubVideoFirstConnected");
            runOnListenerThread(new Runnable() {
                @Override
                public void run() {

                    if (mIXRTCCloudListener != null) {
                        mIXRTCCloudListener.onPubVideoFirstConnected();
                    }
                }
            });
        }

        @Override
        public void onUserVoiceVolume(final ArrayList<IXRTCCloudDef.IXRTCVolumeInfo> volumeList,
                                      final int totalVolume) {
            super.onUserVoiceVolume(volumeList, totalVolume);
            IXLog.v(TAG, "onUserVoiceVolume");
            runOnListenerThread(new Runnable() {
                @Override
                public void run() {
                    if (mIXRTCCloudListener != null) {
                        mIXRTCCloudListener.onUserVoiceVolume(volumeList, totalVolume);
                    }
                }
            });
        }
    };

    /**
     * Called by IXAudioManager on headset or route changes. It forwards newRoute and oldRoute to
     * the app listener. The outer null check skips posting when no listener is set; the inner
     * check covers the listener being cleared before the post runs.
     */
    public IXAudioManager.IHeadsetCallback headsetCallback = new IXAudioManager.IHeadsetCallback() {
        @Override
        public void onConnectChange(final int newRoute, final int oldRoute) {
            IXLog.i(TAG, "onAudioRouteChanged newRoute:%d,oldRoute:%d", newRoute, oldRoute);
            if (mIXRTCCloudListener != null) {
                runOnListenerThread(new Runnable() {
                    @Override
                    public void run() {

                        if (mIXRTCCloudListener != null) {
                            mIXRTCCloudListener.onAudioRouteChanged(newRoute, oldRoute);
                        }
                    }
                });
            }
        }
    };

    /**
     * Drives the native screen-capture engine from the system capture session state. Pause, resume
     * and stop call native first and then notify the app. The started event only calls native,
     * using the parameters stored by startScreenCapture, and the app is notified later through
     * mIXRTCListener.onScreenCaptureStarted.
     */
    public ScreenCaptureListener mScreenCaptureListener = new ScreenCaptureListener() {
        @Override
        public void onScreenCaptureResumed() {
            IXLog.i(TAG, "mScreenCaptureListener onScreenCaptureResumed: ");
            native_resumeScreenCapture();
            runOnListenerThread(new Runnable() {
                @Override
                public void run() {

                    if (mIXRTCCloudListener != null) {
                        mIXRTCCloudListener.onScreenCaptureResumed();
                    }
                }
            });
        }

        @Override
        public void onScreenCaptureStarted() {
            IXLog.i(TAG, "mScreenCaptureListener onScreenCaptureStarted: ");
            native_startScreenCapture(mXRTCVideoEncParam, mXRTCScreenShareParams);
        }

        @Override
        public void onScreenCapturePaused() {
            IXLog.i(TAG, "mScreenCaptureListener onScreenCapturePaused: ");
            native_pauseScreenCapture();
            runOnListenerThread(new Runnable() {
                @Override
                public void run() {

                    if (mIXRTCCloudListener != null) {
                        mIXRTCCloudListener.onScreenCapturePaused();
                    }
                }
            });
        }

        @Override
        public void onScreenCaptureStopped(final int reason) {
            IXLog.i(TAG, "mScreenCaptureListener onScreenCaptureStopped reason: " + reason);
            native_stopScreenCapture();
            runOnListenerThread(new Runnable() {
                @Override
                public void run() {

                    if (mIXRTCCloudListener != null) {
                        mIXRTCCloudListener.onScreenCaptureStopped(reason);
                    }
                }
            });
        }

        // Capture errors go through notifyError, so the shared error side effects (such as
        // stopping capture on -1308) apply here too.
        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            IXLog.e(TAG, "mScreenCaptureListener onError errCode:%d, errMsg:%s", errCode, errMsg);
            notifyError(errCode, errMsg, extraInfo);
        }
    };

    private native void native_snapshotVideo(String userId, int streamType, IXRTCCloudListener.IXRTCSnapshotListener listener);

    private native void native_setVideoEncoderParam(IXRTCCloudDef.XRTCVideoEncParam encParam);

    private native void native_startLocalPreview(boolean frontCamera, Object view);

    private native void native_startScreenCapture(IXRTCCloudDef.XRTCVideoEncParam encParams,
                                                  IXRTCCloudDef.XRTCScreenShareParams params);

    private native void native_pauseScreenCapture();

    private native void native_resumeScreenCapture();

    private native void native_stopLocalPreview();

    private native void native_stopScreenCapture();

    private native void native_muteLocalVideo(boolean mute);

    private native void native_muteScreenCapture(boolean mute);

    private native void native_setAudioEncoderParam(IXRTCCloudDef.XRTCAudioEncParam encParam);

    private native void native_enableAudioVolumeEvaluation(int interval);

    private native void native_startLocalAudio(int quality);

    private native void native_stopLocalAudio();

    private native void native_muteLocalAudio(boolean mute);

    private native void native_muteRemoteAudio(String userId, int audioType, boolean mute);

    private native void native_muteAllRemoteAudio(boolean mute);

    private native void native_setAudioRoute(int route);

    private native void native_setAudioPlayoutVolume(int volume);

    private native void native_setAudioCaptureVolume(int volume);

    private native int native_getAudioPlayoutVolume();

    private native int native_getAudioCaptureVolume();

    private native void native_setAudioFrameListener(IXRTCCloudListener.IXRTCAudioFrameListener mIXAudioFrameListener);

    private native void native_setAudioTrackParam(IXRTCCloudDef.XRTCAudioTrackParam trackParams);

    private native void native_setAudioTrackStreamType(int streamType);

    private native void native_setAudioRecordSource(int source);

    private native void native_enableAudioEarMonitoring(boolean enable);

    private native void native_startRemoteView(String userId, int streamType, Object view);

    private native void native_updateLocalView(Object view);

    private native void native_updateRemoteView(String userId, int streamType, Object view);

    private native void native_stopRemoteView(String userId, int streamType);

    private native void native_stopAllRemoteView();

    private native int native_setRemoteVideoStreamType(String userId, int streamType);

    private native void native_muteRemoteVideoStream(String userId, boolean mute);

    private native void native_muteAllRemoteVideoStreams(boolean mute);

    private native void native_setConsoleEnabled(boolean isEnabled);

    private native void native_addCallback(IXRTCCloudListener callback);

    private native void native_removeCallback(IXRTCCloudListener callback);

    private native void native_setLogCallback(IXRTCCloudListener.IXRTCLogListener callback);

    private native void native_setLogLevel(int level);

    private native void native_sharedInstance(Context context);

    private native void native_destroySharedInstance();

    private native String native_getSDKVersion();

    private native int native_enableEncSmallVideoStream(boolean enable, IXRTCCloudDef.XRTCVideoEncParam smallVideoEncParam);

    private native int native_setRemoteVideoRenderListener(String userId, int renderPixelFormatType, int renderBufferType, IXRTCCloudListener.IXRTCVideoRenderListener listener);

    private native int native_setLocalVideoRenderListener(int renderPixelFormatType, int renderBufferType, IXRTCCloudListener.IXRTCVideoRenderListener listener);

    private native int native_setRemoteVideoRenderListenerNew(String userId, IXRTCCloudDef.XRTCVideoCallbackParam videoCallbackParam, IXRTCCloudListener.IXRTCVideoRenderListener listener);

    private native int native_setLocalVideoRenderListenerNew(IXRTCCloudDef.XRTCVideoCallbackParam videoCallbackParam, IXRTCCloudListener.IXRTCVideoRenderListener listener);

    /**
     * 屏幕分享
     */
    @Override
    public void startScreenCapture(IXRTCCloudDef.XRTCVideoEncParam encParams, IXRTCCloudDef.XRTCScreenShareParams params) {
        IXLog.i(TAG, "startScreenCapture");
        if (encParams != null) {
            IXLog.i(TAG, "startScreenCapture encParams:" + encParams.toString());
        }
        mXRTCVideoEncParam = encParams;
        mXRTCScreenShareParams = params;

        IXScreenCapture mIXScreenCapture = new IXScreenCapture();
        mIXScreenCapture.requestCapture(mContext, encParams, mScreenCaptureListener);
    }

    /**
     * Pause, resume and stop act on the capture session manager. Native capture follows through
     * the mScreenCaptureListener callbacks, not directly.
     */
    @Override
    public void pauseScreenCapture() {
        IXLog.i(TAG, "pauseScreenCapture");

        IXScreenCaptureManager.getInstance().pauseScreenCapture();
    }

    @Override
    public void resumeScreenCapture() {
        IXLog.i(TAG, "resumeScreenCapture");

        IXScreenCaptureManager.getInstance().resumeScreenCapture();
    }

    @Override
    public void stopScreenCapture() {
        IXLog.i(TAG, "stopScreenCapture");

        // Stop reason 0 is passed for a stop requested by the app. notifyError uses -1308 for the
        // error-driven stop.
        IXScreenCaptureManager.getInstance().stopScreenCapture(0);
    }

    /**
     * Runs the native DNS resolve on the API thread. It is reached from ConfigRequest through the
     * resolveDomainNameMethod callback set up in enterRoom.
     */
    private void resolveDomainName(final IXRTCCloudDef.XRTCDnsResolverParams dnsResolverParams,
                                   final IXRTCCloudListener.IXRTCDnsResolverCallback dnsResolverCallback) {
        IXLog.i(TAG, "resolveDomainName dnsResolverParams: " + dnsResolverParams
                + "  callback: " + dnsResolverCallback);
        runOnSdkThread(new Runnable() {
            @Override
            public void run() {

                resolveDomainNameNative(IXRTCCloudImpl.this, dnsResolverParams, dnsResolverCallback);
            }
        });
    }

    private native void native_resolveDomainName(IXRTCCloudDef.XRTCDnsResolverParams dnsResolverParams,
                                                 IXRTCCloudListener.IXRTCDnsResolverCallback dnsResolverCallback);

    /**
     * Posted to the API thread. A null param is detected there and only logged, with no error
     * callback to the app.
     */
    @Override
    public void startSocketAudio(final IXRTCCloudDef.XRTCSocketStreamParam param) {

        IXLog.i(TAG, "startSocketAudio: ");
        runOnSdkThread(new Runnable() {
            @Override
            public void run() {

                if (param != null) {
                    IXLog.i(TAG, "startSocketAudio param:" + param.toString());
                    startSocketAudioNative(IXRTCCloudImpl.this, param);
                } else {
                    IXLog.e(TAG, "startSocketAudio: param is null");
                }

            }
        });
    }

    @Override
    public void stopSocketAudio() {

        IXLog.i(TAG, "stopSocketAudio: ");
        runOnSdkThread(new Runnable() {
            @Override
            public void run() {

                stopSocketAudioNative(IXRTCCloudImpl.this);
            }
        });

    }

    private native void native_startSocketAudio(IXRTCCloudDef.XRTCSocketStreamParam param);

    private native void native_stopSocketAudio();

    /**
     * The static helpers below take the instance explicitly and call its private native method.
     * Runnables and callbacks use them to reach the native layer.
     */
    public static void resolveDomainNameNative(IXRTCCloudImpl ixrtcCloudImpl,
                                               IXRTCCloudDef.XRTCDnsResolverParams dnsResolverParams,
                                               IXRTCCloudListener.IXRTCDnsResolverCallback dnsResolverCallback) {
        ixrtcCloudImpl.native_resolveDomainName(dnsResolverParams, dnsResolverCallback);
    }

    public static void stopSocketAudioNative(IXRTCCloudImpl ixrtcCloudImpl) {
        ixrtcCloudImpl.native_stopSocketAudio();
    }

    public static void startSocketAudioNative(IXRTCCloudImpl ixrtcCloudImpl,
                                              IXRTCCloudDef.XRTCSocketStreamParam param) {

        ixrtcCloudImpl.native_startSocketAudio(param);
    }

    @Override
    public void startNetPreview(final IXCloudVideoView view, final IXRTCCloudDef.XRTCNetStreamParam param) {

        runOnSdkThread(new Runnable() {
            @Override
            public void run() {

                IXLog.i(TAG, "startNetPreview view: " + String.valueOf(view));
                if (param != null) {
                    IXLog.i(TAG, "startNetPreview param:" + param.toString());
                    if (mIXCloudVideoNetView != null) {
                        mIXCloudVideoNetView.removeSurfaceCallBack();
                    }
                    if (view != null) {
                        mIXCloudVideoNetView = view;
                        mIXCloudVideoNetView.setViewType(IXCloudVideoView.ViewType.NET);
                        mIXCloudVideoNetView.addSurfaceCallback();
                    }
                    startNetPreviewNative(IXRTCCloudImpl.this, view, param);
                } else {
                    IXLog.e(TAG, "startNetPreview: param is null");
                }
            }
        });
    }

    /**
     * Detaches the surface callback of the stored net view but keeps the reference, so a later
     * startNetPreview detaches it again before replacing it.
     */
    @Override
    public void stopNetPreview() {

        runOnSdkThread(new Runnable() {
            @Override
            public void run() {

                IXLog.i(TAG, "stopNetPreview: ");
                if (mIXCloudVideoNetView != null) {
                    mIXCloudVideoNetView.removeSurfaceCallBack();
                }
                native_stopNetPreview();
            }
        });
    }

    /**
     * Unlike startNetAudio, a null param is still passed to native here.
     */
    @Override
    public void enableNetSmallVideoStream(final boolean enable, final IXRTCCloudDef.XRTCNetStreamParam param) {
        IXLog.i(TAG, "enableNetSmallVideoStream enable: " + enable);

        runOnSdkThread(new Runnable() {
            @Override
            public void run() {

                if (param != null) {
                    IXLog.i(TAG, "enableNetSmallVideoStream param:" + param.toString());
                }
                enableNetSmallVideoStreamNative(IXRTCCloudImpl.this, enable, param);

            }
        });

    }

    @Override
    public void startNetAudio(final IXRTCCloudDef.XRTCNetStreamParam param) {
        IXLog.i(TAG, "startNetAudio: ");
        runOnSdkThread(new Runnable() {
            @Override
            public void run() {

                if (param != null) {
                    IXLog.i(TAG, "startNetAudio param:" + param.toString());
                    startNetAudioNative(IXRTCCloudImpl.this, param);
                } else {
                    IXLog.e(TAG, "startNetAudio: param is null");
                }

            }
        });
    }

    @Override
    public void stopNetAudio() {
        IXLog.i(TAG, "stopNetAudio: ");
        runOnSdkThread(new Runnable() {
            @Override
            public void run() {

                stopNetAudioNative(IXRTCCloudImpl.this);
            }
        });
    }

    private native void native_startNetPreview(Object view, IXRTCCloudDef.XRTCNetStreamParam param);

    private native void native_stopNetPreview();

    private native void native_enableNetSmallVideoStream(boolean enable, IXRTCCloudDef.XRTCNetStreamParam param);

    private native void native_startNetAudio(IXRTCCloudDef.XRTCNetStreamParam param);

    private native void native_stopNetAudio();


    public static void enableNetSmallVideoStreamNative(
            IXRTCCloudImpl ixrtcCloudImpl, boolean enable, IXRTCCloudDef.XRTCNetStreamParam smallStreamParam) {
        ixrtcCloudImpl.native_enableNetSmallVideoStream(enable, smallStreamParam);
    }

    public static void startNetPreviewNative(IXRTCCloudImpl ixrtcCloudImpl, Object view, IXRTCCloudDef.XRTCNetStreamParam param) {
        ixrtcCloudImpl.native_startNetPreview(view, param);
    }

    public static void startNetAudioNative(IXRTCCloudImpl ixrtcCloudImpl, IXRTCCloudDef.XRTCNetStreamParam param) {
        ixrtcCloudImpl.native_startNetAudio(param);
    }

    public static void stopNetAudioNative(IXRTCCloudImpl ixrtcCloudImpl) {
        ixrtcCloudImpl.native_stopNetAudio();
    }

    private native void native_startSpeedTest(int type, String domain, String sdkAppId);

    private native void native_stopSpeedTest();

    /**
     * 房间加入
     */
    @Override
    public void enterRoom(final IXRTCCloudDef.IXRTCParams params, final int scene) {
        IXLog.i(TAG, "enterRoom:  scene：" + scene);
        StatsReporter.startEnterRoom();
        PointLogger.record(StatEvent.ENTER_ROOM);
        // Sets isNeedResetBth again and clears AudioSwitch config from any earlier room before
        // this attempt.
        resetRoomState();

        if (mIXRoomInfo != null) {
            mIXRoomInfo = null;
        }
        // A fresh room info is created before validation, so onPreError reports only the fields
        // filled before the failing check.
        mIXRoomInfo = new IXRTCCloudDef.IXRTCRoomInfo();

        if (params == null) {
            onPreError(-3316, "ERR_ENTER_ROOM_PARAM_NULL", null);
            return;
        }

        if (TextUtils.isEmpty(params.strRoomId) || !IXStringUtil.isValidRoomId(params.strRoomId)) {
            onPreError(-3318, "ERR_ROOM_ID_INVALID", null);
            return;
        }
        mIXRoomInfo.strRoomId = params.strRoomId;

        if (TextUtils.isEmpty(params.userId)) {
            onPreError(-3319, "ERR_USER_ID_INVALID", null);
            return;
        }
        mIXRoomInfo.userId = params.userId;

        // The string app id wins over the numeric one. For example, an empty strSdkAppId with
        // sdkAppId 1400 becomes "1400". If both are empty or zero, the call fails with -3317. The
        // resolved string is written back into params for the config request.
        String sdkAppIdStr = "";
        if (!TextUtils.isEmpty(params.strSdkAppId)) {
            sdkAppIdStr = params.strSdkAppId;

        } else if (params.sdkAppId != 0) {
            sdkAppIdStr = String.valueOf(params.sdkAppId);
        }

        if (TextUtils.isEmpty(sdkAppIdStr)) {
            onPreError(-3317, "ERR_APP_ID_INVALID", null);
            return;
        }
        params.strSdkAppId = sdkAppIdStr;
        mIXRoomInfo.strSdkAppId = params.strSdkAppId;


        if (!params.isUserSigValid()) {
            onPreError(-3320, "ERR_USER_SIG_INVALID", null);
            return;
        }

        // extra is only checked to be valid JSON here. fetchMediaServerInfo later replaces it with
        // AudioSwitch.buildExtra.
        if (!TextUtils.isEmpty(params.extra)) {
            try {
                new JSONObject(params.extra);
            } catch (JSONException e) {
                onPreError(-3393, "ERR_ENTER_ROOM_EXTRA_INVALID", null);
                return;
            }
        }

        // extendInfo must be valid JSON. Its location is handed to AudioSwitch, and any non-empty
        // secureType rejects the entry with -3395.
        if (!TextUtils.isEmpty(params.extendInfo)) {
            try {
                JSONObject extendInfo = new JSONObject(params.extendInfo);

                AudioSwitch.setLocation(extendInfo.optString("location"));
                String secureType = extendInfo.optString("secureType");
                IXLog.i(TAG, "secureType: " + secureType + " IS_HAVE_MEDIA_SECURE_FUNCTION: false");
                if (!"".equals(secureType)) {
                    onPreError(-3395,
                            "ERR_ENTER_ROOM_NO_HAVE_MEDIA_SECURE_FUNCTION_INVALID", null);
                    return;
                }
            } catch (JSONException e) {
                onPreError(-3394, "ERR_ENTER_ROOM_EXTENDINFO_INVALID", null);
                return;
            }

        }

        mRole = params.role;
        mScene = scene;

        // Scene 1 sets quality 3 and media type 1. Every other scene sets quality 1 and voice type
        // 2. Both paths go through setSystemVolumeType, which skips the switch when that type is
        // already active.
        if (mScene == 1) {
            mAudioQualityType = 3;
            setSystemVolumeType(1);
        } else {
            mAudioQualityType = 1;
            setSystemVolumeType(2);
        }

        String sdkVersion = getSDKVersion();

        String cpuHardWare = Build.MODEL + "#" + Build.HARDWARE;

        IXLog.i(TAG, "enterRoom: sdkVersion" + sdkVersion
                + " cpuInfo: " + cpuHardWare);

        StatsReporter.reportRoomInfo(mIXRoomInfo);
        IXLog.i(TAG, "enterRoom params: " + params.toString());
        // A config request still running from an earlier enterRoom is cancelled first, so only the
        // newest request can continue into room entry.
        try {
            if (configRequest != null) {
                configRequest.cancel();
                configRequest = null;
            }
            configRequest = new ConfigRequest();
            configRequest.request(params, cpuHardWare, new IXRTCCloudListener.IXRTCServerDispatchListener() {
                @Override
                public void onError(int code, String msg) {

                    IXLog.e(TAG, "requestConfigInfo onFail errorCode:%d,  errorMsg:%s", code, msg);
                    onPreErrorNative(IXRTCCloudImpl.this, -3391, "ERR_GET_CONFIG_FAIL", null);

                }

                @Override
                public void onSuccess(String engineServerIp, String sdkInfo, ArrayList<String> sdkIpList) {
                    IXLog.i(TAG, "requestConfigInfo IP： " + engineServerIp
                            + " onSuccess: " + sdkInfo
                            + " verificationFailedIPAddressList: " + sdkIpList);

                    params.serverAddress = engineServerIp;

                    AudioSwitch.setSdkInfo(sdkInfo);

                    enterRoomWithServers(IXRTCCloudImpl.this, params, scene, sdkIpList);

                }

                @Override
                public void resolveDomainNameMethod(IXRTCCloudDef.XRTCDnsResolverParams param, IXRTCCloudListener.IXRTCDnsResolverCallback callback) {
                    resolveDomainNameForImpl(IXRTCCloudImpl.this, param, callback);
                }
            });
        } catch (Exception e) {

            IXLog.e(TAG, "requestConfigInfo exception: ", e);
            onPreError(-3317, "ERR_ROOM_ENTER_FAIL", null);
        }

    }

    public static void resolveDomainNameForImpl(IXRTCCloudImpl ixrtcCloudImpl,
                                                IXRTCCloudDef.XRTCDnsResolverParams param, IXRTCCloudListener.IXRTCDnsResolverCallback callback) {

        ixrtcCloudImpl.resolveDomainName(param, callback);
    }

    /**
     * Room-level calls below go straight to native. Their results arrive later as events on
     * mIXRTCListener.
     */
    @Override
    public void exitRoom() {
        IXLog.i(TAG, "exitRoom: ");
        native_exitRoom();
    }

    @Override
    public void connectOtherRoom(String param) {
        IXLog.i(TAG, "connectOtherRoom");
        if (param != null) {
            IXLog.i(TAG, "connectOtherRoom param: " + param);
        }
        native_connectOtherRoom(param);
    }

    @Override
    public void disconnectOtherRoom() {
        IXLog.i(TAG, "disconnectOtherRoom");
        native_disconnectOtherRoom();
    }

    @Override
    public void startSpeedTest(int sdkAppId, String userId, String userSig) {

        IXLog.i(TAG, "startSpeedTest: " + sdkAppId);
        native_startSpeedTest(sdkAppId, userId, userSig);
    }

    @Override
    public void stopSpeedTest() {

        IXLog.i(TAG, "stopSpeedTest: ");
        native_stopSpeedTest();
    }

    @Override
    public void enableRemoteScreenWatermark(boolean enableWithEncryption, String watermarkPrefix) {
        IXLog.i(TAG, "enableRemoteScreenWatermark"
                + " enable: " + enableWithEncryption
                + "  extra: " + watermarkPrefix);
        native_enableRemoteScreenWatermark(enableWithEncryption, watermarkPrefix);

    }

    @Override
    public void enableCustomAudioCapture(boolean bEnable) {

        IXLog.i(TAG, "enableCustomAudioCapture :" + bEnable);
        native_enableCustomAudioCapture(bEnable);
    }

    @Override
    public void enableCustomImageCapture(boolean bEnable) {

        IXLog.i(TAG, "enableCustomImageCapture :" + bEnable);
        native_enableCustomImageCapture(bEnable);
    }

    @Override
    public void enableCustomVideoCapture(boolean bEnable) {

        IXLog.i(TAG, "enableCustomVideoCapture :" + bEnable);
        native_enableCustomVideoCapture(bEnable);
    }

    @Override
    public void sendCustomAudioData(IXRTCCloudDef.IXRTCAudioFrame audioFrame) {

        IXLog.v(TAG, "sendCustomAudioData :");
        native_sendCustomAudioData(audioFrame);
    }

    /**
     * A non-null image builds the mute frame: the bitmap is copied, cropped to a multiple of 4 on
     * each side, and converted with bitmapToNv21. fps is clamped to 5..20 and turned into a resend
     * interval. A null image clears the frame. If local video is already muted, the resend loop
     * starts or stops right away; otherwise muteLocalVideo starts it later.
     */
    @Override
    public void setVideoMuteImage(Bitmap image, int fps) {

        IXLog.i(TAG, "setVideoMuteImage image: " + image + " fps:" + fps);
        if (image != null) {
            PointLogger.record(StatEvent.SET_MUTE_IMAGE);
            mMuteImageState = 1;
            if (videoFrame == null) {
                videoFrame = new IXRTCCloudDef.IXRTCVideoFrame();
            }
            // pixelFormat 7 is one of the two formats sendCustomVideoData accepts, so mute frames
            // pass its check.
            videoFrame.pixelFormat = 7;

            Bitmap muteImageBit = image;
            int bitmapWidth = image.getWidth();
            int bitmapHeight = image.getHeight();
            muteImageBit = Bitmap.createBitmap(muteImageBit, 0, 0, bitmapWidth, bitmapHeight, null, true);

            IXLog.i(TAG, "setVideoMuteImage width: " + bitmapWidth
                    + " height:" + bitmapHeight);

            // Each dimension drops its remainder mod 4. For example, 642x481 becomes 640x480, and
            // IXUtil.resetBitmap resizes the copy to that size before conversion.
            if (bitmapWidth % 4 != 0 || bitmapHeight % 4 != 0) {

                bitmapWidth -= bitmapWidth % 4;
                bitmapHeight -= bitmapHeight % 4;
                muteImageBit = IXUtil.resetBitmap(muteImageBit, bitmapWidth, bitmapHeight);

                IXLog.i(TAG, "setVideoMuteImage reset width: " + bitmapWidth
                        + " height:" + bitmapHeight);
            }

            videoFrame.width = bitmapWidth;
            videoFrame.height = bitmapHeight;
            videoFrame.data = IXUtil.bitmapToNv21(muteImageBit, bitmapWidth, bitmapHeight);

            //fps 限制在 5 到 20 之间
            if (fps > 20) {
                fps = 20;
            } else if (fps < 5) {
                fps = 5;
            }
            // For example, fps 30 is clamped to 20, giving 50 ms; fps 2 is clamped to 5, giving
            // 200 ms; fps 10 gives 100 ms.
            mMuteImageInterval = 1000 / fps;
        } else {
            PointLogger.record(StatEvent.CLEAR_MUTE_IMAGE);
            mMuteImageState = 2;
            videoFrame = null;

        }

        if (isMuteLocalVideo) {

            if (videoFrame != null) {
                IXLog.i(TAG, "setVideoMuteImage: sendMuteImageRunnable");
                enableCustomImageCapture(true);
                // Any pending run is removed before posting, so repeated calls never leave two
                // resend loops running at once.
                mXRTCEngineWorkerHandler.removeCallbacks(sendMuteImageRunnable);
                mXRTCEngineWorkerHandler.post(sendMuteImageRunnable);
            } else {
                IXLog.i(TAG, "setVideoMuteImage: remove sendMuteImageRunnable");
                mXRTCEngineWorkerHandler.removeCallbacks(sendMuteImageRunnable);
                enableCustomImageCapture(false);
            }
        }
    }

    @Override
    public void sendCustomVideoData(IXRTCCloudDef.IXRTCVideoFrame videoFrame) {

        IXLog.v(TAG, "sendCustomVideoData");
        if (videoFrame != null) {
            if (videoFrame.pixelFormat != 8
                    && videoFrame.pixelFormat != 7) {

                onPreError(-1327, "ERR_PIXEL_FORMAT_UNSUPPORTED", null);
                return;
            }
            native_sendCustomVideoData(videoFrame);

        }
    }

    /**
     * Runs on the worker thread. Each pass stamps the current time on the shared frame, sends it
     * if it has data, and reposts itself after mMuteImageInterval. The loop ends when videoFrame
     * becomes null or the worker handler has been set to null by destroy. A frame without data is
     * logged and still reposted.
     */
    public Runnable sendMuteImageRunnable = new Runnable() {
        @Override
        public void run() {
            if (videoFrame != null) {
                videoFrame.timestamp = System.currentTimeMillis();
                if (videoFrame.data != null) {
                    IXRTCCloudImpl.this.sendCustomVideoData(videoFrame);
                } else {
                    IXLog.e(TAG, "run: sendMuteImageRunnable data is null");
                }
                if (mXRTCEngineWorkerHandler != null) {
                    mXRTCEngineWorkerHandler.postDelayed(sendMuteImageRunnable, mMuteImageInterval);
                }
            }
        }
    };

    private native void native_sendCustomAudioData(IXRTCCloudDef.IXRTCAudioFrame audioFrame);

    private native void native_sendCustomVideoData(IXRTCCloudDef.IXRTCVideoFrame videoFrame);

    private native void native_enableCustomAudioCapture(boolean bEnable);

    private native void native_enableCustomVideoCapture(boolean bEnable);

    private native void native_enableCustomImageCapture(boolean bEnable);

    private native void native_enableRemoteScreenWatermark(boolean enableWithEncryption, String watermarkPrefix);

    @Override
    public int enableEncSmallVideoStream(boolean enabled, IXRTCCloudDef.XRTCVideoEncParam smallVideoEncParam) {
        IXLog.i(TAG, "enableEncSmallVideoStream enable:%b:", enabled);
        if (smallVideoEncParam != null) {
            IXLog.i(TAG, "enableEncSmallVideoStream smallVideoEncParam:" + smallVideoEncParam.toString());
        }
        return native_enableEncSmallVideoStream(enabled, smallVideoEncParam);
    }

    @Override
    public void muteRemoteVideoStream(String userId, boolean mute) {

        IXLog.i(TAG, "muteRemoteVideoStream userId： %s, mute:%b ", userId, mute);
        native_muteRemoteVideoStream(userId, mute);
    }

    @Override
    public void muteAllRemoteVideoStreams(boolean mute) {

        IXLog.i(TAG, "muteAllRemoteVideoStreams mute：" + mute);
        native_muteAllRemoteVideoStreams(mute);
    }

    /**
     * On mute, native video is muted first and then the mute-image loop starts, but only if an
     * image was set and a frame exists. On unmute, the loop is stopped and custom image capture
     * turned off before native video is unmuted, so no mute image is sent after real video
     * resumes.
     */
    @Override
    public void muteLocalVideo(boolean mute) {

        IXLog.i(TAG, "muteLocalVideo mute: " + mute);
        isMuteLocalVideo = mute;
        if (mute) {
            native_muteLocalVideo(true);
            if (mMuteImageState != 0 && videoFrame != null) {
                IXLog.i(TAG, "muteLocalVideo: sendMuteImageRunnable");
                enableCustomImageCapture(true);
                mXRTCEngineWorkerHandler.removeCallbacks(sendMuteImageRunnable);
                mXRTCEngineWorkerHandler.post(sendMuteImageRunnable);
            }
        } else {
            if (mMuteImageState != 0) {
                IXLog.i(TAG, "muteLocalVideo: remove sendMuteImageRunnable");
                mXRTCEngineWorkerHandler.removeCallbacks(sendMuteImageRunnable);
                enableCustomImageCapture(false);
            }
            native_muteLocalVideo(false);
        }
    }

    @Override
    public void muteScreenCapture(boolean mute) {

        IXLog.i(TAG, "muteScreenCapture mute: " + mute);
        native_muteScreenCapture(mute);
    }

    @Override
    public void setAudioEncoderParam(IXRTCCloudDef.XRTCAudioEncParam encParam) {
        if (encParam == null) {
            IXLog.e(TAG, "setAudioEncoderParam: param is null");
            return;
        }
        IXLog.i(TAG, "setAudioEncoderParam param: " + encParam.toString());
        native_setAudioEncoderParam(encParam);
    }

    @Override
    public void enableAudioVolumeEvaluation(int interval) {

        IXLog.i(TAG, "enableAudioVolumeEvaluation volume:%d ", interval);
        native_enableAudioVolumeEvaluation(interval);
    }

    /**
     * The flag is cleared before applyVolumeType. With quality 2, this returns the phone to media
     * type 1.
     */
    @Override
    public void stopLocalAudio() {
        IXLog.i(TAG, "stopLocalAudio mScene:%d, mRole:%d ", mScene, mRole);
        isLocalAudioStarted = false;
        native_stopLocalAudio();
        applyVolumeType();
    }

    @Override
    public void muteLocalAudio(boolean mute) {

        IXLog.i(TAG, "muteLocalAudio mute: " + mute);
        native_muteLocalAudio(mute);
    }

    /**
     * After the native mute, resetBluetoothRoute may put the mode back into communication once per
     * room while type 2 is active.
     */
    @Override
    public void muteRemoteAudio(String userId, int audioType, boolean mute) {

        IXLog.i(TAG, "muteRemoteAudio userId:%s,audioType:%d, mute:%b ", userId, audioType, mute);
        native_muteRemoteAudio(userId, audioType, mute);
        resetBluetoothRoute();
    }

    @Override
    public void muteAllRemoteAudio(boolean mute) {
        IXLog.i(TAG, "muteAllRemoteAudio mute:" + mute);
        native_muteAllRemoteAudio(mute);
        resetBluetoothRoute();
    }

    /**
     * Records a route stat, then stores the new route and asks IXAudioManager to apply it. Nothing
     * changes when mContext is null.
     */
    @Override
    public void setAudioRoute(int route) {

        IXLog.i(TAG, "setAudioRoute route: " + route);

        if (mAudioRoute == 0) {
            PointLogger.record(StatEvent.AUDIO_ROUTE_SPEAKER);
        } else if (mAudioRoute == 1) {
            PointLogger.record(StatEvent.AUDIO_ROUTE_EARPIECE);
        }
        if (mContext != null) {
            mAudioRoute = route;
            IXAudioManager.getInstance(mContext).handleHeadsetCallback(true, mAudioRoute);
        }
    }

    @Override
    public void snapshotVideo(String userId, int streamType, IXRTCCloudListener.IXRTCSnapshotListener callback) {

        IXLog.i(TAG, "snapshotVideo userId:%s , streamType:%d", userId, streamType);
        native_snapshotVideo(userId, streamType, callback);
    }

    /**
     * Checks camera permission first; a failure reports -1314 without stats. A null view only
     * logs, with no error callback. The previously stored local view's surface callback is
     * detached before the new view is marked local and attached.
     */
    @Override
    public void startLocalPreview(boolean isFront, IXCloudVideoView view) {

        IXLog.i(TAG, "startLocalPreview frontCamera: " + isFront);
        if (IXUtil.lacksPermission(mContext, Manifest.permission.CAMERA)) {
            onPreError(-1314, "ERR_CAMERA_NOT_AUTHORIZED", null);
            return;
        }

        if (view == null) {
            IXLog.e(TAG, "startLocalPreview:view is null");
            return;
        }

        if (mIXCloudVideoLocalView != null) {
            mIXCloudVideoLocalView.removeSurfaceCallBack();
        }

        mIXCloudVideoLocalView = view;
        mIXCloudVideoLocalView.setViewType(IXCloudVideoView.ViewType.LOCAL);
        mIXCloudVideoLocalView.addSurfaceCallback();
        native_startLocalPreview(isFront, view);
    }


    /**
     * Selects the camera by id on the CameraDriver singleton, then starts preview with isFront set
     * to false.
     */
    @Override
    public void startLocalPreview(String cameraId, IXCloudVideoView view) {
        IXLog.i(TAG, "startLocalPreview cameraId: " + cameraId);
        CameraDriver cameraDriver = CameraDriver.getInstance(mContext);
        cameraDriver.setCameraId(cameraId);

        boolean isFront = false;
        startLocalPreview(isFront, view);
    }

    @Override
    public void stopLocalPreview() {

        IXLog.i(TAG, "stopLocalPreview: ");
        if (mIXCloudVideoLocalView != null) {
            mIXCloudVideoLocalView.removeSurfaceCallBack();
        }
        native_stopLocalPreview();
    }

    /**
     * A null view is logged but still passed to native.
     */
    @Override
    public void updateLocalView(IXCloudVideoView view) {
        IXLog.i(TAG, "updateLocalView: ");
        if (view == null) {
            IXLog.e(TAG, "updateLocalView is null");
        }

        native_updateLocalView(view);
    }

    /**
     * Checks mic permission; a failure reports -1317. The flag and quality are set and
     * applyVolumeType runs before native capture starts, so the audio mode is already switched
     * when recording begins.
     */
    @Override
    public void startLocalAudio(int quality) {

        IXLog.i(TAG, "startLocalAudio quality:%d, mRole:%d", quality, mRole);

        if (IXUtil.lacksPermission(mContext, Manifest.permission.RECORD_AUDIO)) {
            onPreError(-1317, "ERR_MIC_NOT_AUTHORIZED", null);
            return;
        }

        isLocalAudioStarted = true;
        mAudioQualityType = quality;
        applyVolumeType();
        native_startLocalAudio(quality);
    }

    @Override
    public void enableAudioEarMonitoring(boolean enable) {

        IXLog.i(TAG, "enableAudioEarMonitoring enable:%b ", enable);
        native_enableAudioEarMonitoring(enable);
    }

    @Override
    public void setAudioPlayoutVolume(int volume) {

        IXLog.i(TAG, "setAudioPlayoutVolume volume:%d ", volume);
        native_setAudioPlayoutVolume(volume);
    }

    @Override
    public void setRemoteAudioVolume(String userId, int volume) {

        IXLog.i(TAG, "setRemoteAudioVolume userId:%s,volume:%d ", userId, volume);
        native_setRemoteAudioVolume(userId, volume);
    }

    @Override
    public int getAudioPlayoutVolume() {

        int volume = native_getAudioPlayoutVolume();
        IXLog.i(TAG, "getAudioPlayoutVolume volume:%d ", volume);
        return volume;
    }

    @Override
    public void setAudioCaptureVolume(int volume) {

        IXLog.i(TAG, "setAudioCaptureVolume volume:%d ", volume);
        native_setAudioCaptureVolume(volume);
    }

    @Override
    public int getAudioCaptureVolume() {

        int volume = native_getAudioCaptureVolume();
        IXLog.i(TAG, "getAudioCaptureVolume volume:%d ", volume);
        return volume;
    }

    /**
     * Registers the fixed proxy with native, or null to unregister, then stores the app listener
     * the proxy forwards to. The native result code is returned; the initial -1 is always
     * overwritten.
     */
    @Override
    public int setLocalAudioFrameCallback(
            IXRTCCloudDef.IXRTCAudioFrameCallbackParam audioFrameCallbackParam,
            IXRTCCloudListener.IXRTCAudioFramePlayListener listener) {

        IXLog.i(TAG, "setLocalAudioFrameCallback: " + listener);
        if (audioFrameCallbackParam != null) {
            IXLog.i(TAG, "setLocalAudioFrameCallback param: " + audioFrameCallbackParam.toString());
        }

        int resultCode = -1;
        if (listener != null) {
            resultCode = native_setLocalAudioFrameCallback(mIXSdkLocalPlayerAudioListener, audioFrameCallbackParam);
        } else {
            resultCode = native_setLocalAudioFrameCallback(null, audioFrameCallbackParam);
        }
        mIXLocalAudioFramePlayListener = listener;
        IXLog.i(TAG, "setLocalAudioFrameCallback result: " + resultCode);
        return resultCode;
    }

    @Override
    public void setLocalPreProcessedAudioFrameCallback(
            IXRTCCloudDef.IXRTCAudioFrameCallbackParam audioFrameCallbackParam,
            IXRTCCloudListener.IXRTCAudioFramePlayListener listener) {

        IXLog.i(TAG, "setLocalPreProcessedAudioFrameCallback: " + listener);
        if (audioFrameCallbackParam != null) {
            IXLog.i(TAG, "setLocalPreProcessedAudioFrameCallback param: " + audioFrameCallbackParam.toString());
        }

        if (listener != null) {
            native_setLocalPreProcessedAudioFrameCallback(mIXSdkLocalPlayerPreprocessListener, audioFrameCallbackParam);
        } else {
            native_setLocalPreProcessedAudioFrameCallback(null, audioFrameCallbackParam);
        }
        mIXLocalPreProcessFramePlayListener = listener;
    }

    @Override
    public int setRemoteMixAudioFrameCallback(
            IXRTCCloudDef.IXRTCAudioFrameCallbackParam audioFrameCallbackParam,
            IXRTCCloudListener.IXRTCAudioFramePlayListener listener) {

        IXLog.i(TAG, "setRemoteMixAudioFrameCallback: " + listener);
        if (audioFrameCallbackParam != null) {
            IXLog.i(TAG, "setRemoteMixAudioFrameCallback param: " + audioFrameCallbackParam.toString());
        }

        int resultCode = -1;
        if (listener != null) {
            resultCode = native_setRemoteMixAudioFrameCallback(mIXSdkRemoteAudioMixListener, audioFrameCallbackParam);
        } else {
            resultCode = native_setRemoteMixAudioFrameCallback(null, audioFrameCallbackParam);
        }
        mIXRemoteMixAudioFramePlayListener = listener;
        IXLog.i(TAG, "setRemoteMixAudioFrameCallback result: " + resultCode);
        return resultCode;
    }

    /**
     * The proxy key is userId + "_" + audioType, or just audioType when userId is empty, which
     * means all users. A second listener for a key already present replaces the stored one and
     * returns 0 without a native call. Mic and screen types register the matching proxy. Any other
     * type is logged and returns 0 without storing. A null listener unregisters with native and
     * removes the key.
     */
    @Override
    public int setRemoteUserAudioFrameCallback(
            String userId,
            int audioType,
            IXRTCCloudDef.IXRTCAudioFrameCallbackParam audioFrameCallbackParam,
            IXRTCCloudListener.IXRTCAudioFramePlayListener listener) {

        IXLog.i(TAG, "setRemoteUserAudioFrameCallback userId: " + userId
                + " audioType:" + audioType
                + " listener:" + listener);
        if (audioFrameCallbackParam != null) {
            IXLog.i(TAG, "setRemoteUserAudioFrameCallback param: " + audioFrameCallbackParam.toString());
        }

        String key = userId + "_" + audioType;
        if (TextUtils.isEmpty(userId)) {
            key = audioType + "";
        }

        int resultCode = 0;
        if (listener != null) {

            if (mRemoteUserListeners != null && mRemoteUserListeners.containsKey(key)) {
                mRemoteUserListeners.put(key, listener);
                IXLog.w(TAG, "setRemoteUserAudioFrameCallback repeat settings");
                return 0;
            }
            if (audioType == IXRTCCloudDef.XRTC_AUDIO_TYPE_MIC) {
                if (TextUtils.isEmpty(userId)) {
                    resultCode = native_setRemoteUserAudioFrameCallback(userId, audioType, mIXSdkRemoteAllUserListener, audioFrameCallbackParam);
                    IXLog.i(TAG, "setRemoteUserAudioFrameCallback mIXRemoteAllAudioFrameListener: " + mIXSdkRemoteAllUserListener.toString());
                    mRemoteUserListeners.put(key, listener);
                } else {
                    resultCode = native_setRemoteUserAudioFrameCallback(userId, audioType, mIXSdkRemoteSingleUserListener, audioFrameCallbackParam);
                    mRemoteUserListeners.put(key, listener);
                }

            } else if (audioType == IXRTCCloudDef.XRTC_AUDIO_TYPE_SCREEN) {

                if (TextUtils.isEmpty(userId)) {
                    resultCode = native_setRemoteUserAudioFrameCallback(userId, audioType, mIXRTCScreenCaptureAllAudioFramePlayListener, audioFrameCallbackParam);
                    mRemoteUserListeners.put(key, listener);
                    IXLog.i(TAG, "setRemoteUserAudioFrameCallback mIXRemoteScreenAllAudioFrameListener: " + mIXRTCScreenCaptureAllAudioFramePlayListener.toString());
                } else {
                    resultCode = native_setRemoteUserAudioFrameCallback(userId, audioType, mIXSdkRemoteScreeSingleUserListener, audioFrameCallbackParam);
                    mRemoteUserListeners.put(key, listener);
                }
            } else {
                IXLog.w(TAG, "setRemoteUserAudioFrameCallback audioType not support");
            }

        } else {
            resultCode = native_setRemoteUserAudioFrameCallback(userId, audioType, null, audioFrameCallbackParam);
            mRemoteUserListeners.remove(key);
        }
        IXLog.i(TAG, "setRemoteUserAudioFrameCallback result: " + resultCode);
        return resultCode;
    }

    /**
     * App listeners for remote user audio, read by the four user proxies on each frame and cleared
     * by destroy.
     */
    public final Map<String, IXRTCCloudListener.IXRTCAudioFramePlayListener> mRemoteUserListeners = new HashMap<>();

    /**
     * Registers mIXFrameListener with native when a listener is given, or null to unregister, then
     * stores the app listener the proxy forwards to.
     */
    @Override
    public void setAudioFrameListener(IXRTCCloudListener.IXRTCAudioFrameListener listener) {
        IXLog.i(TAG, "setAudioFrameListener: " + listener);
        if (listener != null) {
            native_setAudioFrameListener(mIXFrameListener);
        } else {
            native_setAudioFrameListener(null);
        }
        this.mIXAudioFrameListener = listener;
    }

    @Override
    public void setDefaultStreamRecvMode(boolean autoRecvAudio, boolean autoRecvVideo) {

        IXLog.i(TAG, "setDefaultStreamRecvMode autoRecvAudio:" + autoRecvAudio
                + " autoRecvVideo:" + autoRecvVideo);
        native_setDefaultStreamRecvMode(autoRecvAudio, autoRecvVideo);
    }

    @Override
    public void setAudioRecordSource(int source) {
        IXLog.i(TAG, "setAudioRecordSource ：" + source);
        native_setAudioRecordSource(source);
    }

    @Override
    public void setVideoEncoderParam(final IXRTCCloudDef.XRTCVideoEncParam encParam) {

        if (encParam == null) {
            IXLog.e(TAG, "setVideoEncoderParam: param is null");
            return;
        }
        IXLog.i(TAG, "setVideoEncoderParam param: " + encParam.toString());
        native_setVideoEncoderParam(encParam);
    }

    /**
     * Only a non-empty path is passed to StatEvent; empty or null paths are ignored.
     */
    @Override
    public void setLogDirPath(String path) {
        IXLog.i(TAG, "setLogDirPath path: " + path);
        if (!TextUtils.isEmpty(path)) {
            StatEvent.setLogDirPath(path);
        }
    }

    @Override
    public void setConsoleEnabled(boolean enable) {
        IXLog.i(TAG, "setConsoleEnabled: " + enable);
        IXLog.setConsoleEnabled(enable);
        native_setConsoleEnabled(enable);
    }

    @Override
    public IXDeviceManager getDeviceManager() {
        IXLog.d(TAG, "getDeviceManager");
        return mDeviceManager;
    }

    /**
     * Reads the current facing from the device manager, flips it, asks for the switch, and records
     * the new facing. It does nothing when there is no device manager.
     */
    @Override
    public void switchCamera() {

        IXLog.i(TAG, "switchCamera");
        if (mDeviceManager != null) {
            boolean isFront = mDeviceManager.isFrontCamera();
            isFront = !isFront;
            if (mDeviceManager != null) {
                mDeviceManager.switchCamera(isFront);
            }
            if (isFront) {
                PointLogger.record(StatEvent.SWITCH_TO_FRONT_CAMERA);
            } else {
                PointLogger.record(StatEvent.SWITCH_TO_BACK_CAMERA);
            }
        }
    }

    @Override
    public void setListener(IXRTCCloudListener listener) {
        IXLog.i(TAG, "setListener: ");
        this.mIXRTCCloudListener = listener;
    }

    /**
     * A null handler resets delivery to the main looper, so mXRTCEngineListenerHandler is non-null
     * after this call.
     */
    @Override
    public void setListenerHandler(Handler listenerHandler) {
        IXLog.i(TAG, "setListener: ");

        if (listenerHandler == null) {
            mXRTCEngineListenerHandler = new Handler(Looper.getMainLooper());

        } else {
            mXRTCEngineListenerHandler = listenerHandler;
        }
    }

    @Override
    public void setLogListener(IXRTCCloudListener.IXRTCLogListener logListener) {
        IXLog.i(TAG, "setLogListener: ");
        this.mIXRTCLogListener = logListener;
    }

    /**
     * The Java logger gets level + 2, and native gets the level capped at 2. For example, level 4
     * sets IXLog to 6, native to 2, and forwards only logs at level 4 or higher to
     * mIXRTCLogListener.
     */
    @Override
    public void setLogLevel(int level) {

        IXLog.i(TAG, "setLogLevel level: " + level);
        mLogLevel = level;
        IXLog.setLogLevel(level + 2);

        if (level > 2) {
            native_setLogLevel(2);
        } else {
            native_setLogLevel(level);
        }
    }

    @Override
    public void setNetworkQosParam(IXRTCCloudDef.XRTCNetworkQosParam preference) {
        if (preference == null) {
            IXLog.e(TAG, "setNetworkQosParam: param is null");
            return;
        }
        IXLog.i(TAG, "setNetworkQosParam preference: " + preference.toString());
        native_setNetworkQosParam(preference);
    }

    private native void native_setNetworkQosParam(IXRTCCloudDef.XRTCNetworkQosParam preference);

    /**
     * Runs at most once per room and only while voice type 2 is active. It puts the phone back
     * into communication mode and re-applies mAudioRoute. It then clears isNeedResetBth until
     * resetRoomState or destroy sets it again.
     */
    private void resetBluetoothRoute() {
        IXLog.i(TAG, "handleBthRouteReset isNeedResetBth：" + isNeedResetBth);
        if (isNeedResetBth && mActualVolumeType == 2) {
            if (mAudioManager != null) {
                mAudioManager.setMode(android.media.AudioManager.MODE_IN_COMMUNICATION);
            }
            IXAudioManager.getInstance(mContext).handleHeadsetCallback(false, mAudioRoute);
            isNeedResetBth = false;
        }
    }

    /**
     * 根据 Android voip 通话模式，确保当前的声音类型为 MODE_IN_COMMUNICATION 和 STREAM_VOICE_CALL
     */
    private void applyVolumeType() {
        IXLog.i(TAG, "handleVolumeType isLocalAudioStarted: " + isLocalAudioStarted
                + "mAudioQualityType: " + mAudioQualityType);
        //开始指定模式置为相应的模式，其他情况为 media
        if (mAudioQualityType == 1) {
            adjustSystemVolumeType(2);
        } else if (mAudioQualityType == 3) {
            adjustSystemVolumeType(1);
        } else {
            if (isLocalAudioStarted) {
                int remoteAudioSize = mRemoteAudioUserIds.size();
                IXLog.e(TAG, "handleVolumeType remoteAudioSize:" + remoteAudioSize);
                if (remoteAudioSize >= 1) {
                    IXLog.i(TAG, "handleVolumeType XRTCRoleAnchor audioStart userSize >= 2: VOIP");
                    adjustSystemVolumeType(2);
                } else {
                    IXLog.i(TAG, "handleVolumeType XRTCRoleAnchor audioStart userSize < 2: Media");
                    adjustSystemVolumeType(1);
                }
            } else {
                adjustSystemVolumeType(1);
            }
        }
    }

    /**
     * Routes native log lines by module. "POINT" and "MEDIA" go to their stats loggers. Everything
     * else is recorded by IXLog and also forwarded to the app log listener when level is at least
     * mLogLevel. The module string must be non-null, because equals is called on it.
     */
    public IXRTCCloudListener.IXRTCLogListener mILogListener = new IXRTCCloudListener.IXRTCLogListener() {
        @Override
        public void onLog(String log, int level, String module) {

            if (module.equals("POINT")) {
                PointLogger.writeLog(log);
            } else if (module.equals("MEDIA")) {
                MediaLogger.writeLog(log);
            } else {
                IXLog.recordLog(log, level, module);
                if (level >= mLogLevel) {
                    if (mIXRTCLogListener != null) {
                        mIXRTCLogListener.onLog(log, level, module);
                    }
                }
            }
        }
    };

    @Override
    public IXAudioEffectManager getAudioEffectManager() {
        // The shared manager is fetched on every call and cached in mIXAudioEffectManager. destroy
        // releases that shared instance.
        mIXAudioEffectManager = IXAudioEffectManager.sharedInstance(mContext);
        return mIXAudioEffectManager;
    }

    @Override
    public String getSDKVersion() {

        // Concatenating with "" turns a null native result into the text "null" instead of
        // returning null.
        String resultStr = "" + native_getSDKVersion();
        IXLog.i(TAG, "getSDKVersion: " + resultStr);

        return resultStr;
    }

    @Override
    public void setLocalRenderParams(IXRTCCloudDef.IXRTCRenderParams params) {

        IXLog.i(TAG, "setLocalRenderParams");
        if (params != null) {
            IXLog.i(TAG, "setLocalRenderParams fillMode: " + params.toString());
        }
        native_setLocalRenderParams(params);
    }

    @Override
    public void setRemoteRenderParams(String userId, int streamType, IXRTCCloudDef.IXRTCRenderParams params) {

        IXLog.i(TAG, "setRemoteRenderParams userId:%s, streamType:%d:", userId, streamType);
        if (params != null) {
            IXLog.i(TAG, "setRemoteRenderParams renderParams:" + params.toString());
        }
        native_setRemoteRenderParams(userId, streamType, params);
    }


    @Override
    public void setAudioTrackParam(IXRTCCloudDef.XRTCAudioTrackParam trackParam) {

        if (trackParam != null) {
            IXLog.i(TAG, "setAudioTrackStreamType ：" + trackParam.toString());
            native_setAudioTrackParam(trackParam);
        }
    }

    /**
     * Maps the Android stream type to a content type and usage, records it, and pushes the whole
     * track param to native. Stream types other than music and voice call change only streamType.
     * When the param is null, as after destroy, nothing happens.
     */
    @Override
    public void setAudioTrackStreamType(int streamType) {

        IXLog.i(TAG, "setAudioTrackStreamType ：" + streamType);
        if (mXRTCAudioTrackParam != null) {
            if (streamType == AudioManager.STREAM_MUSIC) {
                mXRTCAudioTrackParam.contentType = 2;//CONTENT_TYPE_MUSIC
                mXRTCAudioTrackParam.usage = 1;//USAGE_MEDIA
            } else if (streamType == AudioManager.STREAM_VOICE_CALL) {
                mXRTCAudioTrackParam.contentType = 1;//CONTENT_TYPE_SPEECH
                mXRTCAudioTrackParam.usage = 2;//USAGE_VOICE_COMMUNICATION
            }
            mXRTCAudioTrackParam.streamType = streamType;
            setAudioTrackParam(mXRTCAudioTrackParam);
        }
    }

    /**
     * Errors raised on the Java side before or outside the native room. Apart from the permission
     * and pixel-format codes, each one is recorded and the room info reported before the app is
     * notified, and stats are flushed afterwards.
     */
    private void onPreError(final int errCode, String errMsg, final Bundle extraInfo) {
        IXLog.e(TAG, "onPreError errCode:%d, errMsg:%s", errCode, errMsg);

        if (errCode != -1314
                && errCode != -1317
                && errCode != -1327) {

            PointLogger.recordWithCode(StatEvent.PRE_ERROR, errCode);
            StatsReporter.reportRoomInfo(mIXRoomInfo);
        }

        notifyError(errCode, errMsg, extraInfo);

        if (errCode != -1314
                && errCode != -1317
                && errCode != -1327) {

            StatsReporter.flush();
        }
    }

    /**
     * Records every error code. -1308 stops screen capture and -1382/-1383 stop local preview
     * before the app's onError is posted to the listener thread.
     */
    public void notifyError(final int errCode, final String errMsg, final Bundle extraInfo) {

        //ID统计信息
        PointLogger.recordWithCode(StatEvent.ERROR, errCode);
        if (-1308 == errCode) {
            IXScreenCaptureManager.getInstance().stopScreenCapture(-1308);
        }
        if (-1382 == errCode
                || -1383 == errCode) {
            stopLocalPreview();
        }
        runOnListenerThread(new Runnable() {
            @Override
            public void run() {

                if (mIXRTCCloudListener != null) {
                    mIXRTCCloudListener.onError(errCode, errMsg, extraInfo);
                }
            }
        });
    }


    /**
     * 在房间监听Handler的线程上执行
     *
     * @param runnable
     */
    public void runOnListenerThread(Runnable runnable) {
        // Runs the task inline if the caller is already on the delivery thread, otherwise posts
        // it. Inline runs keep order when called from the listener thread itself. When no handler
        // is set, the main thread is used the same way.
        if (mXRTCEngineListenerHandler == null) {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                IXLog.i(TAG, "runOnListenerThread: switch main");
                mainThreadHandler.post(runnable);
            } else {
                runnable.run();
            }
        } else {
            if (Looper.myLooper() != mXRTCEngineListenerHandler.getLooper()) {
                mXRTCEngineListenerHandler.post(runnable);
            } else {
                runnable.run();
            }
        }

    }

    /**
     * 外部线程执行
     * 方案：
     * 1）其他线程中运行直接放入后台线程
     * 2）后台线程中执行则在当前线程继续运行
     *
     * @param runnable
     */
    public void runOnSdkThread(Runnable runnable) {

        // Same inline-or-post rule for the API thread. Once destroy has run, tasks are logged and
        // dropped. A failure to post is caught and logged, not thrown to the caller.
        if (mXRTCEngineApiHandler != null && this.sdkAlive.get()) {
            if (Looper.myLooper() != mXRTCEngineApiHandler.getLooper()) {
                try {
                    mXRTCEngineApiHandler.post(runnable);
                } catch (Exception e) {
                    IXLog.e(TAG, "(" + this.hashCode() + ")xrtc_api run on sdk fail. alive:" + sdkAlive.get(), e);
                }
            } else {
                runnable.run();
            }
        } else {
            IXLog.e(TAG, "(" + this.hashCode() + ")xrtc_api sdk thread is dead, ignore task.");
        }
    }

    private native void native_setDefaultStreamRecvMode(boolean autoRecvAudio, boolean autoRecvVideo);

    private native void native_setRemoteRenderParams(String userId, int streamType, IXRTCCloudDef.IXRTCRenderParams params);

    private native void native_setLocalRenderParams(IXRTCCloudDef.IXRTCRenderParams params);

    private native int native_setLocalVideoProcessListener(int pixelFormat, int bufferType, IXRTCCloudListener.IXRTCVideoFrameListener listener);

    @Override
    public IXRTCCloud createSubCloud() {

        IXLog.i(TAG, "createSubCloud");
        return native_createSubCloud();
    }

    @Override
    public void destroySubCloud(IXRTCCloud subCloud) {
        IXLog.i(TAG, "destroySubCloud");
        native_destroySubCloud(subCloud);
    }

    @Override
    public void setVideoEncoderRotation(int rotation) {
        IXLog.i(TAG, "setVideoEncoderRotation rotation: " + rotation);
        native_setVideoEncoderRotation(rotation);
    }

    /**
     * Called at the start of every enterRoom, so the one-time Bluetooth reset can run again and no
     * AudioSwitch config carries over from the previous room.
     */
    private void resetRoomState() {
        isNeedResetBth = true;
        AudioSwitch.setConfigInfo(null, "");
    }

    @Override
    public void setVideoEncoderMirror(boolean mirror) {

        IXLog.i(TAG, "setVideoEncoderMirror mirror: " + mirror);
        native_setVideoEncoderMirror(mirror);

    }

    /**
     * The role is stored before the native switch and used in startLocalAudio and stopLocalAudio
     * logging. It is not rolled back if onSwitchRole later reports failure.
     */
    @Override
    public void switchRole(int role) {
        IXLog.i(TAG, "switchRole role: " + role);
        mRole = role;
        native_switchRole(role);
    }

    @Override
    public void switchRoom(IXRTCCloudDef.IXRTCSwitchRoomConfig config) {
        IXLog.i(TAG, "switchRoom");
        if (config != null) {
            IXLog.i(TAG, "switchRoom config:" + config.toString());
        }
        native_switchRoom(config);

    }

    @Override
    public int setRemoteVideoStreamType(String userId, int streamType) {
        IXLog.i(TAG, "setRemoteVideoStreamType userId:%s, streamType:%d: ", userId, streamType);
        return native_setRemoteVideoStreamType(userId, streamType);
    }

    /**
     * Static setter that replaces the stored net view without touching any surface callback.
     */
    public static IXCloudVideoView setNetView(IXRTCCloudImpl ixrtcCloudImpl, IXCloudVideoView mNetView) {
        ixrtcCloudImpl.mIXCloudVideoNetView = mNetView;
        return mNetView;
    }


    /**
     * A null view returns early with only a log. Otherwise any view stored under the same key has
     * its surface callback detached and is removed. The new view is tagged with the user and
     * stream, attached, and stored before the native start. Stream type 2 uses the
     * SUB_STREAM_PREFIX key, so a user's main view and sub-stream view coexist.
     */
    @Override
    public void startRemoteView(String userId, int streamType, IXCloudVideoView view) {

        IXLog.i(TAG, "startRemoteView userId: " + userId
                + " streamType:" + streamType
                + " View:" + view);

        if (view == null) {
            IXLog.e(TAG, "startRemoteView:view is null");
            return;
        }

        if (mIXCloudVideoViewMap != null) {
            String oldKey = userId;
            if (streamType == 2) {
                oldKey = SUB_STREAM_PREFIX + userId;
            }
            IXCloudVideoView ixCloudVideoView = mIXCloudVideoViewMap.get(oldKey);
            if (ixCloudVideoView != null) {
                ixCloudVideoView.removeSurfaceCallBack();
                mIXCloudVideoViewMap.remove(oldKey);
            }
        }

        if (mIXCloudVideoViewMap != null) {
            view.setViewType(IXCloudVideoView.ViewType.REMOTE);
            view.setUserId(userId);
            view.setStreamType(streamType);
            view.addSurfaceCallback();
            String key = userId;
            if (streamType == 2) {
                key = SUB_STREAM_PREFIX + userId;
            }
            mIXCloudVideoViewMap.put(key, view);
        }

        native_startRemoteView(userId, streamType, view);
    }


    @Override
    public void updateRemoteView(String userId, int streamType, View view) {

        IXLog.i(TAG, "updateRemoteView userId: " + userId
                + " streamType:" + streamType
                + " View:" + view);
        native_updateRemoteView(userId, streamType, view);
    }

    /**
     * Native rendering is stopped before the view's surface callback is detached and its map entry
     * removed, using the same key rule as startRemoteView.
     */
    @Override
    public void stopRemoteView(String userId, int streamType) {

        IXLog.i(TAG, "stopRemoteView userId:%s, streamType:%d", userId, streamType);
        native_stopRemoteView(userId, streamType);

        if (mIXCloudVideoViewMap != null) {
            if (streamType == 2) {
                userId = SUB_STREAM_PREFIX + userId;
            }
            IXCloudVideoView ixCloudVideoView = mIXCloudVideoViewMap.get(userId);
            if (ixCloudVideoView != null) {
                ixCloudVideoView.removeSurfaceCallBack();
                mIXCloudVideoViewMap.remove(userId);
            }
        }
    }

    @Override
    public void stopAllRemoteView() {
        IXLog.i(TAG, "stopAllRemoteView: ");
        native_stopAllRemoteView();
    }

    @Override
    public int setLocalVideoRenderListener(int pixelFormat, int bufferType, IXRTCCloudListener.IXRTCVideoRenderListener listener) {
        IXLog.i(TAG, "setLocalVideoRenderListener pixelFormat:" + pixelFormat + " bufferType:" + bufferType + " listener:" + listener);
        return native_setLocalVideoRenderListener(pixelFormat, bufferType, listener);
    }

    @Override
    public int setLocalVideoProcessListener(int pixelFormat, int bufferType, IXRTCCloudListener.IXRTCVideoFrameListener listener) {
        IXLog.i(TAG, "setLocalVideoProcessListener pixelFormat:" + pixelFormat + " bufferType:" + bufferType + " listener:" + listener);
        return native_setLocalVideoProcessListener(pixelFormat, bufferType, listener);
    }

    @Override
    public int setRemoteVideoRenderListener(String userId, int pixelFormat, int bufferType, IXRTCCloudListener.IXRTCVideoRenderListener listener) {
        IXLog.i(TAG, "setRemoteVideoRenderListener userId:" + userId + " pixelFormat:" + pixelFormat + " bufferType:" + bufferType + " listener:" + listener);
        return native_setRemoteVideoRenderListener(userId, pixelFormat, bufferType, listener);
    }

    /**
     * Public route into adjustSystemVolumeType; it also skips the switch when that type is already
     * active.
     */
    @Override
    public void setSystemVolumeType(int type) {

        IXLog.i(TAG, "setSystemVolumeType type:%d ", type);
        adjustSystemVolumeType(type);
    }

    @Override
    public int startAudioRecording(final IXRTCCloudDef.IXRTCAudioRecordingParams recordingParams) {
        IXLog.i(TAG, "startAudioRecording");
        if (recordingParams != null) {
            IXLog.i(TAG, "startAudioRecording params:" + recordingParams.toString());
        }
        return native_startAudioRecording(recordingParams);
    }

    @Override
    public void stopAudioRecording() {
        IXLog.i(TAG, "stopAudioRecording");
        native_stopAudioRecording();
    }

    /**
     * Type 1 sets normal mode, mic recording source and a music stream. Type 2 sets communication
     * mode, voice-communication source and a voice-call stream. Each re-applies mAudioRoute. A
     * type equal to mActualVolumeType returns early, and any type other than 1 or 2 changes
     * nothing. mActualVolumeType is updated before the side effects run.
     */
    public void adjustSystemVolumeType(int type) {

        IXLog.i(TAG, "adjustSystemVolumeType type: " + type);
        if (mAudioManager != null) {
            IXLog.e(TAG, "adjustSystemVolumeType type: " + type + " audioMode:" + mAudioManager.getMode());
        }

        if (type == mActualVolumeType) {
            IXLog.e(TAG, "adjustSystemVolumeType is same as mActualVolumeType:%d ", mActualVolumeType);
            return;
        }
        if (type == 1) {

            IXLog.i(TAG, "adjustSystemVolumeType MODE_NORMAL && STREAM_MUSIC");
            mActualVolumeType = type;
            if (mAudioManager != null) {
                mAudioManager.setMode(android.media.AudioManager.MODE_NORMAL);
            }

            setAudioRecordSource(android.media.MediaRecorder.AudioSource.MIC);
            setAudioTrackStreamType(AudioManager.STREAM_MUSIC);
            IXAudioManager.getInstance(mContext).handleHeadsetCallback(false, mAudioRoute);

        } else if (type == 2) {
            IXLog.i(TAG, "adjustSystemVolumeType MODE_IN_COMMUNICATION && STREAM_VOICE_CALL");
            mActualVolumeType = type;//加入VOIP 模式
            if (mAudioManager != null) {
                mAudioManager.setMode(android.media.AudioManager.MODE_IN_COMMUNICATION);
            }

            setAudioRecordSource(android.media.MediaRecorder.AudioSource.VOICE_COMMUNICATION);
            setAudioTrackStreamType(AudioManager.STREAM_VOICE_CALL);
            IXAudioManager.getInstance(mContext).handleHeadsetCallback(false, mAudioRoute);
        }
    }

    private native void native_setRemoteAudioVolume(String userId, int volume);

    private native int native_setLocalAudioFrameCallback(
            IXRTCCloudListener.IXRTCAudioFramePlayListener listener,
            IXRTCCloudDef.IXRTCAudioFrameCallbackParam params
    );

    private native void native_setLocalPreProcessedAudioFrameCallback(
            IXRTCCloudListener.IXRTCAudioFramePlayListener listener,
            IXRTCCloudDef.IXRTCAudioFrameCallbackParam params
    );

    private native int native_setRemoteMixAudioFrameCallback(
            IXRTCCloudListener.IXRTCAudioFramePlayListener listener,
            IXRTCCloudDef.IXRTCAudioFrameCallbackParam params
    );

    private native int native_setRemoteUserAudioFrameCallback(
            String userId,
            int audioType,
            IXRTCCloudListener.IXRTCAudioFramePlayListener listener,
            IXRTCCloudDef.IXRTCAudioFrameCallbackParam params
    );

    private native void native_setVideoMuteImage(Object image, int fps);

    private native void native_setVideoEncoderMirror(boolean mirror);

    private native void native_setVideoEncoderRotation(int rotation);

    private native int native_startAudioRecording(IXRTCCloudDef.IXRTCAudioRecordingParams params);

    private native void native_stopAudioRecording();

    private native void native_switchRole(int speaker);

    private native void native_switchRoom(IXRTCCloudDef.IXRTCSwitchRoomConfig config);

    private native void native_setSystemVolumeType(int type);

    /**
     * Second step of room entry. It asks the meeting API for media server info and merges the
     * reply with the dispatched address and the config IPs. On a non-empty list it clears
     * serverAddress, sets the backup list, rebuilds extra and calls native_enterRoom. An empty
     * list or a failure reports -3392, and a synchronous exception reports -3318.
     */
    private void fetchMediaServerInfo(final IXRTCCloudDef.IXRTCParams roomParams, final int scene, final ArrayList<String> tmpIpList) {
        try {
            IXMeetingApi.getInstance().getMediaServerInfo(roomParams.strRoomId, new IXConferenceCallBack() {
                @Override
                public void onFail(int errorCode, String errorMessage) {

                    IXLog.e(TAG, "getMediaServerInfo onFail errorCode:%d,  errorMsg:%s", errorCode, errorMessage);
                    onPreErrorNative(IXRTCCloudImpl.this, -3392, "ERR_GET_MEDIA_INFO_FAIL", null);
                }

                @Override
                public void onSuccess(String jsonStr) {

                    IXLog.i(TAG, "getMediaServerInfo onSuccess: " + jsonStr);

                    ArrayList<String> sdkServerIPAddressList = AudioSwitch.parseServerAddressList(roomParams.serverAddress, jsonStr, tmpIpList);
                    if (sdkServerIPAddressList != null && sdkServerIPAddressList.size() > 0) {
                        roomParams.serverAddress = "";
                        roomParams.backupServerAddressList = sdkServerIPAddressList;
                        roomParams.extra = AudioSwitch.buildExtra(mContext, roomParams);
                        IXLog.i(TAG, "enterRoom params: " + roomParams.toString());
                        enterRoomNative(IXRTCCloudImpl.this, roomParams, scene);
                        PointLogger.record(StatEvent.ENTER_ROOM_NATIVE);
                    } else {
                        onPreErrorNative(IXRTCCloudImpl.this, -3392, "ERR_GET_MEDIA_INFO_FAIL", null);
                    }

                }
            });
        } catch (Exception e) {

            IXLog.e(TAG, "getMediaServerInfo: ", e);
            onPreError(-3318, "ERR_ROOM_ENTER_FAIL", null);
        }
    }

    /**
     * Runs from the constructor. It records the current audio mode for destroy to restore, and
     * creates mXRTCAudioTrackParam before adjustSystemVolumeType(1) needs it to set the stream
     * type. Because mActualVolumeType starts at -1, the media switch always runs here, and the
     * route then starts at 0.
     */
    public void setDefaultSpeaker() {

        if (mAudioManager != null) {
            mPreAudioMode = mAudioManager.getMode();
            IXLog.i(TAG, "setDefaultSpeaker mPreAudioMode: " + mPreAudioMode);
            int curMode = mAudioManager.getMode();
            IXLog.i(TAG, "setDefaultSpeaker curMode: " + curMode);
            int curMaxVol = mAudioManager.getStreamVolume(curMode);
            IXLog.i(TAG, "setDefaultSpeaker curVolume: " + curMaxVol);
        }

        if (mXRTCAudioTrackParam == null) {
            mXRTCAudioTrackParam = new IXRTCCloudDef.XRTCAudioTrackParam();
        }
        adjustSystemVolumeType(1);
        setAudioRoute(0);
    }

    /**
     * Static bridge from the config request's success callback into fetchMediaServerInfo.
     */
    public static void enterRoomWithServers(IXRTCCloudImpl ixrtcCloudImpl,
                                            IXRTCCloudDef.IXRTCParams roomParams, int scene, ArrayList<String> backupServerAddressList) {

        ixrtcCloudImpl.fetchMediaServerInfo(roomParams, scene, backupServerAddressList);
    }

    /**
     * Static bridge from fetchMediaServerInfo's async success callback into the private native
     * room entry.
     */
    public static void enterRoomNative(IXRTCCloudImpl ixrtcCloudImpl,
                                       IXRTCCloudDef.IXRTCParams roomParams, int scene) {

        ixrtcCloudImpl.native_enterRoom(roomParams, scene);
    }

    private native void native_enterRoom(final IXRTCCloudDef.IXRTCParams roomParams, final int scene);

    private native void native_connectOtherRoom(String param);

    private native void native_exitRoom();

    private native void native_disconnectOtherRoom();

    @Override
    public void setLogCompressEnabled(boolean enable) {
    }

}

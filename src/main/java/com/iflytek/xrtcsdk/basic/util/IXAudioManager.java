/*
 * Tracks the active audio output in mConnectType (0 speaker, 1 earpiece, 2 wired headset, 3
 * Bluetooth headset, -1 other) and switches routes through IXAudioUtil as headsets, Bluetooth and
 * phone calls change. The broadcast receiver and the phone-state listener set mConnectType and
 * then call handleHeadsetCallback, which applies the route and reports the new type and the
 * previous one (mOldConnectType) to the registered callback. Bluetooth retries are runnables on a
 * dedicated HandlerThread, and the receiver is registered on that same handler, so broadcasts and
 * retries run on one thread. registerHeadSetPlugListener starts the broadcasts;
 * destroySharedInstance unregisters the receiver, removes the phone listener and stops the thread.
 */
package com.iflytek.xrtcsdk.basic.util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.media.AudioManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.iflytek.xrtcsdk.basic.log.IXLog;
import com.iflytek.xrtcsdk.core.stats.PointLogger;
import com.iflytek.xrtcsdk.core.stats.StatEvent;

/**
 * @ClassName IXAudioManager
 * @Desc 音频路由管理：扬声器、听筒、有线耳机与蓝牙耳机切换
 */
public class IXAudioManager {
    public final static String TAG = "IXAudioManager";
    public final static String WORK_THREAD = "audio_manage_worker";
    public final static int TIME_BLUETOOTH_RETRY_CONNECT = 4000;// 尝试重连蓝牙设备时间间隔
    //蓝牙耳机切换尝试时间间隔以及重试次数
    public final static int BLUETOOTH_CONNECTING_WAITING_TIME = 2000;
    /**
     * At most 30 switching attempts, 2000 ms apart, and only while changeToBluetoothHeadset keeps
     * returning true. That gives about 60 s before falling back to speaker or earpiece.
     */
    public final static int BLUETOOTH_SWITCHING_RETRIES = 30;
    /**
     * With this type, handleHeadsetCallback takes neither headset branch and falls through to
     * speaker or earpiece according to mAudioRoute.
     */
    public final static int OTHER_TYPES = -1;
    /**
     * A lazily created singleton. It is guarded by the class lock, which getInstance and
     * destroySharedInstance share.
     */
    public static IXAudioManager mInstance = null;

    public synchronized static IXAudioManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new IXAudioManager(context);
        }
        return mInstance;
    }

    /**
     * Counts the runs of mBluetoothHeadsetRetryRunnable. It goes back to 0 in
     * cancelBluetoothRetryMechanism and when it reaches 3.
     */
    public int mRetryNumber;
    public Context mContext;
    // 线控类型：0 扬声器，1 听筒，2 有线耳机，3 蓝牙耳机，-1 其他
    public int mConnectType;
    public HandlerThread mAudioRouteThread;
    /**
     * The fallback preference used when no headset is routed: 0 speaker, 1 earpiece. Every
     * handleHeadsetCallback call overwrites it.
     */
    public int mAudioRoute = 0;
    /**
     * Switching attempts made by mRunnableChangeToBluetoothHeadset. handleHeadsetCallback resets
     * it to 0 before each new series.
     */
    public int mBluetoothSwitchingRetryNumber;
    public Handler mAudioRouteHandler;
    /**
     * The last type reported, passed as the second argument of onConnectChange. It starts at 0.
     */
    public int mOldConnectType;
    public HeadsetPlugReceiver mHeadsetPlugReceiver; // 广播监听
    public IHeadsetCallback mHeadsetCallback;// 线控类型变更回调通知
    public TelephonyManager mTelephonyManager; // 电话状态监听
    public IXPhoneStateListener mPhoneStateListener; // 电话状态监听

    public IXAudioManager(Context context) {
        mContext = context;
        // 音频连接处理线程
        mAudioRouteThread = new HandlerThread(WORK_THREAD);
        mAudioRouteThread.start();
        mAudioRouteHandler = new Handler(mAudioRouteThread.getLooper());
        // audio
        if (IXAudioUtil.isHeadphonesPlugged(mContext)) {
            mConnectType = 2;
        } else if (IXAudioUtil.isBluetoothHeadsetConnected()) {
            mConnectType = 3;
        } else {
            mConnectType = mAudioRoute;
        }
        // Created here but only registered in registerHeadSetPlugListener.
        mHeadsetPlugReceiver = new HeadsetPlugReceiver();

        try {
            mPhoneStateListener = new IXPhoneStateListener();
            // A failure is only logged. mTelephonyManager may then stay null, which is why destroy
            // wraps its listen call in try.
            mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            mTelephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        } catch (Exception ex) {
            IXLog.e(TAG, "IXAudioManager: ", ex);
        }
        IXLog.i(TAG, "register mPhoneStateListener : LISTEN_CALL_STATE");
    }

    /**
     * 变更到蓝牙处理逻辑，处理完之后无论是否mAudioRouteChange都要走这里，
     * 用于处理上一次播的是蓝牙，断开情况，换成其他
     */
    public void handleHeadsetCallback(boolean mAudioRouteChange, int audioRoute) {
        // Stores audioRoute as the fallback, then acts on mConnectType. Wired (2) always returns
        // after reporting, and forces the wired route first when the caller has not changed it.
        // Bluetooth (3) returns when already changed, or when a headset is connected and the
        // handler exists, after scheduling the switching runnable. Anything else, including 3 with
        // no connected headset, falls through to speaker or earpiece. Example: type 3, false,
        // headset connected gives a post after 100 ms, then onConnectChange(3, old), then
        // mOldConnectType = 3.
        IXLog.i(TAG, "handleHeadsetCallback isSetAudioRoute：" + mAudioRouteChange + " mConnectType：" + mConnectType);
        mAudioRoute = audioRoute;
        if (mConnectType == 2) {
            if (mAudioRouteChange) {//设置成功
                if (mHeadsetCallback != null) {
                    // 切换音频
                    mHeadsetCallback.onConnectChange(mConnectType, mOldConnectType);
                }
                // Updated after the callback so the callback still receives the previous type.
                mOldConnectType = 2;
            } else {
                IXLog.i(TAG, "onConnectChange changeToWiredHeadset old: ");
                IXAudioUtil.changeToWiredHeadset(mContext);//设置可能会失败
                // 切换音频
                if (mHeadsetCallback != null) {
                    mHeadsetCallback.onConnectChange(mConnectType, mOldConnectType);
                }
                mOldConnectType = 2;
            }
            return;
        } else if (mConnectType == 3) {// 如果有蓝牙，优先蓝牙，可能会先触发，后面在检验蓝牙成功，跳到成功逻辑
            if (mAudioRouteChange) {//设置成功
                if (mHeadsetCallback != null) {
                    // 切换音频
                    mHeadsetCallback.onConnectChange(mConnectType, mOldConnectType);
                }
                mOldConnectType = 3;
                return;
            } else if (IXAudioUtil.isBluetoothHeadsetConnected()) {
                if (mAudioRouteHandler != null) {
                    // The pending copy is removed and the counter zeroed, so only one switching
                    // series runs and it gets all 30 attempts.
                    mAudioRouteHandler.removeCallbacks(mRunnableChangeToBluetoothHeadset);
                    mBluetoothSwitchingRetryNumber = 0;
                    mAudioRouteHandler.postDelayed(mRunnableChangeToBluetoothHeadset, 100);//重试
                    if (mHeadsetCallback != null) {
                        // 切换音频
                        mHeadsetCallback.onConnectChange(mConnectType, mOldConnectType);
                    }
                    mOldConnectType = 3;
                    return;
                }
            }
        }

        // Reached for types 0, 1 and -1, and for 3 without a connected headset or handler. An
        // audioRoute other than 0 or 1 changes nothing and reports nothing.
        if (audioRoute == 0) {//默认及上次使用扬声器
            IXLog.i(TAG, "handleAudioSpeakerOrEarpiece: IV_AUDIO_ROUTE_SPEAKER");
            // Overwrites -1 or 3 with the route actually applied, so later checks of mConnectType
            // see speaker. The callback's audioRoute equals this new value.
            mConnectType = 0;
            IXAudioUtil.changeToSpeaker(mContext);
            if (mHeadsetCallback != null) {
                // 切换音频
                mHeadsetCallback.onConnectChange(audioRoute, mOldConnectType);
            }
            mOldConnectType = 0;
        } else if (audioRoute == 1) {//默认及上次使用听筒
            IXLog.i(TAG, "handleAudioSpeakerOrEarpiece: IV_AUDIO_ROUTE_EARPIECE");
            mConnectType = 1;
            IXAudioUtil.changeToEarpiece(mContext);
            if (mHeadsetCallback != null) {
                // 切换音频
                mHeadsetCallback.onConnectChange(audioRoute, mOldConnectType);
            }
            mOldConnectType = 1;
        }
    }

    /**
     * 蓝牙断开，唤醒有线耳机、扬声器等
     */
    private void bluetoothHeadsetDisconnected() {
        // Both Bluetooth runnables are stopped so a queued retry cannot route audio back to a
        // headset that is gone. Then wired is chosen if plugged, else -1, which leads
        // handleHeadsetCallback to speaker or earpiece.
        cancelBluetoothRetryMechanism();
        if (mAudioRouteHandler != null) {
            mAudioRouteHandler.removeCallbacks(mRunnableChangeToBluetoothHeadset);
        }
        PointLogger.log(StatEvent.BLUETOOTH_DISCONNECTED);
        if (IXAudioUtil.isHeadphonesPlugged(mContext)) {
            mConnectType = 2;
            IXLog.i(TAG, "onConnectChange changeToWiredHeadset: ");
        } else {
            mConnectType = OTHER_TYPES;
        }
        handleHeadsetCallback(false, mAudioRoute);
    }

    /**
     * 取消蓝牙重试机制
     */
    private void cancelBluetoothRetryMechanism() {
        // Only the reconnect runnable is removed here. Callers that must also stop the switching
        // runnable remove it themselves.
        if (mAudioRouteHandler != null) {
            mAudioRouteHandler.removeCallbacks(mBluetoothHeadsetRetryRunnable);
            mRetryNumber = 0;
        }
    }

    /**
     * 销毁
     */
    public static void destroySharedInstance() {
        // Takes the same class lock as getInstance, so getInstance cannot hand out the instance
        // while it is being destroyed. A later getInstance builds a new instance with a new
        // thread.
        synchronized (IXAudioManager.class) {
            if (mInstance != null) {
                IXLog.i(TAG, "destroySharedInstance: ");
                mInstance.destroy();
                mInstance = null;
            }
        }
    }

    // 释放接口
    private void destroy() {
        // Unregistering first means no further broadcast reaches a receiver whose handler is about
        // to be nulled.
        mContext.unregisterReceiver(mHeadsetPlugReceiver);
        try {
            mTelephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);
        } catch (Exception ex) {
            IXLog.e(TAG, "release: ", ex);
        }
        try {
            if (mAudioRouteHandler != null) {
                // Drops every pending retry and switching runnable. The nulled handler then makes
                // the null checks in the runnables and the receiver skip reposting.
                mAudioRouteHandler.removeCallbacksAndMessages(null);
                mAudioRouteHandler = null;
            }
            if (mAudioRouteThread != null) {
                mAudioRouteThread.getLooper().quit();
                mAudioRouteThread = null;
            }
            AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
            // SCO is turned off only when it is on, returning output to normal routing.
            if (audioManager != null && audioManager.isBluetoothScoOn()) {
                audioManager.setBluetoothScoOn(false);
                audioManager.stopBluetoothSco();
            }
        } catch (Exception ex) {
            IXLog.e(TAG, "release: ", ex);
        }
    }

    /**
     * 蓝牙retry重试
     */
    public final Runnable mBluetoothHeadsetRetryRunnable = new Runnable() {
        @Override
        public void run() {
            // First posted 4000 ms after Bluetooth audio drops while the type is 3. Each run
            // retries the switch and reposts only if the switch returns true. Example: runs at 4,
            // 8 and 12 s raise the counter to 3, and the run at 16 s gives up, resets the counter
            // and routes to wired or -1.
            if (mRetryNumber >= 3) {
                IXLog.i(TAG, "BluetoothHeadsetRetryRunnable  mRetryNumber >= 3");
                mRetryNumber = 0;
                if (IXAudioUtil.isHeadphonesPlugged(mContext)) {
                    mConnectType = 2;
                    IXLog.i(TAG, "onConnectChange changeToWiredHeadset: ");
                } else {
                    mConnectType = OTHER_TYPES;
                }
                handleHeadsetCallback(false, mAudioRoute);
                PointLogger.log(StatEvent.BLUETOOTH_DISCONNECTED);
            } else {
                IXLog.i(TAG, "BluetoothHeadsetRetryRunnable  start retrying");
                // If the switch returns false, nothing is reposted and retries stop without a
                // fallback until another event arrives.
                if (mAudioRouteHandler != null && IXAudioUtil.changeToBluetoothHeadset(mContext)) {
                    mAudioRouteHandler.removeCallbacks(mBluetoothHeadsetRetryRunnable);
                    mAudioRouteHandler.postDelayed(mBluetoothHeadsetRetryRunnable, TIME_BLUETOOTH_RETRY_CONNECT);
                    mRetryNumber++;
                }
            }
        }
    };

    /**
     * 蓝牙切换重试，超过重试次数后回退到扬声器或听筒
     */
    public final Runnable mRunnableChangeToBluetoothHeadset = new Runnable() {
        @Override
        public void run() {
            // The counter is raised before each attempt, and the runnable is reposted only while
            // the switch returns true. Example: posted at 100 ms, the 30th attempt runs at 58,100
            // ms and the fallback at 60,100 ms. A fallback with mAudioRoute other than 0 or 1 does
            // nothing.
            if (mBluetoothSwitchingRetryNumber >= BLUETOOTH_SWITCHING_RETRIES) {
                if (mAudioRoute == 0) {
                    IXLog.i(TAG, "handleAudioSpeakerOrEarpiece: IV_AUDIO_ROUTE_SPEAKER");
                    mConnectType = 0;
                    IXAudioUtil.changeToSpeaker(mContext);
                    if (mHeadsetCallback != null) {
                        // 切换音频
                        mHeadsetCallback.onConnectChange(mAudioRoute, mOldConnectType);
                    }
                    mOldConnectType = 0;
                } else if (mAudioRoute == 1) {
                    IXLog.i(TAG, "handleAudioSpeakerOrEarpiece: IV_AUDIO_ROUTE_EARPIECE");
                    mConnectType = 1;
                    IXAudioUtil.changeToEarpiece(mContext);
                    if (mHeadsetCallback != null) {
                        // 切换音频
                        mHeadsetCallback.onConnectChange(mAudioRoute, mOldConnectType);
                    }
                    mOldConnectType = 1;
                }
            } else {
                mBluetoothSwitchingRetryNumber++;
                IXLog.i(TAG, "mRunnableChangeToBluetoothHeadset: mBluetoothSwitchingRetryNumber： " + mBluetoothSwitchingRetryNumber);
                if (IXAudioUtil.changeToBluetoothHeadset(mContext)) {
                    if (mAudioRouteHandler != null) {
                        mAudioRouteHandler.removeCallbacks(mRunnableChangeToBluetoothHeadset);
                        mAudioRouteHandler.postDelayed(mRunnableChangeToBluetoothHeadset, BLUETOOTH_CONNECTING_WAITING_TIME);
                    }
                }
            }
        }
    };

    /**
     * Runs on the audio worker thread. Each relevant broadcast sets mConnectType, then calls
     * handleHeadsetCallback or a Bluetooth helper.
     */
    public class HeadsetPlugReceiver extends BroadcastReceiver {
        public static final String TAG = "HeadsetPlugReceiver";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            IXLog.i(TAG, "onReceive action:" + action);
            if (TextUtils.isEmpty(action)) {
                IXLog.e(TAG, "onReceive: action is empty");
                return;
            } else if (AudioManager.ACTION_HEADSET_PLUG.equals(action)) {
                // A missing extra defaults to 0 and is handled as an unplug.
                int state = intent.getIntExtra("state", 0);
                IXLog.i(TAG, "onReceive: ACTION_HEADSET_PLUG :" + state);// 1、插入；0、拔掉
                if (state == 0) {// 拔出
                    PointLogger.log(StatEvent.HEADSET_UNPLUGGED);
                    if (IXAudioUtil.isBluetoothHeadsetConnected()) {
                        IXLog.i(TAG, "onConnectChange changeToBluetoothHeadset: ");
                        mConnectType = 3;
                    } else {
                        mConnectType = OTHER_TYPES;
                    }
                    handleHeadsetCallback(false, mAudioRoute);
                } else if (state == 1) {// 插入 有线返回1,不管三七二十一，设置成有线耳机模式
                    PointLogger.log(StatEvent.HEADSET_PLUGGED);
                    cancelBluetoothRetryMechanism();
                    if (mAudioRouteHandler != null) {
                        mAudioRouteHandler.removeCallbacks(mRunnableChangeToBluetoothHeadset);
                    }
                    mConnectType = 2;
                    handleHeadsetCallback(false, mAudioRoute);
                }
            } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                // Only STATE_OFF is acted on. Turning Bluetooth on waits for a headset connection
                // broadcast.
                if (state == BluetoothAdapter.STATE_OFF) {
                    IXLog.e(TAG, "onReceive: BluetoothHeadset ACTION_STATE_CHANGED disconnected:");
                    bluetoothHeadsetDisconnected();
                }
            } else if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
                // The default 0 equals BluetoothProfile.STATE_DISCONNECTED, so a missing extra is
                // treated as a disconnect.
                int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, 0);
                if (state == BluetoothHeadset.STATE_CONNECTED) {
                    IXLog.i(TAG, "onReceive: BluetoothHeadset ACTION_CONNECTION_STATE_CHANGED connected:");
                    mConnectType = 3;
                    handleHeadsetCallback(false, mAudioRoute);
                    IXAudioUtil.printBluetoothDevice((BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE));
                } else if (state == BluetoothProfile.STATE_DISCONNECTED) {
                    IXLog.e(TAG, "onReceive: BluetoothHeadset ACTION_CONNECTION_STATE_CHANGED disconnected:");
                    bluetoothHeadsetDisconnected();
                }
            } else if (BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED.equals(action)) {
                int state = intent.getIntExtra(BluetoothHeadset.EXTRA_STATE, 0);
                switch (state) {
                    case BluetoothHeadset.STATE_AUDIO_DISCONNECTED:
                        IXLog.e(TAG, "onReceive: ACTION_AUDIO_STATE_CHANGED STATE_AUDIO_DISCONNECTED");
                        // The counter is reset first, so the retry runnable, restarted only while
                        // Bluetooth is still the intended type, gets all three tries.
                        cancelBluetoothRetryMechanism();
                        if (mConnectType == 3 && mAudioRouteHandler != null) {
                            mAudioRouteHandler.postDelayed(mBluetoothHeadsetRetryRunnable, TIME_BLUETOOTH_RETRY_CONNECT);
                        }
                        break;
                    case BluetoothHeadset.STATE_AUDIO_CONNECTING:
                        IXLog.i(TAG, "onReceive: ACTION_AUDIO_STATE_CHANGED STATE_AUDIO_CONNECTING");
                        break;
                    case BluetoothHeadset.STATE_AUDIO_CONNECTED:
                        IXLog.i(TAG, "onReceive: ACTION_AUDIO_STATE_CHANGED STATE_AUDIO_CONNECTED "
                                + "mConnectType：" + mConnectType + " mOldConnectType: " + mOldConnectType);
                        cancelBluetoothRetryMechanism();
                        if (mAudioRouteHandler != null) {
                            mAudioRouteHandler.removeCallbacks(mRunnableChangeToBluetoothHeadset);
                        }
                        // Skips the report only when both current and previous types are 3, such
                        // as after handleHeadsetCallback already reported Bluetooth.
                        // mOldConnectType becomes 3 regardless.
                        if (mConnectType != mOldConnectType || mOldConnectType != 3) {
                            IXLog.i(TAG, "onReceive: ACTION_AUDIO_STATE_CHANGED STATE_AUDIO_CONNECTED onConnectChange");
                            if (mHeadsetCallback != null) {
                                mHeadsetCallback.onConnectChange(mConnectType, mOldConnectType);
                            }
                        }
                        mOldConnectType = 3;
                        break;
                }
            } else if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action) ||
                    UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                // USB attach and detach are only logged and do not change the route.
                UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                if (device != null) {
                    IXLog.i(TAG, "Usb device attached " + device.getProductName() + " manufacture " + device.getManufacturerName());
                }
            }
        }
    }

    /**
     * 监听电话状态变化
     */
    public class IXPhoneStateListener extends PhoneStateListener {
        /**
         * The type saved when a call rings. -1 means no ringing has been seen since the last idle.
         */
        public int mIncomingCallStatusRecord = OTHER_TYPES;// 通话前线控类型保存

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING: {//来电
                    IXLog.i(TAG, "onCallStateChanged: CALL_STATE_RINGING");
                    // Only a ringing call records the type. A call that goes straight to OFFHOOK
                    // leaves the record at -1.
                    mIncomingCallStatusRecord = mConnectType;
                    break;
                }
                case TelephonyManager.CALL_STATE_IDLE: {//空闲
                    IXLog.i(TAG, "onCallStateChanged: CALL_STATE_IDLE");
                    // On idle, Bluetooth is restored if it was active before the ring and is still
                    // connected. Otherwise a type of -1 is re-detected as wired, then Bluetooth.
                    // The route is then re-applied and the record cleared.
                    if (mIncomingCallStatusRecord == 3 && IXAudioUtil.isBluetoothHeadsetConnected()) {
                        mConnectType = 3;
                    } else if (mConnectType == OTHER_TYPES) {
                        if (IXAudioUtil.isHeadphonesPlugged(mContext)) {//有线耳机
                            mConnectType = 2;
                        } else if (IXAudioUtil.isBluetoothHeadsetConnected()) {
                            mConnectType = 3;
                        }
                    }
                    handleHeadsetCallback(false, mAudioRoute);
                    mIncomingCallStatusRecord = OTHER_TYPES;
                    break;
                }
                case TelephonyManager.CALL_STATE_OFFHOOK: {//通话
                    IXLog.i(TAG, "onCallStateChanged: CALL_STATE_OFFHOOK");
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * 注册线控监听器
     */
    public void registerHeadSetPlugListener() {
        IXLog.i(TAG, "registerHeadSetPlugListener: ");
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        filter.addAction(BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED);
        filter.addAction(AudioManager.ACTION_HEADSET_PLUG);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        // Passing mAudioRouteHandler as scheduler makes onReceive run on the worker thread, in
        // sequence with the retry runnables.
        mContext.registerReceiver(mHeadsetPlugReceiver, filter, null, mAudioRouteHandler);
    }

    public void setHeadsetCallback(IHeadsetCallback headsetCallback) {
        // Null turns reports off, since every call site checks for null.
        mHeadsetCallback = headsetCallback;
    }

    /**
     * Receives the new and previous type codes, from 0 speaker to 3 Bluetooth.
     */
    public interface IHeadsetCallback {
        void onConnectChange(int audioRoute, int oldAudioRoute);
    }
}

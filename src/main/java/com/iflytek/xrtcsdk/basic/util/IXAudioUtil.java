/*
 * Static helpers that inspect and switch Android audio output. They ask AudioManager for attached
 * wired or USB headsets, read the Bluetooth A2DP and headset profile states from the default
 * adapter, and steer routing by toggling Bluetooth SCO and speakerphone. Each routing method
 * fetches AudioManager from the given Context on every call and keeps no state of its own, so the
 * active route is whatever the last call left in the shared system AudioManager. The Bluetooth
 * switch starts SCO only when the audio mode is not MODE_NORMAL, so callers set the mode first,
 * for example through setAudioMode.
 */
package com.iflytek.xrtcsdk.basic.util;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import com.iflytek.xrtcsdk.basic.log.IXLog;

/**
 * 音频设备工具类
 */
public class IXAudioUtil {

    public static final String TAG = "IXAudioUtil";


    /**
     * Scans every input and output device and returns true at the first wired headset, wired
     * headphones or USB headset. It returns false when AudioManager is unavailable or nothing
     * matches, and logs each device type as it checks it.
     */
    public static boolean isHeadphonesPlugged(Context context){
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return false;
        }
        AudioDeviceInfo[] devices = audioManager.getDevices(AudioManager.GET_DEVICES_ALL);
        for (AudioDeviceInfo deviceInfo : devices) {
            IXLog.i(TAG, "isHeadphonesPlugged deviceType: " + deviceInfo.getType());
            if (deviceInfo.getType() == AudioDeviceInfo.TYPE_WIRED_HEADSET
                    || deviceInfo.getType() == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
                    || (deviceInfo.getType() == AudioDeviceInfo.TYPE_USB_HEADSET) ) {
                IXLog.i(TAG, "isHeadphonesPlugged: true: "
                        + " deviceType: " + deviceInfo.getType());
                return true;
            }
        }
        return false;
    }

    /**
     * 切换到有线耳机播放模式
     *
     * @param context
     */
    public static void changeToWiredHeadset(Context context) {
        // Does not pick a device itself: it only tears down Bluetooth SCO and turns the
        // speakerphone off, and which output is then used is left to the platform. Its steps are
        // the same as changeToEarpiece.
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        IXLog.i(TAG, "setAudioRoute: WiredHeadsetOn");
        if (audioManager != null) {
            IXLog.e(TAG, "setAudioRoute: WiredHeadsetOn, audioMode: " + audioManager.getMode());

            // The SCO link is stopped and the SCO routing flag cleared together, and only when SCO
            // is currently on.
            if (audioManager.isBluetoothScoOn()) {
                audioManager.stopBluetoothSco();
                audioManager.setBluetoothScoOn(false);
            }
            if (audioManager.isSpeakerphoneOn()) {
                audioManager.setSpeakerphoneOn(false);
            }
        }
    }

    /**
     * 切换到扬声器播放模式
     *
     * @param context
     */
    public static void changeToSpeaker(Context context) {
        // SCO is dropped before speakerphone is forced on, so an earlier Bluetooth route cannot
        // keep audio off the speaker.
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        IXLog.i(TAG, "setAudioRoute: IV_AUDIO_ROUTE_SPEAKER ");
        if (audioManager != null) {
            IXLog.e(TAG, "setAudioRoute: IV_AUDIO_ROUTE_SPEAKER, "
                    + "audioMode: " + audioManager.getMode());


            if (audioManager.isBluetoothScoOn()) {
                audioManager.stopBluetoothSco();
                audioManager.setBluetoothScoOn(false);
            }

            if (!audioManager.isSpeakerphoneOn()) {
                audioManager.setSpeakerphoneOn(true);
            }
        }
    }

    /**
     * 切换到听筒播放模式
     *
     * @param context
     */
    public static void changeToEarpiece(Context context) {
        // Same steps as changeToWiredHeadset: SCO off, then speakerphone off, leaving the platform
        // to choose the non-Bluetooth, non-speaker output.
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        IXLog.i(TAG, "setAudioRoute: IV_AUDIO_ROUTE_EARPIECE ");
        if (audioManager != null) {
            IXLog.e(TAG, "setAudioRoute: IV_AUDIO_ROUTE_EARPIECE, "
                    + "audioMode: " + audioManager.getMode());

            if (audioManager.isBluetoothScoOn()) {
                audioManager.stopBluetoothSco();
                audioManager.setBluetoothScoOn(false);
            }

            if (audioManager.isSpeakerphoneOn()) {
                audioManager.setSpeakerphoneOn(false);
            }
        }
    }

    /**
     * 切换到蓝牙耳机 播放模式
     *
     * @param context
     * @return 是否开启了蓝牙SCO
     */
    public static boolean changeToBluetoothHeadset(Context context) {
        // Speakerphone is always turned off first. The method returns false when AudioManager is
        // missing or when the mode is MODE_NORMAL.
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        IXLog.i(TAG, "setAudioRoute: BluetoothHeadset ");
        if (audioManager != null) {
            IXLog.e(TAG, "setAudioRoute: BluetoothHeadset, audioMode: "
                    + audioManager.getMode());

            if (audioManager.isSpeakerphoneOn()) {
                audioManager.setSpeakerphoneOn(false);
            }

            // In MODE_NORMAL, SCO is torn down instead of started. In any other mode, such as
            // MODE_IN_COMMUNICATION, the SCO flag is set and the link is stopped and then started
            // again, so an old link is reset before the fresh start.
            if (audioManager.getMode() == AudioManager.MODE_NORMAL) {
                audioManager.stopBluetoothSco();
                audioManager.setBluetoothScoOn(false);
            } else {
                audioManager.setBluetoothScoOn(true);
                audioManager.stopBluetoothSco();
                // startBluetoothSco runs asynchronously on the platform, so true means the start
                // was requested, not that audio already flows to the headset.
                audioManager.startBluetoothSco();
                return true;
            }
        }
        return false;
    }

    /**
     * 判断蓝牙耳机是否连接
     *
     * @return 是否连接
     */
    public static boolean isBluetoothHeadsetConnected() {
        // A device that is still connecting counts as connected: connected or connecting on either
        // the A2DP or the HEADSET profile returns true. Without a default adapter the method
        // returns false.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            return false;
        }
        int a2dpState = bluetoothAdapter.getProfileConnectionState(
                BluetoothProfile.A2DP);
        int headsetState = bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET);
                                                                    //蓝牙头戴式耳机，支持语音输入输出

        IXLog.i(TAG, "isBluetoothHeadsetConnected a2dpState: " + a2dpState
                + " headsetState: " + headsetState);

        if (a2dpState == BluetoothProfile.STATE_CONNECTED
                || headsetState == BluetoothProfile.STATE_CONNECTED) {
            IXLog.i(TAG, "isBluetoothHeadsetConnected: true");
            return true;
        } else if (a2dpState == BluetoothProfile.STATE_CONNECTING
                || headsetState == BluetoothProfile.STATE_CONNECTING) {
            IXLog.i(TAG, "isBluetoothHeadsetConnected: true");
            return true;
        }
        return false;
    }

    /**
     * 判断USB设备是否为音频设备（耳机）
     *
     * @param usbDevice
     * @return 是否为音频设备
     */
    public static boolean isUsbHeadsetDevice(UsbDevice usbDevice) {
        // Walks the device's USB interfaces and returns true at the first one that reports
        // interface class 1. An exception from one interface is logged and the loop moves on to
        // the next; a null device gives false.
        if (usbDevice == null) {
            return false;
        }

        for (int i = 0; i < usbDevice.getInterfaceCount(); i++) {
            try {
                if (1 == usbDevice.getInterface(i).getInterfaceClass()) {
                    return true;
                }
            } catch (Exception e) {
                IXLog.e(TAG, "isUsbHeadsetDevice Get interface exception " + e.getMessage());
            }
        }

        return false;
    }

    /**
     * 获取蓝牙耳机连接状态
     *
     * @return 2 已连接，1 正在连接，0 未连接
     */
    public static int getBluetoothHeadsetConnectionState() {
        // Reads the same two profiles as isBluetoothHeadsetConnected but grades the result, and
        // connected on either profile wins over connecting. For example, A2DP connecting and
        // HEADSET connected gives 2. The values 2, 1 and 0 equal BluetoothProfile.STATE_CONNECTED,
        // STATE_CONNECTING and STATE_DISCONNECTED, and no adapter gives 0.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            return 0;
        }

        int a2dpState = bluetoothAdapter.getProfileConnectionState(BluetoothProfile.A2DP);

        int headsetState = bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET);

        IXLog.i(TAG, "isBluetoothHeadsetConnected a2dpState: " + a2dpState
                + " headsetState: " + headsetState);

        if (a2dpState == BluetoothProfile.STATE_CONNECTED
                || headsetState == BluetoothProfile.STATE_CONNECTED) {
            return 2;
        } else if (a2dpState == BluetoothProfile.STATE_CONNECTING
                || headsetState == BluetoothProfile.STATE_CONNECTING) {
            return 1;
        }

        return 0;
    }

    /**
     * Logs the device's name, type and class codes. The class fields stay 0 when the device
     * reports no BluetoothClass, and any exception from the Bluetooth calls is logged rather than
     * passed on.
     */
    @SuppressLint("MissingPermission")
    public static void printBluetoothDevice(BluetoothDevice bluetoothDevice) {
        if (bluetoothDevice == null) {
            return;
        }

        try {
            int type = 0;
            int deviceClass = 0;
            int majorDeviceClass = 0;

            type = bluetoothDevice.getType();
            BluetoothClass bluetoothClass = bluetoothDevice.getBluetoothClass();
            if (bluetoothClass != null) {
                deviceClass = bluetoothClass.getDeviceClass();
                majorDeviceClass = bluetoothClass.getMajorDeviceClass();
            }

            IXLog.i(TAG, "蓝牙设备已连接, name: " + bluetoothDevice.getName()
                    + ",  type: " + type
                    + ", deviceClass: " + deviceClass
                    + ", majorDeviceClass: " + majorDeviceClass);
        } catch (Exception e) {
            IXLog.e(TAG, "printBluetoothDevice Exception: " + e.toString());
        }
    }

    /**
     * 设置 AudioManager mode
     *
     * @param context
     * @param audioMode
     */
    public static void setAudioMode(Context context, int audioMode) {
        // Passes the mode unchanged to AudioManager.setMode and does nothing when AudioManager is
        // unavailable. changeToBluetoothHeadset reads this mode to decide whether to start SCO.
        IXLog.i(TAG, "setAudioMode audioMode: " + audioMode);

        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.setMode(audioMode);
        }
    }
}

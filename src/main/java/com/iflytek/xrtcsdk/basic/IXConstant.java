/*
 * Holds process-wide SDK values. Mutable static fields for device load, feature flags and log
 * identity are written by other code at run time. Beside them sit fixed result codes, ports,
 * report keys, audio route ids and capture defaults.
 */
package com.iflytek.xrtcsdk.basic;

import android.os.Build;

public class IXConstant {
    /**
     * The CPU and memory readings start at zero and are plain public statics, so they show only
     * what was last written to them.
     */
    public static int cpu_app = 0;
    public static int cpu_sys = 0;
    public static boolean extra_enableMediaSecure = false;
    public static boolean extra_hardDecode = false;
    public static boolean extra_hardEncode = false;
    public static String extra_secureType = "";
    public static long memory_app = 0;
    public static long memory_sys_avail = 0;
    public static long memory_sys_total = 0;
    /**
     * This and the other static final primitives and strings are compile-time constants. Code that
     * reads them gets the value copied in at compile time and must be rebuilt after a change.
     */
    public static final boolean IS_HAVE_MEDIA_SECURE_FUNCTION = false;
    public static String log_platform = "Android";
    /**
     * Read once, when the class is first initialized.
     */
    public static String log_sys = Build.VERSION.RELEASE;
    public static String log_sdkType = "Native SDK";
    public static String log_med_type = "sys";
    /**
     * Empty until IXCoolVideoSDK.init stores the device id here.
     */
    public static String log_uuid = "";

    public static final int CODE_FAIL = -1;
    public static final int CODE_SUCCESS = 0;
    public static final int DEFAULT_PORT = 80;
    public static final int DEFAULT_PORT_SSL = 443;
    public static final String GMSSL = "gmssl";
    public static final String KEY_APP = "app";
    /**
     * Has the same value as KEY_APP, so the two cannot be told apart when used as map keys.
     */
    public static final String KEY_APP_MEMORY = "app";
    public static final String KEY_C = "c";
    public static final String KEY_CODEC = "codec";
    public static final String KEY_CPU = "cpu";
    public static final String KEY_DEVICE = "device";
    public static final String KEY_HOST = "Host";
    public static final String KEY_LOCATION = "location";
    public static final String KEY_MED_TYPE = "med_type";
    public static final String KEY_MEMORY = "mem";
    public static final String KEY_NETTYPE = "netType";
    public static final String KEY_OSNAME = "osName";
    public static final String KEY_OSVERSION = "osVersion";
    public static final String KEY_PRIVATEKEY = "privateKey";
    public static final String KEY_RID = "rid";
    public static final String KEY_RUID = "ruid";
    public static final String KEY_SDK = "sdk";
    public static final String KEY_SYS = "sys";
    public static final String KEY_SYS_AVAIL_MEMORY = "avail";
    public static final String KEY_SYS_total_MEMORY = "total";
    public static final String KEY_T = "t";
    public static final String KEY_TYPE = "type";
    public static final String KEY_UID = "uid";
    public static final String KEY_USERDATA = "userData";
    public static final String KEY_V = "v";
    public static final String KEY_VERSION = "version";
    public static final String LOG_MEDIA = "MEDIA";
    public static final String LOG_POINT = "POINT";

    public static final int IV_AUDIO_ROUTE_BLUETOOTH_HEADSET = 3;
    public static final int IV_AUDIO_ROUTE_EARPIECE = 1;
    public static final int IV_AUDIO_ROUTE_SPEAKER = 0;
    public static final int IV_AUDIO_ROUTE_WIRED_HEADSET = 2;

    /**
     * The default capture size is 720 wide by 1280 high, at 10 frames per second.
     */
    public static final int DEFAULT_CAPTURE_HEIGHT = 1280;
    public static final int DEFAULT_CAPTURE_INTERVAL = 100;
    public static final int DEFAULT_CAPTURE_VIDEO_FPS = 10;
    public static final int DEFAULT_CAPTURE_VIDEO_RESOLUTION = 112;
    public static final int DEFAULT_CAPTURE_VIDEO_RESOLUTION_MODE = 0;
    public static final int DEFAULT_CAPTURE_WIDTH = 720;
    public static final String EXTRA_VIDEO_FPS = "video_fps";
    public static final String EXTRA_VIDEO_RESOLUTION = "video_resolution";
    public static final String EXTRA_VIDEO_RESOLUTION_MODE = "video_resolution_mode";
    public static final int REASON_NO_CAPTURE_PERMISSION = -1308;
    public static final int REASON_OTHER_USE = 1;
    public static final int REASON_USER_STOP = 0;
}

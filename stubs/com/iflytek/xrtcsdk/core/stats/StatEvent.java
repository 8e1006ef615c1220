/* Stand-in for the iFlytek XRTC SDK statistics events (com.iflytek.xrtcsdk.core.stats.StatEvent): event and log-type
   names, upload switches and last-log times. */
package com.iflytek.xrtcsdk.core.stats;

public class StatEvent {
    public static final String COM_LOG = "com", OPT_LOG = "opt", MEDIA_LOG = "media";
    public static final String ENTER_ROOM = "enter_room", ENTER_ROOM_NATIVE = "enter_room_native", ERROR = "error",
            PRE_ERROR = "pre_error", SET_MUTE_IMAGE = "set_mute_image", CLEAR_MUTE_IMAGE = "clear_mute_image",
            AUDIO_ROUTE_SPEAKER = "audio_route_speaker", AUDIO_ROUTE_EARPIECE = "audio_route_earpiece",
            BLUETOOTH_DISCONNECTED = "bluetooth_disconnected", HEADSET_PLUGGED = "headset_plugged",
            HEADSET_UNPLUGGED = "headset_unplugged", SWITCH_TO_FRONT_CAMERA = "switch_to_front_camera",
            SWITCH_TO_BACK_CAMERA = "switch_to_back_camera";
    public static volatile boolean comUploadEnabled, optUploadEnabled;
    public static volatile long lastComLogTime, lastOptLogTime, lastMediaLogTime;
    public static volatile String logDirPath;

    public static void setLogDirPath(String path) { logDirPath = path; }
}

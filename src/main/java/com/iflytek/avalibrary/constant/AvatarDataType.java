/*
 * Names the message types exchanged with the avatar service: values sent to it, such as start,
 * stop, reset, ping and audio or text driving, values received from it, and labels for locally
 * produced data such as player and recorder audio, frame rate and statistics. All are plain
 * strings with no behaviour attached.
 */
package com.iflytek.avalibrary.constant;

public class AvatarDataType {

    /////////////////// 发送数据类型 ///////////////////
    public static final String SEND_START = "start"; //启动服务
    public static final String SEND_STOP = "stop"; //停止服务
    public static final String SEND_RESET = "reset";  //复位
    public static final String SEND_RECONNECT = "reconnect";
    public static final String SEND_PING = "ping";
    public static final String SEND_AUDIO_DRIVER = "audio_driver"; //音频驱动数字人
    public static final String SEND_AUDIO_INTERACT = "audio_interact";  //音频交互
    public static final String SEND_TEXT_DRIVER = "text_driver"; //文本驱动数字人
    public static final String SEND_TEXT_INTERACT = "text_interact"; //文本交互

    /**
     * Has the same value as RESPONSE_DATA_CMD, so the string alone does not tell a sent command
     * from a received one.
     */
    public static final String SEND_CMD = "cmd";


    /////////////////// 接收数据类型 ///////////////////
    public static final String RESPONSE_DATA_CMD = "cmd";
    public static final String RESPONSE_DATA_AUDIO = "audio";
    public static final String RESPONSE_DATA_BS = "";
    public static final String RESPONSE_DATA_CTRL = "";

    public static final String RESPONSE_ASR = "";
    public static final String RESPONSE_NLP = "";
    public static final String RESPONSE_BS = "";
    public static final String RESPONSE_TTS = "";

    public static final String SERVER_ORIGIN_DATA = "server_data";
    public static final String LOCAL_AUDIO_PLAY_DATA = "local_player_audio";
    public static final String LOCAL_AUDIO_RECORDER_DATA = "local_recorder_audio";
    public static final String VIDEO_FPS_DATA = "fps";
    public static final String VIDEO_STATISTICS = "statistics";
}

/*
 * Carries one event reported by the avatar connection as a mutable bean: a code and message, an
 * event type, a request id, a stream address and the raw payload, along with string constants that
 * name the event types. The fields are public and also reachable through getters and setters, so
 * either path reads and writes the same state. Nothing here ties mEventType to the constants, so
 * any string is accepted, and fields that are never set stay null.
 */
package com.iflytek.avalibrary.connection.bean;

public class AvatarEvent {

    /**
     * The type values are plain lowercase strings, so matching an event type needs equals, not ==.
     */
    public static final String AVATAR_INFO_ACTION_START = "action_start";
    public static final String AVATAR_INFO_ACTION_STATUS= "action_status";
    public static final String AVATAR_INFO_ACTION_END = "action_end";

    public static final String AVATAR_INFO_STREAM_START = "stream_start";
    public static final String AVATAR_INFO_STREAM_INFO = "stream_info";

    public static final String AVATAR_INFO_SESSION = "session_info";
    public static final String AVATAR_INFO_FRAME_START = "frame_start";
    public static final String AVATAR_INFO_FRAME_END = "frame_end";

    public static final String AVATAR_INFO_DRIVER_STATUS = "driver_status";
    public static final String AVATAR_INFO_PONG = "pong"; //心跳
    public static final String AVATAR_INFO_TTS_DURATION = "tts_duration";

    public static final String AVATAR_SERVER_CONNECT_SUCCESS = "server_connect_success";
    public static final String AVATAR_SERVER_DISCONNECT = "server_disconnect";


    public String mCode;
    public String mMsg;
    public String mEventType;
    public String mRequestId;

    public String mStreamUrl;
    /**
     * Keeps the unparsed payload next to the extracted fields, so values without a dedicated field
     * can still be read.
     */
    public String mOriginData;

    public String getCode() {
        return mCode;
    }

    public String getEventType() {
        return mEventType;
    }

    public String getMsg() {
        return mMsg;
    }

    public String getOriginData() {
        return mOriginData;
    }

    public String getRequestId() {
        return mRequestId;
    }

    public String getStreamUrl() {
        return mStreamUrl;
    }

    public void setCode(String code) {
        this.mCode = code;
    }

    public void setEventType(String eventType) {
        this.mEventType = eventType;
    }

    public void setMsg(String msg) {
        this.mMsg = msg;
    }

    public void setOriginData(String originData) {
        this.mOriginData = originData;
    }

    public void setRequestId(String requestId) {
        this.mRequestId = requestId;
    }

    public void setStreamUrl(String streamUrl) {
        this.mStreamUrl = streamUrl;
    }

    @Override
    public String toString() {
        // Prints every field, and a null field shows as the word null inside the quotes, for
        // example mCode='null'.
        return "AvatarEvent{" +
                "mCode='" + mCode + '\'' +
                ", mMsg='" + mMsg + '\'' +
                ", mEventType='" + mEventType + '\'' +
                ", mRequestId='" + mRequestId + '\'' +
                ", mStreamUrl='" + mStreamUrl + '\'' +
                ", mOriginData='" + mOriginData + '\'' +
                '}';
    }
}

/*
 * Shared constants for background source kinds, start and end status markers, stream type names
 * and a player buffer size.
 */
package com.iflytek.avalibrary.constant;

public class AvatarConstant {

    public static final String BG_TYPE_RES_ID = "res_id";
    public static final String BG_TYPE_DATA = "data";
    public static final String BG_TYPE_URL = "url";

    /**
     * Statuses are strings rather than ints, so they must be compared with equals.
     */
    public static final String STATUS_START = "0";
    public static final String STATUS_END = "2";

    public static final String STREAM_XRTC = "";
    public static final String STREAM_RTMP = "";
    public static final String STREAM_FLV = "";
    public static final String STREAM_WEBRTC = "webrtc";
    public static final String STREAM_LOCAL = "local";

    public static final int IJK_BUFFER_SIZE = 0;
}

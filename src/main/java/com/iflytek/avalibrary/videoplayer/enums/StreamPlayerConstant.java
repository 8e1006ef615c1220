/*
 * Holds string constants for stream playback, grouped by prefix: two event names, four state names
 * and two data-type names.
 */
package com.iflytek.avalibrary.videoplayer.enums;

public class StreamPlayerConstant {
    public static final String EVENT_FIRST_FRAME="first_frame";
    public static final String EVENT_VIDEO_SIZE="video_size";

    public static final String STATE_IDLE="idle";
    public static final String STATE_INITIALIZED="initialized";
    public static final String STATE_PREPARING="preparing";
    public static final String STATE_PLAYING="playing";

    public static final String DATA_AUDIO="audio";
    public static final String DATA_IMAGE="image";
}

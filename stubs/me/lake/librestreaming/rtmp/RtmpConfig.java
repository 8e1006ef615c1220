/* Stand-in for librestreaming (me.lake.librestreaming): the push's video settings, read by the encoder. */
package me.lake.librestreaming.rtmp;

public class RtmpConfig {
    public static int VIDEO_WIDTH = 720;
    public static int VIDEO_HEIGHT = 1280;
    public static int VIDEO_BITRATE = 1024 * 1024;
    public static int VIDEO_FRAME_RATE = 25;
}

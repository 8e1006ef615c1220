/* Stand-in for librestreaming's push settings (the code's me.lake.librestreaming.rtmp.b; its real name is unknown,
 * so it is named here by what it holds): the video size, bitrate and frame rate the next push uses. */
package me.lake.librestreaming.rtmp;

public class StreamConfig {
    public static int VIDEO_WIDTH = 720;
    public static int VIDEO_HEIGHT = 1280;
    /** bits per second */
    public static int VIDEO_BITRATE = 1024 * 1024;
    public static int VIDEO_FPS = 25;
}

/* Stand-in for librestreaming (me.lake.librestreaming): the native RTMP client (librtmp). No native library is loaded and no
 * connection is made: open() answers 0 (failed), write() and close() answer -1. */
package me.lake.librestreaming.rtmp;

public class RtmpClient {
    private static boolean inited;

    /** Loads the native library in the original; here it only marks the client ready. */
    public static void init() {
        inited = true;
    }

    public static boolean isInited() {
        return inited;
    }

    public static long open(String url, boolean isPublishMode) {
        return 0;
    }

    public static int read(long rtmpPointer, byte[] data, int offset, int size) {
        return -1;
    }

    public static int write(long rtmpPointer, byte[] data, int size, int type, int ts) {
        return -1;
    }

    public static int close(long rtmpPointer) {
        return -1;
    }

    public static String getIpAddr(long rtmpPointer) {
        return "";
    }
}

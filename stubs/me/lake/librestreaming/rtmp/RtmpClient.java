/* Stand-in for librestreaming (me.lake.librestreaming.rtmp.RtmpClient): the native RTMP client is not rebuilt;
 * init() loads nothing. */
package me.lake.librestreaming.rtmp;

public class RtmpClient {
    private static boolean initialised;

    public static synchronized void init() {
        initialised = true;
    }

    public static synchronized boolean isInitialised() {
        return initialised;
    }
}

/* Stand-in for the RTMP push module (live.rtmp.push.log.PushLogger): logs push events. */
package live.rtmp.push.log;

import android.util.Log;

public class PushLogger {
    public static void log(String msg) {
        Log.d("PushLogger", String.valueOf(msg));
    }
}

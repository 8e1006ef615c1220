/* Stand-in for an internal logging helper (renamed package common.log.util): writes to android.util.Log. */
package common.log.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "LogUtil";

    public static void log(String msg) { Log.d(TAG, String.valueOf(msg)); }

    public static void logError(Throwable e) { Log.e(TAG, String.valueOf(e), e); }
}

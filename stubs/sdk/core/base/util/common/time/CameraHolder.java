/* Stand-in for an internal time helper (renamed package sdk.core.base.util.common.time): formats a time with a
   SimpleDateFormat pattern ("yyyy-MM-dd HH:mm:ss.SSS" when empty). */
package sdk.core.base.util.common.time;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CameraHolder {
    public static String formatTime(long time, String pattern) {
        return new SimpleDateFormat(pattern == null || pattern.isEmpty() ? "yyyy-MM-dd HH:mm:ss.SSS" : pattern, Locale.US).format(new Date(time));
    }
}

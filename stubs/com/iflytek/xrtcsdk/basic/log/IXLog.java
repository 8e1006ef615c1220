/* Stand-in for the iFlytek XRTC SDK log (com.iflytek.xrtcsdk.basic.log.IXLog): formats (String.format when args are
   given; a trailing Throwable is logged as such) and writes to android.util.Log at or above the set level. */
package com.iflytek.xrtcsdk.basic.log;

import android.util.Log;

public class IXLog {
    private static boolean consoleEnabled = true;
    private static int logLevel = Log.VERBOSE;

    public static void setConsoleEnabled(boolean enabled) { consoleEnabled = enabled; }

    public static void setLogLevel(int level) { logLevel = level; }

    public static void v(String tag, String msg, Object... args) { log(Log.VERBOSE, tag, msg, args); }

    public static void d(String tag, String msg, Object... args) { log(Log.DEBUG, tag, msg, args); }

    public static void i(String tag, String msg, Object... args) { log(Log.INFO, tag, msg, args); }

    public static void w(String tag, String msg, Object... args) { log(Log.WARN, tag, msg, args); }

    public static void e(String tag, String msg, Object... args) { log(Log.ERROR, tag, msg, args); }

    /** a line from the native engine, with its level and module */
    public static void recordLog(String log, int level, String module) { log(Log.INFO, module, log); }

    private static void log(int priority, String tag, String msg, Object... args) {
        if (!consoleEnabled || priority < logLevel) return;
        Throwable t = args.length > 0 && args[args.length - 1] instanceof Throwable ? (Throwable) args[args.length - 1] : null;
        String text = msg;
        if (args.length > (t == null ? 0 : 1)) {
            try { text = String.format(msg, args); } catch (Exception ignored) { }
        }
        Log.println(priority, String.valueOf(tag), text + (t == null ? "" : "\n" + Log.getStackTraceString(t)));
    }
}

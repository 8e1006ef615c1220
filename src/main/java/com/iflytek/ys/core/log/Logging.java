package com.iflytek.ys.core.log;

import sdk.core.base.util.common.time.CameraHolder;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.Log;

import com.iflytek.ys.core.util.common.StringUtils;

import java.util.Objects;

/**
 * Logging helper on top of android.util.Log with level switches, a tag prefix,
 * splitting of long messages and optional writing to a file.
 */
public class Logging {

    /**
     * Besides being the default prefix, this value marks the prefix as not yet customised for
     * setPreTag.
     */
    public static final String PRE_TAG = "SDK_";
    /**
     * 单行的最大长度，超过后分包打印
     */
    public static final int MAX_LOG_MSG_LENGTH = 2000;
    public static String sPreTag = PRE_TAG;

    /**
     * This is false by default. Nothing reaches logcat or the file until setDebugLogging(true),
     * whatever the level switches say.
     */
    public static boolean sLoggingEnabled;
    public static boolean sVerboseEnabled;
    public static boolean sDebugEnabled;
    public static boolean sInfoEnabled;
    public static boolean sWarnEnabled;
    public static boolean sErrorEnabled;
    /**
     * 是否将日志写入文件
     */
    public static boolean sSaveLog;
    /**
     * This stays null until setSaveLogPath is called. File output needs both this writer and
     * sSaveLog set to true.
     */
    public static LogFileWriter sLogFileWriter;
    public static long sLogBeginTime = 0;
    /**
     * This stays null until setProcessName is called. Until then, file lines show "null" in its
     * place.
     */
    public static String sProcessName;

    static {
        //初始化日志输出级别
        setLogOutLevels(LogLevel.VERBOSE);
    }

    public static void setDebugLogging(boolean enabled) {
        sLoggingEnabled = enabled;
    }

    /**
     * Each file line holds the time, pid-threadId, process name, then "L/tag: msg" and a newline.
     * The line is built even when file saving is off.
     */
    public static void saveLog(String level, String tag, String msg) {
        String content = CameraHolder.formatTime(System.currentTimeMillis(), "");
        content += " " + android.os.Process.myPid() + "-" + Thread.currentThread().getId();
        content += " " + sProcessName + " " + level + "/" + tag + ": " + msg + "\n";
        //写入日志到文件
        if (sSaveLog && null != sLogFileWriter) {
            sLogFileWriter.writeLog(content);
        }
    }

    /**
     * Messages longer than MAX_LOG_MSG_LENGTH are wrapped in start and end marker lines, both in
     * logcat and in the file. A message of exactly 2000 characters is still printed as one plain
     * line. With split, each chunk is prefixed "index=N  ". Without it, the whole message goes out
     * between the markers.
     */
    public static int splitLog(String tag, String msg, LogImp logImp, String logLevel, boolean split) {
        if (!StringUtils.isEmpty(msg) && msg.length() > MAX_LOG_MSG_LENGTH) {
            String splitStartLog = "+++++++++++long log start++++++++++++";
            logImp.exeLog(tag, splitStartLog);
            //写入日志到文件
            saveLog(logLevel, tag, splitStartLog);

            if (split) {
                try {
                    //按约定长度分割日志
                    String[] msgArray = StringUtils.splitStr(msg, MAX_LOG_MSG_LENGTH);
                    // If splitStr gives a null array, only the two markers are printed.
                    if (null != msgArray) {
                        //输出日志
                        for (int index = 0; index < msgArray.length; index++) {
                            String subMsg = "index=" + index + "  " + msgArray[index];
                            logImp.exeLog(tag, subMsg);
                            //写入日志到文件
                            saveLog(logLevel, tag, subMsg);
                        }
                    }
                } catch (Exception e) {
                    // A failure while splitting is reported at error level, and the end marker is
                    // still printed afterwards.
                    e.printStackTrace();
                    String error = "Logging splitLog ErrorMessage:" + e.getMessage() + "";
                    if (sErrorEnabled) {
                        Log.e(tag, error);
                    }
                    //写入日志到文件
                    saveLog("E", tag, error);
                }
            } else {
                //不分割打印日志
                logImp.exeLog(tag, msg);
                //写入日志到文件
                saveLog(logLevel, tag, msg);
            }

            //输出日志
            splitStartLog = "+++++++++++long log end++++++++++++";
            int r = logImp.exeLog(tag, splitStartLog);
            //写入日志到文件
            saveLog(logLevel, tag, splitStartLog);
            // For long messages, the result is that of the end marker line, not of the chunks.
            return r;
        } else {
            int r = logImp.exeLog(tag, msg);
            saveLog(logLevel, tag, msg);
            return r;
        }
    }

    public static String getPreTag() {
        return sPreTag;
    }

    /**
     * 设置日志输出前缀
     */
    public static void setPreTag(String preTag) {
        // Only the first non-empty prefix takes effect. Once sPreTag differs from PRE_TAG, later
        // calls are ignored. Null or empty input is ignored too.
        if (null != preTag && preTag.length() > 0 && PRE_TAG.equals(sPreTag)) {
            sPreTag = preTag;
        }
    }

    /**
     * 设置日志写入文件路径
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setSaveLogPath(String savePath) {
        if (null != sLogFileWriter) {
            // Objects.equals needs API 19, hence the KITKAT annotation, and it treats two null
            // paths as equal. The same path keeps the open stream. A new path closes the old
            // writer first, and the new writer truncates its file.
            if (Objects.equals(sLogFileWriter.getSavePath(), savePath)) {
                return;
            }
            sLogFileWriter.close();
        }
        sLogFileWriter = new LogFileWriter(savePath);
    }

    public static void setSaveLog(boolean saveLog) {
        sSaveLog = saveLog;
    }

    public static void setProcessName(String processName) {
        sProcessName = processName;
    }

    /**
     * 设置日志输出级别
     */
    public static void setLogOutLevels(LogLevel level) {
        if (null == level) {
            return;
        }

        // Each level turns on itself and every more severe level, and NONE turns all of them off.
        // sLoggingEnabled is separate and must also be true. The static initializer selects
        // VERBOSE.
        switch (level) {
            case VERBOSE:
                sVerboseEnabled = true;
                sDebugEnabled = true;
                sInfoEnabled = true;
                sWarnEnabled = true;
                sErrorEnabled = true;
                break;
            case DEBUG:
                sVerboseEnabled = false;
                sDebugEnabled = true;
                sInfoEnabled = true;
                sWarnEnabled = true;
                sErrorEnabled = true;
                break;
            case INFO:
                sVerboseEnabled = false;
                sDebugEnabled = false;
                sInfoEnabled = true;
                sWarnEnabled = true;
                sErrorEnabled = true;
                break;
            case WARN:
                sVerboseEnabled = false;
                sDebugEnabled = false;
                sInfoEnabled = false;
                sWarnEnabled = true;
                sErrorEnabled = true;
                break;
            case ERROR:
                sVerboseEnabled = false;
                sDebugEnabled = false;
                sInfoEnabled = false;
                sWarnEnabled = false;
                sErrorEnabled = true;
                break;
            case NONE:
                sVerboseEnabled = false;
                sDebugEnabled = false;
                sInfoEnabled = false;
                sWarnEnabled = false;
                sErrorEnabled = false;
                break;
        }
    }

    /**
     * 判断是否输出日志，true代表输出日志，false代表不输出日志
     */
    public static boolean isDebugLogging() {
        return sLoggingEnabled;
    }

    public static boolean isDebugEnabled() {
        return sDebugEnabled;
    }

    public static boolean isWarnEnabled() {
        return sWarnEnabled;
    }

    public static boolean isInfoEnabled() {
        return sInfoEnabled;
    }

    public static boolean isVerboseEnabled() {
        return sVerboseEnabled;
    }

    public static boolean isErrorEnabled() {
        return sErrorEnabled;
    }

    /**
     * 起始事件
     */
    public static void begin() {
        sLogBeginTime = System.currentTimeMillis();
    }

    /**
     * 结束事件
     */
    public static void end(String tag, String message) {
        // Zero means no begin() is pending. An end() without begin(), or a second end(), logs
        // nothing.
        if (0 == sLogBeginTime) {
            return;
        }

        // There is one shared start time, so a second begin() before end() overwrites the first.
        long time = System.currentTimeMillis() - sLogBeginTime;
        // The elapsed milliseconds are appended directly at debug level. For example, "load took "
        // and 35 give "load took 35".
        d(tag, message + time);
        sLogBeginTime = 0;

    }

    /**
     * These adapters bind splitLog to one android.util.Log level. The returned int passes through
     * to the callers.
     */
    public static LogImp mLogVImp = new LogImp() {
        @Override
        public int exeLog(String tag, String msg) {
            return Log.v(tag, msg);
        }
    };

    public static LogImp mLogDImp = new LogImp() {
        @Override
        public int exeLog(String tag, String msg) {
            return Log.d(tag, msg);
        }
    };

    public static LogImp mLogIImp = new LogImp() {
        @Override
        public int exeLog(String tag, String msg) {
            return Log.i(tag, msg);
        }
    };

    public static LogImp mLogWImp = new LogImp() {
        @Override
        public int exeLog(String tag, String msg) {
            return Log.w(tag, msg);
        }
    };

    public static LogImp mLogEImp = new LogImp() {
        @Override
        public int exeLog(String tag, String msg) {
            return Log.e(tag, msg);
        }
    };

    /**
     * Verbose level logging
     * @param tag     the tag of log message
     * @param msg     the message of log message
     * @param b_split true or false. true means split method when the msg is long. other this is false
     * @return an integer quantity, 0 means no log , other true
     */
    public static int v(String tag, String msg, boolean b_split) {
        // Both the master switch and this level must be on; otherwise 0 is returned.
        if (sLoggingEnabled && sVerboseEnabled) {
            return splitLog(sPreTag + tag, msg, mLogVImp, "V", b_split);
        } else {
            return 0;
        }
    }

    /**
     * Info level logging
     * @param tag     the tag of log message
     * @param msg     the message of log message
     * @param b_split true or false. true means split method when the msg is long. other this is false
     * @return an integer quantity, 0 means no log , other true
     */
    public static int i(String tag, String msg, boolean b_split) {
        if (sLoggingEnabled && sInfoEnabled) {
            return splitLog(sPreTag + tag, msg, mLogIImp, "I", b_split);
        } else {
            return 0;
        }
    }

    /**
     * Debug level logging
     * @param tag     the tag of log message
     * @param msg     the message of log message
     * @param b_split true or false. true means split method when the msg is long. other this is false
     * @return an integer quantity, 0 means no log , other true
     */
    public static int d(String tag, String msg, boolean b_split) {
        if (sLoggingEnabled && sDebugEnabled) {
            return splitLog(sPreTag + tag, msg, mLogDImp, "D", b_split);
        } else {
            return 0;
        }
    }

    /**
     * Warning level logging
     * @param tag     the tag of log message
     * @param msg     the message of log message
     * @param b_split true or false. true means split method when the msg is long. other this is false
     * @return an integer quantity, 0 means no log , other true
     */
    public static int w(String tag, String msg, boolean b_split) {
        if (sLoggingEnabled && sWarnEnabled) {
            return splitLog(sPreTag + tag, msg, mLogWImp, "W", b_split);
        } else {
            return 0;
        }
    }

    /**
     * Error level logging
     * @param tag     the tag of log message
     * @param msg     the message of log message
     * @param b_split true or false. true means split method when the msg is long. other this is false
     * @return an integer quantity, 0 means no log , other true
     */
    public static int e(String tag, String msg, boolean b_split) {
        if (sLoggingEnabled && sErrorEnabled) {
            return splitLog(sPreTag + tag, msg, mLogEImp, "E", b_split);
        } else {
            return 0;
        }
    }

    /**
     * Verbose level logging
     * @param tag     the tag of log message
     * @param msg     the message of log message
     * @return an integer quantity, 0 means no log , other true
     */
    public static int v(String tag, String msg) {
        if (sLoggingEnabled && sVerboseEnabled) {
            return splitLog(sPreTag + tag, msg, mLogVImp, "V", true);
        } else {
            return 0;
        }
    }

    /**
     * Info level logging
     * @param tag     the tag of log message
     * @param msg     the message of log message
     * @return an integer quantity, 0 means no log , other true
     */
    public static int i(String tag, String msg) {
        if (sLoggingEnabled && sInfoEnabled) {
            return splitLog(sPreTag + tag, msg, mLogIImp, "I", true);
        } else {
            return 0;
        }
    }

    /**
     * Debug level logging
     * @param tag     the tag of log message
     * @param msg     the message of log message
     * @return an integer quantity, 0 means no log , other true
     */
    public static int d(String tag, String msg) {
        if (sLoggingEnabled && sDebugEnabled) {
            return splitLog(sPreTag + tag, msg, mLogDImp, "D", true);
        } else {
            return 0;
        }
    }

    /**
     * Warning level logging
     * @param tag     the tag of log message
     * @param msg     the message of log message
     * @return an integer quantity, 0 means no log , other true
     */
    public static int w(String tag, String msg) {
        if (sLoggingEnabled && sWarnEnabled) {
            return splitLog(sPreTag + tag, msg, mLogWImp, "W", true);
        } else {
            return 0;
        }
    }

    /**
     * Error level logging
     * @param tag     the tag of log message
     * @param msg     the message of log message
     * @return an integer quantity, 0 means no log , other true
     */
    public static int e(String tag, String msg) {
        if (sLoggingEnabled && sErrorEnabled) {
            return splitLog(sPreTag + tag, msg, mLogEImp, "E", true);
        } else {
            return 0;
        }
    }

    /**
     * Verbose level logging
     * @param tag the tag of log message
     * @param msg the message of log message
     * @param tr  an exception to log
     * @return an integer quantity, 0 means no log , other true
     */
    public static int v(String tag, String msg, Throwable tr) {
        // The Throwable overloads call Log directly. Long messages are not split, and nothing is
        // written to the file.
        int a = 0;
        if (sLoggingEnabled && sVerboseEnabled) {
            a = Log.v(sPreTag + tag, msg, tr);
        }

        return a;
    }

    /**
     * Info level logging
     * @param tag the tag of log message
     * @param msg the message of log message
     * @param tr  an exception to log
     * @return an integer quantity, 0 means no log , other true
     */
    public static int i(String tag, String msg, Throwable tr) {
        int a = 0;
        if (sLoggingEnabled && sInfoEnabled) {
            a = Log.i(sPreTag + tag, msg, tr);
        }

        return a;
    }

    /**
     * Debug level logging
     * @param tag the tag of log message
     * @param msg the message of log message
     * @param tr  an exception to log
     * @return an integer quantity, 0 means no log , other true
     */
    public static int d(String tag, String msg, Throwable tr) {
        int a = 0;
        if (sLoggingEnabled && sDebugEnabled) {
            a = Log.d(sPreTag + tag, msg, tr);
        }

        return a;
    }

    /**
     * Warning level logging
     * @param tag the tag of log message
     * @param msg the message of log message
     * @param tr  an exception to log
     * @return an integer quantity, 0 means no log , other true
     */
    public static int w(String tag, String msg, Throwable tr) {
        int a = 0;
        if (sLoggingEnabled && sWarnEnabled) {
            a = Log.w(sPreTag + tag, msg, tr);
        }

        return a;
    }

    /**
     * Error level logging
     * @param tag the tag of log message
     * @param msg the message of log message
     * @param tr  an exception to log
     * @return an integer quantity, 0 means no log , other true
     */
    public static int e(String tag, String msg, Throwable tr) {
        int a = 0;
        if (sLoggingEnabled && sErrorEnabled) {
            a = Log.e(sPreTag + tag, msg, tr);
        }

        return a;
    }

    /**
     * Warning level logging
     * @param tag the tag of log message
     * @param tr  an exception to log
     * @return an integer quantity, 0 means no log , other true
     */
    public static int w(String tag, Throwable tr) {
        // As with the other Throwable overloads, this goes to logcat only and is never written to
        // the file.
        int a = 0;
        if (sLoggingEnabled && sWarnEnabled) {
            a = Log.w(sPreTag + tag, tr);
        }

        return a;
    }

    /**
     * exeLog returns what the underlying Log call returns, and splitLog hands that value back.
     */
    public interface LogImp {
        int exeLog(String tag, String msg);
    }
}

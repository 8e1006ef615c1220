/*
 * Keeps the app Context and server settings in static fields and connects three log directories to
 * watchers that queue log files for upload. setContext stores the context, calls initLog, then
 * starts EventInitializer with it. Each watcher callback ignores changes until AudioSwitch reports
 * ready and records the change time in StatEvent. If uploads are enabled, it adds an UploadTask
 * for the file to the SdkCleaner singleton, unless that singleton already holds the file name. The
 * deprecated init and setter methods only store values.
 */
package com.iflytek.xrtcsdk.basic;

import android.content.Context;
import android.text.TextUtils;

import com.iflytek.xrtcsdk.basic.log.IXLog;
import com.iflytek.xrtcsdk.basic.util.IXFileUtils;
import com.iflytek.xrtcsdk.core.AudioSwitch;
import com.iflytek.xrtcsdk.core.logging.EventInitializer;
import com.iflytek.xrtcsdk.core.stats.StatEvent;
import com.iflytek.xrtcsdk.core.logging.LogPaths;
import com.iflytek.xrtcsdk.core.logging.UploadTask;
import com.iflytek.xrtcsdk.core.logging.FileChangeListener;
import com.iflytek.xrtcsdk.core.stats.SdkCleaner;
import com.iflytek.xrtcsdk.core.logging.FileWatcher;
import com.iflytek.xrtcsdk.core.stats.MediaLogger;
import com.iflytek.xrtcsdk.core.stats.PointLogger;

public class IXCoolVideoSDK {
    public static final String TAG = "IXCoolVideoSDK";
    public static Context mContext;
    public static String mMeetingServerIp = "";
    public static String mMeetingServerPort = "";
    public static String mServerUrl = "";

    public static Context getContext() {
        return mContext;
    }

    public static String getMeetingServerIp() {
        return mMeetingServerIp;
    }

    public static String getMeetingServerPort() {
        return mMeetingServerPort;
    }

    public static String getServerUrl() {
        return mServerUrl;
    }

    @Deprecated
    public static void init(Context context, String userId, String deviceId) {
        IXLog.i(TAG, "init userId: " + userId + " deviceId：" + deviceId);
        // The application context is kept so the static field does not hold a shorter-lived
        // component. A null context throws NullPointerException here.
        mContext = context.getApplicationContext();
        IXConstant.log_uuid = deviceId;
    }

    public static void initLog() {
        FileWatcher.init(LogPaths.getLogDir(StatEvent.COM_LOG), new FileChangeListener() {
            @Override
            public void onFileChanged(String filePath, boolean isNewFile) {
                IXLog.d(IXCoolVideoSDK.TAG, "onFileChanged comUpload:" + StatEvent.comUploadEnabled + " filePath:" + filePath);
                // This check comes before the timestamp, so changes made while not ready leave
                // lastComLogTime as it was.
                if (!AudioSwitch.isReady()) {
                    return;
                }
                StatEvent.lastComLogTime = System.currentTimeMillis();
                if (StatEvent.comUploadEnabled) {
                    String fileName = IXFileUtils.getFileName(filePath);
                    // A path with no file name is skipped. A file name SdkCleaner already holds is
                    // not queued again, so repeat events for such a file add nothing.
                    if (!TextUtils.isEmpty(fileName)) {
                        boolean isContains = SdkCleaner.getInstance().contains(fileName);
                        IXLog.d(IXCoolVideoSDK.TAG, "onFileChanged isContains: " + isContains);
                        if (!isContains) {
                            UploadTask uploadTask = new UploadTask(fileName, filePath);
                            SdkCleaner.getInstance().add(uploadTask);
                        }
                    }
                }
            }
        });
        PointLogger.init(LogPaths.getLogDir(StatEvent.OPT_LOG), new FileChangeListener() {
            @Override
            public void onFileChanged(String filePath, boolean isNewFile) {
                IXLog.d(IXCoolVideoSDK.TAG, "onFileChanged optUpload:" + StatEvent.optUploadEnabled + " filePath:" + filePath);
                if (!AudioSwitch.isReady()) {
                    return;
                }
                StatEvent.lastOptLogTime = System.currentTimeMillis();
                if (StatEvent.optUploadEnabled) {
                    String fileName = IXFileUtils.getFileName(filePath);
                    if (!TextUtils.isEmpty(fileName) && !SdkCleaner.getInstance().contains(fileName)) {
                        UploadTask uploadTask = new UploadTask(fileName, filePath);
                        SdkCleaner.getInstance().add(uploadTask);
                    }
                }
            }
        });
        // Media log changes are gated by optUploadEnabled, the same flag the PointLogger callback
        // uses, and the debug line below prints that flag.
        MediaLogger.init(LogPaths.getLogDir(StatEvent.MEDIA_LOG), new FileChangeListener() {
            @Override
            public void onFileChanged(String filePath, boolean isNewFile) {
                IXLog.d(IXCoolVideoSDK.TAG, "onFileChanged mediaUpload:" + StatEvent.optUploadEnabled + " filePath:" + filePath);
                if (!AudioSwitch.isReady()) {
                    return;
                }
                StatEvent.lastMediaLogTime = System.currentTimeMillis();
                if (StatEvent.optUploadEnabled) {
                    String fileName = IXFileUtils.getFileName(filePath);
                    if (!TextUtils.isEmpty(fileName) && !SdkCleaner.getInstance().contains(fileName)) {
                        UploadTask uploadTask = new UploadTask(fileName, filePath);
                        SdkCleaner.getInstance().add(uploadTask);
                    }
                }
            }
        });
    }

    public static void setContext(Context context) {
        // Stored as passed, unlike init, which keeps the application context. The assignment comes
        // first because EventInitializer is handed mContext below.
        mContext = context;
        IXLog.d(TAG, "setContext: ");
        // None of the init overloads call initLog.
        initLog();
        EventInitializer.getInstance().init(mContext);
    }

    @Deprecated
    public static void setLogEnabled(boolean enabled) {
        IXLog.i(TAG, "setLogEnabled: " + enabled);
        // Setting both flags also turns media log uploads on or off, since that callback checks
        // optUploadEnabled.
        StatEvent.comUploadEnabled = enabled;
        StatEvent.optUploadEnabled = enabled;
    }

    @Deprecated
    public static void setMeetingServer(String ip, String port) {
        IXLog.i(TAG, "setMeetingServer ip: " + ip + " port:" + port);
        // Stored as given, without checks; the port stays a string.
        mMeetingServerIp = ip;
        mMeetingServerPort = port;
    }

    @Deprecated
    public static void setServerUrl(String serverUrl) {
        IXLog.i(TAG, "setServerUrl serverUrl: " + serverUrl);
        mServerUrl = serverUrl;
    }

    /**
     * Same effect as setMeetingServer; only the log line differs.
     */
    @Deprecated
    public static void init(String serverIp, String serverPort) {
        IXLog.i(TAG, "init serverIP:%s, serverPort:%s", serverIp, serverPort);
        mMeetingServerIp = serverIp;
        mMeetingServerPort = serverPort;
    }

    /**
     * Same effect as setServerUrl.
     */
    @Deprecated
    public static void init(String serverUrl) {
        IXLog.i(TAG, "init serverUrl:%s", serverUrl);
        mServerUrl = serverUrl;
    }
}

package com.elbetra.assistants;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ProcessUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.elbetra.assistants.account.StartupChecker;
import com.elbetra.assistants.bean.UserInfo;
import com.elbetra.assistants.greendao.gen.DaoMaster;
import com.elbetra.assistants.greendao.gen.DaoSession;
import com.elbetra.assistants.util.DatabaseUpgradeHelper;
import com.elbetra.assistants.util.LogUtil;
import com.elbetra.assistants.util.PrefsStore;
import com.elbetra.assistants.ui.view.SettingAudioLayout;
import com.faceunity.FURenderer;
import com.faceunity.utils.FileUtils;
import com.lansosdk.videoeditor.LanSoEditor;
import com.zenbetix.netty.chat.NettyUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import boot.context.ContextInstaller;

import sdk.setup.core.SdkSetup;
import config.debug.core.DebugFlags;

import java.io.File;

public class MyApp extends Application {
    /**
     * The no-argument Handler binds to the looper of the thread that loads this class.
     */
    public static final Handler mainHandler = new Handler();
    public static String tempPath = "";
    public static String tempName = "";
    /**
     * Pick and crop results are told apart by these codes, so they must stay distinct.
     */
    public static int requestCodePick = 1003;
    public static int requestCodeCrop = 1002;

    public static String cachePath = "";
    public static String cacheKey = "";

    public static SettingAudioLayout settingAudioLayout;

    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    @SuppressLint("StaticFieldLeak")
    public static MyApp instance;

    /** The application context under the names the older screens use (same as appContext). */
    @SuppressLint("StaticFieldLeak")
    public static Context context;
    @SuppressLint("StaticFieldLeak")
    public static Context APP_CONTEXT;

    /**
     * Posts to the main thread whatever thread loads this class.
     */
    public static final Handler pHandler = new Handler(Looper.getMainLooper());

    /**
     * Screen size in pixels, its width/height ratio and its centre; MainModel.initModel sets them
     * when the main screen opens.
     */
    public static int sScreenWidth;
    public static int sScreenHeight;
    public static float sRatio;
    public static final Point centerPoint = new Point();

    private boolean started;

    private DaoSession daoSession;

    /**
     * Gets app context.
     *
     * @return the app context
     */
    public static Context getAppContext() {
        return appContext;
    }

    public static Context getContext() {
        return appContext;
    }

    public static MyApp getInstance() {
        return instance;
    }

    public static boolean isDebug() {
        return isDebugBuild();
    }

    /**
     * True on an unfolded fold screen: its short side is more than three quarters of its long side,
     * where a phone screen is about half.
     */
    public static boolean checkFoldScreen(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int shortSide = Math.min(dm.widthPixels, dm.heightPixels);
        int longSide = Math.max(dm.widthPixels, dm.heightPixels);
        return longSide > 0 && shortSide * 1f / longSide > 0.75f;
    }

    /**
     * Starts the SDKs once the user has agreed to the protocol (the main screen calls this after the
     * consent dialog). Runs initAsync only once per process, whether onCreate or this came first.
     */
    public synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        initAsync();
    }

    private void initBugly() {
        Context context = getApplicationContext();

        String packageName = context.getPackageName();

        String processName = getCurrentProcessName(this);

        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // For example, if AppUtils.getAppVersionName() returns "1.2.0", debug builds report "1.2.0_test".
        strategy.setAppVersion(isDebugBuild() ? AppUtils.getAppVersionName() + "_test" : AppUtils.getAppVersionName());
        CrashReport.setUserId(UserInfo.getUserId());

        // 只在主进程上报
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", isDebugBuild(), strategy);
    }

    private void initUmeng() {
        //微信 appid appsecret
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");

        PlatformConfig.setWXFileProvider("com.dramerix.elbetra.assistant.picker.fileprovider");

        UMShareAPI.get(this);

        // 选用AUTO页面采集模式
        UMConfigure.setLogEnabled(isDebugBuild());
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, null);
    }

    public static boolean isDebugBuild() {
        return AppUtils.isAppDebug();
    }

    private void initWebViewAsync() {
        setWebViewDataDirectorySuffix(this);

        initX5WebView();
    }


    private void initFaceUnity() {
        FURenderer.initFURenderer(this);
    }

    private void initVideoEditor() {
        LanSoEditor.initSDK(getApplicationContext(), "ls_bs.key");
    }

    private void initDatabase() {
        SQLiteDatabase db = new DatabaseUpgradeHelper(this, "ws_baby_db", null).getWritableDatabase();
        daoSession = new DaoMaster(db).newSession();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Called after super so the base context is attached first; this runs before onCreate.
        ContextInstaller.install(base);
    }

    public DaoSession getDaoSession() {

        return daoSession;
    }

    /**
     * Returns null for a null context, when no running process has this pid, or on any exception,
     * including a null process list.
     */
    public String getCurrentProcessName(Context context) {
        if (null == context) {
            return null;
        }
        try {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
                if (process.pid == android.os.Process.myPid()) {
                    return process.processName;
                }
            }
        } catch (Exception e) {
            // ignore
        }
        return null;
    }

    public void initX5WebView() {
        try {
            QbSdk.PreInitCallback callback = new QbSdk.PreInitCallback() {
                @Override
                public void onViewInitFinished(boolean arg0) {
                    //x5內核初始化完成的回调
                    LogUtil.logInfo("BS__iniWebView" + arg0);
                }

                @Override
                public void onCoreInitFinished() {

                }
            };
            //x5内核初始化接口
            QbSdk.initX5Environment(getApplicationContext(), callback);

        } catch (Exception e) {
        }
    }

    public void initAsync() {
        ThreadUtils.getCachedPool().execute(this::initUmeng);
        ThreadUtils.getCachedPool().execute(this::initWebViewAsync);
        // Runs on the calling thread, so daoSession is set when initAsync returns; the tasks
        // passed to ThreadUtils.getCachedPool().execute are not awaited and may still be running.
        initDatabase();
        ThreadUtils.getCachedPool().execute(this::initFaceUnity);
        ThreadUtils.getCachedPool().execute(this::initVideoEditor);
        ThreadUtils.getCachedPool().execute(() -> {
            File dst = new File(getAppContext().getExternalFilesDir(null), "bg_seg_green");
            FileUtils.copyAssetsFileToLocal(getAppContext(), dst, "bg_seg_green/sample");
            FileUtils.copyAssetsChangeFaceTemplate(getAppContext());
        });
        ThreadUtils.getCachedPool().execute(StartupChecker::runStartupChecks);
        SdkSetup.init(this);

        NettyUtils.init(this, isDebugBuild());
        ThreadUtils.getCachedPool().execute(this::initBugly);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before initAsync, whose queued tasks read it through getAppContext.
        appContext = getApplicationContext();
        context = appContext;
        APP_CONTEXT = appContext;
        instance = this;
        // Only appContext and instance are set unconditionally; when ProcessUtils.isMainProcess() is false or the
        // protocol flag is unset, initAsync waits for start() (the main screen calls it) and getDaoSession returns null until then.
        if (ProcessUtils.isMainProcess()) {
            DebugFlags.enabled = isDebugBuild();
            // 仅在已同意协议时初始化
            if (PrefsStore.getBooleanValue("ws_baby_protocol_new", Boolean.FALSE)) {
                start();
            }
        }
   }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

        // 20 equals ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN; that level also triggers
        // onLowMemory, and every level is forwarded below.
        if (level == 20) {
            com.bumptech.glide.Glide.get(this).onLowMemory();
        }

        com.bumptech.glide.Glide.get(this).onTrimMemory(level);
    }

    /**
     * 适配安卓9
     *
     * @param context
     **/
    public void setWebViewDataDirectorySuffix(Context context) {
        // From Android 9, a process other than the main one must get its own WebView data
        // directory suffix before any WebView is created, so this runs before initX5WebView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                String processName = getCurrentProcessName(context);
                String packageName = getAppContext().getPackageName();
                // The main process, whose name equals the package name, keeps the default
                // directory.
                if (packageName != null && !packageName.equals(processName)) {
                    android.webkit.WebView.setDataDirectorySuffix(processName);
                    com.tencent.smtt.sdk.WebView.setDataDirectorySuffix(processName);
                }
            } catch (Exception e) {

            }
        }
    }
}

package com.elbetra.assistants;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Handler;

import com.blankj.utilcode.util.d_2;
import com.blankj.utilcode.util.q;
import com.blankj.utilcode.util.x;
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

    private DaoSession daoSession;

    /**
     * Gets app context.
     *
     * @return the app context
     */
    public static Context getAppContext() {
        return appContext;
    }

    private void initBugly() {
        Context context = getApplicationContext();

        String packageName = context.getPackageName();

        String processName = getCurrentProcessName(this);

        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // For example, if d_2.c() returns "1.2.0", debug builds report "1.2.0_test".
        strategy.setAppVersion(isDebugBuild() ? d_2.c() + "_test" : d_2.c());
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
        return d_2.e();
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
        x.c().execute(this::initUmeng);
        x.c().execute(this::initWebViewAsync);
        // Runs on the calling thread, so daoSession is set when initAsync returns; the tasks
        // passed to x.c().execute are not awaited and may still be running.
        initDatabase();
        x.c().execute(this::initFaceUnity);
        x.c().execute(this::initVideoEditor);
        x.c().execute(() -> {
            File dst = new File(getAppContext().getExternalFilesDir(null), "bg_seg_green");
            FileUtils.copyAssetsFileToLocal(getAppContext(), dst, "bg_seg_green/sample");
            FileUtils.copyAssetsChangeFaceTemplate(getAppContext());
        });
        x.c().execute(StartupChecker::runStartupChecks);
        SdkSetup.init(this);

        NettyUtils.init(this, isDebugBuild());
        x.c().execute(this::initBugly);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before initAsync, whose queued tasks read it through getAppContext.
        appContext = getApplicationContext();
        instance = this;
        // Only appContext and instance are set unconditionally; when q.e() is false or the
        // protocol flag is unset, initAsync never runs and getDaoSession returns null.
        if (q.e()) {
            DebugFlags.enabled = isDebugBuild();
            // 仅在已同意协议时初始化
            if (PrefsStore.getBooleanValue("ws_baby_protocol_new", Boolean.FALSE)) {
                initAsync();
            }
        }
   }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

        // 20 equals ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN; that level also triggers
        // onLowMemory, and every level is forwarded below.
        if (level == 20) {
            com.bumptech.glide.b.c(this).onLowMemory();
        }

        com.bumptech.glide.b.c(this).onTrimMemory(level);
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

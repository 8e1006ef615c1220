/*
 * Initializes a plugin-hosted live broadcast component and then forwards each host call to the
 * auth or API object that BroadcastReflectFacade returns. Setup runs as a chain: the SdkInitConfig
 * overload converts its input to a BroadcastInitConfig, and init then tags the host version,
 * applies privacy switches, and starts or fetches the plugin through ZeusPlatformUtils before
 * calling initBroadcast. initBroadcast waits for the plugin state, runs the reflective plugin init
 * on sExecutor, and sets hasBroadcastInitFinish from a wrapped listener that also updates
 * BroadcastLoadingDialog. Every later call checks the facade object for null first, and does
 * nothing or returns null or false when it is absent.
 */
package com.bytedance.android.openlive.broadcast;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.apm.applog.AppLog;
import com.bytedance.android.dy.sdk.api.SdkInitConfig;
import com.bytedance.android.dy.sdk.api.log.DYLogger;
import com.bytedance.android.dy.sdk.platform.PluginInitCallback;
import com.bytedance.android.dy.sdk.platform.ZeusPlatformUtils;
import com.bytedance.android.openlive.broadcast.api.AccountAuthCallback;
import com.bytedance.android.openlive.broadcast.api.BroadcastInitConfig;
import com.bytedance.android.openlive.broadcast.api.IBroadcastAuth;
import com.bytedance.android.openlive.broadcast.api.IBroadcastDialogCallback;
import com.bytedance.android.openlive.broadcast.api.IBroadcastLocationView;
import com.bytedance.android.openlive.broadcast.api.IBroadcastRoomCallback;
import com.bytedance.android.openlive.broadcast.api.IBroadcastViewCallback;
import com.bytedance.android.openlive.broadcast.api.ILiveOuterBroadcastView;
import com.bytedance.android.openlive.broadcast.api.InitBroadcastListener;
import com.bytedance.android.openlive.broadcast.api.OnBroadcastCallback;
import com.bytedance.android.openlive.broadcast.api.model.AccountInfoResp;
import com.bytedance.android.openlive.broadcast.api.model.BroadcastPrivacyConfig;
import com.bytedance.android.openlive.broadcast.api.model.CamType;
import com.bytedance.android.openlive.broadcast.api.model.EndLiveResp;
import com.bytedance.android.openlive.broadcast.api.model.LiveAngle;
import com.bytedance.android.openlive.broadcast.api.model.RoomStatusResp;
import com.bytedance.android.openlive.broadcast.api.model.SendStatusResp;
import com.bytedance.android.openlive.broadcast.api.model.StartLiveResp;
import com.bytedance.android.openlive.broadcast.api.model.Token;
import com.bytedance.apm.common.utility.NetworkUtils;

import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 *Api类
 */
public class DouyinBroadcastApi {

    /**
     * Plugin identifier passed to every ZeusPlatformUtils call here: initialization, fetching, and
     * the remote and local state checks.
     */
    public static final String BROADCAST_PLUGIN_PACKAGE_NAME = "com.byted.broadcast.lite";
    private static final String TAG = "DouyinBroadcastApi";
    /**
     * Prepended to plugin-level failure reasons before they reach the init listener, so "no
     * network available" arrives as "broadcast plugin:no network available".
     */
    private static final String PLUGIN_FAILED_PREFIX = "broadcast plugin:";
    /**
     * One worker thread built by DefaultThreadFactory, so queued tasks run one at a time in
     * submission order; initBroadcast submits the reflective plugin init here so it runs off the
     * thread that reported plugin readiness.
     */
    public static final ScheduledExecutorService sExecutor = Executors.newSingleThreadScheduledExecutor(new DefaultThreadFactory());

    /**
     * Set to true only in the wrapped success callback inside initBroadcast, and never reset. Once
     * it is true, init returns at once; before that, including after a failure, each init call
     * runs the whole sequence again.
     */
    static boolean hasBroadcastInitFinish = false;

    /**
     * Reports true only after the plugin side has reported success; stays false while init is
     * pending and after it fails.
     */
    public static boolean isBroadcastInited() {
        return hasBroadcastInitFinish;
    }


    /**
     * Copies app identity, channel, debug flag, init extras and privacy fields into a
     * BroadcastInitConfig and delegates to the other init. initConfig.privacyConfig and
     * initConfig.initializeListener must be non-null, because their fields and methods are used
     * directly.
     */
    @MainThread
    public static void init(@NonNull final SdkInitConfig initConfig) {
        init(new BroadcastInitConfig.Builder(initConfig.application,
                initConfig.appId, initConfig.appName, initConfig.versionName, initConfig.versionCode)
                .channel(initConfig.channel)
                .isDebug(initConfig.isDebug)
				.addInitExtra(initConfig.initExtra)
                .privacyConfig(new BroadcastPrivacyConfig.Builder()
                        .isCanUseWifiState(initConfig.privacyConfig.isCanUseWifiState)
                        .setMacAddress(initConfig.privacyConfig.macAddress)
                        .isCanUseMac(initConfig.privacyConfig.isCanUseMac)
                        .isCanUseImei(initConfig.privacyConfig.isCanUseImei)
                        .setDeviceImei(initConfig.privacyConfig.deviceImei)
                        .isCanUseOperatorInfo(initConfig.privacyConfig.isCanUseOperatorInfo)
                        .isCanUseIccId(initConfig.privacyConfig.isCanUseIccId)
                        .build())
                .setInitBroadcastListener(new InitBroadcastListener() {
                    @Override
                    public void onInitializeSuccess() {
                        initConfig.initializeListener.onInitializeSuccess();
                    }

                    @Override
                    public void onInitializeFail(String msg) {
                        // The failure text is dropped here: whatever msg the plugin reports, the
                        // SdkInitConfig listener always receives code -1.
                        initConfig.initializeListener.onInitializeFail(-1);
                    }
                })
                .build());
    }

    /**
     * The order matters: the early return skips repeat work after success, the privacy switches
     * are applied before the plugin platform is touched, and plugin readiness is established
     * before initBroadcast asks for the plugin state.
     */
    @MainThread
    public static void init(@NonNull BroadcastInitConfig config) {
        if (hasBroadcastInitFinish) {
            return;
        }
        // Host version name and code are attached as custom tags on the plugin platform before any
        // plugin is started or fetched.
        ZeusPlatformUtils.addCustomTag("host_version_name", config.versionName);
        ZeusPlatformUtils.addCustomTag("host_version_code", String.valueOf(config.versionCode));

        /* 执行隐私配置 */
        checkPrivacy(config);

        boolean autoFetchPlugin = config.autoFetchPlugin;
        // The platform is initialized only once; if an earlier caller already did it, only a fetch
        // is requested, and only when autoFetchPlugin is set.
        if (!ZeusPlatformUtils.hasInitZeus) {
            ZeusPlatformUtils.initZeus(config.application, autoFetchPlugin, BROADCAST_PLUGIN_PACKAGE_NAME);
        } else {
            if (autoFetchPlugin) {
                ZeusPlatformUtils.fetchPlugin(BROADCAST_PLUGIN_PACKAGE_NAME);
            }
        }
        initBroadcast(config);
    }
    /**
     * 隐私合规设置
     * @param config
     */
    private static void checkPrivacy(BroadcastInitConfig config) {
        // Defaults are true, so a missing initExtra map never disables anything.
        boolean isCanUseOaId = true;
        boolean isCanUseAndroidId = true;
        Map<String , String> initExtra = config.initExtra;
        if (initExtra != null) {
            // A missing key yields null, and "0".equals(null) is false, so an absent entry or any
            // value other than "0" counts as permission.
            isCanUseOaId = !"0".equals(initExtra.get("can_use_oaid"));
            isCanUseAndroidId = !"0".equals(initExtra.get("can_use_android_id"));
        }
        BroadcastPrivacyConfig privacyConfig = config.privacyConfig;
        if (privacyConfig != null) {
            if (!isCanUseOaId || !privacyConfig.isCanUseOaId) {
                AppLog.setOAIdEnabled(false);
            }
            if (!isCanUseAndroidId || !privacyConfig.isCanUseAndroidId) {
                AppLog.setAndroidIdEnabled(false);
            }
        } else{
            if (!isCanUseOaId) {
                AppLog.setOAIdEnabled(false);
            }
            if (!isCanUseAndroidId) {
                AppLog.setAndroidIdEnabled(false);
            }
        }
    }

    /**
     * 初始化 broadcast，反射调用插件代码
     */
    private static void initBroadcast(final BroadcastInitConfig config) {
        final InitBroadcastListener initListener = new InitBroadcastListener() {
            // Read once from config when the wrapper is built. If it is null, the later call
            // throws inside the try and is only printed, and this happens after the loading dialog
            // has already been notified.
            private final InitBroadcastListener initBroadcastListener = config.initBroadcastListener;

            @Override
            public void onInitializeSuccess() {
                DYLogger.d(TAG, "BroadcastInitCallback onBroadcastInitFinish called.");
                // The flag is set before the dialog and the host listener are notified, so code
                // they run sees isBroadcastInited() return true.
                hasBroadcastInitFinish = true;
                // Exceptions from the dialog or the host listener are caught and printed here, so
                // they do not propagate back into the plugin code that invoked the callback.
                try {
                    BroadcastLoadingDialog.onInitializeSuccess();
                    initBroadcastListener.onInitializeSuccess();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onInitializeFail(String msg) {
                DYLogger.e(TAG, "onInitializeFail " + msg);
                try {
                    // The flag is left false on failure, so a later init call retries the full
                    // sequence.
                    BroadcastLoadingDialog.onInitializeFail();
                    initBroadcastListener.onInitializeFail(msg);
                } catch (Throwable e) {
                    e.printStackTrace();
                }

            }
        };

        PluginInitCallback callback = new PluginInitCallback() {
            @Override
            public void onPluginInitSuccess() {
                DYLogger.d(TAG,"real init broadcast ---- ");
                // Plugin readiness only schedules the work; the reflective initBroadcastInPlugin
                // call runs on sExecutor and then reports through initListener.
                sExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        BroadcastReflectFacade.initBroadcastInPlugin(config, initListener);
                    }
                });
            }

            @Override
            public void onPluginInitFailed(final String errMsg) {
                // Platform-level failures skip the executor and call the wrapped listener directly
                // on the reporting thread, with PLUGIN_FAILED_PREFIX added.
                initListener.onInitializeFail(PLUGIN_FAILED_PREFIX + errMsg);
            }
        };

        if (config.autoFetchPlugin) {
            DYLogger.d(TAG,"async start init broadcast ~~~");
            // With auto fetch on and no network, failure is reported synchronously inside init on
            // the caller's thread, and the dialog and listener fire before init returns.
            if (NetworkUtils.isNetworkAvailable(config.application)) {
                ZeusPlatformUtils.checkPluginState(BROADCAST_PLUGIN_PACKAGE_NAME, callback);
            } else {
                callback.onPluginInitFailed("no network available");
            }
        } else {
            DYLogger.d(TAG,"async install local broadcast ~~~");
            // Without auto fetch, the plugin is checked from the host-supplied config.pluginPath
            // instead of being fetched.
            ZeusPlatformUtils.checkLocalPluginState(BROADCAST_PLUGIN_PACKAGE_NAME, config.pluginPath, callback);
        }
    }

    @MainThread
    public static void showBroadcastInitLoading(Activity activity) {
        BroadcastLoadingDialog.show(activity);
    }

    /**
     * Does nothing when getBroadcastAuth() returns null, and the callback is then never invoked,
     * so callers must not rely on it firing before init has succeeded.
     */
    @MainThread
    public static void login(@NonNull Activity activity, @NonNull AccountAuthCallback accountAuthCallback) {
        if (BroadcastReflectFacade.getBroadcastAuth() != null) {
            BroadcastReflectFacade.getBroadcastAuth().login(activity, accountAuthCallback);
        }
    }

    /**
     * Passes the scope and default-agree flags through unchanged; the same null rule applies.
     */
    @MainThread
    public static void login(@NonNull Activity activity,
                             boolean requireDataScope,
                             boolean defaultAgree,
                             @NonNull AccountAuthCallback accountAuthCallback) {
        if (BroadcastReflectFacade.getBroadcastAuth() != null) {
            BroadcastReflectFacade.getBroadcastAuth()
                    .login(activity, requireDataScope, defaultAgree, accountAuthCallback);
        }
    }

    /**
     * Adds the game-link scope flag to the previous overload; the flags are passed through
     * unchanged and the same null rule applies.
     */
    @MainThread
    public static void login(@NonNull Activity activity,
                             boolean requireDataScope,
                             boolean defaultAgree,
                             boolean requireGameLinkScope,
                             @NonNull AccountAuthCallback accountAuthCallback) {
        if (BroadcastReflectFacade.getBroadcastAuth() != null) {
            BroadcastReflectFacade.getBroadcastAuth()
                    .login(activity, requireDataScope, defaultAgree, requireGameLinkScope, accountAuthCallback);
        }
    }

    /**
     * Returns null when the auth object is absent, so a null result does not tell whether the
     * plugin is missing or simply returned null.
     */
    @WorkerThread
    @Nullable
    public static AccountInfoResp getAccountInfo() {
        if (BroadcastReflectFacade.getBroadcastAuth() != null) {
            return BroadcastReflectFacade.getBroadcastAuth().getAccountInfo();
        }
        return null;
    }

    /**
     * Passing null angle and camera type lets the plugin choose; the call is forwarded through the
     * two-argument overload.
     */
    @WorkerThread
    @Nullable
    public static StartLiveResp startBroadcast() {
        return startBroadcast(null,null);
    }

    @WorkerThread
    @Nullable
    public static StartLiveResp startBroadcast(LiveAngle liveAngle, CamType camType) {
        if (BroadcastReflectFacade.getBroadcastApi() != null) {
            return BroadcastReflectFacade.getBroadcastApi().startBroadcast(liveAngle ,camType);
        }
        return null;
    }

    /**
     * Runs synchronously and invokes the callback on the calling worker thread with the result,
     * which may be null when the API object is absent.
     */
    @WorkerThread
    public static void startBroadcast(LiveAngle liveAngle, CamType camType, @NonNull OnBroadcastCallback broadcastCallback) {
        broadcastCallback.onResult(startBroadcast(liveAngle, camType));
    }


    @WorkerThread
    @Nullable
    public static StartLiveResp startGameBroadcast(boolean liveAgreement) {
        if (BroadcastReflectFacade.getBroadcastApi() != null) {
            return BroadcastReflectFacade.getBroadcastApi().startGameBroadcast(liveAgreement);
        }
        return null;
    }

    /**
     * Same synchronous pattern: the callback gets the possibly null result on the caller's thread.
     */
    @WorkerThread
    public static void startGameBroadcast(boolean liveAgreement, @NonNull OnBroadcastCallback broadcastCallback) {
        broadcastCallback.onResult(startGameBroadcast(liveAgreement));
    }

    /**
     * This and the other dialog and page starters do nothing when getBroadcastApi() returns null,
     * and the callback is then never invoked.
     */
    @MainThread
    public static void startBroadcastWithDialog(@NonNull Activity activity,
                                                LiveAngle liveAngle,
                                                CamType camType,
                                                @NonNull IBroadcastDialogCallback broadcastCallback) {
        if (BroadcastReflectFacade.getBroadcastApi() != null) {
            BroadcastReflectFacade.getBroadcastApi().startBroadcastWithDialog(activity, liveAngle, camType, broadcastCallback);
        }
    }

    /**
     * hostConfigInfo may be null and is passed to the plugin as is.
     */
    @MainThread
    public static void startBroadcastWithDialog(@NonNull Activity activity,
                                                @Nullable Map<String, String> hostConfigInfo,
                                                LiveAngle liveAngle,
                                                CamType camType,
                                                @NonNull IBroadcastDialogCallback broadcastCallback) {
        if (BroadcastReflectFacade.getBroadcastApi() != null) {
            BroadcastReflectFacade.getBroadcastApi()
                    .startBroadcastWithDialog(activity, hostConfigInfo, liveAngle, camType, broadcastCallback);
        }
    }

    @MainThread
    public static void startGameBroadcastWithDialog(@NonNull Activity activity,
                                                    @NonNull IBroadcastDialogCallback broadcastCallback) {
        if (BroadcastReflectFacade.getBroadcastApi() != null) {
            BroadcastReflectFacade.getBroadcastApi().startGameBroadcastWithDialog(activity, broadcastCallback);
        }
    }

    @MainThread
    public static void startGameBroadcastWithDialog(@NonNull Activity activity,
                                                    @Nullable Map<String, String> hostConfigInfo,
                                                    @NonNull IBroadcastDialogCallback broadcastCallback) {
        if (BroadcastReflectFacade.getBroadcastApi() != null) {
            BroadcastReflectFacade.getBroadcastApi().startGameBroadcastWithDialog(activity, hostConfigInfo, broadcastCallback);
        }
    }

    /**
     * Returns null when the API object is absent; otherwise returns the plugin-created view.
     */
    @MainThread
    @Nullable
    public static ILiveOuterBroadcastView createBroadcastView(@NonNull Activity activity,
                                                              LiveAngle liveAngle,
                                                              CamType camType,
                                                              @NonNull IBroadcastViewCallback broadcastCallback) {
        if (BroadcastReflectFacade.getBroadcastApi() != null) {
            return BroadcastReflectFacade.getBroadcastApi().createBroadcastView(activity, liveAngle, camType, broadcastCallback);
        }
        return null;
    }

    @MainThread
    public static void showBroadcastView() {
        if (BroadcastReflectFacade.getBroadcastApi() != null) {
            BroadcastReflectFacade.getBroadcastApi().showBroadcastView();
        }
    }

    /**
     * The boxed Boolean is passed through unchanged, including null.
     */
    @MainThread
    public static void showBroadcastViewBg(final Boolean show) {
        if (BroadcastReflectFacade.getBroadcastApi() != null) {
            BroadcastReflectFacade.getBroadcastApi().showBroadcastViewBg(show);
        }
    }

    @MainThread
    public static void exitBroadcastView() {
        if (BroadcastReflectFacade.getBroadcastApi() != null) {
            BroadcastReflectFacade.getBroadcastApi().exitBroadcastView();
        }
    }

    @MainThread
    public static void startBroadcastPage(@NonNull Activity activity,
                                          LiveAngle liveAngle ,
                                          CamType camType,
                                          @NonNull IBroadcastRoomCallback broadcastCallback) {
        if (BroadcastReflectFacade.getBroadcastApi() != null) {
            BroadcastReflectFacade.getBroadcastApi().startBroadcastPage(activity, liveAngle ,camType ,broadcastCallback);
        }
    }

    /**
     * A null return means either that the API object is absent or that the plugin returned null;
     * pause, resume and room status follow the same rule.
     */
    @WorkerThread
    @Nullable
    public static EndLiveResp turnOffBroadcast(@Nullable String openRoomId) {
        if (BroadcastReflectFacade.getBroadcastApi() != null) {
            return BroadcastReflectFacade.getBroadcastApi().turnOffBroadcast(openRoomId);
        }
        return null;
    }

    @WorkerThread
    @Nullable
    public static SendStatusResp pauseBroadcast(@Nullable String openRoomId) {
        if (BroadcastReflectFacade.getBroadcastApi() != null) {
            return BroadcastReflectFacade.getBroadcastApi().pauseBroadcast(openRoomId);
        }
        return null;
    }

    @WorkerThread
    @Nullable
    public static SendStatusResp resumeBroadcast(@Nullable String openRoomId) {
        if (BroadcastReflectFacade.getBroadcastApi() != null) {
            return BroadcastReflectFacade.getBroadcastApi().resumeBroadcast(openRoomId);
        }
        return null;
    }

    @WorkerThread
    @Nullable
    public static RoomStatusResp getRoomStatus(@Nullable String openRoomId) {
        if (BroadcastReflectFacade.getBroadcastApi() != null) {
            return BroadcastReflectFacade.getBroadcastApi().getRoomStatus(openRoomId);
        }
        return null;
    }

    /**
     * Reads the auth object once into a local, unlike login, and does nothing when it is absent.
     */
    public static void quitLogin() {
        IBroadcastAuth broadcastAuth = BroadcastReflectFacade.getBroadcastAuth();
        if (broadcastAuth != null) {
            broadcastAuth.quitLogin();
        }
    }

    /**
     * Reports false when the auth object is absent, the same as for a user who is not signed in.
     */
    public static boolean isAuthorized() {
        IBroadcastAuth broadcastAuth = BroadcastReflectFacade.getBroadcastAuth();
        if (broadcastAuth != null) {
            return broadcastAuth.isAuthorized();
        }
        return false;
    }

    /**
     * Returns null when the auth object is absent; otherwise returns whatever token the plugin
     * holds.
     */
    @Nullable
    public static Token getAccessToken() {
        IBroadcastAuth broadcastAuth = BroadcastReflectFacade.getBroadcastAuth();
        if (broadcastAuth != null) {
            return broadcastAuth.getAccessToken();
        }
        return null;
    }

    /**
     * The callback is never invoked when the auth object is absent.
     */
    public static void refreshToken(@NonNull AccountAuthCallback accountAuthCallback) {
        IBroadcastAuth broadcastAuth = BroadcastReflectFacade.getBroadcastAuth();
        if (broadcastAuth != null) {
            broadcastAuth.refreshToken(accountAuthCallback);
        }
    }

    /**
     * Passes the Activity and the possibly null Bundle to the plugin; nothing happens when the API
     * object is absent.
     */
    @MainThread
    public static void initLocationView(@NonNull Activity activity, Bundle bundle) {
        if (BroadcastReflectFacade.getBroadcastApi() != null) {
            BroadcastReflectFacade.getBroadcastApi().initBroadcastLocationView(activity, bundle);
        }
    }

    @MainThread
    @Nullable
    public static IBroadcastLocationView getLocationView() {
        if (BroadcastReflectFacade.getBroadcastApi() != null) {
            return BroadcastReflectFacade.getBroadcastApi().getBroadcastLocationView();
        }
        return null;
    }

    /**
     * Creates numbered, non-daemon, maximum-priority threads in a ThreadGroup owned by this
     * factory; each factory instance makes its own group.
     */
    private static class DefaultThreadFactory implements ThreadFactory {
        /**
         * Starts at 1, so the first thread from the no-argument constructor is named
         * "tob_douyin_broadcast_thread_init1", and each new thread takes the next number
         * atomically.
         */
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        private final ThreadGroup group;
        @NonNull
        private final String namePrefix;

        DefaultThreadFactory() {
            group = new ThreadGroup("tob_douyin_broadcast_group");
            namePrefix = "tob_douyin_broadcast_thread_init";
        }

        /**
         * Same as the default constructor except for the caller-chosen name prefix, which is
         * followed directly by the counter with no separator.
         */
        DefaultThreadFactory(@NonNull final String namePrefixIn) {
            this.group = new ThreadGroup("tob_douyin_broadcast_group");
            this.namePrefix = namePrefixIn;
        }

        @Override
        public Thread newThread(@NonNull Runnable r) {
            // A stack size of 0 asks for the platform default stack.
            Thread t = new Thread(group, r, namePrefix + threadNumber.getAndIncrement(), 0L);
            // New threads inherit daemon status from the thread that creates them, so this forces
            // non-daemon regardless of the caller.
            if (t.isDaemon()) {
                t.setDaemon(false);
            }
            // Priority is also inherited, so it is raised explicitly; Thread.setPriority caps the
            // value at the group's maximum priority.
            if (t.getPriority() != Thread.MAX_PRIORITY) {
                t.setPriority(Thread.MAX_PRIORITY);
            }
            return t;
        }
    }
}

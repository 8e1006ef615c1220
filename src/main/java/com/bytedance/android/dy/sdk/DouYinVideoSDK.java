/*
 * Provides one process-wide entry object that checks its arguments and hands each request to a
 * single AwemeOpenSdkWrapper. Calling initialize checks the config and stores it. In the main
 * process it then registers an internal listener, fetches and checks the player plugin, and loads
 * the video plugin. When that plugin loads, a main-thread task calls the wrapper's init and then
 * fetchInitMaterial, which posts the material result back to the caller's listener on the main
 * thread. Most create and open methods must run on the main thread, need a non-null Activity or
 * Context, and replace a null config with a default-built one.
 */
package com.bytedance.android.dy.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.android.dy.sdk.api.InitializeListener;
import com.bytedance.android.dy.sdk.api.SdkInitConfig;
import com.bytedance.android.dy.sdk.api.base.CommonErrorInfo;
import com.bytedance.android.dy.sdk.api.base.VideoCommonCallback;
import com.bytedance.android.dy.sdk.api.c2card.C2CardActivityConfig;
import com.bytedance.android.dy.sdk.api.c2card.C2CardLayoutConfig;
import com.bytedance.android.dy.sdk.api.c2card.IC2CardLayout;
import com.bytedance.android.dy.sdk.api.card.ICardView;
import com.bytedance.android.dy.sdk.api.card.IVideoHozScrollCard;
import com.bytedance.android.dy.sdk.api.card.IVideoStdCard;
import com.bytedance.android.dy.sdk.api.feed.FeedActivityConfig;
import com.bytedance.android.dy.sdk.api.feed.FeedLayoutConfig;
import com.bytedance.android.dy.sdk.api.feed.IFeedLayout;
import com.bytedance.android.dy.sdk.api.feed.IGetMassTokenCallback;
import com.bytedance.android.dy.sdk.api.log.DYLogger;
import com.bytedance.android.dy.sdk.api.privacy.DYPrivacyConfig;
import com.bytedance.android.dy.sdk.api.series.ISeriesFeedLayout;
import com.bytedance.android.dy.sdk.api.series.ISeriesHomeLayout;
import com.bytedance.android.dy.sdk.api.series.SeriesFeedLayoutConfig;
import com.bytedance.android.dy.sdk.api.series.SeriesHomeActivityConfig;
import com.bytedance.android.dy.sdk.api.series.SeriesHomeLayoutConfig;
import com.bytedance.android.dy.sdk.api.series.SeriesVideoActivityConfig;
import com.bytedance.android.dy.sdk.api.series.light.ISeriesLightLayout;
import com.bytedance.android.dy.sdk.api.series.light.ISeriesLightManager;
import com.bytedance.android.dy.sdk.api.series.model.OpenSeriesDetail;
import com.bytedance.android.dy.sdk.api.series.model.SeriesLightManagerConfig;
import com.bytedance.android.dy.sdk.api.series.model.SeriesLightViewConfig;
import com.bytedance.android.dy.sdk.internal.awemeopen.AwemeOpenSdkWrapper;
import com.bytedance.android.dy.sdk.internal.awemeopen.IMaterialListener;
import com.bytedance.android.dy.sdk.internal.awemeopen.VideoInitConfig;
import com.bytedance.android.dy.sdk.internal.awemeopen.series.SeriesInitConfig;
import com.bytedance.android.dy.sdk.internal.process.DYProcessUtils;
import com.bytedance.android.dy.sdk.internal.zeus.ZeusVideoPluginHelper;
import com.bytedance.android.dy.sdk.platform.PluginStateListener;
import com.bytedance.android.dy.sdk.platform.ZeusPlatformUtils;
import com.bytedance.android.openliveplugin.stub.logger.TTLogger;

public class DouYinVideoSDK {

    /**
     * Bound to the main looper, so plugin-load and material callbacks are moved onto the main
     * thread whatever thread they arrive on.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Volatile so that a write made from the init listener is seen by isInitialized on other
     * threads; it is never reset to false.
     */
    volatile boolean mIsInitialized = false;
    private SdkInitConfig sdkInitConfig;
    /**
     * Registered by initialize. Success sets mIsInitialized, while failure only logs, so the flag
     * stays false after a failed init.
     */
    InitializeListener initializeListener = new InitializeListener() {
        public void onInitFailed(int errorCode, String errorMsg) {
            DYLogger.e("aweme init sdk failed, errorCode = " + errorCode + ", errorMsg = " + errorMsg);
        }

        public void onInitSuccess() {
            mIsInitialized = true;
            DYLogger.d("aweme init sdk success");
        }
    };
    /**
     * The one wrapper every public method forwards to. It is created together with the singleton
     * and is never replaced.
     */
    final AwemeOpenSdkWrapper mAwemeOpenSdkWrapper = new AwemeOpenSdkWrapper();

    /**
     * Private, so the only instance is the one Holder creates.
     */
    private DouYinVideoSDK() {
    }

    /**
     * Throws NullPointerException for null and IllegalArgumentException for an empty name or any
     * character outside the allowed range. "MyApp 2" passes, while a name holding a newline (code
     * 10) or any character above code 126 fails.
     */
    private void checkAppName(String appName) {
        if (appName == null) {
            throw new NullPointerException("appName == null");
        } else if (appName.isEmpty()) {
            throw new IllegalArgumentException("appName is empty");
        } else {
            int length = appName.length();

            for (int i = 0; i < length; ++i) {
                char c = appName.charAt(i);
                // Allows tab (9) and codes 32 to 126. Everything else, including control
                // characters and all non-ASCII text, reaches the throw.
                if ((c > 31 || c == 9) && c < 127) {
                    ;
                } else {
                    throw new IllegalArgumentException("检测到appName包含中文, 由于部分功能使用okhttp实现，请使用全英文AppName");
                }
            }

        }
    }

    /**
     * A thread with no looper has a null myLooper, which also differs from the main looper, so
     * such a thread throws too.
     */
    private void checkMainThread(String methodName) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("You should call `" + methodName + "` on the main thread.");
        }
    }

    /**
     * Throws IllegalArgumentException rather than NullPointerException, using the given name in
     * the message.
     */
    private void checkParamsNonNull(Object param, String name) {
        if (param == null) {
            throw new IllegalArgumentException(name + " must not be null.");
        }
    }

    /**
     * Asks the wrapper for materials by application and appId. Both outcomes are re-posted to the
     * main thread, and with a null listener the result is dropped.
     */
    final void fetchInitMaterial(SdkInitConfig sdkInitConfig, IMaterialListener listener) {
        this.mAwemeOpenSdkWrapper.getMaterials(sdkInitConfig.application, sdkInitConfig.appId, new IMaterialListener() {
            public void onFailed(String errorMsg) {
                mainHandler.post(() -> {
                    if (listener != null) {
                        listener.onFailed(errorMsg);
                    }

                });
            }

            public void onSuccess(final String materialData) {
                mainHandler.post(() -> {
                    if (listener != null) {
                        listener.onSuccess(materialData);
                    }

                });
            }
        });
    }

    /**
     * Holder is initialized by the JVM on its first use, so every call returns the same instance.
     */
    public static DouYinVideoSDK getInstance() {
        return DouYinVideoSDK.Holder.INSTANCE;
    }

    /**
     * Main thread only with a non-null Activity. A null config becomes the builder's default.
     */
    public IC2CardLayout createC2CardLayout(Activity activity, C2CardLayoutConfig config) {
        this.checkMainThread("DouyinSdk.createC2CardLayout(...)");
        this.checkParamsNonNull(activity, "Activity");
        if (config == null) {
            config = (new C2CardLayoutConfig.Builder()).build();
        }

        return this.mAwemeOpenSdkWrapper.createC2CardLayout(activity, config);
    }

    public IFeedLayout createFeedLayout(Activity activity) {
        return this.createFeedLayout(activity, null);
    }

    public IFeedLayout createFeedLayout(Activity activity, FeedLayoutConfig config) {
        this.checkMainThread("DouyinSdk.createFeedLayout(...)");
        this.checkParamsNonNull(activity, "Activity");
        if (config == null) {
            config = (new FeedLayoutConfig.Builder()).build();
        }

        return this.mAwemeOpenSdkWrapper.createFeedLayout(activity, config);
    }

    public ISeriesFeedLayout createSeriesFeedLayout(Activity activity) {
        return this.createSeriesFeedLayout(activity, null);
    }

    /**
     * Besides the usual checks, a seriesId of 0 counts as unset. The method then logs and returns
     * null, so the one-argument overload yields null unless the default builder sets a non-zero
     * id.
     */
    public ISeriesFeedLayout createSeriesFeedLayout(Activity activity, SeriesFeedLayoutConfig config) {
        this.checkMainThread("DouyinSdk.createSeriesFeedLayout(...)");
        this.checkParamsNonNull(activity, "Activity");
        if (config == null) {
            config = (new SeriesFeedLayoutConfig.Builder()).build();
        }

        if (config.seriesId == 0L) {
            DYLogger.d("has not set series id before!");
            return null;
        } else {
            return this.mAwemeOpenSdkWrapper.createSeriesFeedLayout(activity, config);
        }
    }

    public ISeriesHomeLayout createSeriesHomeLayout(Activity activity, SeriesHomeLayoutConfig config) {
        this.checkMainThread("DouyinSdk.createSeriesHomeLayout(...)");
        this.checkParamsNonNull(activity, "Activity");
        if (config == null) {
            config = (new SeriesHomeLayoutConfig.Builder()).build();
        }

        return this.mAwemeOpenSdkWrapper.createSeriesHomeLayout(activity, config);
    }

    /**
     * This method and the two card factories below forward directly, with no thread or null
     * checks.
     */
    public ISeriesLightLayout createSeriesLightView(SeriesLightViewConfig lightViewConfig) {
        return this.mAwemeOpenSdkWrapper.createSeriesLightView(lightViewConfig);
    }

    public ICardView createVideoHozScrollCard(IVideoHozScrollCard card) {
        return this.mAwemeOpenSdkWrapper.createVideoHozScrollCard(card);
    }

    public ICardView createVideoStdCard(int groupType, IVideoStdCard stdCard) {
        return this.mAwemeOpenSdkWrapper.createVideoStdCard(groupType, stdCard);
    }

    public String getDeviceId() {
        return this.mAwemeOpenSdkWrapper.getDeviceId();
    }

    public int getLivePluginFlag() {
        return this.mAwemeOpenSdkWrapper.getLivePluginFlag();
    }

    public void getMaaSToken(String code, IGetMassTokenCallback callback) {
        this.mAwemeOpenSdkWrapper.getMaaSToken(code, callback);
    }

    public boolean getNeedPersonalRecommend() {
        return this.mAwemeOpenSdkWrapper.getNeedPersonalRecommend();
    }

    /**
     * Returns null until initialize has stored a config, and after that it reads that config's
     * privacy settings.
     */
    public DYPrivacyConfig getPrivacyConfig() {
        return this.sdkInitConfig != null ? this.sdkInitConfig.privacyConfig : null;
    }

    /**
     * Older overload that also takes anchorIdx and reports errors as a String rather than
     * CommonErrorInfo.
     */
    @Deprecated
    public void getSeriesDetail(Long seriesId, int page, int pageSize, int anchorIdx, String sdkToken, VideoCommonCallback<OpenSeriesDetail, String> callback) {
        this.mAwemeOpenSdkWrapper.getSeriesDetail(seriesId, page, pageSize, anchorIdx, sdkToken, callback);
    }

    public void getSeriesDetail(Long seriesId, int page, int pageSize, String sdkToken, VideoCommonCallback<OpenSeriesDetail, CommonErrorInfo> callback) {
        this.mAwemeOpenSdkWrapper.getSeriesDetail(seriesId, page, pageSize, sdkToken, callback);
    }

    public ISeriesLightManager initSeriesLight(SeriesLightManagerConfig seriesLightManagerConfig) {
        return this.mAwemeOpenSdkWrapper.initSeriesLight(seriesLightManagerConfig);
    }

    /**
     * Every check runs before sdkInitConfig is assigned, so an invalid config throws and leaves
     * any earlier config in place. Outside the main process only the config is stored, and no
     * plugin or wrapper init happens, so isInitialized stays false there.
     */
    public void initialize(final SdkInitConfig sdkConfig, final VideoInitConfig initConfig, final SeriesInitConfig seriesInitConfig, IMaterialListener listener) {
        DYLogger.d("DouyinSdk.initialize(...)");
        this.checkParamsNonNull(sdkConfig, "SdkInitConfig");
        this.checkParamsNonNull(sdkConfig.application, "SdkInitConfig.application");
        this.checkParamsNonNull(sdkConfig.appId, "SdkInitConfig.appId");
        this.checkAppName(sdkConfig.appName);
        this.checkParamsNonNull(sdkConfig.versionName, "SdkInitConfig.versionName");
        this.checkParamsNonNull(sdkConfig.versionCode, "SdkInitConfig.versionCode");
        this.checkParamsNonNull(sdkConfig.channel, "SdkInitConfig.channel");
        this.sdkInitConfig = sdkConfig;
        if (DYProcessUtils.isMainProcess(sdkConfig.application)) {
            // Registered before the plugin load so that the success reported after wrapper init
            // reaches the internal listener.
            this.registerInitializeListener(this.initializeListener);
            ZeusPlatformUtils.fetchPlugin("com.byted.ttm.player");
            ZeusPlatformUtils.checkPluginState("com.byted.ttm.player");
            DYLogger.d("fetch video plugin");
            ZeusVideoPluginHelper.initZeusVideo(sdkConfig.application, true, new PluginStateListener() {
                // A failed plugin load is only logged. The wrapper is never initialized and the
                // caller's material listener is never called.
                public void onLoadFailed(String pkgName, String errorMsg) {
                    DYLogger.e("init video plugin failed, pkgName = " + pkgName + ", errorMsg = " + errorMsg);
                }

                public void onLoadSuccess(String s) {
                    DYLogger.d("init video plugin success");
                    // Init and the material fetch run in one main-thread task, so materials are
                    // requested only after wrapper init has been called.
                    mainHandler.post(() -> {
                        DouYinVideoSDK.this.mAwemeOpenSdkWrapper.init(sdkConfig, initConfig, seriesInitConfig);
                        fetchInitMaterial(sdkConfig, listener);
                    });
                }
            });
        }


    }

    /**
     * Reads the wrapper's own flag, which is kept apart from mIsInitialized set by the internal
     * listener.
     */
    public boolean isAwemeInitialized() {
        return this.mAwemeOpenSdkWrapper.awemeInitialize;
    }

    public boolean isInitialized() {
        return this.mIsInitialized;
    }

    public void notifyLiveInitSuccess() {
        this.mAwemeOpenSdkWrapper.onLiveInitSuccess();
    }

    public void notifyTTAdLoadFinished() {
        // Main thread only. The wrapper is then told that ad loading has finished.
        this.checkMainThread("DouyinSdk.notifyTTAdLoadFinished(...)");
        this.mAwemeOpenSdkWrapper.onTTAdLoadFinished();
    }

    public void openC2CardActivity(Context context, C2CardActivityConfig config) {
        this.checkMainThread("DouyinSdk.openC2CardActivity(...)");
        this.checkParamsNonNull(context, "Context");
        if (config == null) {
            config = (new C2CardActivityConfig.Builder()).build();
        }

        this.mAwemeOpenSdkWrapper.openC2CardActivity(context, config);
    }

    public void openFeedActivity(Context context) {
        this.openFeedActivity(context, null);
    }

    public void openFeedActivity(Context context, FeedActivityConfig config) {
        this.checkMainThread("DouyinSdk.openFeedActivity(...)");
        this.checkParamsNonNull(context, "Context");
        if (config == null) {
            config = (new FeedActivityConfig.Builder()).build();
        }

        this.mAwemeOpenSdkWrapper.openFeedActivity(context, config);
    }

    public void openSeriesHomeActivity(Context context, SeriesHomeActivityConfig config) {
        this.checkMainThread("DouyinSdk.openSeriesHomeActivity(...)");
        this.checkParamsNonNull(context, "Context");
        if (config == null) {
            config = (new SeriesHomeActivityConfig.Builder()).build();
        }

        this.mAwemeOpenSdkWrapper.openSeriesHomeActivity(context, config);
    }

    public void openSeriesVideoActivity(Context context, SeriesVideoActivityConfig config) {
        this.checkMainThread("DouyinSdk.openSeriesVideoActivity(...)");
        this.checkParamsNonNull(context, "Context");
        // Unlike the other open methods, a null config is not replaced with a default. A null
        // config or null seriesId is logged and the call returns without opening anything.
        if (config != null && config.seriesId != null) {
            this.mAwemeOpenSdkWrapper.openSeriesVideoActivity(context, config);
        } else {
            TTLogger.d("SeriesVideoActivityConfig or seriesId is null");
        }
    }

    /**
     * Also used by initialize to attach the internal listener.
     */
    public void registerInitializeListener(InitializeListener initializeListener) {
        this.mAwemeOpenSdkWrapper.registerInitListener(initializeListener);
    }

    public void registerPlayerPluginLoadListenenr(PluginStateListener pluginStateListener) {
        // Scoped to the player plugin's package name, while the next method registers without a
        // package name.
        this.mAwemeOpenSdkWrapper.registerZeusLoadPluginListener("com.byted.ttm.player", pluginStateListener);
    }

    public void registerPluginLoadListener(PluginStateListener pluginStateListener) {
        this.mAwemeOpenSdkWrapper.registerZeusLoadPluginListener(pluginStateListener);
    }

    public void resetAdLoadFinished() {
        this.mAwemeOpenSdkWrapper.resetAdLoadFinished();
    }

    public void setNeedPersonalRecommend(boolean needPersonalRecommend) {
        this.mAwemeOpenSdkWrapper.setNeedPersonalRecommend(needPersonalRecommend);
    }

    public void unregisterInitializeListener(InitializeListener initializeListener) {
        this.mAwemeOpenSdkWrapper.unregisterInitListener(initializeListener);
    }

    /**
     * Holds the lazily created singleton.
     */
    private static class Holder {
        private static final DouYinVideoSDK INSTANCE = new DouYinVideoSDK();

        private Holder() {
        }
    }
}

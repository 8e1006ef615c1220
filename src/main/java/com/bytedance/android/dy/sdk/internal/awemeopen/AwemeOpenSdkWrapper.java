/*
 * Fronts an init center that AwemeReflectFacade loads, adding the host's configuration and
 * lifecycle state around it. init() must come first: it loads the center, installs the ad, auth,
 * series and live injections, and starts initialization with an InitBaseInfo and a copied
 * PrivacyConfig. Initialization reports back through AwemeOpenSdkWrapper$1, which sets
 * awemeInitialize and notifies initializeListenersList. Most other methods quietly return null,
 * false or nothing while the center is absent. Card creation and series-light calls also require
 * awemeInitialize. adLoadFinished buffers an ad-load event that arrives before the center exists.
 */
package com.bytedance.android.dy.sdk.internal.awemeopen;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.bytedance.android.dy.sdk.api.IOpenEESdkInitCenter;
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
import com.bytedance.android.dy.sdk.api.event.PrivacyConfig;
import com.bytedance.android.dy.sdk.api.feed.EEFeedsHomePageConfig;
import com.bytedance.android.dy.sdk.api.feed.FeedActivityConfig;
import com.bytedance.android.dy.sdk.api.feed.FeedLayoutConfig;
import com.bytedance.android.dy.sdk.api.feed.IFeedLayout;
import com.bytedance.android.dy.sdk.api.feed.IGetMassTokenCallback;
import com.bytedance.android.dy.sdk.api.initialize.InitBaseInfo;
import com.bytedance.android.dy.sdk.api.live.EELiveStatus;
import com.bytedance.android.dy.sdk.api.log.DYLogger;
import com.bytedance.android.dy.sdk.api.material.IVideoMaterialGet;
import com.bytedance.android.dy.sdk.api.series.ISeriesFeedLayout;
import com.bytedance.android.dy.sdk.api.series.ISeriesHomeLayout;
import com.bytedance.android.dy.sdk.api.series.SeriesFeedLayoutConfig;
import com.bytedance.android.dy.sdk.api.series.SeriesHomeActivityConfig;
import com.bytedance.android.dy.sdk.api.series.SeriesHomeLayoutConfig;
import com.bytedance.android.dy.sdk.api.series.SeriesVideoActivityConfig;
import com.bytedance.android.dy.sdk.api.series.light.ISeriesLight;
import com.bytedance.android.dy.sdk.api.series.light.ISeriesLightLayout;
import com.bytedance.android.dy.sdk.api.series.light.ISeriesLightManager;
import com.bytedance.android.dy.sdk.api.series.model.OpenSeriesDetail;
import com.bytedance.android.dy.sdk.api.series.model.SeriesLightManagerConfig;
import com.bytedance.android.dy.sdk.api.series.model.SeriesLightViewConfig;
import com.bytedance.android.dy.sdk.internal.awemeopen.series.SeriesInitConfig;
import com.bytedance.android.dy.sdk.internal.live.AwemeLiveEntrance;
import com.bytedance.android.dy.sdk.platform.PluginStateListener;
import com.bytedance.android.dy.sdk.platform.ZeusPlatformUtils;
import com.bytedance.android.live.base.api.IOuterLiveService;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AwemeOpenSdkWrapper {
    private final long distributionScene = 3;
    /**
     * Stays null until getInitCenter() runs inside init(). Nearly every method checks it before
     * calling through.
     */
    IOpenEESdkInitCenter openEESdkInitCenter = null;
    /**
     * Shared with AwemeOpenSdkWrapper$1. Entries are notified on init failure, whether here or
     * from the callback, and on success from the callback. registerInitListener keeps entries
     * unique.
     */
    ArrayList<InitializeListener> initializeListenersList = new ArrayList<>();
    /**
     * Assigned only in onLiveInitSuccess. setNeedPersonalRecommend forwards to it when set.
     */
    IOuterLiveService liveService = null;
    /**
     * Set to true only by the success callback, and never reset here. It gates the card and
     * series-light methods.
     */
    public boolean awemeInitialize = false;
    /**
     * Set when onTTAdLoadFinished runs before the center exists. init() replays the event, and
     * only resetAdLoadFinished clears the flag.
     */
    public boolean adLoadFinished = false;
    /**
     * Cache filled lazily by getSeriesLightReuse.
     */
    ISeriesLight seriesLight = null;

    public AwemeOpenSdkWrapper() {
    }

    /**
     * Reassigns the field on each call, so a later init() can leave it null if the facade returns
     * null.
     */
    void getInitCenter() {
        openEESdkInitCenter = AwemeReflectFacade.getOpenEESdkClass();
    }

    /**
     * config and config.privacyConfig are dereferenced without checks. videoConfig and
     * seriesConfig may be null, in which case their injections and flags are skipped or default to
     * false.
     */
    public void init(SdkInitConfig config, VideoInitConfig videoConfig, SeriesInitConfig seriesConfig) {
        DYLogger.d("AwemeOpenSdkWrapper.init(...)");
        getInitCenter();
        // On failure the code reports -1, first to the config listener and then to registered
        // listeners. It returns before any injection is installed, so the center stays null and
        // the gated methods do nothing.
        if (openEESdkInitCenter == null) {
            DYLogger.d("openEESdkInitCenter = null, errorCode = " + -1);
            config.initializeListener.onInitializeFail(-1);
            for (InitializeListener listener : initializeListenersList) {
                try {
                    listener.onInitializeFail(-1);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            return;
        }
        // Stays null when the host has no ad event listener, and the center's init then receives
        // null.
        AwemeOpenSdkWrapper$2 adListener = null;
        if (config.adEventListener != null) {
            adListener = new AwemeOpenSdkWrapper$2(this, config);
        }

        if (config.authInjection != null) {
            openEESdkInitCenter.setAoAuthInjection(new HostAuthInjection(config.authInjection));
        }

        // Installed even when seriesConfig is null, because AwemeOpenSdkWrapper$3 falls back to
        // defaults on its own.
        openEESdkInitCenter.setSeriesPlayInjection(new AwemeOpenSdkWrapper$3(this, seriesConfig));
        if (videoConfig != null && videoConfig.feedDrawAdConfig != null) {
            openEESdkInitCenter.setFeedDrawAdConfigInjection(videoConfig.feedDrawAdConfig);
        }
        if (videoConfig != null && videoConfig.hostFeedInsertAdProvider != null) {
            openEESdkInitCenter.setHostFeedInsertAdProviderInjection(videoConfig.hostFeedInsertAdProvider);
        }

        if (videoConfig != null && videoConfig.c2CardAdConfig != null) {
            openEESdkInitCenter.setC2CardAdConfigInjection(videoConfig.c2CardAdConfig);
        }
        if (videoConfig != null && videoConfig.hostC2CardInsertAdProvider != null) {
            openEESdkInitCenter.setHostC2CardInsertAdProviderInjection(videoConfig.hostC2CardInsertAdProvider);
        }

        // Copies the host's six privacy flags into a fresh PrivacyConfig, the one passed to the
        // center.
        PrivacyConfig privacyConfig = new PrivacyConfig();
        privacyConfig.isCanUseMac = config.privacyConfig.isCanUseMac;
        privacyConfig.isCanUseImei = config.privacyConfig.isCanUseImei;
        privacyConfig.isCanUseOaId = config.privacyConfig.isCanUseOaId;
        privacyConfig.isCanUseIccId = config.privacyConfig.isCanUseIccId;
        privacyConfig.isCanUseAndroidId = config.privacyConfig.isCanUseAndroidId;
        privacyConfig.isCanUseOperatorInfo = config.privacyConfig.isCanUseOperatorInfo;

        DYLogger.d("call video init(...)");
        // onlySeries becomes false when seriesConfig is null, and collectJumpDY becomes false when
        // videoConfig is null. Results arrive through AwemeOpenSdkWrapper$1.
        openEESdkInitCenter.init(new InitBaseInfo(config.application, config.appId, config.appName, config.versionName, config.versionCode, config.channel, seriesConfig != null && seriesConfig.onlySeries, videoConfig != null && videoConfig.collectJumpDY, config.isNightMode, config.initExtra), privacyConfig, config.isDebug, new AwemeOpenSdkWrapper$1(this, config), adListener);
        // Replays an ad-load event that arrived before the center existed. The flag is not cleared
        // here.
        if (adLoadFinished) {
            openEESdkInitCenter.notifyTTAdLoadFinished();
        }

        // The live injection and the series ad injections are installed after the center's init
        // call, while the feed and C2 card ad injections are installed before it.
        AwemeOpenSdkWrapper$4 liveInjection = new AwemeOpenSdkWrapper$4(this);
        openEESdkInitCenter.setAoLiveInjection(liveInjection);

        if (seriesConfig != null && seriesConfig.seriesDrawAdConfig != null) {
            openEESdkInitCenter.setSeriesDrawAdConfigInjection(seriesConfig.seriesDrawAdConfig);
        }
        if (seriesConfig != null && seriesConfig.hostSeriesInsertAdProvider != null) {
            openEESdkInitCenter.setHostSeriesInsertAdProviderInjection(seriesConfig.hostSeriesInsertAdProvider);
        }

    }

    /**
     * Remembers the event when the init center is not loaded yet; init() forwards it later.
     */
    public void onTTAdLoadFinished() {
        if (openEESdkInitCenter == null) {
            adLoadFinished = true;
        } else {
            // The flag is left untouched on this path.
            openEESdkInitCenter.notifyTTAdLoadFinished();
        }
    }

    /**
     * Any Throwable, including a failed cast, is printed and swallowed. liveService can therefore
     * remain null, or be set without the AwemeOpenSdkWrapper$5 method object being registered.
     */
    public void onLiveInitSuccess() {
        try {
            liveService = (IOuterLiveService) new AwemeLiveEntrance().getLiveOuterRoomService();
            liveService.callExpandMethod("add_small_video_method_obj", new AwemeOpenSdkWrapper$5(this));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * The room id is kept only when open_live_status is 1. For example, {open_user_id:"u",
     * open_live_status:2, room_id:77} yields EELiveStatus("u", 0). A missing key makes getString,
     * getInt or getLong throw JSONException.
     */
    final EELiveStatus toLiveStatus(JSONObject liveObj) throws JSONException {
        String eeOpenId = liveObj.getString("open_user_id");
        int liveStatus = liveObj.getInt("open_live_status");
        long roomId = liveObj.getLong("room_id");
        return liveStatus == 1 ? new EELiveStatus(eeOpenId, roomId) : new EELiveStatus(eeOpenId, 0L);
    }

    /**
     * Returns without opening anything while the center is absent. Otherwise it copies all sixteen
     * fields of the host config into an EEFeedsHomePageConfig for the center.
     */
    public void openFeedActivity(Context context, FeedActivityConfig feedActivityConfig) {
        if (openEESdkInitCenter == null) return;
        EEFeedsHomePageConfig config = new EEFeedsHomePageConfig();
        config.showBackButton = feedActivityConfig.showBackButton;
        config.isTeenagerModel = feedActivityConfig.isTeenagerModel;
        config.uselessFollowChannel = feedActivityConfig.uselessFollowChannel;
        config.showSeriesChannel = feedActivityConfig.showSeriesChannel;
        config.series = feedActivityConfig.series;
        config.enterAid = feedActivityConfig.enterAid;
        config.enterOpenAid = feedActivityConfig.enterOpenAid;
        config.enterOpenAids = feedActivityConfig.enterOpenAids;
        config.enterFrom = feedActivityConfig.enterFrom;
        config.liveRoomId = feedActivityConfig.liveRoomId;
        config.contentScene = feedActivityConfig.contentScene;
        config.showComment = feedActivityConfig.showComment;
        config.showCollect = feedActivityConfig.showCollect;
        config.needRefresh = feedActivityConfig.needRefresh;
        config.needLoadMore = feedActivityConfig.needLoadMore;
        config.needCustomLoadMore = feedActivityConfig.needCustomLoadMore;
        openEESdkInitCenter.openFeedActivity(context, config);
    }

    public void openC2CardActivity(Context context, C2CardActivityConfig c2CardActivityConfig) {
        if (openEESdkInitCenter == null) return;
        openEESdkInitCenter.openC2CardActivity(context, c2CardActivityConfig);
    }

    public void getMaterials(Application application, String token, IVideoMaterialGet listener) {
        if (openEESdkInitCenter == null) return;
        openEESdkInitCenter.getMaterials(application, token, listener);
    }

    public void getMaaSToken(String scene, IGetMassTokenCallback listener) {
        if (openEESdkInitCenter != null) {
            openEESdkInitCenter.getMaaSToken(scene, listener);
        }
    }

    /**
     * Returns 1 when no center is loaded.
     */
    public int getLivePluginFlag() {
        return openEESdkInitCenter != null ? openEESdkInitCenter.getLivePluginFlag() : 1;
    }

    /**
     * getDidInDebug is called twice. A null result from it, or an absent center, yields an empty
     * string.
     */
    public String getDeviceId() {
        if (openEESdkInitCenter != null && openEESdkInitCenter.getDidInDebug() != null) {
            return openEESdkInitCenter.getDidInDebug();
        }
        return "";
    }

    /**
     * contains() compares with equals, so registering the same listener twice keeps one entry and
     * notifies it once.
     */
    public void registerInitListener(InitializeListener listener) {
        if (!initializeListenersList.contains(listener)) {
            initializeListenersList.add(listener);
        }
    }

    /**
     * Removing a listener that was never registered leaves the list unchanged.
     */
    public void unregisterInitListener(InitializeListener listener) {
        initializeListenersList.remove(listener);
    }

    /**
     * Clears the buffered ad-load event, so a later init() does not replay it.
     */
    public void resetAdLoadFinished() {
        adLoadFinished = false;
    }

    public void registerZeusLoadPluginListener(String packageName, PluginStateListener listener) {
        ZeusPlatformUtils.registerZeusPluginLoadStateListener(packageName, listener);
    }

    /**
     * Same as the two-argument overload, with the package name fixed to "com.byted.saas.video".
     */
    public void registerZeusLoadPluginListener(PluginStateListener listener) {
        ZeusPlatformUtils.registerZeusPluginLoadStateListener("com.byted.saas.video", listener);
    }

    public void openSeriesHomeActivity(Context context, SeriesHomeActivityConfig config) {
        if (openEESdkInitCenter == null) return;
        openEESdkInitCenter.openSeriesHomeActivity(context, config);
    }

    public void openSeriesVideoActivity(Context context, SeriesVideoActivityConfig config) {
        if (openEESdkInitCenter == null) return;
        openEESdkInitCenter.openSeriesVideoActivity(context, config);
    }

    public IC2CardLayout createC2CardLayout(Activity activity, C2CardLayoutConfig config) {
        if (openEESdkInitCenter == null) return null;
        return openEESdkInitCenter.createC2CardLayout(activity, config);
    }

    public IFeedLayout createFeedLayout(Activity activity, FeedLayoutConfig config) {
        if (openEESdkInitCenter == null) return null;
        return openEESdkInitCenter.createFeedLayout(activity, config);
    }

    public ISeriesHomeLayout createSeriesHomeLayout(Activity activity, SeriesHomeLayoutConfig config) {
        if (openEESdkInitCenter == null) return null;
        return openEESdkInitCenter.createSeriesHomeLayout(activity, config);
    }

    public ISeriesFeedLayout createSeriesFeedLayout(Activity activity, SeriesFeedLayoutConfig config) {
        if (openEESdkInitCenter == null) return null;
        return openEESdkInitCenter.createSeriesFeedLayout(activity, config);
    }

    /**
     * Returns null unless initialization has succeeded and the center is loaded. A center that
     * failed initialization also yields null here.
     */
    public ICardView createVideoStdCard(int type, IVideoStdCard videoStdCard) {
        if (awemeInitialize && openEESdkInitCenter != null) {
            return openEESdkInitCenter.createVideoStdCard(type, videoStdCard);
        }
        return null;
    }

    public ICardView createVideoHozScrollCard(IVideoHozScrollCard videoHozScrollCard) {
        if (awemeInitialize && openEESdkInitCenter != null) {
            return openEESdkInitCenter.createVideoHozScrollCard(videoHozScrollCard);
        }
        return null;
    }

    public boolean getNeedPersonalRecommend() {
        if (openEESdkInitCenter == null) return false;
        return openEESdkInitCenter.getNeedPersonalRecommend();
    }

    /**
     * Forwards the choice to the live service and to the center, each only if present. Calling
     * before either exists has no lasting effect.
     */
    public void setNeedPersonalRecommend(boolean need) {
        if (liveService != null) {
            liveService.setNeedPersonalRecommend(need);
        }
        if (openEESdkInitCenter != null) {
            openEESdkInitCenter.setNeedPersonalRecommend(need);
        }
    }

    /**
     * Older overload that takes a group argument and reports errors as a String. It does nothing
     * unless initialization has succeeded.
     */
    @Deprecated
    public void getSeriesDetail(Long seriesId, int index, int count, int group, String extra, VideoCommonCallback<OpenSeriesDetail, String> callback) {
        if (awemeInitialize && openEESdkInitCenter != null) {
            getSeriesLightReuse().getSeriesDetail(seriesId, index, count, group, extra, callback);
        }
    }

    /**
     * Delegates to the cached series-light object. The callback is never invoked while
     * awemeInitialize is false or the center is absent.
     */
    public void getSeriesDetail(Long seriesId, int index, int count, String extra, VideoCommonCallback<OpenSeriesDetail, CommonErrorInfo> callback) {
        if (awemeInitialize && openEESdkInitCenter != null) {
            getSeriesLightReuse().getSeriesDetail(seriesId, index, count, extra, callback);
        }
    }

    /**
     * On the first call openEESdkInitCenter must be non-null, since it is dereferenced without a
     * check. The callers here check awemeInitialize and the center first. If getSeriesLight
     * returns null, the next call asks again.
     */
    public ISeriesLight getSeriesLightReuse() {
        if (seriesLight == null) {
            seriesLight = openEESdkInitCenter.getSeriesLight();
        }
        return seriesLight;
    }

    /**
     * Returns null before successful initialization. Otherwise the manager comes from the shared,
     * cached series-light object.
     */
    public ISeriesLightManager initSeriesLight(SeriesLightManagerConfig config) {
        if (awemeInitialize && openEESdkInitCenter != null) {
            return getSeriesLightReuse().initSeriesLight(config);
        }
        return null;
    }

    /**
     * Same gate as initSeriesLight: null until initialization succeeds, then created through the
     * cached series-light object.
     */
    public ISeriesLightLayout createSeriesLightView(SeriesLightViewConfig config) {
        if (awemeInitialize && openEESdkInitCenter != null) {
            return getSeriesLightReuse().createSeriesLightView(config);
        }
        return null;
    }
}

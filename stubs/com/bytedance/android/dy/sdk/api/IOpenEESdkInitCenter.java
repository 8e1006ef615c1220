/* Stand-in for the Douyin open SDK (com.bytedance.android.dy.sdk.api.IOpenEESdkInitCenter): the video plugin's API as AwemeOpenSdkWrapper calls
   it (found by AwemeReflectFacade once the plugin is loaded). */
package com.bytedance.android.dy.sdk.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.bytedance.android.dy.sdk.api.c2card.C2CardActivityConfig;
import com.bytedance.android.dy.sdk.api.c2card.C2CardLayoutConfig;
import com.bytedance.android.dy.sdk.api.c2card.IC2CardLayout;
import com.bytedance.android.dy.sdk.api.card.ICardView;
import com.bytedance.android.dy.sdk.api.card.IVideoHozScrollCard;
import com.bytedance.android.dy.sdk.api.card.IVideoStdCard;
import com.bytedance.android.dy.sdk.api.event.PrivacyConfig;
import com.bytedance.android.dy.sdk.api.feed.EEFeedsHomePageConfig;
import com.bytedance.android.dy.sdk.api.feed.FeedLayoutConfig;
import com.bytedance.android.dy.sdk.api.feed.IFeedLayout;
import com.bytedance.android.dy.sdk.api.feed.IGetMassTokenCallback;
import com.bytedance.android.dy.sdk.api.initialize.InitBaseInfo;
import com.bytedance.android.dy.sdk.api.initialize.InitListener;
import com.bytedance.android.dy.sdk.api.material.IVideoMaterialGet;
import com.bytedance.android.dy.sdk.api.series.AoSeriesPlayConfig;
import com.bytedance.android.dy.sdk.api.series.ISeriesFeedLayout;
import com.bytedance.android.dy.sdk.api.series.ISeriesHomeLayout;
import com.bytedance.android.dy.sdk.api.series.SeriesFeedLayoutConfig;
import com.bytedance.android.dy.sdk.api.series.SeriesHomeActivityConfig;
import com.bytedance.android.dy.sdk.api.series.SeriesHomeLayoutConfig;
import com.bytedance.android.dy.sdk.api.series.SeriesVideoActivityConfig;
import com.bytedance.android.dy.sdk.api.series.light.ISeriesLight;

/**
 * Has no behaviour of its own: every member is abstract, so each result comes from whatever object
 * implements it.
 */
public interface IOpenEESdkInitCenter {
    void init(InitBaseInfo info, PrivacyConfig privacyConfig, boolean isDebug, InitListener listener, Object adListener);

    void setAoAuthInjection(Object injection);

    void setSeriesPlayInjection(AoSeriesPlayConfig config);

    void setFeedDrawAdConfigInjection(Object config);

    void setHostFeedInsertAdProviderInjection(Object provider);

    void setC2CardAdConfigInjection(Object config);

    void setHostC2CardInsertAdProviderInjection(Object provider);

    void setSeriesDrawAdConfigInjection(Object config);

    void setHostSeriesInsertAdProviderInjection(Object provider);

    void setAoLiveInjection(Object injection);

    void notifyTTAdLoadFinished();

    void openFeedActivity(Context context, EEFeedsHomePageConfig config);

    void openC2CardActivity(Context context, C2CardActivityConfig config);

    void openSeriesHomeActivity(Context context, SeriesHomeActivityConfig config);

    void openSeriesVideoActivity(Context context, SeriesVideoActivityConfig config);

    void getMaterials(Application application, String token, IVideoMaterialGet listener);

    void getMaaSToken(String scene, IGetMassTokenCallback callback);

    int getLivePluginFlag();

    String getDidInDebug();

    IC2CardLayout createC2CardLayout(Activity activity, C2CardLayoutConfig config);

    IFeedLayout createFeedLayout(Activity activity, FeedLayoutConfig config);

    ISeriesHomeLayout createSeriesHomeLayout(Activity activity, SeriesHomeLayoutConfig config);

    ISeriesFeedLayout createSeriesFeedLayout(Activity activity, SeriesFeedLayoutConfig config);

    ICardView createVideoStdCard(int type, IVideoStdCard card);

    ICardView createVideoHozScrollCard(IVideoHozScrollCard card);

    boolean getNeedPersonalRecommend();

    void setNeedPersonalRecommend(boolean need);

    ISeriesLight getSeriesLight();
}

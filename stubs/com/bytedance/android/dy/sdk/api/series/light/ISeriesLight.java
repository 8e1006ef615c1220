/* Stand-in for the Douyin open SDK (com.bytedance.android.dy.sdk.api.series.light.ISeriesLight): the plugin's light series API. */
package com.bytedance.android.dy.sdk.api.series.light;

import com.bytedance.android.dy.sdk.api.base.CommonErrorInfo;
import com.bytedance.android.dy.sdk.api.base.VideoCommonCallback;
import com.bytedance.android.dy.sdk.api.series.model.OpenSeriesDetail;
import com.bytedance.android.dy.sdk.api.series.model.SeriesLightManagerConfig;
import com.bytedance.android.dy.sdk.api.series.model.SeriesLightViewConfig;

/**
 * The two getSeriesDetail overloads differ in a group argument and the callback's error type.
 */
public interface ISeriesLight {
    void getSeriesDetail(Long seriesId, int index, int count, int group, String extra, VideoCommonCallback<OpenSeriesDetail, String> callback);

    void getSeriesDetail(Long seriesId, int index, int count, String extra, VideoCommonCallback<OpenSeriesDetail, CommonErrorInfo> callback);

    ISeriesLightManager initSeriesLight(SeriesLightManagerConfig config);

    ISeriesLightLayout createSeriesLightView(SeriesLightViewConfig config);
}

/* Stand-in for the Douyin open SDK (com.bytedance.android.dy.sdk.api.series.model.SeriesLightViewConfig): options, passed through only. */
package com.bytedance.android.dy.sdk.api.series.model;

public class SeriesLightViewConfig {
}

/* Stand-in for the Douyin open SDK (com.bytedance.android.dy.sdk.api.series.model.SeriesLightManagerConfig): options, passed through only. */
package com.bytedance.android.dy.sdk.api.series.model;

public class SeriesLightManagerConfig {
}

/* Stand-in for the Douyin open SDK (com.bytedance.android.dy.sdk.api.series.light.ISeriesLightManager): a plugin-made manager, passed through only. */
package com.bytedance.android.dy.sdk.api.series.light;

public interface ISeriesLightManager {
}

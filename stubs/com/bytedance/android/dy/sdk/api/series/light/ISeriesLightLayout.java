/* Stand-in for the Douyin open SDK (com.bytedance.android.dy.sdk.api.series.light.ISeriesLightLayout): a plugin-made view, passed through only. */
package com.bytedance.android.dy.sdk.api.series.light;

public interface ISeriesLightLayout {
}

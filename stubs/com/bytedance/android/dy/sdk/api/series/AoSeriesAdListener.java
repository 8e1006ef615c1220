/* Stand-in for the Douyin open SDK (com.bytedance.android.dy.sdk.api.series.AoSeriesAdListener): ad callback, passed through only. */
package com.bytedance.android.dy.sdk.api.series;

public interface AoSeriesAdListener {
}

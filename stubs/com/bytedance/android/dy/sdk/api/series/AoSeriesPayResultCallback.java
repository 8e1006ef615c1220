/* Stand-in for the Douyin open SDK (com.bytedance.android.dy.sdk.api.series.AoSeriesPayResultCallback): pay callback, passed through only. */
package com.bytedance.android.dy.sdk.api.series;

public interface AoSeriesPayResultCallback {
}

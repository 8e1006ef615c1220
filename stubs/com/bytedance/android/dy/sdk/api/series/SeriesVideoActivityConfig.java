/* Stand-in for the Douyin open SDK (com.bytedance.android.dy.sdk.api.series.SeriesVideoActivityConfig): which series to open. */
package com.bytedance.android.dy.sdk.api.series;

public class SeriesVideoActivityConfig {
    public Long seriesId;
}

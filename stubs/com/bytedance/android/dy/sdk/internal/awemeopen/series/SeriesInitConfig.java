/* Stand-in for the Douyin open SDK (com.bytedance.android.dy.sdk.internal.awemeopen.series.SeriesInitConfig): series options. */
package com.bytedance.android.dy.sdk.internal.awemeopen.series;

import com.bytedance.android.dy.sdk.api.series.AoSeriesPlayConfig;

public class SeriesInitConfig {
    public boolean onlySeries;
    public AoSeriesPlayConfig seriesPlayConfig;
    public Object seriesDrawAdConfig, hostSeriesInsertAdProvider;
}

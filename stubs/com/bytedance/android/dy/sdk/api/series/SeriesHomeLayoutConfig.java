/* Stand-in for the Douyin open SDK (com.bytedance.android.dy.sdk.api.series.SeriesHomeLayoutConfig): options, made by its Builder. */
package com.bytedance.android.dy.sdk.api.series;

public class SeriesHomeLayoutConfig {
    public static class Builder {
        public SeriesHomeLayoutConfig build() { return new SeriesHomeLayoutConfig(); }
    }
}

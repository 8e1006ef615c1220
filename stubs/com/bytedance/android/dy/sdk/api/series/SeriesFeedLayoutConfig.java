/* Stand-in for the Douyin open SDK (com.bytedance.android.dy.sdk.api.series.SeriesFeedLayoutConfig): options, made by its Builder. */
package com.bytedance.android.dy.sdk.api.series;

public class SeriesFeedLayoutConfig {
    public long seriesId;

    public static class Builder {
        public SeriesFeedLayoutConfig build() { return new SeriesFeedLayoutConfig(); }
    }
}

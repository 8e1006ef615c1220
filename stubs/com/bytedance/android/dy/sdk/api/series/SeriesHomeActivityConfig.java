/* Stand-in for the Douyin open SDK (com.bytedance.android.dy.sdk.api.series.SeriesHomeActivityConfig): options, made by its Builder. */
package com.bytedance.android.dy.sdk.api.series;

public class SeriesHomeActivityConfig {
    public static class Builder {
        public SeriesHomeActivityConfig build() { return new SeriesHomeActivityConfig(); }
    }
}

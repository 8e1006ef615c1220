/* Stand-in for the Douyin open SDK (com.bytedance.android.dy.sdk.api.feed.FeedLayoutConfig): options, made by its Builder. */
package com.bytedance.android.dy.sdk.api.feed;

public class FeedLayoutConfig {
    public static class Builder {
        public FeedLayoutConfig build() { return new FeedLayoutConfig(); }
    }
}

/* Stand-in for the Douyin open SDK (com.bytedance.android.dy.sdk.api.feed.FeedActivityConfig): feed page options, made by its Builder. */
package com.bytedance.android.dy.sdk.api.feed;

public class FeedActivityConfig {
    public boolean showBackButton, isTeenagerModel, uselessFollowChannel, showSeriesChannel, series, showComment, showCollect,
            needRefresh = true, needLoadMore = true, needCustomLoadMore;
    public String enterAid, enterOpenAid, enterFrom, enterOpenAids;
    public long liveRoomId;
    public int contentScene;

    public static class Builder {
        public FeedActivityConfig build() { return new FeedActivityConfig(); }
    }
}

/* Stand-in for the Douyin open SDK (com.bytedance.android.dy.sdk.api.feed.EEFeedsHomePageConfig): feed page options as the plugin takes them. */
package com.bytedance.android.dy.sdk.api.feed;

public class EEFeedsHomePageConfig {
    public boolean showBackButton, isTeenagerModel, uselessFollowChannel, showSeriesChannel, series, showComment, showCollect,
            needRefresh, needLoadMore, needCustomLoadMore;
    public String enterAid, enterOpenAid, enterFrom, enterOpenAids;
    public long liveRoomId;
    public int contentScene;
}

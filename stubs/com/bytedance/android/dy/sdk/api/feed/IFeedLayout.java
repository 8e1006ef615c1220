/* Stand-in for the Douyin open SDK (com.bytedance.android.dy.sdk.api.feed.IFeedLayout): a plugin-made feed view, passed through only. */
package com.bytedance.android.dy.sdk.api.feed;

public interface IFeedLayout {
}

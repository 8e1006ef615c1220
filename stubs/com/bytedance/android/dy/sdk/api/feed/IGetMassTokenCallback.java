/* Stand-in for the Douyin open SDK (com.bytedance.android.dy.sdk.api.feed.IGetMassTokenCallback): token callback, passed through only. */
package com.bytedance.android.dy.sdk.api.feed;

public interface IGetMassTokenCallback {
}

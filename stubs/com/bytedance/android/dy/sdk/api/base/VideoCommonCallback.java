/* Stand-in for the Douyin open SDK (com.bytedance.android.dy.sdk.api.base.VideoCommonCallback): a result callback, passed through only. */
package com.bytedance.android.dy.sdk.api.base;

public interface VideoCommonCallback<S, E> {
}

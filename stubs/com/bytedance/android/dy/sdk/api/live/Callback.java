/* Stand-in for the Douyin open SDK (com.bytedance.android.dy.sdk.api.live.Callback): a one-value callback. */
package com.bytedance.android.dy.sdk.api.live;

public interface Callback<T> {
    void invoke(T value);
}

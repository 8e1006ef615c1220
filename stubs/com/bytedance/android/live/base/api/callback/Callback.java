/* Stand-in for the ByteDance live SDK (com.bytedance.android.live.base.api.callback.Callback): a one-value callback. */
package com.bytedance.android.live.base.api.callback;

public interface Callback<T> {
    void invoke(T value);
}

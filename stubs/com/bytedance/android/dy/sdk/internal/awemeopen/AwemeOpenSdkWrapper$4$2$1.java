/* Stand-in for the Douyin open SDK (com.bytedance.android.dy.sdk.internal.awemeopen.AwemeOpenSdkWrapper$4$2$1, absent from the source): passes the
   live list's room count on to the host's callback. */
package com.bytedance.android.dy.sdk.internal.awemeopen;

import com.bytedance.android.dy.sdk.api.live.Callback;

class AwemeOpenSdkWrapper$4$2$1 implements com.bytedance.android.live.base.api.callback.Callback<Integer> {
    final AwemeOpenSdkWrapper$4$2 outer;
    final Callback<Integer> callback;

    AwemeOpenSdkWrapper$4$2$1(AwemeOpenSdkWrapper$4$2 outer, Callback<Integer> callback) {
        this.outer = outer;
        this.callback = callback;
    }

    @Override
    public void invoke(Integer value) { callback.invoke(value); }
}

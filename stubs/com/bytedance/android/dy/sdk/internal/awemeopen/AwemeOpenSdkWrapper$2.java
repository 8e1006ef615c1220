/* Stand-in for the Douyin open SDK (com.bytedance.android.dy.sdk.internal.awemeopen.AwemeOpenSdkWrapper$2, the wrapper's ad-event adapter, absent
   from the source): holds the wrapper and config it forwards ad events for. */
package com.bytedance.android.dy.sdk.internal.awemeopen;

import com.bytedance.android.dy.sdk.api.SdkInitConfig;

class AwemeOpenSdkWrapper$2 {
    final AwemeOpenSdkWrapper wrapper;
    final SdkInitConfig config;

    AwemeOpenSdkWrapper$2(AwemeOpenSdkWrapper wrapper, SdkInitConfig config) {
        this.wrapper = wrapper;
        this.config = config;
    }
}

/* Stand-in for the Douyin open live broadcast SDK (com.bytedance.android.openlive.broadcast.api.OnBroadcastCallback): start-live result. */
package com.bytedance.android.openlive.broadcast.api;

import com.bytedance.android.openlive.broadcast.api.model.StartLiveResp;

public interface OnBroadcastCallback {
    void onResult(StartLiveResp resp);
}

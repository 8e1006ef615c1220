/* Stand-in for the Douyin open SDK (com.bytedance.android.dy.sdk.api.live.EELiveStatus): a user's live status (room 0 = not live). */
package com.bytedance.android.dy.sdk.api.live;

public class EELiveStatus {
    public final String openId;
    public final long roomId;

    public EELiveStatus(String openId, long roomId) {
        this.openId = openId;
        this.roomId = roomId;
    }
}

/* Stand-in for the Douyin open SDK (com.bytedance.android.dy.sdk.internal.live.AwemeLiveEntrance): the live plugin's room service; no live plugin
   is loaded here, so there is none (null). */
package com.bytedance.android.dy.sdk.internal.live;

public class AwemeLiveEntrance {
    public Object getLiveOuterRoomService() { return null; }
}

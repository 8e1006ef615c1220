/* Stand-in for the Douyin open SDK (com.bytedance.android.dy.sdk.internal.awemeopen.VideoInitConfig): video plugin options (ad configs passed
   through). */
package com.bytedance.android.dy.sdk.internal.awemeopen;

public class VideoInitConfig {
    public Object feedDrawAdConfig, hostFeedInsertAdProvider, c2CardAdConfig, hostC2CardInsertAdProvider;
    public boolean collectJumpDY;
}

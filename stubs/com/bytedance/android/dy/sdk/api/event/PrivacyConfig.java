/* Stand-in for the Douyin open SDK (com.bytedance.android.dy.sdk.api.event.PrivacyConfig): which device ids the plugin may read. */
package com.bytedance.android.dy.sdk.api.event;

public class PrivacyConfig {
    public boolean isCanUseMac, isCanUseImei, isCanUseOaId, isCanUseIccId, isCanUseAndroidId, isCanUseOperatorInfo;
}

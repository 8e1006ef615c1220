/* Stand-in for the Douyin open SDK (com.bytedance.android.dy.sdk.api.privacy.DYPrivacyConfig): which device ids the SDK may read (none unless
   allowed). */
package com.bytedance.android.dy.sdk.api.privacy;

public class DYPrivacyConfig {
    public boolean isCanUseWifiState, isCanUseMac, isCanUseImei, isCanUseOperatorInfo, isCanUseIccId, isCanUseOaId, isCanUseAndroidId;
    public String macAddress, deviceImei;

    public static class Builder {
        private final DYPrivacyConfig config = new DYPrivacyConfig();

        public DYPrivacyConfig build() { return config; }
    }
}

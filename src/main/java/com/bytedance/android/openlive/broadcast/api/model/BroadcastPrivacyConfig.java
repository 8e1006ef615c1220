/*
 * Lets the host turn off individual device-identifier and network-info reads, and optionally pass
 * in a MAC address and IMEI itself. The Builder starts from fixed defaults, each setter changes
 * one value and returns the builder for chaining, and build() copies everything into final fields.
 * By default every read is allowed except Android ID, and both supplied strings are empty.
 */
package com.bytedance.android.openlive.broadcast.api.model;

/**
 * SDK初始化时支持开发者配置一些是否禁用某些隐私项
 */
public class BroadcastPrivacyConfig {
    // 是否允许获取mac地址
    public final boolean isCanUseMac;

    // 是否允许获取imei
    public final boolean isCanUseImei;

    // 是否允许获取oaId
    public final boolean isCanUseOaId;

    // 是否允许获取androidId
    public final boolean isCanUseAndroidId;

    // 是否允许获取Iccid
    public final boolean isCanUseIccId;

    // 是否允许获取运营商信息
    public final boolean isCanUseOperatorInfo;

    // 是否允许获取wifi状态
    public final boolean isCanUseWifiState;

    // 外部传入的mac地址
    public final String macAddress;

    // 外部传入的设备imei
    public final String deviceImei;

    /**
     * Assignment order differs from the declaration order, but each field takes the builder field
     * with the same name.
     */
    private BroadcastPrivacyConfig(Builder builder) {
        isCanUseMac = builder.isCanUseMac;
        isCanUseImei = builder.isCanUseImei;
        isCanUseOaId = builder.isCanUseOaId;
        isCanUseAndroidId = builder.isCanUseAndroidId;
        isCanUseOperatorInfo = builder.isCanUseOperatorInfo;
        isCanUseIccId = builder.isCanUseIccId;
        isCanUseWifiState = builder.isCanUseWifiState;
        macAddress = builder.macAddress;
        deviceImei = builder.deviceImei;
    }

    public static class Builder {
        // 默认的状态
        private boolean isCanUseMac = true;
        private boolean isCanUseImei = true;
        /**
         * The OaId and Android ID flags are set only by these initializers; the builder has no
         * setter for them, so every built config carries true and false for them.
         */
        private boolean isCanUseOaId = true;
        private boolean isCanUseAndroidId = false;
        private boolean isCanUseOperatorInfo = true;
        private boolean isCanUseIccId = true;
        private boolean isCanUseWifiState = true;
        /**
         * Unset values stay empty strings, while setMacAddress(null) stores null.
         */
        private String macAddress = "";
        private String deviceImei = "";

        public Builder isCanUseWifiState(boolean canUseWifiState) {
            isCanUseWifiState = canUseWifiState;
            return this;
        }

        /**
         * Setting the address does not change isCanUseMac; the two values are independent.
         */
        public Builder setMacAddress(String macAddress) {
            this.macAddress = macAddress;
            return this;
        }

        public Builder isCanUseMac(boolean canUseMac) {
            this.isCanUseMac = canUseMac;
            return this;
        }

        public Builder isCanUseImei(boolean canUseImei) {
            this.isCanUseImei = canUseImei;
            return this;
        }

        public Builder setDeviceImei(String deviceImei) {
            this.deviceImei = deviceImei;
            return this;
        }

        public Builder isCanUseOperatorInfo(boolean canUseOperatorInfo) {
            isCanUseOperatorInfo = canUseOperatorInfo;
            return this;
        }

        public Builder isCanUseIccId(boolean canUseIccId) {
            isCanUseIccId = canUseIccId;
            return this;
        }

        public BroadcastPrivacyConfig build() {
            return new BroadcastPrivacyConfig(this);
        }
    }

}

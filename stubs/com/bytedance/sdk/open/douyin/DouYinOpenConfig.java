/* Stand-in for the Douyin OpenSDK (com.bytedance.sdk.open.douyin.DouYinOpenConfig): the client key of the app. */
package com.bytedance.sdk.open.douyin;

public class DouYinOpenConfig {
    public String clientKey;

    public DouYinOpenConfig(String clientKey) {
        this.clientKey = clientKey;
    }
}

/* Stand-in for the Douyin open SDK (com.bytedance.android.dy.sdk.api.c2card.C2CardLayoutConfig): options, made by its Builder. */
package com.bytedance.android.dy.sdk.api.c2card;

public class C2CardLayoutConfig {
    public static class Builder {
        public C2CardLayoutConfig build() { return new C2CardLayoutConfig(); }
    }
}

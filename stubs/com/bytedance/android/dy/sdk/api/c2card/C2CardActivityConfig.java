/* Stand-in for the Douyin open SDK (com.bytedance.android.dy.sdk.api.c2card.C2CardActivityConfig): options, made by its Builder. */
package com.bytedance.android.dy.sdk.api.c2card;

public class C2CardActivityConfig {
    public static class Builder {
        public C2CardActivityConfig build() { return new C2CardActivityConfig(); }
    }
}

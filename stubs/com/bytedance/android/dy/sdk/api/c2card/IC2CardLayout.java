/* Stand-in for the Douyin open SDK (com.bytedance.android.dy.sdk.api.c2card.IC2CardLayout): a plugin-made view, passed through only. */
package com.bytedance.android.dy.sdk.api.c2card;

public interface IC2CardLayout {
}

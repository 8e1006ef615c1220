/* Stand-in for the Douyin open SDK (com.bytedance.android.dy.sdk.api.card.ICardView): a plugin-made card view, passed through only. */
package com.bytedance.android.dy.sdk.api.card;

public interface ICardView {
}

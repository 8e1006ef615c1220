/* Stand-in for the Douyin open SDK (com.bytedance.android.dy.sdk.api.card.IVideoHozScrollCard): host settings of a card, passed through only. */
package com.bytedance.android.dy.sdk.api.card;

public interface IVideoHozScrollCard {
}

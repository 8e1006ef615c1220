/* Stand-in for the Douyin open live broadcast SDK (com.bytedance.android.openlive.broadcast.api.IBroadcastIntercept): a plugin-side type, passed through only. */
package com.bytedance.android.openlive.broadcast.api;

public interface IBroadcastIntercept {
}

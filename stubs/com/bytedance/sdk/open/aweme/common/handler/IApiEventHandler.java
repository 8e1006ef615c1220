/* Stand-in for the Douyin OpenSDK (com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler): receives what
 * DouYinOpenApi.handleIntent reads from an intent. */
package com.bytedance.sdk.open.aweme.common.handler;

import android.content.Intent;

import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

public interface IApiEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);

    void onErrorIntent(Intent intent);
}

/* Stand-in for the Douyin OpenSDK (com.bytedance.sdk.open.aweme.common.model.BaseReq): a request sent to Douyin. */
package com.bytedance.sdk.open.aweme.common.model;

public abstract class BaseReq {
    public String callerLocalEntry;

    /** The request kind: 1 authorization, 3 share. */
    public abstract int getType();

    public boolean checkArgs() {
        return true;
    }
}

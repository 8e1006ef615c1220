/* Stand-in for the Douyin open SDK (com.bytedance.android.dy.sdk.api.base.CommonErrorInfo): an error code and message. */
package com.bytedance.android.dy.sdk.api.base;

public class CommonErrorInfo {
    public int code;
    public String msg;
}

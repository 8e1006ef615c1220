/* Stand-in for the Douyin OpenSDK (com.bytedance.sdk.open.aweme.base.IMediaObject): media shared to Douyin. */
package com.bytedance.sdk.open.aweme.base;

public interface IMediaObject {
    boolean checkArgs();
}

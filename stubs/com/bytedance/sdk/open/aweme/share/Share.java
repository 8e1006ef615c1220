/* Stand-in for the Douyin OpenSDK (com.bytedance.sdk.open.aweme.share.Share): share request and answer. */
package com.bytedance.sdk.open.aweme.share;

import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

public class Share {
    public static final int TYPE_REQUEST = 3;
    public static final int TYPE_RESPONSE = 4;

    public static class Request extends BaseReq {
        public MediaContent mMediaContent;
        public String mState;

        @Override
        public int getType() {
            return TYPE_REQUEST;
        }

        @Override
        public boolean checkArgs() {
            return mMediaContent != null && mMediaContent.mMediaObject != null && mMediaContent.mMediaObject.checkArgs();
        }
    }

    public static class Response extends BaseResp {
        public String state;
        public int subErrorCode;

        @Override
        public int getType() {
            return TYPE_RESPONSE;
        }
    }
}

/* Stand-in for the Douyin OpenSDK (com.bytedance.sdk.open.aweme.base.MediaContent): wraps the media of a share. */
package com.bytedance.sdk.open.aweme.base;

public class MediaContent {
    public IMediaObject mMediaObject;

    public MediaContent() {
    }

    public MediaContent(IMediaObject mediaObject) {
        mMediaObject = mediaObject;
    }
}

/* Stand-in for the Douyin OpenSDK (com.bytedance.sdk.open.aweme.base.VideoObject): videos (paths or content URIs) to share. */
package com.bytedance.sdk.open.aweme.base;

import java.util.ArrayList;

public class VideoObject implements IMediaObject {
    public ArrayList<String> mVideoPaths;

    @Override
    public boolean checkArgs() {
        return mVideoPaths != null && !mVideoPaths.isEmpty();
    }
}

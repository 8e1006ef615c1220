/* Stand-in for the Douyin OpenSDK (com.bytedance.sdk.open.aweme.base.ImageObject): images (paths or content URIs) to share. */
package com.bytedance.sdk.open.aweme.base;

import java.util.ArrayList;

public class ImageObject implements IMediaObject {
    public ArrayList<String> mImagePaths;

    public ImageObject() {
    }

    public ImageObject(ArrayList<String> imagePaths) {
        mImagePaths = imagePaths;
    }

    @Override
    public boolean checkArgs() {
        return mImagePaths != null && !mImagePaths.isEmpty();
    }
}

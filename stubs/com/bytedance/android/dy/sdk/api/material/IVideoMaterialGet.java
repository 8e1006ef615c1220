/* Stand-in for the Douyin open SDK (com.bytedance.android.dy.sdk.api.material.IVideoMaterialGet): material fetch result. */
package com.bytedance.android.dy.sdk.api.material;

public interface IVideoMaterialGet {
    void onSuccess(String materialData);

    void onFailed(String errorMsg);
}

/* Stand-in for the Douyin open SDK (com.bytedance.android.dy.sdk.internal.awemeopen.IMaterialListener): material fetch result (the plugin's
   IVideoMaterialGet). */
package com.bytedance.android.dy.sdk.internal.awemeopen;

import com.bytedance.android.dy.sdk.api.material.IVideoMaterialGet;

public interface IMaterialListener extends IVideoMaterialGet {
}

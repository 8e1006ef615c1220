/* Stand-in for the Douyin open SDK (com.bytedance.android.dy.sdk.internal.awemeopen.AwemeOpenSdkWrapper$5, the object handed to the live service's
   "add_small_video_method_obj", absent from the source): holds the wrapper. */
package com.bytedance.android.dy.sdk.internal.awemeopen;

class AwemeOpenSdkWrapper$5 {
    final AwemeOpenSdkWrapper wrapper;

    AwemeOpenSdkWrapper$5(AwemeOpenSdkWrapper wrapper) { this.wrapper = wrapper; }
}

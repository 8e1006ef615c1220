/* Stand-in for the Douyin open SDK (com.bytedance.android.dy.sdk.internal.awemeopen.AwemeReflectFacade): finds the video plugin's init center; no
   plugin is loaded here, so there is none (null). */
package com.bytedance.android.dy.sdk.internal.awemeopen;

import com.bytedance.android.dy.sdk.api.IOpenEESdkInitCenter;

public class AwemeReflectFacade {
    public static IOpenEESdkInitCenter getOpenEESdkClass() { return null; }
}

/* Stand-in for the Douyin open SDK (com.bytedance.android.dy.sdk.internal.process.DYProcessUtils): whether this is the app's main process. */
package com.bytedance.android.dy.sdk.internal.process;

import android.app.Application;
import android.content.Context;

public class DYProcessUtils {
    public static boolean isMainProcess(Context context) {
        String name = Application.getProcessName();
        return name == null || name.equals(context.getPackageName());
    }
}

/* Stand-in for the iFlytek ys task runner (com.iflytek.ys.core.thread.TaskRunner): the main-thread Handler. */
package com.iflytek.ys.core.thread;

import android.os.Handler;
import android.os.Looper;

public class TaskRunner {
    private static Handler uiHandler;

    public static synchronized Handler getUIHandler() {
        if (uiHandler == null) uiHandler = new Handler(Looper.getMainLooper());
        return uiHandler;
    }
}

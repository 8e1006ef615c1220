/*
 * Relays the init center's initialization result to the host. On success it sets the wrapper's
 * awemeInitialize flag, then notifies the listener in the init config and each listener registered
 * on the wrapper. On failure it passes the same error code along the same path and leaves the flag
 * unset.
 */
package com.bytedance.android.dy.sdk.internal.awemeopen;

import com.bytedance.android.dy.sdk.api.InitializeListener;
import com.bytedance.android.dy.sdk.api.SdkInitConfig;
import com.bytedance.android.dy.sdk.api.initialize.InitListener;
import com.bytedance.android.dy.sdk.api.log.DYLogger;

class AwemeOpenSdkWrapper$1 implements InitListener {
    final AwemeOpenSdkWrapper wrapper;
    final SdkInitConfig config;

    AwemeOpenSdkWrapper$1(AwemeOpenSdkWrapper wrapper, SdkInitConfig config) {
        this.wrapper = wrapper;
        this.config = config;
    }

    @Override
    public void onInitSuccess() {
        DYLogger.d("Video onInitSuccess");
        // The flag is set before any listener runs, so a listener that creates cards or series
        // views from its callback already passes the wrapper's awemeInitialize check.
        wrapper.awemeInitialize = true;
        config.initializeListener.onInitializeSuccess();
        for (InitializeListener listener : wrapper.initializeListenersList) {
            // A listener that throws is logged and skipped, so the rest of the registered
            // listeners are still notified.
            try {
                listener.onInitializeSuccess();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onInitFail(int errorCode) {
        DYLogger.d("Video onInitFail, code = " + errorCode);
        config.initializeListener.onInitializeFail(errorCode);
        for (InitializeListener listener : wrapper.initializeListenersList) {
            try {
                listener.onInitializeFail(errorCode);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}

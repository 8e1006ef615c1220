/* Stand-in for Volcengine Zeus plugins (com.volcengine.zeus.wrapper.PluginApplicationWrapper): the Application a
 * plugin sees, wrapping the host's. No plugin runs here, so nothing creates one. */
package com.volcengine.zeus.wrapper;

import android.app.Application;

public class PluginApplicationWrapper extends Application {
    public Application mOriginApplication;

    public PluginApplicationWrapper(Application origin) {
        mOriginApplication = origin;
    }
}

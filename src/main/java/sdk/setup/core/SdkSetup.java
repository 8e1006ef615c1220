package sdk.setup.core;

import android.app.Application;

/**
 * One-time SDK setup that MyApp.initAsync runs once the user has agreed to the protocol. It keeps
 * the Application for the SDK modules that are set up with it; a second call does nothing.
 */
public final class SdkSetup {

    private static Application application;

    private SdkSetup() {
    }

    public static synchronized void init(Application app) {
        if (application != null || app == null) {
            return;
        }
        application = app;
    }
}

package boot.context;

import android.content.Context;

/**
 * Keeps the Application's base context from attachBaseContext, the earliest point of the process,
 * before Application.onCreate (where MyApp sets its own context). Only the first install counts.
 */
public final class ContextInstaller {

    private static volatile Context baseContext;

    private ContextInstaller() {
    }

    public static void install(Context base) {
        if (baseContext == null && base != null) {
            baseContext = base;
        }
    }
}

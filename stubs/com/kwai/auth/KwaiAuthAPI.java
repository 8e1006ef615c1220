/* Stand-in for the Kwai auth SDK (com.kwai.auth.KwaiAuthAPI): Kuaishou sign-in is a service and is not rebuilt.
 * The Kuaishou apps count as not installed; a request answers onFailed on the main thread saying so. */
package com.kwai.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.kwai.auth.login.kwailogin.KwaiAuthRequest;

public class KwaiAuthAPI {
    /** Error code reported when no Kuaishou app can take the request. */
    public static final int ERR_APP_NOT_INSTALLED = -1005;

    private static KwaiAuthAPI instance;

    private KwaiAuthAPI() {
    }

    public static synchronized KwaiAuthAPI getInstance() {
        if (instance == null) {
            instance = new KwaiAuthAPI();
        }
        return instance;
    }

    /** Whether a Kuaishou app that can sign in is installed. */
    public boolean validateApp() {
        return false;
    }

    public boolean sendRequest(Activity activity, final KwaiAuthRequest request, final ILoginListener listener) {
        if (listener != null) {
            final String state = request == null ? null : request.getState();
            new Handler(Looper.getMainLooper()).post(() ->
                    listener.onFailed(state, ERR_APP_NOT_INSTALLED, "Kuaishou app is not installed"));
        }
        return false;
    }
}

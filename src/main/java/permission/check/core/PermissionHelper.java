/*
 * Requests camera, microphone and both storage permissions as one batch through
 * PermissionRequester and maps its array-based answer onto this package's single-permission
 * callback. The shared instance has no fields, so any screen can use it.
 */
package permission.check.core;

import android.Manifest;
import android.app.Activity;

import permission.PermissionRequester;

/**
 * Asks for what the recorder and editor screens use: camera, microphone and storage. The
 * request itself is made by {@link PermissionRequester}.
 */
public final class PermissionHelper {

    private static final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    private static final PermissionHelper INSTANCE = new PermissionHelper();

    private PermissionHelper() {
    }

    public static PermissionHelper getInstance() {
        return INSTANCE;
    }

    public void requestPermissions(Activity activity, PermissionCallback callback) {
        // The fully qualified name is needed because this package's PermissionCallback has the
        // same simple name.
        PermissionRequester.request(activity, new permission.PermissionCallback() {
            @Override
            public void onGranted(String[] permissions) {
                callback.onGranted();
            }

            @Override
            public void onDenied(String[] permissions) {
                // Only the first denied permission reaches the caller.
                callback.onDenied(permissions[0]);
            }
        }, true, PERMISSIONS);
    }
}

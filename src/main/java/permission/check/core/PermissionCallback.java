package permission.check.core;

/**
 * Outcome of {@link PermissionHelper#requestPermissions}: onGranted when every permission the
 * recorder and editor screens need is held, otherwise onDenied with the first one missing.
 */
public interface PermissionCallback {

    void onGranted();

    void onDenied(String permission);
}

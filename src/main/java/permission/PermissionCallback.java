package permission;

/**
 * Result of a runtime permission request made through {@link PermissionRequester}. Exactly one
 * method is called per request: onGranted with every requested permission when all of them are
 * held, otherwise onDenied with those still missing.
 */
public interface PermissionCallback {

    void onGranted(String[] permissions);

    void onDenied(String[] permissions);
}

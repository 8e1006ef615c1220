package permission.overlay;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * The draw-over-other-apps (overlay) permission that the floating control window needs. Below
 * Android 6 it is granted at install; from 6 on the user grants it in the system settings page
 * that requestPermission opens, and the caller checks again when it is back in front.
 */
public final class PermissionManager2 {

    private static final PermissionManager2 INSTANCE = new PermissionManager2();

    private PermissionManager2() {
    }

    public static PermissionManager2 getInstance() {
        return INSTANCE;
    }

    public boolean hasPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    /** Opens the system page where the user allows this app to draw over others. */
    public void requestPermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + context.getPackageName()));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Some ROMs have no per-app page: fall back to the list of all apps.
            context.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                    .addFlags(intent.getFlags()));
        }
    }
}

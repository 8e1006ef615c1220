package com.bridatix.common.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permission checks of the editor.
 */
public class PermissionManager {
    private static final String[] STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * @return true when storage access is granted; otherwise asks for it (answer in the
     * activity's onRequestPermissionsResult with requestCode) and returns false.
     */
    public static boolean checkStorage(Activity activity, int requestCode) {
        for (String permission : STORAGE) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, STORAGE, requestCode);
                return false;
            }
        }
        return true;
    }
}

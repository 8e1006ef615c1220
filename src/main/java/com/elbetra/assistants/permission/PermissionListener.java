package com.elbetra.assistants.permission;

import androidx.annotation.NonNull;

/**
 * Outcome of a permission check made through utils.PermissionHelper: one of the two is called.
 */
public interface PermissionListener {
    void permissionGranted(@NonNull String[] permissions);

    void permissionDenied(@NonNull String[] permissions);
}

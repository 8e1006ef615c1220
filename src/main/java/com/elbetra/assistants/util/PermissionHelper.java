/*
 * Requests Android runtime permissions in fixed groups through PermissionRequester and checks
 * storage grants with ContextCompat. Each public request method passes its list to the private
 * requestPermissions, which wraps the caller's callback so a null callback is skipped. The initial
 * request runs only while no positive timestamp is stored under "qx_lastTime" in PrefsStore. It
 * passes showRationale false, while the other request methods pass true.
 */
package com.elbetra.assistants.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import permission.PermissionCallback;
import permission.PermissionRequester;

/**
 * 请求权限
 */
public class PermissionHelper {

    /**
     * 首次进程序 请求权限
     */
    public static void requestInitialPermissions(final Context context, PermissionCallback callback) {
        // The default 0L means the key was never written, so the request goes ahead.
        Long lastTime = (Long) PrefsStore.getValue("qx_lastTime", 0L);
        if (lastTime != null && lastTime > 0) return; // 已请求过
        // The timestamp is saved before asking, so a denied or interrupted first request is not
        // repeated on later calls.
        PrefsStore.putValue("qx_lastTime", System.currentTimeMillis());

        requestPermissions(context, callback, false,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE);
    }

    public static void requestCamera(final Context context, PermissionCallback callback) {
        requestPermissions(context, callback, true,
            Manifest.permission.CAMERA);
    }

    public static void requestCameraAndStorage(final Context context, PermissionCallback callback) {
        requestPermissions(context, callback, true,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Asks for the same permissions with the same flag as requestCameraAndStorage.
     */
    public static void requestCameraAndStorageRetry(final Context context, PermissionCallback callback) {
        requestPermissions(context, callback, true,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 请求权限
     */
    private static void requestPermissions(Context context, PermissionCallback callback, boolean showRationale, String... permissions) {
        // The wrapper forwards the granted or denied arrays unchanged to the caller's callback.
        PermissionRequester.request(context, new PermissionCallback() {
            @Override
            public void onGranted(String[] permissions) {
                if (callback != null) callback.onGranted(permissions);
            }

            @Override
            public void onDenied(String[] permissions) {
                if (callback != null) callback.onDenied(permissions);
            }
        }, showRationale, permissions);
    }

    public static void requestStorage(final Context context, PermissionCallback callback) {
        requestPermissions(context, callback, true,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void requestAudioAndStorage(final Context context, PermissionCallback callback) {
        requestPermissions(context, callback, true,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void requestCameraAudioStorage(Context context, PermissionCallback callback) {
        requestPermissions(context, callback, true,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
    
    // 是否有读写文件权限
    public static boolean hasStoragePermissions(Context context) {
        // Both must be granted; write is checked first, and && skips the read check when write is
        // denied.
        return hasWriteStoragePermission(context) && hasReadStoragePermission(context);
    }

    public static boolean hasReadStoragePermission(Context context) {
        // Any result other than PERMISSION_GRANTED counts as not granted.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasWriteStoragePermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }
}

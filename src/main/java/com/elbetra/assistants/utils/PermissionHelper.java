/*
 * Puts an explanatory dialog in front of runtime permission requests and reports the result to a
 * PermissionListener. Each check method builds the permission array for the running API level and
 * asks PermissionRequester.missing which of them are absent. If none are absent it reports them
 * granted at once. Otherwise it shows a CommDialog: the confirm button passes the same array to
 * checkPermission, and the cancel button reports the array as denied.
 * hasReadAndWriteExternalStorage answers the storage question without prompting. The other methods
 * open system settings screens for all-files access and battery optimisation, or read the
 * background-restriction state.
 */
package com.elbetra.assistants.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.elbetra.assistants.permission.PermissionListener;
import com.elbetra.assistants.ui.live.dialog.CommDialog;

import permission.PermissionCallback;
import permission.PermissionRequester;

/**
 * @Description: 权限请求工具类
 */
public class PermissionHelper {
    /**
     * The private constructor blocks instantiation, so callers use only the static methods.
     */
    private PermissionHelper() {
    }

    /**
     * 判断录音权限
     *
     * @param permissionListener 权限监听
     */
    public static void checkRecord(Activity context, PermissionListener permissionListener) {
        // MODIFY_AUDIO_SETTINGS is checked together with RECORD_AUDIO, so both must already be
        // held to skip the dialog.
        String[] permission = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS};
        // An empty array from missing means every listed permission is held. The listener is then
        // called with no null check, so callers need to pass a non-null listener.
        if (PermissionRequester.missing(context, permission).length == 0) {
            permissionListener.permissionGranted(permission);
        } else {
            // Only the dialog's confirm button starts the real system request. Cancel reports the
            // whole requested array as denied without asking the system.
            new CommDialog(context, "麦克风权限使用说明", "申请麦克风录音权限\n目的：采集手机音频")
                    .setDialogOkListener(o -> checkPermission(context, permissionListener, true, permission))
                    .setDialogCancelListener(o -> {
                        if (permissionListener != null) {
                            permissionListener.permissionDenied(permission);
                        }
                    }).show();


        }
    }

    /**
     * 判断Android11以上 存储文件夹写入权限
     * 判断是否有访问所有文件的权限
     *
     * @return 是否有权限开启弹窗， true需要 false 已开启权限
     */
    public static boolean checkWriteSD11(Context context) {
        // All-files access exists only from Android 11 (API 30). On API 29, for example, the
        // method returns false without checking anything.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                openFilePermission(context);
                // True means the settings screen was just opened, not that access was granted. The
                // user's choice is not known when this returns.
                return true;
            }

        }
        return false;
    }


    /**
     * 跳转到设置 文件管理 Android 11
     */
    public static void openFilePermission(Context context) {
        // Below API 30 the method does nothing, because these settings actions do not exist there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                String packageName = context.getApplicationContext().getPackageName();
                // The package: URI points the settings screen at this app's own entry.
                intent.setData(Uri.parse("package:" + packageName));
                // NEW_TASK is needed when context is not an Activity, for example the application
                // context, or startActivity throws.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                // This fallback opens the general all-files access list without package data. If
                // this second start also throws, the exception leaves the method and the log line
                // below is skipped.
                Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                LogUtils.e("openFilePermission err  : " + e.getMessage());
            }
        }
    }


    /**
     * 判断相机、存储权限
     *
     * @param permissionListener 权限监听
     */
    public static void checkCameraAndExternalStorage(Context context, PermissionListener permissionListener) {

        // On API 33 and later, READ_MEDIA_IMAGES/AUDIO/VIDEO take the place of the legacy storage
        // pair, so the array given to the listener depends on the device version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            String[] permission = new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.READ_MEDIA_VIDEO
            };

            if (PermissionRequester.missing(context, permission).length == 0) {
                permissionListener.permissionGranted(permission);
            } else {
                new CommDialog(context, "相机、存储权限使用说明", "申请相机，储存读取和写入权限\n目的：用于拍照，录制视频，访问本地媒体数据")
                        .setDialogOkListener(o -> checkPermission(context, permissionListener, true, permission))
                        .setDialogCancelListener(o -> {
                            if (permissionListener != null) {
                                permissionListener.permissionDenied(permission);
                            }
                        }).show();
            }
        } else {
            // Below API 33, CAMERA is requested together with the legacy
            // READ/WRITE_EXTERNAL_STORAGE pair.
            String[] permission = new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            if (PermissionRequester.missing(context, permission).length == 0) {
                permissionListener.permissionGranted(permission);
            } else {
                new CommDialog(context, "相机、存储权限使用说明", "申请相机，储存读取和写入权限\n目的：用于拍照，录制视频，访问本地媒体数据")
                        .setDialogOkListener(o -> checkPermission(context, permissionListener, true, permission))
                        .setDialogCancelListener(o -> {
                            if (permissionListener != null) {
                                permissionListener.permissionDenied(permission);
                            }
                        }).show();
            }
        }
    }


    /**
     * 判断相机权限
     *
     * @param permissionListener 权限监听
     */
    public static void checkCamera(Context context, PermissionListener permissionListener) {
        // This follows the same flow as checkRecord, using a one-element array.
        String[] permission = new String[]{Manifest.permission.CAMERA};
        if (PermissionRequester.missing(context, permission).length == 0) {
            permissionListener.permissionGranted(permission);
        } else {
            new CommDialog(context, "相机权限使用说明", "申请相机权限\n目的：用于拍照，录制视频")
                    .setDialogOkListener(o -> checkPermission(context, permissionListener, true, permission))
                    .setDialogCancelListener(o -> {
                        if (permissionListener != null) {
                            permissionListener.permissionDenied(permission);
                        }
                    }).show();


        }
    }

    /**
     * 判断读写外部存储权限
     *
     * @param permissionListener 权限监听
     */
    public static void checkReadAndWriteExternalStorage(Context context, PermissionListener permissionListener) {
        // This uses the same version split as checkCameraAndExternalStorage, but without CAMERA.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            String[] permission = new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.READ_MEDIA_VIDEO
            };

            if (PermissionRequester.missing(context, permission).length == 0) {
                permissionListener.permissionGranted(permission);
            } else {
                new CommDialog(context, "储存权限使用说明", "申请储存读取和写入权限\n目的：访问本地媒体数据")
                        .setDialogOkListener(o -> checkPermission(context, permissionListener, true, permission))
                        .setDialogCancelListener(o -> {
                            if (permissionListener != null) {
                                permissionListener.permissionDenied(permission);
                            }
                        }).show();
            }

        } else {
            String[] permission = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            if (PermissionRequester.missing(context, permission).length == 0) {
                permissionListener.permissionGranted(permission);
            } else {
                new CommDialog(context, "储存权限使用说明", "申请储存读取和写入权限\n目的：访问本地媒体数据")
                        .setDialogOkListener(o -> checkPermission(context, permissionListener, true, permission))
                        .setDialogCancelListener(o -> {
                            if (permissionListener != null) {
                                permissionListener.permissionDenied(permission);
                            }
                        }).show();
            }
        }

    }

    /**
     * 是否存在读写外部存储权限
     */
    public static boolean hasReadAndWriteExternalStorage(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            String[] permission = new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.READ_MEDIA_VIDEO
            };

            // Returns true only when all three media permissions are held; a single missing one
            // gives false. No dialog or request is made.
            return PermissionRequester.missing(context, permission).length == 0;
        } else {
            String[] permission = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            // The legacy branch needs both READ and WRITE_EXTERNAL_STORAGE to return true.
            return PermissionRequester.missing(context, permission).length == 0;

        }
    }

    /**
     * 请求权限
     *
     * @param permissionListener 请求监听
     * @param isDialog           是否显示对话框
     * @param permission         请求权限
     */
    private static void checkPermission(Context context, final PermissionListener permissionListener, boolean isDialog, String... permission) {
        // This wraps the caller's listener so a null listener is tolerated. It forwards the
        // permissions array handed back by PermissionRequester, not the requested one.
        PermissionRequester.request(context, new PermissionCallback() {

            @Override
            public void onGranted(@NonNull String[] permissions) {
                if (permissionListener != null) {
                    permissionListener.permissionGranted(permissions);
                }
            }

            @Override
            public void onDenied(@NonNull String[] permissions) {
                if (permissionListener != null) {
                    permissionListener.permissionDenied(permissions);
                }

            }
        }, isDialog, permission);
    }

    /**
     * 检测是否被加入后台黑名单
     */
    public static boolean isBackgroundRestricted(Context context) {
        // The ActivityManager is fetched before the version check, but it is used only on API 28
        // and later.
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // ActivityManager.isBackgroundRestricted exists from API 28. Below that, the method
        // returns true without any query.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return manager.isBackgroundRestricted();
        }
        return true;
    }

    /**
     * 请求忽略电池优化
     */
    @SuppressLint("BatteryLife")
    public static void startBackgroundRestricted(Context context) {
        // The settings request is sent only when the app is not yet exempt from battery
        // optimisation. If it is already exempt, the method does nothing.
        Intent intent = new Intent();
        String packageName = context.getPackageName();
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (!powerManager.isIgnoringBatteryOptimizations(packageName)) {
            intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            // The package: URI makes the system prompt name this app. NEW_TASK allows a
            // non-Activity context.
            intent.setData(Uri.parse("package:" + packageName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}

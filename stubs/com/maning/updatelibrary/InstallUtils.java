/* Stand-in for MNUpdateAPK (com.maning.updatelibrary): downloads an APK through DownloadFileUtils (real, OkHttp)
 * and asks the system to install it with an ACTION_VIEW intent (a plain stand-in: nothing is installed here).
 * The install permission is read from the PackageManager. */
package com.maning.updatelibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.maning.updatelibrary.http.AbsFileProgressCallback;
import com.maning.updatelibrary.http.DownloadFileUtils;

import java.io.File;

public class InstallUtils {
    private final Context context;
    private String apkUrl;
    private String apkPath;
    private DownloadCallBack callBack;

    private InstallUtils(Context context) {
        this.context = context;
    }

    public static InstallUtils with(Context context) {
        return new InstallUtils(context);
    }

    public InstallUtils setApkUrl(String apkUrl) { this.apkUrl = apkUrl; return this; }
    public InstallUtils setApkPath(String apkPath) { this.apkPath = apkPath; return this; }
    public InstallUtils setCallBack(DownloadCallBack callBack) { this.callBack = callBack; return this; }

    public void startDownload() {
        String path = apkPath != null ? apkPath
                : new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(),
                "update.apk").getPath();
        DownloadFileUtils.with().url(apkUrl).downloadPath(path).tag(apkUrl).execute(new AbsFileProgressCallback() {
            @Override
            public void onStart() {
                if (callBack != null) callBack.onStart();
            }

            @Override
            public void onProgress(long bytesRead, long contentLength, boolean done) {
                if (callBack != null) callBack.onLoading(contentLength, bytesRead);
            }

            @Override
            public void onSuccess(String result) {
                if (callBack != null) callBack.onComplete(result);
            }

            @Override
            public void onFailed(String errorMsg) {
                if (callBack != null) callBack.onFail(new Exception(errorMsg));
            }

            @Override
            public void onCancle() {
                if (callBack != null) callBack.cancle();
            }
        });
    }

    public static void checkInstallPermission(Activity activity, InstallPermissionCallBack callBack) {
        boolean granted = Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                || activity.getPackageManager().canRequestPackageInstalls();
        if (callBack == null) return;
        if (granted) callBack.onGranted();
        else callBack.onDenied();
    }

    /** Opens the system setting; the answer is read again at once (the stand-in does not wait for the user). */
    public static void openInstallPermissionSetting(Activity activity, InstallPermissionCallBack callBack) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                activity.startActivity(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                        Uri.parse("package:" + activity.getPackageName())));
            } catch (RuntimeException ignored) {
                // no settings screen
            }
        }
        checkInstallPermission(activity, callBack);
    }

    public static void installAPK(Activity activity, String filePath, InstallCallBack callBack) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // MNUpdateAPK hands the installer a FileProvider content URI on Android 7 and above,
            // but the stub passes a plain file URI on every version.
            intent.setDataAndType(Uri.fromFile(new File(filePath)), "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(intent);
            if (callBack != null) callBack.onSuccess();
        } catch (RuntimeException e) {
            if (callBack != null) callBack.onFail(e);
        }
    }

    public interface DownloadCallBack {
        void onStart();

        void onComplete(String path);

        void onLoading(long total, long current);

        void onFail(Exception e);

        void cancle();
    }

    public interface InstallCallBack {
        void onSuccess();

        void onFail(Exception e);
    }

    public interface InstallPermissionCallBack {
        void onGranted();

        void onDenied();
    }
}

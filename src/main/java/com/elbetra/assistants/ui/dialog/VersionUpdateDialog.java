/*
 * Shows an app update prompt that downloads an APK and then starts its install. A static isShow
 * flag set in show() and cleared in dismiss() stops a second prompt from opening while one is on
 * screen. Tapping the button calls downNowApk. It reuses a finished file, or starts a
 * DownloadHelper download whose callbacks update the button text and the isDown and isDownComplete
 * flags. When the download succeeds, checkInstallApk first makes sure the install permission is
 * granted, via the settings screen if needed, and only then calls installApk. Closing the dialog
 * clears DownloadHelper.
 */
package com.elbetra.assistants.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.elbetra.assistants.ui.material.choice.DownloadHelper;
import com.elbetra.assistants.utils.DialogUIUtils;
import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.ToastUtils;
import com.elbetra.assistants.utils.fileutil.FileConfig;
import com.maning.updatelibrary.InstallUtils;
import com.maning.updatelibrary.http.FileProgressCallback;
import com.dramerix.elbetra.assistant.databinding.UpdateVersionDialogBinding;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * app版本更新
 */

public class VersionUpdateDialog extends BaseDialog {

    private UpdateVersionDialogBinding bind;
    /**
     * True only for type 0; any other type makes the update mandatory (not cancelable, no close
     * icon).
     */
    private boolean isCancel;
    private String uploadUrl;
    private String desc;
    private String verName;
    /**
     * Set while a download is running, so extra taps on the button don't start a second one.
     */
    private boolean isDown;
    private final AtomicBoolean isDownComplete = new AtomicBoolean(false);

    public VersionUpdateDialog(@NonNull Context context, String downloadUrl, int type, String verName, String desc) {
        super(context);
        this.uploadUrl = downloadUrl;
        this.isCancel = type == 0;
        this.verName = verName;
        this.desc = desc;
    }

    /**
     * Shared by all instances, so showAppVersion opens at most one dialog at a time across
     * activities.
     */
    private static boolean isShow = false;

    public static void showAppVersion(Activity activity, int type, String verName, String desc, String downloadUrl) {
        if (isShow) {
            return;
        }
        VersionUpdateDialog dialog = new VersionUpdateDialog(activity, downloadUrl, type, verName, desc);
        dialog.show();
    }

    @Override
    public void show() {
        isShow = true;
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Cleared after dismiss so the next showAppVersion call can show a dialog again.
        isShow = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = UpdateVersionDialogBinding.inflate(getLayoutInflater());
        initDialog(bind.getRoot());

        // Dismissing the dialog clears DownloadHelper.
        setOnDismissListener(dialogInterface -> {
            onDismiss();
        });

        bind.ivDialogClose.setOnClickListener(v -> dismiss());
        bind.btnPos.setOnClickListener(v -> {
            checkWirte();
        });

        // 默认值
        bind.verTitle.setText("版本更新");
        bind.btnPos.setText("立即升级");
        bind.txtMsg.setText(desc == null ? "1、修改一些已知问题" : desc);
        setCancelable(isCancel);
        setCanceledOnTouchOutside(isCancel);
        if (!isCancel) {
            bind.ivDialogClose.setVisibility(View.GONE);
        }

        // Both flags reset on every onCreate, so a new dialog never reuses the completion state of
        // an earlier one.
        isDown = false;
        isDownComplete.set(false);
    }

    private void checkWirte() {
        downNowApk();
    }

    private void onDismiss() {
        DownloadHelper.get().clear();
    }

    @SuppressLint("SetTextI18n")
    private void downNowApk() {
        // The file name comes from the version name, e.g. verName "2.1" gives "lmzs-v2.1.apk" in
        // the APK directory.
        File file = FileConfig.createFile(FileConfig.DIR_APK, "lmzs-v" + verName + ".apk");
        // An existing file is installed right away only if this dialog finished downloading it; a
        // leftover file from earlier is downloaded again, since it may be partial.
        if (file.exists() && isDownComplete.get()) {
            checkInstallApk(file.getPath());
            return;
        }
        isDownComplete.set(false);
        // A null or empty URL shows a toast and stops before any download state changes.
        if (uploadUrl == null || "".equals(uploadUrl)) {
            ToastUtils.show(mAct, "文件路径NULL错误!");
            return;
        }

        if (isDown) {
            return;
        }
        bind.verTitle.setText("新版本下载中");
        bind.btnPos.setText("下载中（0%）");
        isDown = true;
        DownloadHelper.get().down(file.getPath(), uploadUrl, "", new FileProgressCallback() {
            int currentProgrss = 0;
            @Override
            public void onProgress(long bytesRead, long contentLength, boolean done) {
                // When the total size is unknown (zero or less), no percentage can be worked out,
                // so the update is skipped.
                if (contentLength <= 0) {
                    return;
                }
                // E.g. 512 of 2048 bytes read gives 51200 / 2048 = 25, so the button shows 25%.
                int progress = (int) ((bytesRead * 100) / contentLength);
                // currentProgrss is overwritten on every callback, so this compares only with the
                // previous callback and not with the last shown value.
                if (progress - currentProgrss >= 1) {
                    bind.btnPos.setText("下载中（" + progress + "%）");
                }
                currentProgrss = progress;
            }

            @Override
            public void onSuccess(String filePath) {
                // Marks the download complete, so a later tap installs the saved file without
                // downloading it again.
                bind.btnPos.setText("立即安装");
                isDown = false;
                isDownComplete.set(true);
                checkInstallApk(filePath);
            }

            @Override
            public void onFailed(String errMsg) {
                // 允许下载失败后重新下载
                isDown = false;
                ToastUtils.show(mAct, errMsg);
            }
        });
    }

    private void checkInstallApk(String filePath) {
        // If permission is denied, an authorization dialog opens, and its button opens the
        // install-permission settings; installApk runs only when permission is granted.
        InstallUtils.checkInstallPermission(mAct, new InstallUtils.InstallPermissionCallBack() {
            @Override
            public void onGranted() {
                installApk(filePath);
            }

            @Override
            public void onDenied() {
                DialogUIUtils.authorizationDialog(mAct, null, v -> {
                    InstallUtils.openInstallPermissionSetting(mAct, new InstallUtils.InstallPermissionCallBack() {
                        @Override
                        public void onGranted() {
                            LogUtils.e("InstallUtils", "onGranted");
                            installApk(filePath);
                        }

                        @Override
                        public void onDenied() {
                            LogUtils.e("InstallUtils", "onDenied");
                        }
                    });
                });
            }
        });
    }

    private void installApk(String filePath) {
        // Success needs no action here; a failure is logged and the user is told to retry.
        InstallUtils.installAPK(mAct, filePath, new InstallUtils.InstallCallBack() {
            @Override
            public void onSuccess() {}

            @Override
            public void onFail(Exception e) {
                LogUtils.e("InstallUtils", "onFail: " + e);
                ToastUtils.show(mAct, "安装失败，请重试");
            }
        });
    }
}

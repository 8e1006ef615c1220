/*
 * Shows an upgrade prompt, then downloads and installs an APK through InstallUtils. Calls go
 * getInstance, then init (stores the activity, URL and path, reads the display, creates the
 * download callback), then build (inflates the view and creates the Dialog). The setMessage,
 * setNegativeButton, setPositiveButton and setCancelable calls follow, since they touch built
 * views, and show applies the visibility flags last. Tapping the positive button swaps the prompt
 * area for a progress bar and starts the download. The callback resizes the bar on the UI thread,
 * and it dismisses the dialog on completion or failure. On completion it checks install
 * permission, through settings if needed, before installing.
 */
package com.elbetra.assistants.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbetra.assistants.util.DialogUtils;
import com.elbetra.assistants.util.LogUtil;
import com.elbetra.assistants.util.ToastUtils;
import com.elbetra.assistants.ui.view.webview.WebViewActivity;
import com.maning.updatelibrary.InstallUtils;
import com.dramerix.elbetra.assistant.R;

public class UpdateVersionDialog {
    private Dialog dialog;
    Activity activity;
    private LinearLayout layout;
    private Display display;
    private LinearLayout findNewsLayout;
    private LinearLayout downNewsLayout;
    /**
     * This layout and the next share the bar through their weights: the downloaded percentage and
     * the remainder.
     */
    LinearLayout downCompleteLayout;
    LinearLayout downUnCompleteLayout;
    TextView progressText;
    private TextView titleText;
    private TextView messageText;
    private TextView positiveButton;
    private TextView negativeButton;
    private TextView negativeButton2;
    /**
     * These three flags are set by the setters and read only by updateButtons when show runs.
     */
    private boolean showMessage = false;
    private boolean showPositive = false;
    private boolean showNegative = false;
    private String apkUrl;
    private String apkPath;
    /**
     * Created in init, so a download started before init would get a null callback.
     */
    private InstallUtils.DownloadCallBack downloadCallback;

    private UpdateVersionDialog() {
    }

    final void installApk(String apkpath) {
        // Success does nothing here; failure is logged and shown as a toast if an activity is set.
        InstallUtils.installAPK(activity, apkpath, new InstallUtils.InstallCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFail(Exception e) {
                LogUtil.logInfo("BS__INSTALL onFail " + e.getMessage());
                if (null != activity) {
                    ToastUtils.showToast(activity, "安装失败");
                }
            }
        });
    }

    // A new instance each time, so no static field keeps a finished screen and its dialog.
    public static UpdateVersionDialog getInstance() {
        // Each call returns an empty object; init and then build must run before any setter.
        return new UpdateVersionDialog();
    }

    private void updateButtons() {
        if (this.showMessage) {
            this.messageText.setVisibility(View.VISIBLE);
        }

        // Both buttons are shown and the support button is hidden. When showNegative is false, the
        // positive button shows even if showPositive is false, the support button appears, and the
        // early return keeps it from being hidden. With only the negative button, that button
        // shows alone.
        if (this.showPositive && this.showNegative) {
            this.positiveButton.setVisibility(View.VISIBLE);
            this.negativeButton.setVisibility(View.VISIBLE);
        } else {
            if (!this.showNegative) {
                this.positiveButton.setVisibility(View.VISIBLE);
                this.negativeButton.setVisibility(View.GONE);
                // 显示在线客服
                this.negativeButton2.setVisibility(View.VISIBLE);
                // The support button opens the customer service page and leaves the dialog open.
                this.negativeButton2.setOnClickListener((v) -> {
                    WebViewActivity.start(v.getContext(), "在线客服", "https://h5.app-docs.example/web-app/#/help/kefu");
                });
                return;
            }

            this.negativeButton.setVisibility(View.VISIBLE);
            this.positiveButton.setVisibility(View.GONE);
        }
        this.negativeButton2.setVisibility(View.GONE);
    }

    public UpdateVersionDialog build() {
        View view = LayoutInflater.from(this.activity).inflate(R.layout.update_version_dialog, null);
        this.titleText = view.findViewById(R.id.verTitle);
        this.layout = view.findViewById(com.bridatix.shoot.R.id.lLayout_bg);
        this.findNewsLayout = view.findViewById(R.id.findNewsBottomLayout);
        this.downNewsLayout = view.findViewById(R.id.downNewsBottomLayout);
        this.downCompleteLayout = view.findViewById(R.id.downCompleteLayout);
        this.downUnCompleteLayout = view.findViewById(R.id.downUnCompleteLayout);
        this.progressText = view.findViewById(R.id.progressText);
        this.messageText = view.findViewById(com.bridatix.shoot.R.id.txt_msg);
        this.negativeButton = view.findViewById(com.bridatix.shoot.R.id.btn_neg);
        this.positiveButton = view.findViewById(com.bridatix.shoot.R.id.btn_pos);
        this.negativeButton2 = view.findViewById(R.id.btn_neg_2);

        this.dialog = new Dialog(this.activity, com.bridatix.shoot.R.style.AlertDialogStyle);
        this.dialog.setContentView(view);
        // The multiplier of 1 gives the full display width (1080 px stays 1080); -2 is
        // wrap-content height.
        this.layout.setLayoutParams(new FrameLayout.LayoutParams((int) ((double) this.display.getWidth() * 1), -2));
        return this;
    }

    public Dialog getDialog() {
        return this.dialog;
    }

    public UpdateVersionDialog init(Activity activity, String apkUrl, String apkPath) {
        this.activity = activity;
        this.apkUrl = apkUrl;
        this.apkPath = apkPath;
        // "window" is the window manager service name; build reads the display width from it.
        this.display = ((WindowManager) activity.getSystemService("window")).getDefaultDisplay();
        createDownloadCallback();
        return this;
    }

    /**
     * 创建APK下载回调接口
     */
    public void createDownloadCallback() {
        downloadCallback = new InstallUtils.DownloadCallBack() {
            /**
             * 下载进度监听
             */
            @Override
            public void onLoading(long total, long current) {
                LogUtil.logInfo("BS__DOWN_LOAD onLoading "+total+","+current);
                //apk下载进度监听
                if (total > 0 && current > 0) {
                    int progress = (int) (current * 100 / total);
                    try {
                        if (null != activity) {
                            // The views are changed on the UI thread because progress reports can
                            // arrive from another thread.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressText.setText(progress + "%");
                                    // 完成
                                    LinearLayout.LayoutParams compLp = (LinearLayout.LayoutParams) downCompleteLayout.getLayoutParams();
                                    compLp.weight = progress;
                                    downCompleteLayout.setLayoutParams(compLp);
                                    // 未完成
                                    LinearLayout.LayoutParams unCompLp = (LinearLayout.LayoutParams) downUnCompleteLayout.getLayoutParams();
                                    unCompLp.weight = 100 - progress;
                                    downUnCompleteLayout.setLayoutParams(unCompLp);
                                }
                            });

                        }
                    }catch (Exception e){
                        LogUtil.logInfo("BS__DOWN_LOAD onLoading e "+e.getMessage());
                    }

                }
            }

            /**
             * 下载完成，开始安装
             * @param path apk保存路径
             */
            @Override
            public void onComplete(final String path) {
                if (dialog != null) {
                    // The prompt is closed before the permission check, so any later permission
                    // dialog appears on its own.
                    dialog.dismiss();
                }
                LogUtil.logInfo("BS__DOWN_END"+path);
                //下载完成，进行相关逻辑操作
                InstallUtils.checkInstallPermission(activity, new InstallUtils.InstallPermissionCallBack() {
                    @Override
                    public void onGranted() {
                        //去安装APK
                        installApk(path);
                    }

                    @Override
                    public void onDenied() {
                        //弹出弹框提醒用户
                        DialogUtils.showConfirmDialog(activity, null, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //打开设置页面
                                InstallUtils.openInstallPermissionSetting(activity, new InstallUtils.InstallPermissionCallBack() {
                                    @Override
                                    public void onGranted() {
                                        //去安装APK
                                        installApk(path);
                                    }

                                    @Override
                                    public void onDenied() {
                                    }
                                });
                            }
                        });
                    }
                });
            }

            /**
             * 下载取消
             */
            @Override
            public void cancle() {
                //下载取消
                LogUtil.logInfo("BS__DOWN_LOAD cancle ");
            }

            /**
             * 下载失败
             */
            @Override
            public void onFail(Exception e) {
                //下载失败
                LogUtil.logInfo("BS__DOWN_LOAD onFail "+e.getMessage());
                // A failed download only logs and closes the dialog; nothing is retried.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onStart() {
                LogUtil.logInfo("BS__DOWN_LOAD onLoading onStart ");
            }
        };
    }

    public UpdateVersionDialog setCancelable(boolean flag) {
        // Requires build first. Turning cancel off clears showNegative, so the negative button is
        // hidden at show; a later setNegativeButton with text turns it back on.
        this.dialog.setCancelable(flag);
        if (!flag) {
            // 如果版本升级提示弹窗设置为不允许点背景或返回取消，则将"下次再说"按钮设置为隐藏
            if (null != negativeButton) {
                this.showNegative = false;
            }
        }
        return this;
    }

    public UpdateVersionDialog setMessage(CharSequence message) {
        this.showMessage = true;
        // Only a String equal to "" hides the message; any other empty CharSequence is not equal
        // to it and stays visible.
        if ("".equals(message)) {
            this.showMessage = false;
        } else {
            this.messageText.setText(message);
        }

        return this;
    }

    public UpdateVersionDialog setTitle(String title) {
        return this;
    }

    public UpdateVersionDialog setNegativeButton(String text) {
        this.showNegative = true;
        // Empty text hides the button, while a non-empty label is applied; either way, the click
        // only dismisses the dialog.
        if ("".equals(text)) {
            this.showNegative = false;
        } else {
            this.negativeButton.setText(text);
        }
        this.negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        return this;
    }

    public UpdateVersionDialog setPositiveButton(String text, int value) {
        this.showPositive = true;
        if ("".equals(text)) {
            this.showPositive = false;
        } else {
            this.positiveButton.setText(text);
        }

        this.positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //下载APK
                if (!"".equals(apkUrl) && null != apkUrl) {
                    findNewsLayout.setVisibility(View.GONE);
                    downNewsLayout.setVisibility(View.VISIBLE);
                    titleText.setText("新版本下载中");
                    InstallUtils.with(activity)
                            //必须-下载地址
                            .setApkUrl(apkUrl)
                            //非必须-下载保存的文件的完整路径
                            .setApkPath(apkPath)
                            //非必须-下载回调
                            .setCallBack(downloadCallback)
                            //开始下载
                            .startDownload();
                } else {
                    //APK下载地址为空

                    if(null != activity ){
                        ToastUtils.showToast(activity, "文件路径NULL错误!");
                    }
                }
            }
        });
        return this;
    }

    public void show() {
        // Nothing happens before build; updateButtons runs here so the setters' flags take effect,
        // and an exception is printed, not rethrown.
        if (dialog != null) {
            try {
                this.updateButtons();
                this.dialog.show();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}

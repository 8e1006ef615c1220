/*
 * Screen for backing up local data, restoring it, opening the backup folder, restarting the app
 * and transferring a backup between devices. Backup, restore and open-folder clicks pass through
 * checkRule (login, checkSuperVip and in-progress guards) and then a confirmation dialog. They
 * then hand off to BackupModel or to the restore, sender and receiver activities. The isBackup
 * flag is shared state: BackupModel callbacks set and clear it, and every click handler and
 * finish() consult it. Receiving goes from the IP dialog or a QR scan to checkLogin, which
 * registers a NettyClientBackupHelper listener, starts the client and logs in.
 */
package com.elbetra.assistants.ui.mine.backup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.elbetra.assistants.base.BaseActivity;
import com.elbetra.assistants.model.bean.UserInfo;
import com.elbetra.assistants.model.network.UrlConfig;
import com.elbetra.assistants.ui.home.model.HomeModel;
import com.elbetra.assistants.ui.live.dialog.CommDialog;
import com.elbetra.assistants.ui.live.dialog.IpLinkDialog;
import com.elbetra.assistants.ui.mine.membercenter.MemberCenterModel;
import com.elbetra.assistants.ui.view.webview.WebViewActivity;
import com.elbetra.assistants.utils.ToastUtils;
import com.elbetra.assistants.utils.fileutil.FileConfig;
import com.elbetra.assistants.utils.sp.SpUtils;
import com.faceunity.R;
import com.zenbetix.netty.chat.NettyLibUtils;
import com.zenbetix.netty.chat.backup.NettyClientBackupHelper;
import com.dramerix.elbetra.assistant.databinding.ActivityBackUpMainBinding;
import com.zxing.encoding.QrCodeUtils;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

public class BackupMainActivity extends BaseActivity {
    private ActivityBackUpMainBinding bind;
    private BackupModel backupModel;
    /**
     * True from BackupModel's onStart callback until onEnd or onErr; atomic because those
     * callbacks may run off the UI thread, which is also why they post view changes through
     * runOnUiThread.
     */
    private final AtomicBoolean isBackup = new AtomicBoolean();

    /**
     * The launch is deferred to the callback handed to HomeModel.checkWritePermission rather than
     * started directly.
     */
    public static void start(Activity activity) {
        HomeModel.checkWritePermission(activity, () -> activity.startActivity(new Intent(activity, BackupMainActivity.class)));
    }

    @Override
    public int getStatesBarColor() {
        return R.color.transparent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        bind = ActivityBackUpMainBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());
        initTitleClick(bind.commTitleView);
        initData();
        initListener();
    }

    @SuppressLint("SetTextI18n")
    private void initData() {
        backupModel = new BackupModel();
        bind.progressBar.setProgress(0, false);
        // One size value is split into a number (getSize1) and a unit (getSize2) for two separate
        // text views.
        long size = backupModel.getFileSize();
        bind.tvSize.setText(FileConfig.getSize1(size));
        bind.tvSizeUnit.setText(FileConfig.getSize2(size));
        showSize(true);
    }


    /**
     * true is the idle layout: size block shown, hint hidden, backup button unselected. false is
     * the running layout, with the hint visible and the button selected.
     */
    private void showSize(boolean isShow) {
        bind.llSize.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        bind.btnBackup.setSelected(!isShow);
        bind.tvHint.setVisibility(isShow ? View.INVISIBLE : View.VISIBLE);
    }

    private void initListener() {
        bind.btnBackup.setOnClickListener(v -> checkData());
        bind.flRestore.setOnClickListener(v -> onOpenRestorePage());
        bind.flRestartApp.setOnClickListener(v -> onRestartApp());
        bind.flFileDir.setOnClickListener(v -> onOpenFileDir());
        bind.flTransfer.setOnClickListener(v -> onOpenTransferPage());
        bind.flTransfer.setVisibility(View.GONE);
    }

    private void onOpenTransferPage() {
        if (isBackup.get()) {
            ToastUtils.show(mAct, "正在备份中...");
            return;
        }
        // 1 = receive data, otherwise send data
        new ChoiceCustomTypeDialog(this)
                .setDialogOkListener(object -> {
                    if ((int) object == 1) {
                        showIpLinkDialog();
                    } else {
                        // Sending needs an existing backup file at BackupModel.getBackupPath();
                        // without it the user is told to back up first.
                        File file = new File(BackupModel.getBackupPath());
                        if (!file.exists()) {
                            ToastUtils.show(mAct, "未找到当前版本备份数据，请先备份");
                            return;
                        }
                        BackupSenderActivity.start(this);
                    }
                })
                .show();
    }

    /**
     * IP of the sending device, set from either the IP dialog or a QR scan and passed to
     * checkLogin.
     */
    private String serverIp;

    private void showIpLinkDialog() {
        // Pre-fills the dialog with the last IP saved under backup_last_ip; connect() overwrites
        // that key with the newly entered IP.
        String ip = SpUtils.getCommSp().getString("backup_last_ip");
        IpLinkDialog dialog = new IpLinkDialog(this, "传输数据连接", "", ip);
        dialog.show();
        dialog.setListener(new IpLinkDialog.IpLinkDialogListener() {
            @Override
            public void connect(String ip) {
                SpUtils.getCommSp().put("backup_last_ip", ip);
                serverIp = ip;
                checkLogin(serverIp);
            }

            @Override
            public void scan() {
                // Request code 125 must match the check in onActivityResult, which turns the scan
                // into serverIp.
                HomeModel.scan(mAct, 125);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 125) {
            String s = QrCodeUtils.parseScanResult(data);
            // A null parse result stops here with a toast asking for manual entry, and serverIp
            // keeps its previous value.
            if (s == null) {
                ToastUtils.show(mAct, "扫描失败,未识别的二维码,请手动输入");
                return;
            }
            serverIp = s;
            checkLogin(serverIp);
        }
    }

    private void checkLogin(String serverIp) {
        // Messages whose type is not 1 are ignored. For type 1, code 200 opens the receiver screen
        // with the server IP, code 400 shows msg, and any other code does nothing.
        NettyClientBackupHelper.register((code, msg, message) -> {
            if (message.getType() != 1) {
                return;
            }
            if (code == 200) {
                BackupReceiverActivity.start(mAct, serverIp);
            } else if (code == 400) {
                ToastUtils.show(mAct, msg);
            }
        });
        // The listener is registered before the client starts and login is sent last, so a handler
        // is in place when the login reply comes back.
        NettyClientBackupHelper.startClientServer();
        NettyClientBackupHelper.login(NettyLibUtils.getIp(), serverIp);
    }

    private void onOpenFileDir() {
        if (!checkRule()) {
            return;
        }
        if (!backupModel.checkBackupExists()) {
            ToastUtils.show(mAct, "没有恢复的数据，请先备份！");
            return;
        }
        String desc = "打开备份目录，位置:" + BackupModel.getBackupDirPath();
        new CommDialog(mAct, "温馨提示", desc)
                .setDescCenter()
                .setDialogOkListener(object -> {
                    String formatPath = BackupModel.getBackupDirPath();
                    try {
                        Intent intent1 = new Intent(Intent.ACTION_GET_CONTENT);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent1.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent1.addCategory(Intent.CATEGORY_DEFAULT);

                        // getUriForFile throws IllegalArgumentException if the directory lies
                        // outside the provider's configured paths. That error, and
                        // ActivityNotFoundException when nothing handles ACTION_GET_CONTENT, both
                        // end in the catch as a toast.
                        Uri uri = FileProvider.getUriForFile(this, "com.dramerix.elbetra.assistant.picker.fileprovider", new File(formatPath));
                        intent1.setData(uri);
                        startActivity(intent1);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.show(mAct, "打开失败:" + e.getMessage());
                    }
                })
                .show();
    }

    private void onRestartApp() {
        if (isBackup.get()) {
            ToastUtils.show(mAct, "正在备份中...");
            return;
        }
        new CommDialog(mAct, "温馨提示", "确认重启应用？")
                .setDescCenter()
                .setDialogOkListener(object -> BackupModel.restartApp())
                .show();
    }

    private void onOpenRestorePage() {
        if (!checkRule()) {
            return;
        }
        if (!backupModel.checkBackupExists()) {
            ToastUtils.show(mAct, "没有恢复的数据，请先备份！");
            return;
        }
        // The existing backup's time is put in the warning so the user sees which data the restore
        // will overwrite.
        String time = BackupModel.getBackupTimeFormat();
        new CommDialog(mAct, "温馨提示", "点击确定后开始恢复数据，备份数据只可自己使用，并且会覆盖" + time + "备份的数据。")
                .setDescCenter().setDialogOkListener(object -> {
                    BackupRestoreActivity.start(BackupMainActivity.this);
                }).show();
    }

    private void checkData() {
        if (!checkRule()) {
            return;
        }
        // Write permission is checked again before confirming. The overwrite warning with the old
        // backup's time is added only when a backup already exists.
        HomeModel.checkWritePermission(this, () -> {
            String desc = "点击确定后开始备份数据，备份数据只可自己使用";
            if (backupModel.checkBackupExists()) {
                String time = BackupModel.getBackupTimeFormat();
                desc = "点击确定后开始备份数据，备份数据只可自己使用，并且会覆盖\n\t" + time + " 备份的数据。";
            }
            new CommDialog(mAct, "温馨提示", desc)
                    .setDescCenter().setDialogOkListener(object -> onBackupData())
                    .show();
        });
    }

    /**
     * Checks run in order. Not logged in sends the user to login. A true checkSuperVip() result
     * blocks without a toast here. A running backup shows a toast. Only when all three pass does
     * it return true.
     */
    private boolean checkRule() {
        if (!UserInfo.isLogin()) {
            UserInfo.toLogin();
            return false;
        }
        if (MemberCenterModel.checkSuperVip()) {
            return false;
        }
        if (isBackup.get()) {
            ToastUtils.show(mAct, "正在备份中...");
            return false;
        }
        return true;
    }

    private void onBackupData() {
        // onStart switches to the running layout, and onProgress moves the bar. onEnd and onErr
        // both clear isBackup and restore the idle layout.
        backupModel.onBackupData(new BackupModel.IBackupCallBack() {
            @Override
            public void onStart() {
                isBackup.set(true);
                runOnUiThread(() -> showSize(false));
            }

            @Override
            public void onEnd(boolean isSuccess, String msg) {
                isBackup.set(false);
                runOnUiThread(() -> {
                    // The bar is set to 100 whether isSuccess is true or false; onErr leaves it at
                    // its last value.
                    bind.progressBar.setProgress(100, false);
                    showSize(true);
                    String desc = isSuccess ? ("备份成功，位置:" + BackupModel.getBackupDirPath()) : ("备份失败 " + msg);
                    new CommDialog(BackupMainActivity.this.mAct, "温馨提示", desc)
                            .setDescCenter()
                            .setHideCancelBtn()
                            .show();
                });

            }

            @Override
            public void onErr() {
                isBackup.set(false);
                runOnUiThread(() -> {
                    showSize(true);
                    ToastUtils.show(mAct, "备份失败");
                });
            }

            @Override
            public void onProgress(int progress) {
                runOnUiThread(() -> {
                    bind.progressBar.setProgress(progress);
                });
            }
        });
    }

    @Override
    public void finish() {
        // While a backup runs, closing needs confirmation, and dismissing the dialog without OK
        // keeps the activity open and the backup running. Both branches call super.finish first,
        // then cancel the backup and tear down the network helper.
        if (isBackup.get()) {
            new CommDialog(this, "温馨提示", "当前操作可能会导致恢复失败!")
                    .setDialogOkListener(v -> {
                        super.finish();
                        backupModel.onCancelBackup();
                        NettyClientBackupHelper.onDestroy();
                    })
                    .show();
        } else {
            super.finish();
            backupModel.onCancelBackup();
            NettyClientBackupHelper.onDestroy();
        }
    }

    @Override
    public void onTitleRightClick() {
        if (isBackup.get()) {
            ToastUtils.show(mAct, "正在备份中...");
            return;
        }
        WebViewActivity.start(this, UrlConfig.URL_HELPER_BACKUP);
    }
}

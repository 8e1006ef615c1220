package com.elbetra.assistants.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.elbetra.assistants.model.AppConfigModel;
import com.elbetra.assistants.model.bean.AppVersionBean;
import com.elbetra.assistants.model.listeners.ICallBack;
import com.elbetra.assistants.ui.dialog.ProtocolDialog;
import com.elbetra.assistants.ui.dialog.UpdateVersionDialog;
import com.elbetra.assistants.utils.fileutil.FileConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The older screens' app-wide helper: downloads of materials and videos into the app's folders,
 * the update check and the protocol dialog. Downloads report on the main thread; clear (or the
 * dismissal of the dialog that started them) cancels those still running, whose callbacks then
 * stay silent.
 */
public class AppManager {

    public interface DownloadCallback {
        /** The file is at path. */
        void onSuccess(String path);

        void onFailure();
    }

    /** A download callback that also hears the start and the progress in percent. */
    public interface DownloadCallback2 extends DownloadCallback {
        void onStart();

        void onProgress(int progress);
    }

    public interface UpdateCallback {
        /** The check is over, whatever it found. */
        void onFinish();
    }

    private static final AppManager INSTANCE = new AppManager();

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Call> calls = new ArrayList<>();
    private ProtocolDialog protocolDialog;

    public static AppManager getInstance() {
        return INSTANCE;
    }

    /** Downloads url into the app's material folder under its own file name. */
    public void download(Activity activity, String url, DownloadCallback callback) {
        downloadTo(FileConfig.createSdFilePath(FileConfig.DIR_LM, FileConfig.getFileName(url)), url, callback);
    }

    /** Downloads a video into the app's shooting folder under its own file name. */
    public void downloadVideo(Activity activity, String url, DownloadCallback callback) {
        downloadTo(FileConfig.createSdFilePath(FileConfig.DIR_SHOOT, FileConfig.getFileName(url)), url, callback);
    }

    private void downloadTo(String path, String url, DownloadCallback callback) {
        Call call;
        try {
            call = client.newCall(new Request.Builder().url(url).build());
        } catch (Exception e) {
            post(call0 -> callback.onFailure(), null);
            return;
        }
        synchronized (calls) {
            calls.add(call);
        }
        if (callback instanceof DownloadCallback2) {
            post(c -> ((DownloadCallback2) callback).onStart(), call);
        }
        new Thread(() -> {
            File file = new File(path);
            try (Response response = call.execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new java.io.IOException("HTTP " + response.code());
                }
                long total = body.contentLength();
                long done = 0;
                int lastPercent = -1;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        if (callback instanceof DownloadCallback2 && percent != lastPercent) {
                            lastPercent = percent;
                            post(c -> ((DownloadCallback2) callback).onProgress(percent), call);
                        }
                    }
                }
                post(c -> callback.onSuccess(path), call);
            } catch (Exception e) {
                file.delete();
                post(c -> callback.onFailure(), call);
            } finally {
                mainHandler.post(() -> {
                    synchronized (calls) {
                        calls.remove(call);
                    }
                });
            }
        }).start();
    }

    private interface Report {
        void run(Call call);
    }

    /** Runs report on the main thread unless its download was cancelled. */
    private void post(Report report, Call call) {
        mainHandler.post(() -> {
            if (call == null || !call.isCanceled()) {
                report.run(call);
            }
        });
    }

    /** Cancels the downloads still running. */
    public void clear() {
        synchronized (calls) {
            for (Call call : calls) {
                call.cancel();
            }
            calls.clear();
        }
    }

    /** A dialog that started downloads was closed: they stop with it. */
    public void onDialogDismissed() {
        clear();
    }

    /** The main screen ends: downloads stop and the protocol dialog closes. */
    public void release() {
        clear();
        if (protocolDialog != null && protocolDialog.isShowing()) {
            protocolDialog.dismiss();
        }
        protocolDialog = null;
    }

    /**
     * Asks the backend for the latest version; a newer one than installed opens the update
     * dialog (not cancellable when the update is forced), otherwise showResult toasts that the
     * app is up to date. callback hears the end in every case.
     */
    public void checkUpdate(Activity activity, boolean showResult, UpdateCallback callback) {
        AppConfigModel.checkConfig(new ICallBack<AppVersionBean>() {
            @Override
            public void onOk(AppVersionBean bean) {
                AppVersionBean.BaseVersion version = bean == null ? null : bean.getVersion();
                int installed = 0;
                try {
                    installed = Integer.parseInt(AppUtils.getVersionInfo(activity)[0]);
                } catch (Exception ignored) {
                }
                if (version != null && version.getVersionCode() > installed) {
                    boolean force = version.getIsForce() == 1;
                    UpdateVersionDialog dialog = UpdateVersionDialog.getInstance()
                            .init(activity, version.getDownloadUrl(),
                                    FileConfig.createSdFilePath(FileConfig.DIR_APK, "app_" + version.getVersionCode() + ".apk"))
                            .build()
                            .setMessage(version.getVersionInstructions() == null ? "" : version.getVersionInstructions())
                            .setPositiveButton("立即更新", 0);
                    if (!force) {
                        dialog.setNegativeButton("下次再说");
                    }
                    dialog.setCancelable(!force).show();
                } else if (showResult) {
                    ToastUtils.showToast(activity, "当前已是最新版本");
                }
                finish(callback);
            }

            @Override
            public void onErr(int tag, String msg) {
                if (showResult) {
                    ToastUtils.showToast(activity, msg);
                }
                finish(callback);
            }
        });
    }

    private static void finish(UpdateCallback callback) {
        if (callback != null) {
            callback.onFinish();
        }
    }

    /**
     * Shows the user agreement and privacy dialog; cancelable says whether back closes it. Its buttons act as the
     * launcher's consent does: agreeing stores the consent, declining closes the app.
     */
    public void showProtocolDialog(Activity activity, boolean cancelable) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        protocolDialog = new ProtocolDialog(activity).build()
                .setPositiveClickListener(view -> PrefsStore.putValue("ws_baby_protocol_new", true))
                .setLeftClickListener(view -> {
                    com.zenbetix.common.manager.ActivityManager.finishAll();
                    android.os.Process.killProcess(android.os.Process.myPid());
                })
                .setDialogCancelable(cancelable);
        protocolDialog.show();
    }
}

/*
 * Downloads a file into a local path through a single shared DownloadFileUtils, reporting the
 * result to the caller's callback. The overload that takes an id first asks the server for the
 * resource. For a clock resource it pulls the download URL out of the resource's JSON info; it
 * then shows a progress dialog and downloads. Without an id, the dialog download starts straight
 * from the given URL. Both dialog overloads share the isDown flag, which admits one such download
 * at a time and is cleared on success, failure, cancel or server error. The FileProgressCallback
 * overload bypasses dialog and flag entirely.
 */
package com.elbetra.assistants.ui.material.choice;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.elbetra.assistants.model.bean.ClockBean;
import com.elbetra.assistants.model.bean.ConmdBean;
import com.elbetra.assistants.model.bean.MaterialBean;
import com.elbetra.assistants.model.listeners.ICallBack;
import com.elbetra.assistants.model.network.ApiWrapper;
import com.elbetra.assistants.model.network.BaseCallBack;
import com.elbetra.assistants.model.network.UrlConfig;
import com.elbetra.assistants.ui.dialog.DownloadLoadingDialog;
import com.zenbetix.netty.chat.JsonUtils;
import com.maning.updatelibrary.http.AbsFileProgressCallback;
import com.maning.updatelibrary.http.DownloadFileUtils;
import com.maning.updatelibrary.http.FileProgressCallback;

import retrofit2.Call;

public class DownloadHelper {
    /**
     * Created lazily by check(); clear() sets it to null and the next check() builds a new one.
     */
    private DownloadFileUtils downloadFileUtils;
    private final static DownloadHelper INSTANCE = new DownloadHelper();

    /**
     * Shared by both dialog-showing down overloads; while it is true, new calls return at once and
     * their callback is never invoked. Volatile so a value written inside a download callback is
     * seen by the next caller.
     */
    private volatile boolean isDown = false;

    private DownloadHelper() {
        check();
    }

    public static DownloadHelper get() {
        return INSTANCE;
    }

    private void check() {
        if (downloadFileUtils == null) {
            downloadFileUtils = DownloadFileUtils.with();
        }
    }

    /**
     * Resolves id through the server and downloads the resulting URL into path; downUrl is only
     * used when id is empty. Errors reach callBack.onErr with -1 for bad arguments, 100 for
     * download failure or cancel, or the server's code and message.
     */
    public void down(Activity act, String path, String downUrl, String id, ICallBack<Object> callBack) {
        if (TextUtils.isEmpty(id)) {//没有下载id时走老的下载流程
            down(act, path, downUrl, callBack);
            return;
        }

        // Bad arguments remove any file already at path, report -1 and leave the flag cleared.
        if (act == null || TextUtils.isEmpty(path) || TextUtils.isEmpty(id)) {
            FileUtils.delete(path);
            if (callBack != null) callBack.onErr(-1, "下载地址错误");
            isDown = false;
            return;
        }

        // A call arriving during a running download is dropped silently, with no callback.
        if (isDown) {
            return;
        } else isDown = true;

        check();
        // Keeps a handle on this helper for use inside the anonymous callbacks below.
        DownloadHelper th = this;
        downRes(id, new BaseCallBack<MaterialBean>() {
            @Override
            protected void onOk(int code, @NonNull String msg, @NonNull MaterialBean data) {
                // A non-zero server code goes through onErr below, which frees the flag and
                // forwards code and message.
                if (code != 0) {
                    onErr(code, msg, null);
                } else {
                    // Clock resources carry their image URL inside the JSON info; copying it into
                    // url lets the shared download steps below use it. A missing bean or empty
                    // bgImageUrl ends as an error instead.
                    if (data.isClock()) {
                        ClockBean bean = JsonUtils.fromJson(data.getInfo(), ClockBean.class);
                        if (bean == null || TextUtils.isEmpty(bean.bgImageUrl)) {
                            onErr(code, "获取下载地址失败", null);
                            return;
                        }
                        data.setUrl(bean.bgImageUrl);
                    }

                    DownloadLoadingDialog dialog = new DownloadLoadingDialog(act, "下载中");
                    // Cancelling the dialog cancels the request by its URL tag and frees the flag
                    // so a new download can start.
                    dialog.setDialogCancelListener(v -> {
                        DownloadFileUtils.cancle(data.getUrl());
                        isDown = false;
                    });
                    dialog.show();

                    // clear() may have nulled the utility while the server request was in flight,
                    // so it is rebuilt before use.
                    th.check();
                    th.downloadFileUtils.downloadPath(path)
                            .url(data.getUrl())
                            .tag(data.getUrl())
                            .headers(UrlConfig.refererMap)
                            .execute(new AbsFileProgressCallback() {
                                // Last percentage seen for this download, used to throttle dialog
                                // updates.
                                int currentProgress = 0;

                                @Override
                                public void onSuccess(String path) {
                                    // Clears only this request, by its URL tag.
                                    DownloadFileUtils.cancle(data.getUrl());
                                    dialog.dismiss();
                                    if (callBack != null) callBack.onOk(path);
                                    isDown = false;
                                }

                                @Override
                                public void onProgress(long bytesRead, long contentLength, boolean done) {
                                    // An unknown or zero length would make the division below
                                    // fail, so such updates are ignored.
                                    if (contentLength <= 0) {
                                        return;
                                    }
                                    // Multiplying before dividing keeps integer precision: 512 of
                                    // 2048 bytes gives 51200 / 2048 = 25.
                                    int progress = (int) (bytesRead * 100 / contentLength);
                                    // The text changes only when the percentage has risen by at
                                    // least one, e.g. 25 to 25 is skipped, 25 to 26 is shown;
                                    // currentProgress is updated on every call either way.
                                    if (progress - currentProgress >= 1) {
                                        dialog.updateProgress("进度" + progress + "%");
                                    }
                                    currentProgress = progress;
                                }

                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onFailed(String errorMsg) {
                                    // A failed download deletes the partial file, cancels every
                                    // request in the utility and reports code 100 with the
                                    // library's message.
                                    dialog.dismiss();
                                    FileUtils.delete(path);
                                    DownloadFileUtils.cancleAll();
                                    if (callBack != null) callBack.onErr(100, errorMsg);
                                    isDown = false;
                                }

                                @Override
                                public void onCancel() {
                                    // Cancel is handled like failure but with a fixed cancel
                                    // message.
                                    dialog.dismiss();
                                    FileUtils.delete(path);
                                    DownloadFileUtils.cancleAll();
                                    if (callBack != null) callBack.onErr(100, "已取消下载");
                                    isDown = false;
                                }
                            });
                }
            }

            @Override
            protected void onErr(int code, String msg, Call<ConmdBean<MaterialBean>> call) {
                super.onErr(code, msg, call);
                // Clearing the flag here keeps a server error from blocking every later download.
                isDown = false;
                if (callBack != null) callBack.onErr(code, msg);
            }
        });
    }

    /**
     * Downloads downUrl directly into path with the same dialog, flag and callback rules as the id
     * path.
     */
    public void down(Activity act, String path, String downUrl, ICallBack<Object> callBack) {
        // Bad arguments delete any file at path, report -1 and leave the flag cleared.
        if (act == null || TextUtils.isEmpty(path) || TextUtils.isEmpty(downUrl)) {
            FileUtils.delete(path);
            if (callBack != null) callBack.onErr(-1, "下载地址错误");
            isDown = false;
            return;
        }

        // Silently ignored while another dialog download is running.
        if (isDown) {
            return;
        }
        isDown = true;
        check();

        DownloadLoadingDialog dialog = new DownloadLoadingDialog(act, "下载中");
        // Cancelling through the dialog stops this request by its tag and frees the flag.
        dialog.setDialogCancelListener(v -> {
            DownloadFileUtils.cancle(downUrl);
            isDown = false;
        });
        dialog.show();
        downloadFileUtils.downloadPath(path)
                .url(downUrl)
                .tag(downUrl)
                .headers(UrlConfig.refererMap)
                .execute(new AbsFileProgressCallback() {
                    int currentProgress = 0;

                    @Override
                    public void onSuccess(String path) {
                        // Releases this request's tag, as in the id path, before reporting
                        // success.
                        DownloadFileUtils.cancle(downUrl);
                        dialog.dismiss();
                        if (callBack != null) callBack.onOk(path);
                        isDown = false;
                    }

                    @Override
                    public void onProgress(long bytesRead, long contentLength, boolean done) {
                        if (contentLength <= 0) {
                            return;
                        }
                        // Same percentage arithmetic as the id path: bytesRead * 100 /
                        // contentLength, truncated.
                        int progress = (int) (bytesRead * 100 / contentLength);
                        if (progress - currentProgress >= 1) {
                            dialog.updateProgress("进度" + progress + "%");
                        }
                        currentProgress = progress;
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        // Failure deletes the partial file, cancels all requests and reports code
                        // 100.
                        dialog.dismiss();
                        FileUtils.delete(path);
                        DownloadFileUtils.cancleAll();
                        if (callBack != null) callBack.onErr(100, errorMsg);
                        isDown = false;
                    }

                    @Override
                    public void onCancel() {
                        // Cancel mirrors failure with a fixed cancel message.
                        dialog.dismiss();
                        FileUtils.delete(path);
                        DownloadFileUtils.cancleAll();
                        if (callBack != null) callBack.onErr(100, "已取消下载");
                        isDown = false;
                    }
                });
    }

    /**
     * Dialog-free download: id is not used, isDown is neither checked nor set, so it can run
     * alongside the dialog downloads. Only null path or URL is rejected, reported through
     * onFailed; empty strings pass through to the library.
     */
    public void down(String path, String downUrl, String id, FileProgressCallback callBack) {
        if (path == null || downUrl == null) {
            FileUtils.delete(path);
            if (callBack != null) callBack.onFailed("下载地址错误");
            return;
        }

        // Rebuilds the utility if clear() has nulled it.
        check();
        downloadFileUtils.downloadPath(path)
                .url(downUrl)
                .tag(downUrl)
                .headers(UrlConfig.refererMap)
                .execute(callBack);
    }

    /**
     * Does nothing for an empty id, so callBack then never fires; the id overload of down only
     * reaches this with a non-empty id.
     */
    private void downRes(String id, BaseCallBack<MaterialBean> callBack) {
        if (id == null || id.length() == 0) return;
        ApiWrapper.getInstance().getApi().downResource2(id)
                .enqueue(callBack);
    }

    /**
     * Reports a download of id to the server; the outcome is only logged.
     */
    private void uploadDownLog(String id) {
        if (id == null || id.length() == 0) return;
        ApiWrapper.getInstance().getApi().userDownResLog(id)
                .enqueue(new BaseCallBack<Object>() {
                    @Override
                    protected void onOk(int code, @NonNull String msg, @NonNull Object data) {
                        LogUtils.i("userDownResLog " + code + " , " + msg + " , " + data);
                    }

                    @Override
                    protected void onErr(int code, String msg, Call<ConmdBean<Object>> call) {
                        // Code 0 arriving as an error is logged as information rather than passed
                        // to the base error handling.
                        if (code == 0) {
                            LogUtils.i("userDownResLog " + code + " , " + msg + " , ");
                        } else {
                            super.onErr(code, msg, call);
                        }
                    }
                });
    }

    /**
     * Destroys the utility and cancels all requests; any later down call rebuilds the utility
     * through check().
     */
    public void clear() {
        if (downloadFileUtils != null) {
            downloadFileUtils.onDestroy();
            downloadFileUtils = null;
        }

        DownloadFileUtils.cancleAll();
    }

}

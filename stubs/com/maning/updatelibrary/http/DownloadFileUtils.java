/* Stand-in for MNUpdateAPK (com.maning.updatelibrary.http): downloads a URL to a file for real through OkHttp
 * (the served okhttp3), reporting start, progress, success, failure and cancel on the main thread. Calls are kept
 * by tag so that cancle(tag)/cancleAll() can stop them. */
package com.maning.updatelibrary.http;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadFileUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).build();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final List<Call> CALLS = new ArrayList<>();

    private String url;
    private String downloadPath;
    private Object tag;
    private Map<String, String> headers;

    public static DownloadFileUtils with() {
        return new DownloadFileUtils();
    }

    public DownloadFileUtils url(String url) {
        this.url = url;
        return this;
    }

    public DownloadFileUtils downloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
        return this;
    }

    public DownloadFileUtils tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public DownloadFileUtils headers(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    public void execute(final AbsFileProgressCallback callback) {
        final AbsFileProgressCallback cb = callback != null ? callback : new FileProgressCallback();
        Request.Builder rb;
        try {
            rb = new Request.Builder().url(url);
        } catch (RuntimeException e) {
            MAIN.post(() -> cb.onFailed("url error: " + url));
            return;
        }
        if (headers != null) for (Map.Entry<String, String> h : headers.entrySet()) rb.header(h.getKey(), h.getValue());
        rb.tag(tag == null ? url : tag);
        final Call call = CLIENT.newCall(rb.build());
        synchronized (CALLS) {
            CALLS.add(call);
        }
        MAIN.post(cb::onStart);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                remove(c);
                if (c.isCanceled()) MAIN.post(cb::onCancle);
                else MAIN.post(() -> cb.onFailed(String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call c, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        remove(c);
                        final int code = response.code();
                        MAIN.post(() -> cb.onFailed("http " + code));
                        return;
                    }
                    File file = new File(downloadPath);
                    File parent = file.getParentFile();
                    if (parent != null && !parent.exists()) parent.mkdirs();
                    final long total = body.contentLength();
                    long read = 0;
                    try (InputStream is = body.byteStream(); OutputStream os = new FileOutputStream(file)) {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = is.read(buf)) != -1) {
                            os.write(buf, 0, n);
                            read += n;
                            final long r = read;
                            MAIN.post(() -> cb.onProgress(r, total, false));
                        }
                    }
                    remove(c);
                    final long done = read;
                    MAIN.post(() -> {
                        cb.onProgress(done, total > 0 ? total : done, true);
                        cb.onSuccess(downloadPath);
                    });
                } catch (IOException e) {
                    remove(c);
                    if (c.isCanceled()) MAIN.post(cb::onCancle);
                    else MAIN.post(() -> cb.onFailed(String.valueOf(e.getMessage())));
                }
            }
        });
    }

    private static void remove(Call call) {
        synchronized (CALLS) {
            CALLS.remove(call);
        }
    }

    /** Cancels the downloads with this tag. */
    public static void cancle(Object tag) {
        synchronized (CALLS) {
            for (Call c : new ArrayList<>(CALLS)) {
                Object t = c.request().tag();
                if (t != null && t.equals(tag)) c.cancel();
            }
        }
    }

    public static void cancleAll() {
        synchronized (CALLS) {
            for (Call c : new ArrayList<>(CALLS)) c.cancel();
        }
    }

    public void onDestroy() {
        if (tag != null) cancle(tag);
    }
}

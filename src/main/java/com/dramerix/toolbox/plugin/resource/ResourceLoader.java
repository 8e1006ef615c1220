/*
 * Builds a cache path for each URL under the app cache's resource folder and fills that file from
 * the network on a worker thread. downloadFile writes to the same path getCacheFile returns, so
 * other code finds a finished file by calling getCacheFile with the same URL. The DownloadListener
 * gets startLoading on the calling thread, then onFinish and endLoading on the worker thread. An
 * optional ProgressListener receives byte counts and can stop the copy.
 */
package com.dramerix.toolbox.plugin.resource;

import android.content.Context;

import framework.common.util.LogUtil;
import framework.common.util.ProgressListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads resource files into the app cache; the cache file of a URL is named by the URL's hash and keeps its
 * extension.
 */
public class ResourceLoader {

    public static File getCacheFile(Context context, String url) {
        File dir = new File(context.getCacheDir(), "resource");
        dir.mkdirs();
        String u = url == null ? "" : url;
        String ext = "";
        int dot = u.lastIndexOf('.');
        if (dot > u.lastIndexOf('/') && u.length() - dot <= 6) {
            ext = u.substring(dot);
        }
        return new File(dir, Integer.toHexString(u.hashCode()) + ext);
    }

    /**
     * Downloads url on a new thread into its cache file (through a .tmp file, so a broken download leaves no cache).
     * progressListener may be null.
     */
    public static void downloadFile(Context context, String url, DownloadListener listener, ProgressListener progressListener) {
        File target = getCacheFile(context, url);
        listener.startLoading();
        new Thread(() -> {
            File tmp = new File(target.getPath() + ".tmp");
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(20000);
                // This is -1 when the server sends no length, so progress totals can be negative.
                long total = conn.getContentLengthLong();
                long done = 0;
                boolean stopped = false;
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(tmp)) {
                    byte[] buf = new byte[16384];
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        // Cancellation is checked after each read and before the write, so a stop
                        // keeps the partial data in the .tmp file only.
                        if (listener.isCancel() || (progressListener != null && progressListener.isStop())) {
                            stopped = true;
                            break;
                        }
                        out.write(buf, 0, n);
                        done += n;
                        if (progressListener != null) {
                            progressListener.loading(total, done);
                        }
                    }
                } finally {
                    conn.disconnect();
                }
                // A stopped copy or a failed rename skips onFinish. After a successful rename, the
                // delete below finds no .tmp file.
                if (!stopped && tmp.renameTo(target)) {
                    listener.onFinish(target.getPath());
                }
            } catch (Exception e) {
                LogUtil.logError(e);
            } finally {
                tmp.delete();
                listener.endLoading();
            }
        }, "ResourceLoader").start();
    }
}

/*
 * Base RxJava observer for file downloads that sends each emitted item to onDownLoadSuccess,
 * errors to onDownLoadFail and completion to onExecuteComplete, all of which subclasses implement.
 * The saveFile methods copy a response body to disk in 4 KB chunks and report percent progress
 * through onProgress. The overload without a path writes to the next entry of savePathList.
 * Callers therefore fill that list, in download order, before saving.
 */
package com.bridatix.common.observer;

import com.bridatix.common.bean.DownLoadFileDirectory;
import com.bridatix.common.util.FileUtil;

import io.reactivex.observers.DefaultObserver;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.ResponseBody;

public abstract class FileDownLoadObserver<T> extends DefaultObserver<T> {

    private List<DownLoadFileDirectory> savePathList;
    /**
     * Index of the next savePathList entry; it is only ever incremented, so each entry is used by
     * exactly one save.
     */
    private AtomicInteger currentExecuteNum;

    public FileDownLoadObserver() {
        savePathList = new ArrayList<>();
        currentExecuteNum = new AtomicInteger(0);
    }

    public List<DownLoadFileDirectory> getSavePathList() {
        return savePathList;
    }

    @Override
    public void onComplete() {
        onExecuteComplete();
    }

    @Override
    public void onError(Throwable e) {
        onDownLoadFail(e);
        e.printStackTrace();
    }

    @Override
    public void onNext(T t) {
        onDownLoadSuccess(t);
    }

    /**
     * Returns null without reading the body when savePathList is empty; a call past the last entry
     * throws IndexOutOfBoundsException from get. Read and write IOExceptions propagate, while
     * close failures are only printed.
     */
    public File saveFile(ResponseBody body) throws IOException {
        File file = null;
        int size = this.savePathList.size();
        if (size != 0) {
            DownLoadFileDirectory downLoadFileDirectory = this.savePathList.get(currentExecuteNum.getAndIncrement());
            InputStream is = null;
            byte[] buf = new byte[4096];
            BufferedOutputStream os = null;
            try {
                is = body.byteStream();
                long total = body.contentLength();
                long sum = 0;
                File dir = new File(downLoadFileDirectory.fileDir);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                file = new File(dir, downLoadFileDirectory.fileName);
                // An existing target is removed through FileUtil.deleteDir and recreated empty
                // before writing starts.
                if (file.exists()) {
                    FileUtil.deleteDir(file.getPath(), true);
                    file.createNewFile();
                }
                os = new BufferedOutputStream(new FileOutputStream(file));
                int len;
                while ((len = is.read(buf)) != -1) {
                    sum += len;
                    os.write(buf, 0, len);
                    // Percent is sum*100/total in long arithmetic, so 2048 of 8192 bytes gives 25.
                    // An unknown length (contentLength -1) keeps it at 0.
                    int progress = total > 0 ? (int) (sum * 100 / total) : 0;
                    onProgress(progress, total);
                    os.flush();
                }
                os.flush();

            } finally {
                if (is != null) try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (os != null) try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file;
    }

    /**
     * Writes to fileDir/fileName without touching savePathList or its counter. Missing folders are
     * created first, and FileOutputStream truncates any existing file.
     */
    public File saveFile(ResponseBody body, String fileDir, String fileName)
            throws IOException {
        InputStream is = null;
        byte[] buf = new byte[4096];
        FileOutputStream os = null;
        try {
            is = body.byteStream();
            long total = body.contentLength();
            long sum = 0;
            File dir = new File(fileDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, fileName);
            os = new FileOutputStream(file);
            int len;
            while ((len = is.read(buf)) != -1) {
                sum += len;
                os.write(buf, 0, len);
                int progress = total > 0 ? (int) (sum * 100 / total) : 0;
                onProgress(progress, total);
            }
            os.flush();
            return file;
        } finally {
            if (is != null) try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (os != null) try {
                os.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public abstract void onDownLoadSuccess(T t);

    public abstract void onDownLoadFail(Throwable e);

    public abstract void onProgress(int progress, long total);

    public abstract void onExecuteComplete();

    /**
     * Cancels the upstream subscription through DefaultObserver, so this observer receives no
     * further events for the download.
     */
    public void release() {
        cancel();
    }
}

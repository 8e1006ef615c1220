/*
 * Opens one output stream per instance to a log file path, creating missing parent directories and
 * the file first, then writes strings to it as bytes. Construction and writeLog both lock on the
 * instance. If opening fails, the stream stays null and every later write is skipped silently.
 */
package com.iflytek.ys.core.log;

import sdk.core.base.util.common.file.FileUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 写文件工具类
 */
public class LogFileWriter {
    public static final String TAG = "LogFileWriter";
    public FileOutputStream mFos;
    public String mSavePath;//文件存储路径

    public LogFileWriter(String m_savePath) {
        synchronized (this) {
            mSavePath = m_savePath;
            File newFile = new File(mSavePath);
            File directoryFile = newFile.getParentFile();
            if (!directoryFile.exists()) {
                directoryFile.mkdirs();
            }
            if (!newFile.exists()) {
                FileUtils.createFile(m_savePath);
            }
            if (null != mFos) {
                close();
            }
            try {
                // Opening without append mode empties an existing file, so each new writer starts
                // that file from zero bytes.
                mFos = new FileOutputStream(newFile);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                Logging.e(TAG, "LogFileWriter LogFileWriter ErrorMessage:" + e.getMessage());
            }
        }
    }

    /**
     * The stream reference is kept after closing, so a later writeLog reaches the closed stream
     * and its IOException is only printed.
     */
    public void close() {
        if (null != mFos) {
            try {
                mFos.close();
            } catch (Exception e) {
                Logging.e(TAG, "LogFileWriter close ErrorMessage:" + e.getMessage());
            }
        }
    }

    public String getSavePath() {
        return mSavePath;
    }

    public void writeLog(String logStr) {
        synchronized (this) {
            if (null != mFos) {
                try {
                    // getBytes() uses the platform default charset, and no line separator is
                    // added, so callers must include their own.
                    mFos.write(logStr.getBytes());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}

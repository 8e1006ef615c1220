/*
 * File helpers for rolling cleanup, copying and renaming. deleteFirstFileFromDir sorts a
 * directory's entries with orderByDate and deletes the oldest through deleteFile once the count
 * exceeds a limit; the other methods are separate calls on java.io.File. Failures are logged or
 * reported as a boolean rather than thrown, except in copy, which rethrows I/O errors unchecked.
 */
package com.iflytek.xrtcsdk.basic.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.iflytek.xrtcsdk.basic.log.IXLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.Comparator;

import lombok.SneakyThrows;

/**
 * Description:文件操作工具类
 */
public final class IXFileUtils {

    public static final String TAG = "IXFileUtils";


    /**
     * 删除第一个文件
     *
     * @param dirPath
     */
    public static void deleteFirstFileFromDir(String dirPath, int limit) {
        // Deletes at most one entry per call, and only when the directory holds more than limit
        // entries. With limit 5, eight files lose only the oldest and five files lose none.
        // Subdirectories are listed and counted too.
        File dir = new File(dirPath);
        if (!dir.exists()) {
            return;
        }
        //确定文件顺序
        File[] list = dir.listFiles();
        if (list == null || list.length <= limit) {
            return;
        }

        orderByDate(list);
        IXLog.d(TAG, "deleteFirstFileFromDir name:" + list[0].getName());
        deleteFile(list[0]);
    }

    /**
     * The delete result is only logged, not returned, and a missing path is logged and ignored.
     */
    public static void deleteFile(final String filePath) {
        IXLog.d(TAG, "deleteFile path: " + filePath);
        File file = new File(filePath);
        if (file.exists()) {
            try {
                boolean ret = file.delete();
                IXLog.d(TAG, "deleteFile" + ": ret=" + ret);
            } catch (Exception e) {
                IXLog.d(TAG, "deleteFile" + " Exception" + e);
            }
        } else {
            IXLog.d(TAG, "deleteFile is not exist");
        }
    }

    /*path 所指的文件名*/
    public static String getFileName(String path) {
        // Returns the last path segment only when the file exists; an empty path or a missing file
        // gives "".
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);

            if (file.exists()) {
                return file.getName();
            }
        }

        return "";
    }

    public static void deleteFile(final File file) {
        if (file.exists()) {
            try {
                boolean ret = file.delete();
                IXLog.d(TAG, "deleteFile" + ": ret=" + ret);
            } catch (Exception e) {
                IXLog.d(TAG, "deleteFile" + " Exception" + e);
            }
        } else {
            IXLog.d(TAG, "deleteFile is not exist");
        }
    }

    /**
     * 按文件最后修改时间升序排序
     *
     * @param files
     */
    public static void orderByDate(File[] files) {
        if (files == null) {
            return;
        }
        // Sorts in place, oldest first. compare returns the sign of the difference instead of
        // casting the long difference to int, which could overflow for far-apart timestamps.
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public boolean equals(Object obj) {
                return true;
            }

            public int compare(File file, File newFile) {
                long diff = file.lastModified() - newFile.lastModified();
                if (diff > 0) {
                    return 1;
                } else if (diff == 0) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
    }

    /**
     * 返回私有目录
     *
     * @param context
     * @return
     */
    public static String getFilesPath(Context context) {
        String resultPath = "";
        // Uses the internal files directory only when external storage is both not mounted and
        // removable; otherwise it uses the app's external files directory.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && Environment.isExternalStorageRemovable()) {
            resultPath = context.getFilesDir().getPath();
        } else {
            resultPath = context.getExternalFilesDir(null).getPath();
        }
        return resultPath;
    }

    /**
     * 拷贝文件
     */
    @SneakyThrows
    public static void copy(String source, String target) {
        // @SneakyThrows lets checked I/O exceptions escape without being declared. Empty arguments
        // and a missing source return silently.
        Log.d(TAG, "copy source: "+source+" target:"+target);
        if (TextUtils.isEmpty(source) || TextUtils.isEmpty(target)) {
            Log.e(TAG, "copy: source or target is empty");
            return;
        }
        File sourceFile = new File(source);
        if (!sourceFile.exists()) {
            return;
        }

        File targetFile = new File(target);

        // mkdirs and createNewFile return false when the directory or file already exists, so
        // their results are only logged and existence is checked afterwards.
        boolean dir  = targetFile.getParentFile().mkdirs();
        boolean result = targetFile.createNewFile();
        Log.d(TAG, "copy dir create: "+dir+"file create:"+result);
        if (!targetFile.exists()) {
            return;
        }

        try (FileInputStream fis = new FileInputStream(sourceFile)) {
            // Opening the FileOutputStream truncates an existing target, and transferFrom writes
            // the whole source from position 0. Try-with-resources closes both streams.
            try (FileOutputStream fos = new FileOutputStream(targetFile)) {
                FileChannel fcin = fis.getChannel();
                FileChannel fcout = fos.getChannel();
                fcout.transferFrom(fcin, 0, fcin.size());
            }
        }
    }


    public static boolean renameFile(String oldPath, String newPath) {
        if (TextUtils.isEmpty(oldPath)) {
            return false;
        }
        if (TextUtils.isEmpty(newPath)) {
            return false;
        }

        File oldFile = new File(oldPath);
        File newFile = new File(newPath);

        // Refuses to overwrite an existing target. Otherwise it returns the result of
        // File.renameTo, which reports failure as false rather than as an exception.
        if (newFile.exists()) {//若在该目录下已经有一个文件和新文件名相同，则不允许重命名
            return false;//File (or directory) with new name already exists.
        } else {
            return oldFile.renameTo(newFile);
        }
    }

}

/*
 * Resolves an app folder under external storage, or under the internal files directory when
 * storage is not mounted, and writes byte arrays into it. Other helpers encode bitmaps to PNG
 * bytes, grab a scaled video frame and test paths by suffix. writeBytesToFile and isFileExist both
 * resolve names through getSavePath, which relies on getAppDir to create the folder on demand.
 */
package com.elbetra.assistants.media;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.blankj.utilcode.util.FileUtils;
import com.elbetra.assistants.MyApp;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MediaUtils {

    /**
     * Public and mutable, so reassigning it moves every path built by getAppDirPath. The leading
     * slash is needed because the storage root is joined without one.
     */
    public static String appFolder = "/Lmzs/";

    /**
     * Bitmap2bytes
     *
     * @param image Bitmap
     * @return bytes
     */
    public static byte[] bitmapToBytes(Bitmap image) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value of 80 has no effect. Any exception, such as
            // one from a null image, makes the method return null.
            image.compress(Bitmap.CompressFormat.PNG, 80, baos);
            return baos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 写内容到指定文件
     */
    public static void writeBytesToFile(final byte[] bytes, String fileName) {
        // The file is created if absent and then overwritten. Write errors are only printed, so
        // the caller gets no signal of failure.
        String destPath = MediaUtils.getSavePath(fileName);
        FileUtils.createOrExistsFile(destPath);
        Log.e("fangzhi", "save path : " + destPath);

        BufferedOutputStream foutput = null;
        try {
            foutput = new BufferedOutputStream(new FileOutputStream(destPath));
            foutput.write(bytes);
            foutput.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (foutput != null) {
                try {
                    foutput.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 获取app目录
     */
    public static String getAppDirPath() {
        return getStorageRoot() + appFolder;
    }

    /**
     * 获取app目录
     */
    public static File getAppDir() {
        File dir = new File(getAppDirPath());
        if (dir.exists()) {
            return dir;
        }
        // The mkdirs result is not checked, so the returned directory may still not exist.
        dir.mkdirs();
        return dir;
    }

    /**
     * 获取url中的文件名
     */
    public static String getFileName(String url) {
        return FileUtils.getFileName(url);
    }

    /**
     * 获取app目录下的文件路径
     */
    public static String getSavePath(String feetName) {
        // File.getPath drops the trailing slash of getAppDirPath, which is why one is added back
        // before the name.
        return getAppDir().getPath() + "/" + feetName;
    }

    /*
     * 获取缓存根目录
     */
    public static String getStorageRoot() {
        String path = null;
        String methodType = Environment.MEDIA_MOUNTED;
        // When external storage is not mounted, the app's internal files directory is used, so the
        // same name can resolve to either place.
        if (Environment.getExternalStorageState().equals(methodType)) {
            path = Environment.getExternalStorageDirectory().getPath();
        } else {
            File filesDir = MyApp.getAppContext().getFilesDir();
            path = filesDir.getPath();
        }
        return path;
    }

    /**
     * 从视频路径中获取指定时间的帧图片
     *
     * @param filePath  视频的绝对本地路径(由MediaStore.Video.Media.DATA可获得)
     * @param imgWidth  输出图片宽
     * @param imgHeight 输出图片高
     *
     * @return 如果该文件不是一个视频。则返回null
     */
    public static Bitmap getVideoBitmap(String filePath, long frameTime, int imgWidth, int imgHeight) {
        Bitmap bitmap = null;
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(filePath);
            // On API 27 and above, the frame is scaled while decoding, using the nearest sync
            // frame. Older versions take the full frame at frameTime, in microseconds, and then
            // shrink it with ThumbnailUtils, which recycles that full frame. Any failure leaves
            // null, and the retriever is released in every case.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                bitmap = media.getScaledFrameAtTime(frameTime, MediaMetadataRetriever.OPTION_CLOSEST_SYNC, imgWidth, imgHeight);
            } else {
                bitmap = media.getFrameAtTime(frameTime);
                bitmap = ThumbnailUtils.extractThumbnail(bitmap, imgWidth, imgHeight, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("fangzhi", "getVideoBitmap err : " + e.getMessage());
        } finally {
            try {
                media.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bitmap;

    }

    public static boolean isFileExist(String url) {
        // Checks the app folder for a file named after the last segment of the url, not for the
        // url itself.
        return FileUtils.isFileExists(getSavePath(getFileName(url)));
    }

    /**
     * 是否是Json文件
     */
    public static boolean isJsonFile(String jsonPath) {
        return (jsonPath != null && (jsonPath.endsWith(".json")));
    }

    /**
     * 是否是MP4文件
     */
    public static boolean isMp4File(String url) {
        // Suffix checks are case-sensitive apart from the two mp4 spellings listed, so ".Mp4" or
        // ".JSON" do not match.
        return (url != null && (url.endsWith(".mp4") || url.endsWith(".MP4")));
    }

}

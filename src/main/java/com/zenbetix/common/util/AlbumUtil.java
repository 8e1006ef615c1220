/*
 * Writes bitmaps to files and registers image and video files with the MediaStore. Each insert
 * method returns at once on a null or empty path. Otherwise it builds shared ContentValues (file
 * name, dates, absolute path, size), adds width, height and duration only when they are positive,
 * and guesses the MIME type from the extension. It then inserts the row and also broadcasts a
 * media-scanner intent for the same file. The short overloads pass zeros, so the current time is
 * used and the size columns are left out.
 */
package com.zenbetix.common.util;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class AlbumUtil {

    public static void notifyScanDcim(Context context, String file) {
        scanFile(context, file);
    }

    public static void insertVideoToMediaStore(Context context, String file) {
        insertVideoToMediaStore(context, file, 0, 0, 0, 0);
    }

    public static void insertImageToMediaStore(Context context, String file) {
        insertImageToMediaStore(context, file, 0, 0, 0);
    }

    /**
     * name is the full target path; the bitmap is compressed at quality 100. The result is
     * compress's return value, or false when the file cannot be opened; the stream is always
     * closed in finally.
     */
    public static boolean saveBitmap(Bitmap bitmap, String name, Bitmap.CompressFormat format) {
        OutputStream stream = null;
        File f = new File(name);
        boolean result = false;
        try {
            stream = new BufferedOutputStream(new FileOutputStream(f));
            result = bitmap.compress(format, 100, stream);
        } catch (IOException e2) {
            e2.printStackTrace();
        } finally {
            if (stream != null)
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
        return result;
    }

    public static void scanFile(Context context, String file) {
        // TextUtils.isEmpty treats null and "" alike, so neither sends a broadcast.
        if (!checkFile(file)) {
            return;
        }
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanIntent.setData(Uri.fromFile(new File(file)));
        context.sendBroadcast(scanIntent);
    }


    private static ContentValues initCommonContentValues(String file, long time) {
        ContentValues values = new ContentValues();
        File f = new File(file);

        // Callers pass a time already in milliseconds; the added and modified dates are stored in
        // seconds, e.g. 1500000 ms becomes 1500.
        long dateSeconds = getTimeWrap(time) / 1000;

        values.put(MediaStore.MediaColumns.TITLE, f.getName());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, f.getName());
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, dateSeconds);
        values.put(MediaStore.MediaColumns.DATE_ADDED, dateSeconds);
        values.put(MediaStore.MediaColumns.DATA, f.getAbsolutePath());
        // File.length returns 0 for a file that does not exist.
        values.put(MediaStore.MediaColumns.SIZE, f.length());
        return values;
    }

    public static void insertImageToMediaStore(Context context, String file, long time, int width, int height) {
        if (!checkFile(file)) {
            return;
        }
        // Despite its name this value is in milliseconds, and it is stored that way in DATE_TAKEN.
        long dateSeconds = getTimeWrap(time);
        ContentValues values = initCommonContentValues(file, dateSeconds);
        values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, dateSeconds);
        values.put(MediaStore.Images.ImageColumns.ORIENTATION, 0);
        values.put(MediaStore.Images.ImageColumns.ORIENTATION, 0);
        // Zero or negative leaves the column unset.
        if (width > 0) {
            values.put(MediaStore.Images.ImageColumns.WIDTH, width);
        }

        if (height > 0) {
            values.put(MediaStore.Images.ImageColumns.HEIGHT, height);
        }
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, getPhotoMimeType(file));
        // Uses the application context's resolver, not the caller's.
        context.getApplicationContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        notifyScanDcim(context, file);
    }

    public static void insertVideoToMediaStore(Context context, String file, long time, int width, int height, long duration) {
        if (!checkFile(file)) {
            return;
        }
        long dateSeconds = getTimeWrap(time);
        ContentValues values = initCommonContentValues(file, dateSeconds);
        values.put(MediaStore.MediaColumns.DATE_TAKEN, dateSeconds);

        if (duration > 0) {
            values.put(MediaStore.Video.VideoColumns.DURATION, duration);
        }
        if (width > 0) {
            values.put(MediaStore.Video.VideoColumns.WIDTH, width);
        }
        if (height > 0) {
            values.put(MediaStore.Images.ImageColumns.HEIGHT, height);
        }

        values.put(MediaStore.Video.VideoColumns.MIME_TYPE, getVideoMimeType(file));
        context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        notifyScanDcim(context, file);
    }

    private static boolean isSystemDcim(String file) {
        return file.toLowerCase().contains("dcim") || file.toLowerCase().contains("camera");
    }

    private static String getPhotoMimeType(String file) {
        // Matching is by lowercased suffix: "A.PNG" gives image/png, while an unmatched suffix
        // such as ".webp" falls back to image/jpeg.
        String mime = "image/jpeg";
        file = file.toLowerCase();
        if (file.endsWith("jpg") || file.endsWith("jpeg")) {
            mime = "image/jpeg";
        } else if (file.endsWith("png")) {
            mime = "image/png";
        } else if (file.endsWith("gif")) {
            mime = "image/gif";
        }
        return mime;
    }

    private static String getVideoMimeType(String file) {
        // An unmatched suffix such as ".mkv" falls back to video/mp4; ".3gp" gives video/3gpp.
        String mime = "video/mp4";
        file = file.toLowerCase();
        if (file.endsWith("mp4") || file.endsWith("mpeg4")) {
            mime = "video/mp4";
        } else if (file.endsWith("3gp")) {
            mime = "video/3gpp";
        }
        return mime;
    }

    private static long getTimeWrap(long time) {
        // Zero or negative means now, e.g. 0 becomes System.currentTimeMillis().
        return time <= 0 ? System.currentTimeMillis() : time;
    }

    private static boolean checkFile(String file) {
        return !TextUtils.isEmpty(file);
    }
}

/*
 * Registers a saved image or video with the system album by inserting a MediaStore row that points
 * at the file. The two insert methods fill the shared columns (absolute path, file name, MIME
 * type, date added in seconds), and the video method also fills size and duration. Both then go
 * through one helper that runs a media scan instead when the row cannot be made.
 */
package com.dramerix.toolbox.plugin.util;

import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * Makes saved images and videos show in the system album: an entry in MediaStore for the file, or a media scan.
 */
public class AlbumUtil {

    public static Uri insertImageToMediaStore(Context context, String path) {
        File file = new File(path);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        // The suffix check ignores case, so ".PNG" gives image/png. Every other name, ".webp"
        // included, is labelled image/jpeg.
        values.put(MediaStore.MediaColumns.MIME_TYPE, path.toLowerCase().endsWith(".png") ? "image/png" : "image/jpeg");
        values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
        return insert(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values, path);
    }

    public static Uri insertVideoToMediaStore(Context context, String path) {
        // The short form stamps the current time and stores 0 for width, height and duration.
        return insertVideoToMediaStore(context, path, System.currentTimeMillis(), 0, 0, 0L);
    }

    public static Uri insertVideoToMediaStore(Context context, String path, long createTime, int width, int height, long duration) {
        File file = new File(path);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
        // createTime is in milliseconds and is divided down to seconds. For example, 1700000000123
        // is stored as 1700000000.
        values.put(MediaStore.MediaColumns.DATE_ADDED, createTime / 1000);
        values.put(MediaStore.MediaColumns.WIDTH, width);
        values.put(MediaStore.MediaColumns.HEIGHT, height);
        values.put(MediaStore.Video.VideoColumns.DURATION, duration);
        return insert(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values, path);
    }

    public static void scanFile(Context context, String path) {
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null, null);
    }

    /**
     * Falls back to a media scan when MediaStore refuses the entry.
     */
    private static Uri insert(Context context, Uri table, ContentValues values, String path) {
        Uri uri = null;
        try {
            // An exception here is swallowed and treated like a null result.
            uri = context.getContentResolver().insert(table, values);
        } catch (Exception ignored) {
        }
        // On failure the caller still gets null back, even though a scan of the path has been
        // started.
        if (uri == null) {
            scanFile(context, path);
        }
        return uri;
    }
}

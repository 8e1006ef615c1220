package com.bridatix.common.util;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import okhttp3.ResponseBody;

/**
 * Files of the video editor and the recorder: bundled assets copied to the cache, downloads and
 * saved edits written and read, kinds of media told apart, results put into the gallery.
 */
public class FileUtil {

    private static String ext(String path) {
        if (path == null) {
            return "";
        }
        int dot = path.lastIndexOf('.');
        return dot >= 0 ? path.substring(dot + 1).toLowerCase(Locale.ROOT) : "";
    }

    private static File mkdirs(File dir) {
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private static void copy(InputStream in, File dst) throws IOException {
        mkdirs(dst.getParentFile());
        try (InputStream is = in; OutputStream os = new FileOutputStream(dst)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = is.read(buf)) != -1) {
                os.write(buf, 0, n);
            }
        }
    }

    /** The app's cache folder for bundled material, plus sub (e.g. "/music"); created. */
    public static String getAssetsCachePath(Context context, String sub) {
        File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        return mkdirs(new File(base.getPath() + sub)).getPath();
    }

    /** The folder where edits (drafts) keep their files; created. */
    public static String getVideoCachePath(Context context) {
        return getAssetsCachePath(context, "/video_cache");
    }

    /**
     * Copies assets/dir/name into the cache folder (once; a copy already there is kept) and returns
     * its path; "" when the asset can't be read.
     */
    public static String copyAssets(Context context, String dir, String name) {
        File dst = new File(getAssetsCachePath(context, "/" + dir), name);
        if (dst.isFile() && dst.length() > 0) {
            return dst.getPath();
        }
        try {
            copy(context.getAssets().open(dir + "/" + name), dst);
            return dst.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            dst.delete();
            return "";
        }
    }

    /** As copyAssets(context, dir, name) for an asset at the root of assets/. */
    public static String copyAssets(Context context, String name) {
        File dst = new File(getAssetsCachePath(context, ""), name);
        if (dst.isFile() && dst.length() > 0) {
            return dst.getPath();
        }
        try {
            copy(context.getAssets().open(name), dst);
            return dst.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            dst.delete();
            return "";
        }
    }

    public static boolean fileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static boolean fileExist(String path) {
        return fileExists(path);
    }

    /** True when the file is there (callers check a picked file before using it). */
    public static boolean dirIfNotExist(String path) {
        return fileExists(path);
    }

    public static boolean isVideo(String path) {
        String e = ext(path);
        return "mp4".equals(e) || "mov".equals(e) || "3gp".equals(e) || "mkv".equals(e) || "avi".equals(e)
                || "flv".equals(e) || "webm".equals(e) || "m4v".equals(e);
    }

    public static boolean isImage(String path) {
        String e = ext(path);
        return "jpg".equals(e) || "jpeg".equals(e) || "png".equals(e) || "webp".equals(e) || "gif".equals(e)
                || "bmp".equals(e);
    }

    /** An audio file the editor can mix in. */
    public static boolean supportAudioFormat(String path) {
        String e = ext(path);
        return "mp3".equals(e) || "aac".equals(e) || "m4a".equals(e) || "wav".equals(e) || "flac".equals(e)
                || "ogg".equals(e);
    }

    /** The editor's text as it keeps it; null reads as "". */
    public static String stringTranscode(String text) {
        return text == null ? "" : text;
    }

    /** A colour as "#AARRGGBB". */
    public static String toHexEncoding(int color) {
        return String.format("#%08X", color);
    }

    public static String readFile(String path) {
        try (InputStream in = new FileInputStream(path)) {
            byte[] data = new byte[(int) new File(path).length()];
            int off = 0;
            int n;
            while (off < data.length && (n = in.read(data, off, data.length - off)) != -1) {
                off += n;
            }
            return new String(data, 0, off, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static boolean writeFile(String path, String content) {
        File file = new File(path);
        mkdirs(file.getParentFile());
        try (OutputStream os = new FileOutputStream(file)) {
            os.write((content == null ? "" : content).getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Writes json to dir/name and returns the file; null when it can't be written. */
    public static File saveJson(String dir, String name, String json) {
        File file = new File(mkdirs(new File(dir)), name);
        return writeFile(file.getPath(), json) ? file : null;
    }

    /** Writes a download's body to dir/name and returns the file; null when it fails. */
    public static File saveFile(ResponseBody body, String dir, String name) {
        File file = new File(mkdirs(new File(dir)), name);
        try {
            copy(body.byteStream(), file);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            body.close();
        }
    }

    public static boolean deleteFile(String path) {
        return !TextUtils.isEmpty(path) && new File(path).delete();
    }

    /** Deletes what the folder holds, and the folder too when deleteSelf. */
    public static void deleteDir(String path, boolean deleteSelf) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File dir = new File(path);
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteDir(child.getPath(), true);
                } else {
                    child.delete();
                }
            }
        }
        if (deleteSelf) {
            dir.delete();
        }
    }

    /** A transparent bitmap of that size. */
    public static Bitmap getAlphaBitmap(int width, int height) {
        return Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
    }

    /** The gallery's thumbnail of the video with that MediaStore id; null when there is none. */
    @SuppressWarnings("deprecation")
    public static Bitmap getVideoThumbnail(Context context, long id) {
        return MediaStore.Video.Thumbnails.getThumbnail(context.getContentResolver(), id,
                MediaStore.Video.Thumbnails.MINI_KIND, null);
    }

    /** Writes bitmap as dir/name.jpg and returns its path; "" when it can't be written. */
    public static String saveBitmapToDir(Bitmap bitmap, String dir, String name) {
        File file = new File(mkdirs(new File(dir)), name + ".jpg");
        try (OutputStream os = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
            return file.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /** Adds the picture to the gallery (Pictures); false when it can't. */
    public static boolean saveBitmapToAlbum(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return false;
        }
        try (OutputStream os = context.getContentResolver().openOutputStream(uri)) {
            return os != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 95, os);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Adds the video file to the gallery (Movies); false when it can't. */
    public static boolean saveVideoToAlbum(Context context, String path) {
        if (!fileExists(path)) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, new File(path).getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES);
        Uri uri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return false;
        }
        try (OutputStream os = context.getContentResolver().openOutputStream(uri)) {
            if (os == null) {
                return false;
            }
            try (InputStream in = new FileInputStream(path)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    os.write(buf, 0, n);
                }
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}

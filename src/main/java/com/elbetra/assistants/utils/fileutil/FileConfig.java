package com.elbetra.assistants.utils.fileutil;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.ui.live.model.LiveModel;
import com.elbetra.assistants.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Where the app keeps its files, and the file helpers that go with it.
 * <p>
 * Two roots: the app's own folder (getRootDir: external files dir of the app, or its internal files
 * dir when there is no external storage), used for materials, downloads and caches; and the shared
 * folder "lmzs" on the device storage (getSdRootDir), for what the user takes away: shot videos,
 * shared zip packs, records. Each DIR_ name is a sub-folder, created when a path in it is asked for.
 */
public class FileConfig {
    public static final String DIR_LM = "lm";
    public static final String DIR_TEMP = "temp";
    public static final String DIR_CONTROL = "control";
    public static final String DIR_SHOOT = "shoot";
    public static final String DIR_MUSIC = "music";
    public static final String DIR_LYRIC = "lyric";
    public static final String DIR_SVG = "svg";
    public static final String DIR_MODULE = "module";
    public static final String DIR_WIDGET = "widget";
    public static final String DIR_FONT = "font";
    public static final String DIR_FONT_BG = "font_bg";
    public static final String DIR_FILTER = "filter";
    public static final String DIR_MAKEUP = "makeup";
    public static final String DIR_STICKER = "sticker";
    public static final String DIR_BG = "bg";
    public static final String DIR_BACKUP = "backup";
    public static final String DIR_SPORT = "sport";
    public static final String DIR_PHANTOM = "phantom";
    public static final String DIR_COLOR = "color";
    public static final String DIR_SHARE = "share";
    public static final String DIR_WEB = "web";
    public static final String DIR_RECORD = "record";
    public static final String DIR_APK = "apk";

    /** Name of the shared folder on the device storage. */
    private static final String SD_ROOT_NAME = "lmzs";

    private static Context context() {
        return MyApp.getContext();
    }

    private static File mkdirs(File dir) {
        if (!dir.exists() && !dir.mkdirs()) {
            LogUtils.e("FileConfig mkdirs failed " + dir);
        }
        return dir;
    }

    // ---- roots and folders ----

    /** The app's own folder. */
    public static String getRootDir() {
        File dir = context().getExternalFilesDir(null);
        if (dir == null) {
            dir = context().getFilesDir();
        }
        return mkdirs(dir).getPath();
    }

    /** The shared "lmzs" folder on the device storage. */
    public static String getSdRootDir() {
        return getSdFileDir().getPath();
    }

    public static File getSdFileDir() {
        return mkdirs(new File(Environment.getExternalStorageDirectory(), SD_ROOT_NAME));
    }

    public static File getCacheFileDir() {
        File dir = context().getExternalCacheDir();
        if (dir == null) {
            dir = context().getCacheDir();
        }
        return mkdirs(dir);
    }

    /** A folder under the app's own folder (dir may hold sub-folders: "module/x"), created. */
    public static File getFileDir(String dir) {
        return mkdirs(new File(getRootDir(), dir));
    }

    /** A file in a folder of the app's own folder; the folder is created, the file is not. */
    public static File createFile(String dir, String name) {
        return new File(getFileDir(dir), name);
    }

    public static String createFilePath(String dir, String name) {
        return createFile(dir, name).getPath();
    }

    /** A folder under the shared folder, created. */
    public static File createSdDirFile(String dir) {
        return mkdirs(new File(getSdFileDir(), dir));
    }

    /** A file in a folder of the shared folder; the folder is created, the file is not. */
    public static File createSdFile(String dir, String name) {
        return new File(createSdDirFile(dir), name);
    }

    public static String createSdFilePath(String dir, String name) {
        return createSdFile(dir, name).getPath();
    }

    /** A name from the current time, e.g. "20260306095600". */
    public static String getDateName() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
    }

    // ---- names and kinds ----

    public static boolean isFileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).isFile();
    }

    /** The last part of a path or URL, without its query: ".../a/b.png?x=1" gives "b.png". */
    public static String getFileName(String url) {
        if (url == null) {
            return "";
        }
        String name = url;
        int q = name.indexOf('?');
        if (q >= 0) {
            name = name.substring(0, q);
        }
        int slash = name.lastIndexOf('/');
        return slash >= 0 ? name.substring(slash + 1) : name;
    }

    /** The extension of a path or URL in lower case, without the dot ("png"); "" when none. */
    public static String getFileFormat1(String url) {
        String name = getFileName(url);
        int dot = name.lastIndexOf('.');
        return dot >= 0 ? name.substring(dot + 1).toLowerCase(Locale.ROOT) : "";
    }

    public static boolean isHttp(String path) {
        return path != null && (path.startsWith("http://") || path.startsWith("https://"));
    }

    public static boolean isGIF(String path) {
        return "gif".equals(getFileFormat1(path));
    }

    public static boolean isSVGA(String path) {
        return "svga".equals(getFileFormat1(path));
    }

    public static boolean isMp4(String path) {
        return "mp4".equals(getFileFormat1(path));
    }

    public static boolean isMov(String path) {
        return "mov".equals(getFileFormat1(path));
    }

    /** A video by its extension. */
    public static boolean isVideo(String path) {
        String f = getFileFormat1(path);
        return "mp4".equals(f) || "mov".equals(f) || "3gp".equals(f) || "mkv".equals(f)
                || "avi".equals(f) || "flv".equals(f) || "webm".equals(f) || "m4v".equals(f);
    }

    /** A video by its extension, or by the content when the name says nothing. */
    public static boolean isVideo1(String path) {
        if (isVideo(path)) {
            return true;
        }
        if (!isFileExists(path) || !TextUtils.isEmpty(getFileFormat1(path))) {
            return false;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return "yes".equals(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO));
        } catch (Exception e) {
            return false;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * True when the video can't be used in the live room: it can't be read, or its displayed size
     * (rotation applied) is beyond LiveModel.MAX_RES_WIDTH x MAX_RES_HEIGHT.
     */
    public static boolean checkSupporMaxVideoWH(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            int width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            if ("90".equals(rotation) || "270".equals(rotation)) {
                int t = width;
                width = height;
                height = t;
            }
            if (width > LiveModel.MAX_RES_WIDTH || height > LiveModel.MAX_RES_HEIGHT) {
                LiveModel.showToast("当前视频资源尺寸过大 " + width + ":" + height);
                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    // ---- sizes ----

    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    private static int unitIndex(double size) {
        int i = 0;
        while (size >= 1024 && i < UNITS.length - 1) {
            size /= 1024;
            i++;
        }
        return i;
    }

    /** The number part of getSize: 1536 bytes gives "1.50". */
    public static String getSize1(long bytes) {
        double size = Math.max(bytes, 0);
        int i = unitIndex(size);
        return String.format(Locale.ROOT, "%.2f", size / Math.pow(1024, i));
    }

    /** The unit part of getSize: 1536 bytes gives "KB". */
    public static String getSize2(long bytes) {
        return UNITS[unitIndex(Math.max(bytes, 0))];
    }

    /** A byte count for people: 1536 gives "1.50KB". */
    public static String getSize(long bytes) {
        return getSize1(bytes) + getSize2(bytes);
    }

    /** A size given in kilobytes, for people: 1536 gives "1.50MB"; negative sizes keep their sign. */
    public static String getSize3(long kb) {
        String sign = kb < 0 ? "-" : "";
        return sign + getSize(Math.abs(kb) * 1024);
    }

    // ---- copying ----

    private static long copy(InputStream in, File dst) throws IOException {
        mkdirs(dst.getParentFile());
        long total = 0;
        try (InputStream is = in; OutputStream os = new FileOutputStream(dst)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = is.read(buf)) != -1) {
                os.write(buf, 0, n);
                total += n;
            }
        }
        return total;
    }

    /** The display name of a content URI, or its last path part; "" when it can't be read. */
    public static String getFileNameFromUri(Uri uri) {
        if (uri == null) {
            return "";
        }
        if ("content".equals(uri.getScheme())) {
            try (Cursor c = context().getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (c != null && c.moveToFirst()) {
                    String name = c.getString(0);
                    if (!TextUtils.isEmpty(name)) {
                        return name;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String last = uri.getLastPathSegment();
        return last == null ? "" : getFileName(last);
    }

    /** Copies a picked document into a folder of the app's own folder, under its own name. */
    public static File copyUri(Uri uri, String dir) {
        return copyUri(uri, dir, getFileNameFromUri(uri));
    }

    /** Copies a picked document into a folder of the app's own folder; null when it can't be read. */
    public static File copyUri(Uri uri, String dir, String name) {
        if (uri == null) {
            return null;
        }
        if (TextUtils.isEmpty(name)) {
            name = getDateName();
        }
        File dst = createFile(dir, new File(name).getName());
        try {
            InputStream in = context().getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            copy(in, dst);
            return dst;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Copies an asset to destPath (overwriting it); false when the asset can't be read. */
    public static boolean copyAssetsDataToFile(String assetName, String destPath) {
        try {
            copy(context().getAssets().open(assetName), new File(destPath));
            return true;
        } catch (IOException e) {
            LogUtils.e("copyAssetsDataToFile " + assetName + " : " + e.getMessage());
            return false;
        }
    }

    /** The text of a raw resource; "" when it can't be read. */
    public static String getRawToString(int rawId) {
        try (InputStream in = context().getResources().openRawResource(rawId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static boolean byte2File(byte[] data, String path) {
        if (data == null || path == null) {
            return false;
        }
        File file = new File(path);
        mkdirs(file.getParentFile());
        try (OutputStream os = new FileOutputStream(file)) {
            os.write(data);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    // ---- pictures ----

    /** JPEG bytes of a bitmap (quality 90). */
    public static byte[] bitmap2byte(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** Writes a bitmap to path: PNG when the name ends in .png, otherwise JPEG. */
    public static boolean saveBitmap(String path, Bitmap bitmap) {
        if (bitmap == null || path == null) {
            return false;
        }
        File file = new File(path);
        mkdirs(file.getParentFile());
        Bitmap.CompressFormat format = path.toLowerCase(Locale.ROOT).endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (OutputStream os = new FileOutputStream(file)) {
            return bitmap.compress(format, 90, os);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** A frame of the video (its first), scaled to fit reqWidth x reqHeight; null when it can't be read. */
    public static Bitmap getVideoBitmap(String path, int reqWidth, int reqHeight) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            Bitmap frame = retriever.getFrameAtTime(0);
            if (frame == null) {
                return null;
            }
            float scale = Math.min(reqWidth * 1f / frame.getWidth(), reqHeight * 1f / frame.getHeight());
            if (scale >= 1f || scale <= 0f) {
                return frame;
            }
            return Bitmap.createScaledBitmap(frame, Math.max(1, (int) (frame.getWidth() * scale)),
                    Math.max(1, (int) (frame.getHeight() * scale)), true);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Writes a thumbnail (at most 400 px wide) of the image or video at srcPath to thumPath; false
     * when the source can't be read.
     */
    public static boolean getFileThum(String srcPath, String thumPath) {
        Bitmap bitmap;
        if (isVideo1(srcPath)) {
            bitmap = getVideoBitmap(srcPath, 400, 800);
        } else {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(srcPath, o);
            int sample = 1;
            while ((o.outWidth + sample - 1) / sample > 400) {
                sample *= 2;
            }
            o = new BitmapFactory.Options();
            o.inSampleSize = sample;
            bitmap = BitmapFactory.decodeFile(srcPath, o);
        }
        return bitmap != null && saveBitmap(thumPath, bitmap);
    }

    /**
     * Scales an image down to 1080 px wide (height = 1080 / ratio, ratio = width / height) and
     * writes it as JPEG into DIR_TEMP; returns the source file when it can't be decoded.
     */
    public static File compressImageFile(String path, float ratio) {
        File src = new File(path);
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null || ratio <= 0) {
            return src;
        }
        int width = 1080;
        int height = Math.max(1, Math.round(width / ratio));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        File dst = createFile(DIR_TEMP, "compress-" + System.currentTimeMillis() + ".jpg");
        try (OutputStream os = new FileOutputStream(dst)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, 90, os);
            return dst;
        } catch (IOException e) {
            e.printStackTrace();
            return src;
        }
    }

    /** Adds a picture file to the phone's gallery (Pictures). */
    public static Uri insertImageToMediaStore(String path) {
        return insertToMediaStore(path, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                isFileExists(path) && path.toLowerCase(Locale.ROOT).endsWith(".png") ? "image/png" : "image/jpeg",
                Environment.DIRECTORY_PICTURES);
    }

    /** Adds a video file to the phone's gallery (Movies). */
    public static Uri insertVideoToMediaStore(String path) {
        return insertToMediaStore(path, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/mp4",
                Environment.DIRECTORY_MOVIES);
    }

    private static Uri insertToMediaStore(String path, Uri collection, String mime, String relativeDir) {
        if (!isFileExists(path)) {
            return null;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, getFileName(path));
        values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativeDir + "/" + SD_ROOT_NAME);
        try {
            Uri uri = context().getContentResolver().insert(collection, values);
            if (uri == null) {
                return null;
            }
            try (OutputStream os = context().getContentResolver().openOutputStream(uri);
                 InputStream in = new java.io.FileInputStream(path)) {
                if (os == null) {
                    return null;
                }
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    os.write(buf, 0, n);
                }
            }
            return uri;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}

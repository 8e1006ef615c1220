/*
 * Shared base for zipping and unzipping app content into encrypted archives, one subclass per
 * content type. Subclasses supply the folder and archive name, and the config path and key are
 * derived from these. Local files are copied into the temp folder under fresh names and referenced
 * as "file/<name>" entries, with thumbnails generated alongside when asked. mFilePaths remembers
 * each copy, so a given source is copied only once per instance. Start, progress and end
 * notifications are posted through MyApp.pHandler to whichever of the zip and unzip listeners is
 * set.
 */
package com.elbetra.assistants.ui.live.model;

import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.fileutil.FileConfig;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.CompressionLevel;
import net.lingala.zip4j.model.enums.CompressionMethod;
import net.lingala.zip4j.model.enums.EncryptionMethod;

public abstract class ZipModel {
    /**
     * backup
     */
    public static final String TYPE_BACKUP = "lmzs-backup";

    /**
     * 魔板
     */
    public static final String TYPE_MODULE = "lmzs-module";

    public static final String TYPE_PHANTOM = "lmzs-shadow";

    /**
     * 背景
     */
    public static final String TYPE_BG = "lmzs-bg";

    public static final String TYPE_SPORT = "lmzs-sport";

    /**
     * 音频
     */
    public static final String TYPE_MUSIC = "lmzs-music";

    /**
     * 颜色
     */
    public static final String TYPE_COLOR = "lmzs-color";

    /**
     * 矢量
     */
    public static final String TYPE_SVG = "lmzs-svg";

    public static final String TYPE_GJ = "lmzs-gj";


    public static final String CONFIG_NAME = "zip_version.json";
    public static final String CONFIG_NAME1 = "zip_version";


    /**
     * zip文件固定key值
     */
    protected static final String ZIP_KEY1 = "<ZIP_KEY1>";

    /**
     * zip文件key值
     */
    protected static final String ZIP_KEY2 = "<ZIP_KEY2>";

    /**
     * Either listener may be null; each notification goes to every one that is set.
     */
    protected IZipCallBack onZipCallBack, onUnZipCallBack;//回调函数

    /**
     * Maps a source path to its copy in the temp folder so later lookups reuse that copy;
     * generated thumbnails are stored mapped to themselves.
     */
    protected final Map<String, String> mFilePaths = new HashMap<>();
    protected final Set<String> mTempPaths = new HashSet<>();
    /**
     * 是否是分享
     */
    protected final AtomicBoolean isShare = new AtomicBoolean();
    /**
     * 是否正在打包
     */
    protected final AtomicBoolean isZip = new AtomicBoolean();

    protected final int moduleWidth = 1080;
    protected final int moduleHeight = 1920;
    protected float screenWidth;
    protected float screenHeight;

    protected long totalLength = 0;


    /**
     * Builds a new instance on every call, so callers can change it freely. Uses DEFLATE at normal
     * level with standard zip encryption, so the password must be given to the zip4j ZipFile that
     * uses these parameters.
     */
    public ZipParameters getZipParameters() {

        ZipParameters zipParameters = new ZipParameters();
        zipParameters.setCompressionMethod(CompressionMethod.DEFLATE);
        zipParameters.setCompressionLevel(CompressionLevel.NORMAL);
        zipParameters.setEncryptFiles(true);
        zipParameters.setEncryptionMethod(EncryptionMethod.ZIP_STANDARD);

        return zipParameters;
    }


    /**
     * 获取 配置 文件路径
     *
     * @return 配置 文件路径
     */
    protected String getConfigPath() {
        // Resolved inside the subclass folder, so each content type keeps its own
        // zip_version.json.
        return FileConfig.createSdFilePath(getDir(), CONFIG_NAME);
    }


    /**
     * Returns the archive entry path for a local file. Empty and http paths come back unchanged,
     * while a missing file, a failed copy or any exception gives "". Otherwise the file is copied
     * once into the temp folder under a UUID name that keeps its extension, e.g. /sdcard/a/pic.jpg
     * becomes file/<uuid>.jpg. Later calls with the same path return that same name; a name
     * without a dot gets no suffix.
     */
    protected String getZipChildFilePath(String path) {

        try {
            if (TextUtils.isEmpty(path) || path.startsWith("http")) {
                return path;
            }
            File file = new File(path);
            if (!file.exists()) return "";
            String name = file.getName();
            String shareFilePath = mFilePaths.get(path);
            if (shareFilePath != null && !shareFilePath.isEmpty()) {
                File file1 = new File(shareFilePath);
                return "file/" + file1.getName();
            }

            int last = name.lastIndexOf(".");
            String suffix = last >= 0 ? name.substring(last) : "";
            File file1 = FileConfig.createFile(FileConfig.DIR_TEMP, UUID.randomUUID().toString() + suffix);
            if (!FileUtils.copy(path, file1.getPath())) return "";
            mFilePaths.put(path, file1.getPath());
            return "file/" + file1.getName();
        } catch (Exception e) {
            LogUtils.e("getZipChildFilePath err: " + e.getMessage());
            return "";
        }


    }

    /**
     * Returns {copied file entry, thumbnail entry}, both null when the path is empty, http or
     * missing, or when an exception occurs. A cached copy keeps its name, and its thumbnail name
     * is its base name plus _thum.png. Otherwise the file is copied as T plus its extension, where
     * T is the current milliseconds, so T.mp4 pairs with T_thum.png.
     */
    protected String[] getZipChildFileAndThumPaths(String path) {

        String[] paths2 = new String[2];
        try {
            if (TextUtils.isEmpty(path) || path.startsWith("http")) {
                return paths2;
            }
            File file = new File(path);
            if (!file.exists()) return paths2;

            String share = mFilePaths.get(path);
            File file1;
            String shareThum;
            long currentTimeMillis = System.currentTimeMillis();
            shareThum = currentTimeMillis + "_thum" + ".png";
            if (share != null && !share.isEmpty()) {
                int last = share.lastIndexOf(".");
                int lastLine = share.lastIndexOf("/") + 1;
                String shareThum2 = share.substring(lastLine, last);
                shareThum = shareThum2 + "_thum" + ".png";
                file1 = new File(share);
            } else {

                // A path with no dot makes substring throw, which the catch turns into the null
                // pair.
                int last = path.lastIndexOf(".");
                String suffix = path.substring(last);
                String shareFileName = currentTimeMillis + "" + suffix;
                file1 = FileConfig.createFile(FileConfig.DIR_TEMP, shareFileName);
                share = file1.getPath();
                FileUtils.copy(path, file1.getPath());
                mFilePaths.put(path, file1.getPath());
            }
            String shareFileName = file1.getName();

            File shareThumFile = FileConfig.createFile(FileConfig.DIR_TEMP, shareThum);
            // The thumbnail is generated only when it is missing or empty, so repeated calls for a
            // cached copy reuse the earlier thumbnail.
            if (!shareThumFile.exists() || shareThumFile.length() == 0) {
                FileConfig.getFileThum(share, shareThumFile.getPath());
                mFilePaths.put(shareThumFile.getPath(), shareThumFile.getPath());
            }
            paths2[0] = "file/" + shareFileName;
            paths2[1] = "file/" + shareThum;
            return paths2;
        } catch (Exception e) {
            LogUtils.e("getZipChildFilePath err: " + e.getMessage());
            return paths2;
        }

    }

    /**
     * 开始回调
     */
    protected void onStart() {
        // Events are posted rather than called directly, so listeners run on MyApp.pHandler's
        // thread in the order the events were posted.
        MyApp.pHandler.post(() -> {
            if (onZipCallBack != null)
                onZipCallBack.onStart();
            if (onUnZipCallBack != null)
                onUnZipCallBack.onStart();
        });

    }

    /**
     * 结束回调
     *
     * @param isSuccess 是否成功
     * @param msg       提示语
     */
    protected void onEnd(boolean isSuccess, String msg, String path) {
        MyApp.pHandler.post(() -> {
            if (onZipCallBack != null)
                onZipCallBack.onEnd(isSuccess, msg, path);
            if (onUnZipCallBack != null)
                onUnZipCallBack.onEnd(isSuccess, msg, path);
        });
    }

    /**
     * 进度回调
     *
     * @param prog 进度
     */
    protected void onProgress(int prog) {
        MyApp.pHandler.post(() -> {
            if (onZipCallBack != null)
                onZipCallBack.onProgress(prog);
            if (onUnZipCallBack != null)
                onUnZipCallBack.onProgress(prog);
        });

    }

    /**
     * 获取相应的文件夹路径
     *
     * @return 文件夹路径
     */
    protected abstract String getDir();

    /**
     * Also forms the prefix of getKey, so each subclass's archive name yields a distinct key.
     */
    protected abstract String getZipName();


    protected String getKey() {
        return getZipName() + "-<ZIP_KEY_SUFFIX>";
    }

}

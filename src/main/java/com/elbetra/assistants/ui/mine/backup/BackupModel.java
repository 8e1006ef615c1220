/*
 * Backs up the app's database rows, the local media files they reference and the preferences file
 * into one password-protected zip, and restores them. Backup runs on the I/O pool:
 * checkFileAndAddConfig reads each table it covers, rescales on-screen geometry from this screen
 * to a 1080x1920 module space, and writes the rows as a JSON config. It also collects the file
 * paths into mFilePaths. Those files are zipped into a temp archive, each entry's comment keeping
 * its source path, and the archive is copied to the final path. onUnZip reverses this: it extracts
 * entries back to their recorded paths, reads the config and checks the owning phone. It then
 * re-inserts the rows, scaled to the current screen, inside one database transaction. Progress and
 * results go through IBackupCallBack, and the cancel methods clear the callback fields so a
 * running task skips its later callbacks.
 */
package com.elbetra.assistants.ui.mine.backup;

import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.model.bean.UserInfo;
import com.elbetra.assistants.model.sq.SQLiteModel;
import com.elbetra.assistants.model.sq.enity.AnchorTextEntity;
import com.elbetra.assistants.model.sq.enity.BgBindLayerEntity;
import com.elbetra.assistants.model.sq.enity.BgEntity;
import com.elbetra.assistants.model.sq.enity.ColorEntity;
import com.elbetra.assistants.model.sq.enity.ColorLinkBgEntity;
import com.elbetra.assistants.model.sq.enity.LayerAnimEntity;
import com.elbetra.assistants.model.sq.enity.LayerEntity;
import com.elbetra.assistants.model.sq.enity.PhantomEntity;
import com.elbetra.assistants.model.sq.enity.PhantomLinkBgEntity;
import com.elbetra.assistants.model.sq.enity.ProductEntity;
import com.elbetra.assistants.model.sq.enity.PrompterEntity;
import com.elbetra.assistants.model.sq.enity.RemoteDeviceEntity;
import com.elbetra.assistants.model.sq.enity.ShootBgEntity;
import com.elbetra.assistants.model.sq.enity.SportEntity;
import com.elbetra.assistants.model.sq.enity.SportLinkBgEntity;
import com.elbetra.assistants.model.sq.enity.TextEntity;
import com.elbetra.assistants.utils.DateUtils;
import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.fileutil.FileConfig;
import com.elbetra.assistants.utils.sp.SpUtils;
import com.zenbetix.netty.chat.JsonUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.io.inputstream.ZipInputStream;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.CompressionLevel;
import net.lingala.zip4j.model.enums.CompressionMethod;
import net.lingala.zip4j.model.enums.EncryptionMethod;

/**
 * An instance holds the screen-to-module scale factors computed once in the constructor, the
 * shared set of collected file paths and the two callback fields; the path helpers are static.
 */
public class BackupModel {

    /**
     * Both the entry name of the JSON config inside the archive and the file name it is written to
     * in the backup folder.
     */
    public static final String BACKUP_CONFIG_NAME = "back_up_config.json";
    private static final int BUFFER_LEN = 8192;
    public static final String START = "start";
    public static final String COMPLETE = "complete";
    /**
     * Common-preferences key holding the millisecond time written when a backup finishes without
     * error; getBackupTime reads it back.
     */
    public static final String BACKUP_TIME = "backup_time";
    public static final String BACKUP_LAST_IP = "backup_last_ip";

    /**
     * Password given to ZipFile both when writing the archive and when reading it, so both sides
     * depend on the same characters.
     */
    public char[] ZIP_KEY = "BACKUP_ZIP_PASSWORD".toCharArray();

    /**
     * Fixed module space that backups are stored in; the fields below get initial values here, but
     * the constructor overwrites them from the current screen.
     */
    private final int moduleWidth = 1080;
    private final int moduleHeight = 1920;
    private float moduleRatio = 0.5625f;
    private float screenWidth = MyApp.sScreenWidth;
    private float screenHeight = MyApp.sScreenHeight;
    private float screenRatio = 0.5625f;

    /**
     * fullWidth and fullHeight give the module aspect stretched to the full screen height; the
     * width can exceed the screen, and diffWidth is half of that overflow.
     */
    private float fullWidth = screenWidth;
    private float fullHeight = screenHeight;

    private float scaleAddRatio = 0.5625f;
    private float scaleReduceRatio = 0.5625f;
    private float diffWidth = 0f;

    /**
     * Derives the scale pair from screen height alone. On a 1080x2400 screen: moduleRatio 0.5625,
     * fullHeight 2400, fullWidth 1350, diffWidth (1350 - 1080) / 2 = 135, scaleReduceRatio 1920 /
     * 2400 = 0.8 and scaleAddRatio 1.25. A screen wider than 9:16 gives a negative diffWidth.
     */
    public BackupModel() {
        // The return value is discarded; the call is made only for what FileConfig.createSdDirFile
        // does with the backup folder.
        getBackupDirPath();
        moduleRatio = moduleWidth * 1.0f / moduleHeight;
        screenWidth = MyApp.sScreenWidth;
        screenHeight = MyApp.sScreenHeight;

        fullHeight = screenHeight;
        fullWidth = fullHeight * moduleRatio;

        diffWidth = (fullWidth - screenWidth) / 2;
        scaleReduceRatio = moduleHeight * 1.0f / fullHeight;
        scaleAddRatio = fullHeight * 1.0f / moduleHeight;
    }

    /**
     * Looks only at the final archive path, not at the temp archive.
     */
    public boolean checkBackupExists() {
        return FileConfig.isFileExists(getBackupPath());
    }

    /**
     * Shared by checkFile and checkFileAndAddConfig, which each clear it and then refill it.
     * Because it is a set, a file referenced by several rows is kept, and zipped, once.
     */
    private Set<String> mFilePaths = new HashSet<>();

    /**
     * Accepts a path only when it is non-empty, does not start with http and exists on disk. It
     * returns true for a path already in the set as well.
     */
    private boolean addPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        if (!TextUtils.isEmpty(path) && !path.startsWith("http")) {
            if (FileConfig.isFileExists(path)) {
                mFilePaths.add(path);
                return true;
            }
        }
        return false;
    }

    /**
     * Sums the lengths of the paths checkFile gathers. That collector covers fewer sources than a
     * real backup: it skips shoot backgrounds, text images, fonts and the config, so the total is
     * an estimate of the backup's input. It replaces mFilePaths, so it should not run while a
     * backup is zipping.
     */
    public long getFileSize() {
        checkFile();
        long size = 0;
        for (String path : mFilePaths) {
            File f = new File(path);
            size += f.length();
        }
        return size;
    }

    /**
     * Shared by backup and restore: onStart comes first, then onProgress with percent values, then
     * onEnd with the result and a message. onErr is raised only by restore when the backup belongs
     * to a different phone, and in that case onEnd is not called.
     */
    public static interface IBackupCallBack {
        void onStart();

        void onProgress(int progress);

        void onEnd(boolean result, String msg);

        void onErr();
    }

    /**
     * Cleared by onCancelBackup. The worker re-reads it before each callback, so a cancel silences
     * the rest of the run.
     */
    private IBackupCallBack onBackupCallBack;

    //备份
    public void onBackupData(IBackupCallBack callBack) {
        // A null callback returns before any work is scheduled.
        onBackupCallBack = callBack;

        if (onBackupCallBack == null) {
            return;
        }
        // All work runs on the shared I/O pool, so the caller returns at once.
        ThreadUtils.getIoPool().execute(new Runnable() {
            @Override
            public void run() {

                LogUtils.i("pre backup : ");

                if (onBackupCallBack != null) {
                    onBackupCallBack.onStart();
                }
                long time = System.currentTimeMillis();

                if (onBackupCallBack != null) {
                    onBackupCallBack.onProgress(1);
                }

                // Builds the config and the path set. A result of 0 means the config file could
                // not be written, and the run ends with a failure message before any zip is
                // created.
                long totalLength = checkFileAndAddConfig();
                if (totalLength == 0L) {
                    if (onBackupCallBack != null) {
                        onBackupCallBack.onEnd(false, "读取数据失败");
                    }
                    return;
                }

                //生成的ZipFile路径
                String backupPath = getBackupTempPath();
                // Any leftover temp archive is deleted so addFile starts a new zip instead of
                // adding entries to an old one.
                File srcFile = new File(backupPath);

                LogUtils.i("srcFile : " + srcFile.exists() + " , " + srcFile.getAbsolutePath());

                if (srcFile.exists()) {
                    srcFile.delete();
                }

                LogUtils.i("start backup file size : " + mFilePaths.size());
                LogUtils.i("start backup totalLength : " + totalLength);
                boolean isSuccess = true;
                String errMsg = "";
                // The archive is opened with ZIP_KEY; entries are encrypted as getZipParameters
                // specifies.
                ZipFile zipFile = new ZipFile(srcFile, ZIP_KEY);
                // Set to false in the finally block below, which is the only thing that ends the
                // progress poller's loop.
                AtomicBoolean isZip = new AtomicBoolean();
                isZip.set(true);
                int index = 1;
                try {
                    float oneProgress = mFilePaths.size();
                    ZipParameters zipParameters = getZipParameters();
                    //压缩期间按临时文件大小轮询进度
                    ThreadUtils.getIoPool().execute(() -> {
                        LogUtils.i("progress thread" + Thread.currentThread().toString());
                        // Polls every 500 ms and estimates the percent as temp-archive bytes over
                        // summed source bytes, raised to at least 1 and reported only when it
                        // rises. With 20 MB of sources and 5 MB written so far it reports 25.
                        // Compressed output is compared with uncompressed input, so the figure is
                        // an estimate.
                        int lastPro = 0;
                        while (isZip.get()) {
                            try {
                                long curLength = srcFile.length();
                                int pro = (int) (100 * curLength / totalLength);
                                if (onBackupCallBack != null) {
                                    if (pro < 1) {
                                        pro = 1;
                                    }
                                    if (lastPro < pro) {
                                        lastPro = pro;
                                        onBackupCallBack.onProgress(lastPro);
                                    }
                                }
                                Thread.sleep(500);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    });

                    // Each file goes through its own addFile call, so a failing entry is logged
                    // and skipped while the rest are still added. Exceptions other than
                    // ZipException reach the outer catch and fail the run.
                    for (String path : mFilePaths) {
                        try {
                            File file = new File(path);
                            // The running index prefix keeps entry names unique when two files
                            // share a name: two a.png files from different folders become 1a.png
                            // and 2a.png. The full source path goes into the entry comment, which
                            // restore uses as the destination.
                            zipParameters.setFileNameInZip(index + file.getName());
                            zipParameters.setFileComment(path);
                            zipFile.addFile(file, zipParameters);
                        } catch (ZipException e) {
                            e.printStackTrace();
                            LogUtils.e("onBackupData err file : " + path + " , " + e.getMessage());
                        }
                        index++;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    errMsg = e.getMessage();
                    isSuccess = false;
                    LogUtils.e("onBackupData err : " + e.getMessage());
                } finally {
                    // Cleared on failure as well, so the poller thread exits on every path.
                    isZip.set(false);
                    try {
                        zipFile.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                //回调结果
                IBackupCallBack backupCallBack = onBackupCallBack;
                if (backupCallBack != null) {
                    if (isSuccess) {

                        SpUtils.getCommSp().put(BACKUP_TIME, System.currentTimeMillis());

                        String newBackupPath = getBackupPath();
                        File newFile = new File(newBackupPath);

                        // The temp archive is copied, not moved, to the final path. Success now
                        // depends on the copy, and the temp file is deleted below either way.
                        boolean result = FileUtils.copy(srcFile, newFile);

                        LogUtils.i("backup_end copy : " + result + " , " + newFile.length());

                        isSuccess = result;
                        errMsg = result ? "" : "保存备份失败";
                    }

                    backupCallBack.onEnd(isSuccess, errMsg);
                }

                LogUtils.i("backup_end : " + isSuccess + " , " + onBackupCallBack);

                //删除临时压缩文件
                srcFile.delete();
                LogUtils.i("backup_end time : " + (System.currentTimeMillis() - time));
            }
        });
    }

    /**
     * Lighter collector used by getFileSize. It gathers file paths from backgrounds, products,
     * layers, sports and background-bound layers plus the preferences file, without building a
     * config or changing coordinates.
     */
    private void checkFile() {
        mFilePaths.clear();

        List<BgEntity> bgList = SQLiteModel.getInstance().getAllBgs();
        for (BgEntity b : bgList) {
            addPath(b.getPath());
        }

        List<ProductEntity> productList = SQLiteModel.getInstance().getAllProductBean();
        for (ProductEntity b : productList) {
            addPath(b.getPath());
        }

        List<LayerEntity> layerList = SQLiteModel.getInstance().getAllLayer();
        for (LayerEntity b : layerList) {
            // The layer's kind decides what counts: some kinds add only the path, others also the
            // info field, and kinds that match none of these checks add nothing.
            if (b.isGJOrTx()) {
                addPath(b.getPath());
            } else if (b.isZjSVGA() || b.isZjClock() || b.isZjPre()) {
                addPath(b.getPath());
                addPath(b.getInfo());
            } else if (b.isMusic()) {
                addPath(b.getPath());
                addPath(b.getInfo());
            }
        }

        List<SportEntity> sportEntities = SQLiteModel.getInstance().getAllSport();
        for (SportEntity b : sportEntities) {
            addPath(b.getPath());
        }

        List<BgBindLayerEntity> bgBindLayerEntities = SQLiteModel.getInstance().getAllBgBindLayer();
        for (BgBindLayerEntity b : bgBindLayerEntities) {
            if (b.isGJ() || b.isTx()) {
                addPath(b.getPath());
            } else if (b.isZjSVGA() || b.isZjClock() || b.isZjPre()) {
                addPath(b.getPath());
                addPath(b.getInfo());
            }
        }

        File sfFile = new File(getSpFilePath());
        if (sfFile.exists()) {
            addPath(sfFile.getPath());
        }
    }

    /**
     * The config path is built with createFilePath, while the archive paths use createSdFilePath.
     */
    private String getBackupConfigPath() {
        return FileConfig.createFilePath(FileConfig.DIR_BACKUP, BACKUP_CONFIG_NAME);
    }

    /**
     * Collects everything a backup needs and returns the summed length of the collected files, or
     * 0 when the config could not be written. Row objects are rescaled in place before
     * serialisation, so the JSON holds module coordinates. With scaleReduceRatio 0.8 and diffWidth
     * 135, a layer at centerX 540 is saved as (540 + 135) * 0.8 = 540, and a 500-wide layer as
     * 400.
     */
    private long checkFileAndAddConfig() {
        mFilePaths.clear();

        BackupConfigBean backupBean = new BackupConfigBean();

        // Restore divides the new screen height by the height recorded here.
        backupBean.setWidth(1080);
        backupBean.setHeight(1920);

        List<BgEntity> bgList = SQLiteModel.getInstance().getAllBgs();
        for (BgEntity b : bgList) {
            addPath(b.getPath());
        }
        backupBean.setBgList(bgList);

        // Animation paths contribute geometry only; none of their fields are added as files.
        List<LayerAnimEntity> animList = SQLiteModel.getInstance().getAllAnimPaths();
        for (LayerAnimEntity b : animList) {
            b.width *= scaleReduceRatio;
            b.height *= scaleReduceRatio;
            b.centerX = (b.centerX + diffWidth) * scaleReduceRatio;
            b.centerY *= scaleReduceRatio;
        }
        backupBean.setAnimPathList(animList);

        List<ProductEntity> productList = SQLiteModel.getInstance().getAllProductBean();
        for (ProductEntity b : productList) {
            addPath(b.getPath());
        }
        backupBean.setAdList(productList);

        List<LayerEntity> layerList = SQLiteModel.getInstance().getAllLayer();
        for (LayerEntity b : layerList) {
            b.width *= scaleReduceRatio;
            b.height *= scaleReduceRatio;
            b.centerX = (b.centerX + diffWidth) * scaleReduceRatio;
            b.centerY *= scaleReduceRatio;

            if (b.isGJOrTx()) {
                addPath(b.getPath());
            } else if (b.isZjSVGA() || b.isZjClock() || b.isZjPre()) {
                LogUtils.e("b " + b.indexInfo() + " ");
                addPath(b.getPath());
                addPath(b.getInfo());
            } else if (b.isMusic()) {
                addPath(b.getPath());
                addPath(b.getInfo());
            }
        }
        backupBean.setLayerList(layerList);

        List<ShootBgEntity> shootBgList = SQLiteModel.getInstance().getShootBgs();
        for (ShootBgEntity b : shootBgList) {
            addPath(b.getPath());
        }
        backupBean.setShootBgList(shootBgList);

        // Each text row can contribute two files: a background image and a typeface file.
        List<TextEntity> textList = SQLiteModel.getInstance().getAllFonts();
        for (TextEntity b : textList) {
            addPath(b.getBgImagePath());
            addPath(b.getTextTypePath());
        }
        backupBean.setTextList(textList);

        // Prompters, remote devices, link tables, phantoms, colours and anchor texts are stored as
        // rows only; no file paths are taken from them.
        List<PrompterEntity> prompterList = SQLiteModel.getInstance().getAllPrompter();
        backupBean.setPrompterList(prompterList);


        List<RemoteDeviceEntity> remoteDeviceList = SQLiteModel.getInstance().getAllRemoteDeviceBean();
        backupBean.setRemoteDeviceList(remoteDeviceList);

        List<SportEntity> sportList = SQLiteModel.getInstance().getAllSport();

        for (SportEntity b : sportList) {
            addPath(b.getPath());
            // Sport centers are held relative to the screen center, so half the screen is added
            // before scaling to make them absolute. On 1080x2400 a centered sport at (0, 0) is
            // saved as (432, 960). Unlike layers, no diffWidth is applied.
            b.centerX = (b.centerX + screenWidth / 2) * scaleReduceRatio;
            b.centerY = (b.centerY + screenHeight / 2) * scaleReduceRatio;
        }
        backupBean.setSportList(sportList);

        List<SportLinkBgEntity> sportLinkBgList = SQLiteModel.getInstance().getAllSportLinkBgEntity();
        backupBean.setSportLinkBgList(sportLinkBgList);

        List<BgBindLayerEntity> bgBindLayerList = SQLiteModel.getInstance().getAllBgBindLayer();
        for (BgBindLayerEntity b : bgBindLayerList) {
            b.width *= scaleReduceRatio;
            b.height *= scaleReduceRatio;
            b.centerX = (b.centerX + diffWidth) * scaleReduceRatio;
            b.centerY *= scaleReduceRatio;
        }

        backupBean.setBgBindLayerList(bgBindLayerList);

        LogUtils.e("bean.bgBindLayerList " + backupBean.getBgBindLayerList().size());
        // Paths are read from the list after scaling; scaling changes geometry only, so the same
        // paths result.
        for (BgBindLayerEntity b : backupBean.getBgBindLayerList()) {
            if (b.isGJ() || b.isTx()) {
                addPath(b.getPath());
            } else if (b.isZjSVGA() || b.isZjClock() || b.isZjPre()) {
                addPath(b.getPath());
                addPath(b.getInfo());
            }
        }

        List<PhantomEntity> phantomList = SQLiteModel.getInstance().getAllPhantom();
        backupBean.setPhantomList(phantomList);

        List<PhantomLinkBgEntity> phantomLinkBgList = SQLiteModel.getInstance().getAllPhantomLinkBgEntity();
        backupBean.setPhantomLinkBgList(phantomLinkBgList);

        List<ColorEntity> colorList = SQLiteModel.getInstance().getAllColors();
        backupBean.setColorList(colorList);

        List<ColorLinkBgEntity> colorLinkBgList = SQLiteModel.getInstance().getAllColorLinkBgEntity();
        backupBean.setColorLinkBgList(colorLinkBgList);

        List<AnchorTextEntity> anchorTextEntityList = SQLiteModel.getInstance().getAllAnchorTextEntitys();
        backupBean.setAnchorTextEntityList(anchorTextEntityList);

        // The signed-in phone is recorded so that restore can refuse a backup made under another
        // account.
        backupBean.setPhone(UserInfo.getUserPhone());

        // Serialised before the preferences file and the config itself are added, since neither of
        // them is part of the JSON.
        String json = JsonUtils.toJson(backupBean);

        File sfFile = new File(getSpFilePath());
        LogUtils.i("spFile : " + sfFile.exists() + " , " + sfFile.getAbsolutePath());

        if (sfFile.exists()) {
            addPath(sfFile.getPath());
        }

        String configPath = getBackupConfigPath();
        //创建config
        boolean result = FileIOUtils.writeFileFromString(configPath, json);

        LogUtils.i("backup configle : " + result + " , " + configPath);

        if (result) {
            addPath(configPath);

            // The total includes the config and preferences files, and it is the denominator of
            // the backup progress poller.
            long totalLength = 0;
            //累加所有文件长度
            for (String path : mFilePaths) {
                File f = new File(path);
                totalLength += f.length();
            }
            return totalLength;
        }
        return 0L;
    }

    /**
     * Every entry is deflated at normal level and encrypted with standard zip encryption; the
     * password comes from the ZipFile constructor, not from these parameters. Each call returns a
     * new object, but the backup loop reuses one instance and changes its name and comment for
     * every file.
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
     * Only clears the callback and deletes the temp archive. The running worker keeps going, but
     * it skips its remaining callbacks, the copy to the final path and the timestamp.
     */
    public void onCancelBackup() {
        onBackupCallBack = null;

        File tempFile = new File(getBackupTempPath());
        tempFile.delete();
    }

    private IBackupCallBack onUnBackupCallBack;

    /**
     * A restore that finds this field null after extraction returns before touching the database.
     */
    public void onCancelUnBackup() {
        onUnBackupCallBack = null;
    }

    /**
     * Final archive path, used by checkBackupExists, by backup and by the default onUnZip. The
     * temp name differs only by its prefix, so both files sit in the same folder.
     */
    public static String getBackupPath() {
        return FileConfig.createSdFilePath(FileConfig.DIR_BACKUP, getBackupPathName());
    }

    public static String getBackupTempPath() {
        return FileConfig.createSdFilePath(FileConfig.DIR_BACKUP, getBackupTempPathName());
    }

    public static String getBackupPathName() {
        return "lmzs-" + FileConfig.DIR_BACKUP + getBackupPathKey() + ".zip";
    }

    public static String getBackupTempPathName() {
        return "temp-lmzs-" + FileConfig.DIR_BACKUP + getBackupPathKey() + ".zip";
    }

    /**
     * Fixed suffix joined into both archive names. Changing the code changes which file
     * checkBackupExists and the default restore look for.
     */
    public static String getBackupPathKey() {
        int code = 841;
        return "-android-v" + code;
    }

    public static String getBackupDirPath() {
        return (FileConfig.createSdDirFile(FileConfig.DIR_BACKUP)).getPath();
    }

    /**
     * Returns the current time when no backup time has been stored.
     */
    public static long getBackupTime() {
        return SpUtils.getCommSp().getLong(BACKUP_TIME, System.currentTimeMillis());
    }

    public static String getBackupTimeFormat() {
        return DateUtils.convertDate2String(getBackupTime(), "yyyy-MM-dd HH:mm");
    }

    /**
     * Builds the preferences XML path under the app data folder. getSp() is called first, with its
     * result ignored, before the current file name is read.
     */
    public static String getSpFilePath() {
        String path = MyApp.getContext().getDataDir().getAbsolutePath();
        SpUtils.getSp();
        return path + "/shared_prefs/" + SpUtils.getCurSpFileName();
    }

    /**
     * Resolves the same database name through the Context's database path, whereas getDbFilePath1
     * joins the data folder with databases.
     */
    public static File getDbFilePath() {
        return MyApp.getContext().getDatabasePath(SQLiteModel.getInstance().getDbName());
    }

    public static String getDbFilePath1() {
        String path = MyApp.getContext().getDataDir().getAbsolutePath();
        return path + "/databases/" + SQLiteModel.getInstance().getDbName();
    }


    /**
     * Restores from the final archive path.
     */
    public void onUnZip(IBackupCallBack callBack) {
        onUnZip(getBackupPath(), callBack);
    }

    /**
     * Extracts every accepted entry, then reads the config, checks the phone and rebuilds the
     * tables in one transaction. A null callback returns before any work. A missing archive
     * reports onStart and then onEnd(false) with an empty message.
     */
    public void onUnZip(String zipPath, IBackupCallBack callBack) {
        onUnBackupCallBack = callBack;

        if (onUnBackupCallBack == null) {
            return;
        }

        ThreadUtils.getIoPool().execute(() -> {
            File file = new File(zipPath);

            LogUtils.i("onUnZip f : " + file.exists() + " , " + file.getPath() + " , length ： " + file.length());
            if (onUnBackupCallBack != null) {
                onUnBackupCallBack.onStart();
            }

            boolean isSuccess = true;
            String errMsg = "";

            if (file.exists()) {
                if (onUnBackupCallBack != null) {
                    onUnBackupCallBack.onProgress(1);
                }

                ZipFile zipFile = new ZipFile(file, ZIP_KEY);
                try {
                    // totalLength sums the uncompressed sizes from the headers, and curLength
                    // counts the bytes written across all entries.
                    long totalLength = 0;
                    long curLength = 0;

                    List<FileHeader> fileHeaders = zipFile.getFileHeaders();
                    // An archive with no entries ends here with a failure message.
                    if (fileHeaders == null || fileHeaders.isEmpty()) {
                        LogUtils.e("fileHeaders isEmpty : ");
                        if (onUnBackupCallBack != null) {
                            onUnBackupCallBack.onEnd(false, "fileHeaders is null or empty");
                        }
                        return;
                    }
                    int num = fileHeaders.size();
                    for (FileHeader header : fileHeaders) {
                        totalLength += header.getUncompressedSize();
                    }

                    byte buf[] = new byte[1 << 12];
                    int len;
                    LogUtils.i("onUnZip  ZipFile size : " + num);
                    // Extraction progress is capped at 99, so 100 is reported only after the
                    // database import succeeds. With 1,000,000 total bytes and 250,000 written, 99
                    // * 250000 / 1000000 = 24.
                    int pro = 99;

                    for (FileHeader fileHeader : fileHeaders) {
                        String name = fileHeader.getFileName();
                        String sourcePath = fileHeader.getFileComment();
                        String destPath;
                        // Entry names carry the index prefix, so the config and preferences
                        // entries are found by contains rather than equality. Both go to fixed
                        // current paths, and the preferences entry is written under the current
                        // file name whatever it was called at backup time.
                        if (name.contains(BACKUP_CONFIG_NAME)) {
                            destPath = getBackupConfigPath();
                            LogUtils.i("onUnZip  config : " + destPath);
                        } else if (name.contains("ltx_lm_sp")) {
                            destPath = getSpFilePath();
                        } else {
                            // Every other entry goes back to the source path kept in its comment.
                            destPath = sourcePath;
                            // Only into the folders the backup collects from: the app's own folder
                            // and the device storage (the shared folder, picked media).
                            if (!isInsideDir(new File(FileConfig.getRootDir()), destPath)
                                    && !isInsideDir(Environment.getExternalStorageDirectory(), destPath)) {
                                LogUtils.e("onUnZip skip entry : " + name + " , " + destPath);
                                continue;
                            }
                        }

                        // Creates the parent folders and the file if needed; an existing file is
                        // overwritten by the stream below.
                        FileUtils.createOrExistsFile(destPath);

                        ZipInputStream stream = zipFile.getInputStream(fileHeader);
                        OutputStream out = null;
                        try {
                            out = new FileOutputStream(destPath);
                            // Progress is reported after every read of up to 4 KB, not only when
                            // the percent changes.
                            while ((len = stream.read(buf)) != -1) {
                                out.write(buf, 0, len);
                                curLength += len;
                                int targetPro = (int) (pro * curLength / totalLength);
                                if (onUnBackupCallBack != null) {
                                    onUnBackupCallBack.onProgress(targetPro);
                                }
                            }
                            out.flush();
                            out.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                            LogUtils.e("onUnZip err1 " + e.getMessage());
                            // Rethrown to the outer catch, which fails the whole restore; files
                            // extracted before this one stay on disk.
                            throw e;
                        } finally {
                            if (out != null) {
                                out.close();
                            }
                            stream.close();
                        }
                    }
                    zipFile.close();

                    // A restore cancelled during extraction stops here: files have been written,
                    // but the database is unchanged and no onEnd is sent.
                    if (onUnBackupCallBack == null) {
                        return;
                    }

                    // Reads the config from the path the config entry was just extracted to.
                    String json = FileIOUtils.readFile2String(getBackupConfigPath());
                    BackupConfigBean backupBean = JsonUtils.fromJson(json, BackupConfigBean.class);

                    if (backupBean == null) {
                        LogUtils.e("config is null ");
                        if (onUnBackupCallBack != null) {
                            onUnBackupCallBack.onEnd(false, "config is null");
                        }
                        return;
                    }
                    // A matching phone or the isUserBackup flag lets the restore continue;
                    // otherwise onErr is raised and onEnd is not.
                    boolean isUserBackup = SpUtils.getSp().getBoolean("backup_user") &&
                            !SpUtils.getCommSp().getBoolean("server_url");

                    if (!backupBean.getPhone().equals(UserInfo.getUserPhone()) && !isUserBackup) {
                        if (onUnBackupCallBack != null) {
                            onUnBackupCallBack.onErr();
                        }
                        return;
                    }
                    // The clear and the inserts commit together: a throw rolls back to the data held before.
                    SQLiteModel.getInstance().beginTransaction();
                    SQLiteModel.getInstance().clearAll();
                    LogUtils.i("onUnZip  bg " + backupBean.getBgList().size() + " , anim " + backupBean.getAnimPathList().size()
                            + " layer " + backupBean.getLayerList().size() + " , ad " + backupBean.getAdList().size()
                    );

                    // f rescales from the module height stored in the config to this screen's
                    // height. A 1920-high backup on a 2400-high screen gives 1.25, so a saved
                    // width of 400 becomes 500.
                    float f = MyApp.sScreenHeight * 1.0f / backupBean.getHeight();
                    for (BgEntity b : backupBean.getBgList()) {
                        SQLiteModel.getInstance().add(b);
                    }
                    for (LayerAnimEntity b : backupBean.getAnimPathList()) {
                        b.width *= f;
                        b.height *= f;
                        // setCenterX reverses the backup's shift using this device's diffWidth: a
                        // saved 540 with f 1.25 and diffWidth 135 gives 540 * 1.25 - 135 = 540.
                        b.centerX = setCenterX(b.centerX, backupBean.getWidth(), f);
                        b.centerY *= f;
                        SQLiteModel.getInstance().add(b);
                    }
                    for (LayerEntity b : backupBean.getLayerList()) {
                        b.width = b.getWidth() * f;
                        b.height = b.getHeight() * f;
                        b.centerX = setCenterX(b.getCenterX(), backupBean.getWidth(), f);
                        b.centerY = b.getCenterY() * f;
                        SQLiteModel.getInstance().add(b);
                    }
                    for (ProductEntity b : backupBean.getAdList()) {
                        SQLiteModel.getInstance().add(b);
                    }
                    for (ShootBgEntity b : backupBean.getShootBgList()) {
                        SQLiteModel.getInstance().add(b);
                    }
                    for (TextEntity b : backupBean.getTextList()) {
                        SQLiteModel.getInstance().add(b);
                    }
                    for (PrompterEntity b : backupBean.getPrompterList()) {
                        SQLiteModel.getInstance().add(b);
                    }

                    for (RemoteDeviceEntity b : backupBean.getRemoteDeviceList()) {
                        SQLiteModel.getInstance().add(b);
                    }

                    // Sport centers go back to values relative to the screen center: saved (432,
                    // 960) with f 1.25 on 1080x2400 gives (0, 0).
                    for (SportEntity b : backupBean.getSportList()) {
                        b.centerX = b.centerX * f - MyApp.sScreenWidth / 2;
                        b.centerY = b.centerY * f - MyApp.sScreenHeight / 2;
                        SQLiteModel.getInstance().add(b);
                    }
                    for (SportLinkBgEntity b : backupBean.getSportLinkBgList()) {
                        SQLiteModel.getInstance().add(b);
                    }

                    for (BgBindLayerEntity b : backupBean.getBgBindLayerList()) {
                        b.width = b.getWidth() * f;
                        b.height = b.getHeight() * f;
                        b.centerX = setCenterX(b.getCenterX(), backupBean.getWidth(), f);
                        b.centerY = b.getCenterY() * f;
                        SQLiteModel.getInstance().add(b);
                    }

                    for (PhantomEntity b : backupBean.getPhantomList()) {
                        SQLiteModel.getInstance().add(b);
                    }
                    for (PhantomLinkBgEntity b : backupBean.getPhantomLinkBgList()) {
                        SQLiteModel.getInstance().add(b);
                    }
                    for (ColorEntity b : backupBean.getColorList()) {
                        SQLiteModel.getInstance().add(b);
                    }
                    for (ColorLinkBgEntity b : backupBean.getColorLinkBgList()) {
                        SQLiteModel.getInstance().add(b);
                    }

                    for (AnchorTextEntity b : backupBean.getAnchorTextEntityList()) {
                        SQLiteModel.getInstance().add(b);
                    }
                    // Reached only after every insert succeeded. Without it, endTransaction in the
                    // finally block discards both the clear and the inserts.
                    SQLiteModel.getInstance().setTransactionSuccessful();

                } catch (Exception e) {
                    e.printStackTrace();
                    isSuccess = false;
                    errMsg = "onUnZip err " + e.getMessage();
                    LogUtils.e("onUnZip err2 " + e.getMessage());
                } finally {
                    // Commits when the transaction was marked successful, and rolls back
                    // otherwise.
                    SQLiteModel.getInstance().endTransaction();
                    try {
                        zipFile.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                isSuccess = false;
            }

            // 100 is sent only after a successful import, matching the 99 cap used during
            // extraction.
            if (isSuccess && onUnBackupCallBack != null) {
                onUnBackupCallBack.onProgress(100);
            }
            // checkSort is reset after every restore that reaches this point, whether it succeeded
            // or not.
            SpUtils.getCommSp().put("checkSort", 0);

            if (onUnBackupCallBack != null) {
                onUnBackupCallBack.onEnd(isSuccess, errMsg);
            }
        });
    }

    /**
     * Canonical paths resolve ".." and symbolic links; the trailing separator stops a sibling such
     * as "dirX" from matching "dir". A path that cannot be resolved is outside.
     */
    private static boolean isInsideDir(File dir, String path) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            // For example, with the root at /sdcard/app, the path /sdcard/app/../other resolves to
            // /sdcard/other and is rejected.
            return new File(path).getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Scales x by ratio and then subtracts this device's diffWidth.
     */
    private float setCenterX(float x, float backupW, float ratio) {
        return (x * ratio) - diffWidth;
    }

    /**
     * Starts the launcher activity in a new, cleared task and then kills the current process, so
     * the app comes back in a fresh process.
     */
    public static void restartApp() {
        Intent intent = MyApp.getContext().getPackageManager()
                .getLaunchIntentForPackage(MyApp.getContext().getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        MyApp.getContext().startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}

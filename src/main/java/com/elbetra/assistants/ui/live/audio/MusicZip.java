/*
 * Packs a list of music layer entries into a password-protected zip with a JSON manifest. It also
 * imports such a zip back into SQLiteModel as a new group with one child entry per song. Sharing
 * builds the manifest, collects paths in the inherited mFilePaths map, zips them and then deletes
 * the collected files. Unzipping extracts each entry that stays inside the target directory into
 * mFilePaths, keyed by entry name, and resolves the manifest's url and lyricUrl fields through
 * those keys. The isShare and isZip flags stop a second share or unzip from starting while one
 * runs.
 */
package com.elbetra.assistants.ui.live.audio;

import android.text.TextUtils;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.elbetra.assistants.model.sq.SQLiteModel;
import com.elbetra.assistants.model.sq.enity.LayerEntity;
import com.elbetra.assistants.ui.live.model.IZipCallBack;
import com.elbetra.assistants.ui.live.model.ZipModel;
import com.elbetra.assistants.utils.AesUtils;
import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.MD5Util;
import com.elbetra.assistants.utils.fileutil.FileConfig;
import com.zenbetix.netty.chat.JsonUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.io.inputstream.ZipInputStream;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.model.ZipParameters;

import org.jetbrains.annotations.NotNull;

public class MusicZip extends ZipModel {

    /***
     * 获取文件总大小
     *
     * @param list list
     * @return 字节数
     */
    public long getFileSizeBytes(@NotNull List<LayerEntity> list) {
        // Counts each entry's song path and its lyric path (getInfo). mTempPaths is cleared first
        // so paths from an earlier call are not summed again.
        mTempPaths.clear();
        for (LayerEntity data : list) {
            addPath(data.getPath());
            addPath(data.getInfo());
        }
        long length = 0;
        for (String path : mTempPaths) {
            File file = new File(path);
            length += file.length();
        }
        return length;
    }

    /***
     * 获取文件总大小
     *
     * @param list list
     * @return 大小字符串信息
     */
    public String getFileSize(@NotNull List<LayerEntity> list) {
        return FileConfig.getSize(getFileSizeBytes(list));
    }

    /**
     * Only a non-empty local path to an existing file is collected; any path starting with "http"
     * is ignored.
     */
    private void addPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }

        if (!TextUtils.isEmpty(path) && !path.startsWith("http")) {
            if (FileConfig.isFileExists(path)) {
                mTempPaths.add(path);
            }
            return;
        }
    }

    @Override
    protected String getDir() {
        return FileConfig.DIR_MUSIC;
    }

    /**
     * The separator appended to the base stops a sibling such as ".../lmzs-music2/a" from passing
     * as inside ".../lmzs-music". Canonical paths resolve "..", so an entry named "../x" lands
     * outside and fails.
     */
    private static boolean isInsideDir(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(base);
    }

    @Override
    protected String getZipName() {
        return "lmzs-music";
    }

    /**
     * Returns with no callback when callBack is null or a share is already running. An empty list
     * also ends silently, after resetting isShare. The whole build runs on the IO pool.
     */
    public void onShare(List<LayerEntity> list, IZipCallBack callBack) {
        this.onZipCallBack = callBack;
        if (onZipCallBack == null) {
            return;
        }

        if (isShare.get()) {
            return;
        }
        isShare.set(true);
        mFilePaths.clear();

        ThreadUtils.getIoPool().execute(() -> {
            if (list.isEmpty()) {
                isShare.set(false);
                return;
            }
            onStart();

            // Only the first entry's parent id is looked up, and that parent's name labels the
            // whole zip and its file name.
            LayerEntity parent = SQLiteModel.getInstance().getLayerById(list.get(0).getParentId());

            String groupName = parent != null ? parent.getName() : "自定义";

            ZipMusicBean bean = new ZipMusicBean();
            bean.version = "8.4.1";
            bean.name = groupName;

            List<ZipMusicBean.InnerMusicBean> childList = new ArrayList<>();
            for (LayerEntity layer : list) {
                ZipMusicBean.InnerMusicBean childBean = new ZipMusicBean.InnerMusicBean();
                childBean.url = getZipChildFilePath(layer.getPath());
                childBean.name = layer.getName();
                childBean.lyricUrl = getZipChildFilePath(layer.getInfo());
                // Stored in seconds, so 215000 ms becomes 215.0; onUnZip multiplies it back by
                // 1000.
                childBean.duration = layer.duration / 1000f;
                childList.add(childBean);
            }
            bean.list = childList;

            String json = JsonUtils.toJson(bean);

            String path = getConfigPath();

            FileIOUtils.writeFileFromString(path, json);

            // onUnZip finds the manifest only under the entry name "zip_version.json", so the file
            // at getConfigPath must have that name. Any file whose name contains "zip_version" is
            // stored at the zip root.
            mFilePaths.put("zip_version.json", path);

            String name = getZipName() + "-" + groupName + "-" + System.currentTimeMillis() + ".zip";

            String sdDir = FileConfig.createSdFilePath(getDir(), name);

            boolean success = true;
            String msg = "保存成功";
            File zipFileObj = new File(sdDir);
            if (zipFileObj.exists()) {
                zipFileObj.delete();
            }
            // The literal is AES-encrypted using the MD5 of getKey as the key. onUnZip repeats
            // these exact steps, so both sides must get the same getKey value.
            String key = MD5Util.string2MD5(getKey());
            String password = "ZIP_PASSWORD_SEED";
            password = AesUtils.encrypt(password, key);
            char[] passwordChar = password.toCharArray();

            isZip.set(true);
            // The sum of the input file sizes; it is the denominator for the progress poller
            // below.
            totalLength = 0;
            for (String pathTemp : mFilePaths.values()) {
                File file = new File(pathTemp);
                totalLength += file.length();
            }
            // Every 500 ms the poller turns the zip's current size on disk into a percentage of
            // the input size, clamped to 1..100; 3 MB written of 12 MB gives 25. It stops once
            // isZip is cleared in the finally below.
            ThreadUtils.getIoPool().execute(() -> {
                while (isZip.get()) {
                    try {
                        long length = zipFileObj.length();
                        int value = (int) (100 * length / totalLength);
                        if (value < 1) {
                            value = 1;
                        }
                        if (value > 100) {
                            value = 100;
                        }
                        onProgress(value);
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        LogUtils.e(e.getMessage());
                    }
                }
            });

            ZipFile zipFile = new ZipFile(zipFileObj, passwordChar);
            ZipParameters zipParameters = getZipParameters();
            try {
                // A failing file marks the result unsuccessful, but the loop goes on with the
                // rest. Entries other than the manifest go under "file/".
                for (String p : mFilePaths.values()) {
                    try {
                        File f = new File(p);
                        String n = f.getName();
                        if (n.contains("zip_version")) {
                            zipParameters.setFileNameInZip(n);
                        } else {
                            zipParameters.setFileNameInZip("file/" + n);
                        }
                        zipFile.addFile(f, zipParameters);
                    } catch (Exception e) {
                        success = false;
                        LogUtils.e("onShareSport err file : " +p + " , "+ e.getMessage());

                    }
                }
            } catch (Exception e) {
                success = false;
                LogUtils.e("onShareSport err : " +success + " , "+ e.getMessage());

            } finally {
                try {
                    zipFile.close();
                } catch (Exception e) {
                    LogUtils.e("onShareSport err: " +success + " , "+ e.getMessage());
                }
                // Every collected path, manifest included, is deleted after the zip closes,
                // whether or not zipping succeeded.
                for (String p : mFilePaths.values()) {
                    FileUtils.delete(p);
                }
                isZip.set(false);
            }
            onEnd(success, msg, sdDir);
            isShare.set(false);
        });
    }

    /**
     * Returns silently if callBack is null or isZip is set. A missing file is reported through
     * onEnd before the flag is taken, and every later exit clears isZip before calling onEnd.
     */
    public void onUnZip(String path, IZipCallBack callBack) {
        this.onUnZipCallBack = callBack;
        if (onUnZipCallBack == null) {
            return;
        }
        if (!FileUtils.isFileExists(path)) {
            onEnd(false, "文件不存在", path);
            return;
        }
        if (isZip.get()) {
            return;
        }
        isZip.set(true);

        ThreadUtils.getIoPool().execute(() -> {
            ZipFile zipFile = null;

            File srcFile = new File(path);
            if (!srcFile.exists() || srcFile.length() == 0) {
                isZip.set(false);
                LogUtils.e("解压失败1 srcFile is null " + path);
                onEnd(false, "文件不存在", path);
                return;
            }
            onStart();
            // The progress base is the compressed archive size, while finished counts uncompressed
            // bytes, so the ratio can go past 99 and is capped at 100. With part 10000 and 5000
            // bytes written, progress is 49.
            long part = srcFile.length();

            File descFile = FileConfig.getFileDir(getDir() + "/" + getZipName());
            LogUtils.i("unZip descFile : " + descFile.getPath());
            mFilePaths.clear();
            try {
                String key = MD5Util.string2MD5(getKey());
                String password = "ZIP_PASSWORD_SEED";
                password = AesUtils.encrypt(password, key);
                zipFile = new ZipFile(path, password.toCharArray());
                List<FileHeader> fileHeaders = zipFile.getFileHeaders();
                if (fileHeaders == null || fileHeaders.isEmpty()) {
                    LogUtils.e("fileHeaders isEmpty : ");
                    isZip.set(false);
                    String errorMsg = "fileHeaders is null or empty";
                    LogUtils.e("解压失败2  " + errorMsg + " ");
                    onEnd(false, errorMsg, path);
                    return;
                }
                int size = fileHeaders.size();

                OutputStream out;
                int readLength;
                byte[] b = new byte[4096];
                LogUtils.i("onUnZip  ZipFile size : " + size);

                long finished = 0;

                int max = 99;
                String descDirPath = descFile.getPath() + "/";
                String name;
                for (FileHeader fileHeader : fileHeaders) {
                    name = fileHeader.getFileName();
                    String filePath = descDirPath + name;
                    // Entries that resolve outside descFile are skipped and left out of
                    // mFilePaths, so the manifest cannot refer to them.
                    if (!isInsideDir(descFile, new File(filePath))) {
                        LogUtils.e("onUnZip skip entry : " + name);
                        continue;
                    }
                    // Keyed by the entry name as stored, such as "file/a.mp3", which is the value
                    // the manifest's url fields must hold.
                    mFilePaths.put(name, filePath);
                    FileUtils.createOrExistsFile(filePath);
                    ZipInputStream in = zipFile.getInputStream(fileHeader);
                    out = null;
                    try {
                        out = new FileOutputStream(filePath);
                        int value;
                        while ((readLength = in.read(b)) != -1) {
                            out.write(b, 0, readLength);
                            finished += readLength;
                            value = (int) (max * finished / part);
                            if (value > 100) {
                                value = 100;
                            }
                            onProgress(value);
                        }
                        out.flush();
                        out.close();
                    } catch (Exception e) {
                        LogUtils.e("onUnZip err1 " + e.getMessage());
                        // Rethrown so the outer catch reports failure through onEnd; the streams
                        // are still closed in finally.
                        throw e;
                    } finally {
                        in.close();
                        if (out != null) {
                            out.close();
                        }
                    }
                }

                zipFile.close();

                String data = FileIOUtils.readFile2String(mFilePaths.get("zip_version.json"));
                ZipMusicBean bean = JsonUtils.fromJson(data, ZipMusicBean.class);
                if (bean == null) {
                    isZip.set(false);
                    onEnd(false, "解析配置文件失败", path);
                    return;
                }
                // The group id and the song ids come from one clock read. Songs count up from
                // time: 1001, 1002, and so on.
                long time = System.currentTimeMillis();
                String id = time + "";
                List<ZipMusicBean.InnerMusicBean> list = bean.getList();
                if (list.isEmpty()) {
                    isZip.set(false);
                    onEnd(false, "音乐zip数据为空", path);
                    return;
                }
                // The group gets the fixed parent id "lm_music_000" and the manifest's name. It is
                // added before the songs, which use its id as their parent.
                LayerEntity group = LayerEntity.create(id, "lm_music_000", bean.getName());

                SQLiteModel.getInstance().add(group);
                for (ZipMusicBean.InnerMusicBean musicBean : list) {
                    time++;
                    String cid = time + "";
                    LayerEntity f = LayerEntity.create(cid, id, musicBean.getName());
                    // The manifest's url and lyricUrl are looked up as entry names, so a value
                    // with no matching entry leaves path or info null.
                    f.path = mFilePaths.get(musicBean.getUrl());
                    f.info = mFilePaths.get(musicBean.getLyricUrl());
                    // Seconds back to milliseconds, so 215.5 becomes 215500.
                    f.duration = (long) (musicBean.duration * 1000);
                    f.createTime = time;
                    f.original = 1;
                    SQLiteModel.getInstance().add(f);
                }
                isZip.set(false);

                onEnd(true, "", path);
            } catch (Exception e) {
                // Any password, I/O or parse failure ends here. Rows already added to the database
                // before the failure stay there.
                LogUtils.e("解压失败2 " + e.getMessage());
                isZip.set(false);
                onEnd(false, "解析音乐zip文件失败" + e.getMessage(), path);
            } finally {
                if (zipFile != null) {
                    try {
                        zipFile.close();
                    } catch (Exception e) {
                        LogUtils.e("onUnZip close err " + e.getMessage());
                    }
                }
            }
        });
    }
}

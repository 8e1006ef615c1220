/*
 * Exports and imports sets of camera-motion records, which are SportEntity rows each with child
 * point rows, as password-protected zip archives. onShare runs on the IO pool: it turns the
 * entities and their children from the database into a ZipSportBean and writes it as JSON. It then
 * zips the listed files while a second pool task polls the growing archive size for progress.
 * onUnZip extracts an archive into a fixed folder, reads the JSON back and inserts new parent and
 * point rows with fresh IDs. The isShare and isZip flags inherited from ZipModel make a call
 * return early while an earlier job still has them set.
 */
package com.elbetra.assistants.ui.live.sport;

import android.text.TextUtils;

import com.blankj.utilcode.util.CloseUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.model.bean.ModuleBean;
import com.elbetra.assistants.model.sq.SQLiteModel;
import com.elbetra.assistants.model.sq.enity.SportEntity;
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

public class SportZip extends ZipModel {


    /**
     * Half the horizontal difference between a 9:16 frame at full screen height and the real
     * screen width. For a 1080x2340 screen, 2340 * 0.5625 = 1316.25 and (1316.25 - 1080) / 2 =
     * 118.125.
     */
    private float diffWidth;
    /**
     * Factor that maps screen-height Y values to the 1920-pixel archive height. For a 2340-pixel
     * screen it is 1920 / 2340 ≈ 0.8205.
     */
    private final float scaleReduceRatio;


    public SportZip() {
        // The screen size is read once here, so each instance keeps the values current at
        // construction.
        screenWidth = MyApp.sScreenWidth;
        screenHeight = MyApp.sScreenHeight;
        float shareScreenHeight = screenHeight;
        float shareScreenWidth = shareScreenHeight * 0.5625f;
        diffWidth = (shareScreenWidth - screenWidth) / 2;
        scaleReduceRatio = 1920 / shareScreenHeight;

    }

    @Override
    protected String getZipName() {
        return "lmzs-sport";
    }


    /**
     * 这些运镜及其子节点所引用的本地文件总体积，单位为 b
     */
    public long getFileSizeBytes(@NotNull List<SportEntity> s) {
        // mTempPaths is reused between calls, so it is cleared first. An empty list yields 0.
        mTempPaths.clear();
        for (SportEntity sportEntity : s) {
            addPath(sportEntity.getPath());
            // 获取这个运镜下的子节点
            List<SportEntity> list = SQLiteModel.getInstance().getSportEntityByParentId(sportEntity.getSportId());
            // Each parent's child point rows, found by its sportId, add their files to the total
            // too.
            for (SportEntity tag : list) {
                addPath(tag.getPath());
            }
        }


        long fileSize = 0;
        // 累加文件大小
        for (String tempImagePath : mTempPaths) {
            // File.length() returns 0 for a file that disappeared after the existence check, so
            // such a path adds nothing.
            fileSize += new File(tempImagePath).length();
        }
        return fileSize;
    }

    /**
     * 这些运镜所引用文件的总体积，格式化为字符串
     */
    public String getFileSize(@NotNull List<SportEntity> s) {
        long mRealFileSize = getFileSizeBytes(s);
        return FileConfig.getSize(mRealFileSize);
    }


    /**
     * Keeps only non-empty local paths that exist on disk. Anything starting with "http" is
     * treated as remote and ignored.
     */
    private void addPath(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        if (!TextUtils.isEmpty(filePath) && !filePath.startsWith("http")) {
            //加上文件是否存在判断
            if (FileConfig.isFileExists(filePath)) {
                mTempPaths.add(filePath);
            }
        }
    }


    /**
     * Returns at once when the callback is null or when an export or extraction is flagged. The
     * callback is stored in the shared onZipCallBack field, so a later call replaces it.
     */
    public void onShare(List<SportEntity> sEntity, IZipCallBack callBack) {
        onZipCallBack = callBack;
        if (onZipCallBack == null) {
            return;
        }

        if (isShare.get() || isZip.get()) {
            return;
        }
        isShare.set(true);

        mFilePaths.clear();
        ThreadUtils.getIoPool().execute(() -> {

            // An empty list clears isShare and returns without calling onStart or onEnd.
            if (sEntity.isEmpty()) {
                isShare.set(false);
                return;
            }

            if (onZipCallBack != null) {
                onZipCallBack.onStart();
            }

            // 写入配置信息
            ZipSportBean moduleBean = new ZipSportBean();
            // The archive always declares a 1080x1920 frame, matching the 1920 used for
            // scaleReduceRatio.
            moduleBean.version = "8.4.1";
            moduleBean.width = 1080;
            moduleBean.height = 1920;

            List<ModuleBean.SportBean> sportBeanList = new ArrayList<>();

            for (SportEntity s : sEntity) {
                ModuleBean.SportBean bean1 = new ModuleBean.SportBean();
                bean1.isLoop = s.isLoop;
                bean1.thumUrl = getZipChildFilePath(s.getPath());
                bean1.name = s.getName();
                bean1.layerId = s.getSportId();
                // 获取这个运镜下的子节点
                List<ModuleBean.SportPointBean> moveList = new ArrayList<>();
                List<SportEntity> list = SQLiteModel.getInstance().getSportEntityByParentId(s.getSportId());
                for (SportEntity tag : list) {
                    ModuleBean.SportPointBean moveBean = new ModuleBean.SportPointBean();
                    // Local point coordinates are centered on the screen. X is shifted to a
                    // left-edge origin, and Y is shifted to a top-edge origin and then scaled to
                    // 1920. On a 2340-pixel-high screen, a centered point with centerY 0 becomes
                    // (0 + 1170) * 0.8205 ≈ 960.
                    moveBean.centerX = tag.centerX + screenWidth / 2.0f;
                    moveBean.centerY = (tag.centerY + screenHeight / 2.0f) * scaleReduceRatio;
                    // Alpha is divided by 100 here and multiplied by 100 again on import.
                    moveBean.alphaValue = tag.alpha / 100;
                    moveBean.scale = tag.scale;
                    moveBean.duration = tag.duration;
                    moveBean.rotation = tag.rotation;
                    // 第几个点移动
                    moveBean.pointIndex = tag.position;
                    moveList.add(moveBean);
                }
                bean1.pointList = moveList;
                sportBeanList.add(bean1);
            }
            moduleBean.list = sportBeanList;

            String json = JsonUtils.toJson(moduleBean);
            String sportConfigPath = getConfigPath();
            FileIOUtils.writeFileFromString(sportConfigPath, json);
            // The config is keyed as "zip_version.json"; onUnZip looks it up under exactly that
            // entry name.
            mFilePaths.put("zip_version.json", sportConfigPath);


            // The timestamp suffix gives each export its own archive name.
            String fileName = getZipName() + "-" + System.currentTimeMillis();
            String zipPath = FileConfig.createSdFilePath(getDir(), fileName + ".zip");
            File zipFile = new File(zipPath);
            if (zipFile.exists()) {
                zipFile.delete();
            }

            // Export and import derive the password the same way, from the MD5 of getKey() and a
            // fixed string, so both sides need the same getKey() value.
            String encryptKey = MD5Util.string2MD5(getKey());
            String password = AesUtils.encrypt("lmzs-version-459119626", encryptKey);
            isZip.set(true);
            // totalLength is the sum of the uncompressed sizes of the files to add and is the
            // denominator for progress.
            totalLength = 0;
            for (String path : mFilePaths.values()) {
                File file = new File(path);
                totalLength += file.length();
            }


            // Progress runs on a separate pool task that samples the archive size every 500 ms
            // until isZip is cleared. The compressed size over the uncompressed total is clamped
            // to 1..100; 500,000 of 2,000,000 bytes reports 25.
            ThreadUtils.getIoPool().execute(() -> {
                while (isZip.get()) {
                    try {
                        long curLength = zipFile.length(); // 压缩包当前大小即为当前压缩进度
                        int percentDone = (int) (100 * curLength / totalLength);
                        if (onZipCallBack != null) {
                            onZipCallBack.onProgress(percentDone < 1 ? 1 : (Math.min(percentDone, 100)));
                        }
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        LogUtils.e(e.getMessage());
                    }
                }
            });

            ZipFile zipOutputFile = new ZipFile(zipFile, password.toCharArray());
            ZipParameters parameters = getZipParameters();
            boolean result = true;

            try {


                // A failed file marks the result false, but the loop goes on with the rest. The
                // config goes to the archive root and every other file under file/.
                for (String file : mFilePaths.values()) {
                    try {
                        File srcFile = new File(file);
                        String name = srcFile.getName();
                        if (name.contains("zip_version")) {
                            parameters.setFileNameInZip(name);

                        } else {
                            parameters.setFileNameInZip("file/" + name);
                        }
                        zipOutputFile.addFile(srcFile, parameters);
                    } catch (Exception e) {
                        result = false;
                        LogUtils.e("onShareSport err file : " + file + " , " + e.getMessage());
                    }
                }
            } catch (Exception e) {
                result = false;
                LogUtils.e("onShareSport err : " + result + " , " + e.getMessage());
            } finally {
                try {
                    zipOutputFile.close();
                } catch (Exception e) {
                    LogUtils.e("onShareSport err: " + result + " , " + e.getMessage());
                }
                for (String path : mFilePaths.values()) {
                    FileUtils.delete(path);
                }
            }
            // Clearing isZip ends the progress loop. isShare is cleared only together with the
            // onEnd call, which always carries the zip path.
            isZip.set(false);
            if (onZipCallBack != null) {
                onZipCallBack.onEnd(result, "保存成功", zipPath);
                isShare.set(false);
            }
        });

    }


    @Override
    protected String getDir() {
        return FileConfig.DIR_SPORT;
    }

    /**
     * Canonical paths resolve ".." segments and links. The trailing separator stops a sibling such
     * as descDir2 from matching descDir, and any IOException counts as outside.
     */
    private static boolean isInsideDir(File dir, String path) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return new File(path).getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }


    /**
     * 解压
     */
    public void onUnZip(String zipPath, IZipCallBack callBack) {
        // The missing-file check runs before the isZip check, so it reports through onEnd even
        // while another job runs.
        onUnZipCallBack = callBack;
        if (onUnZipCallBack == null) {
            return;
        }
        boolean fileExists = FileUtils.isFileExists(zipPath);
        if (!fileExists) {
            onEnd(false, "文件不存在", zipPath);
            return;
        }

        if (isZip.get()) {
            return;
        }
        isZip.set(true);

        ThreadUtils.getIoPool().execute(() -> {
            File srcFile = new File(zipPath);
            // The file is checked again on the worker thread, and a zero-length file is treated
            // like a missing one.
            if (!srcFile.exists() || srcFile.length() == 0) {
                isZip.set(false);
                LogUtils.e("解压失败1 srcFile is null " + zipPath);
                onEnd(false, "文件不存在", zipPath);
                return;
            }

            if (onUnZipCallBack != null) {
                onUnZipCallBack.onStart();
            }


            long zipSize = srcFile.length();
            // Entries go under a fixed folder named after getZipName inside getDir, so a later
            // import writes over files with the same entry names.
            File descFile = FileConfig.getFileDir(getDir() + "/" + getZipName());
            LogUtils.i("unZip descFile : " + descFile.getPath());

            mFilePaths.clear();
            ZipFile zipFile = null;
            try {
                String encryptKey = MD5Util.string2MD5(getKey());
                String password = AesUtils.encrypt("lmzs-version-459119626", encryptKey);
                zipFile = new ZipFile(zipPath, password.toCharArray());
                List<FileHeader> fileHeaders;
                fileHeaders = zipFile.getFileHeaders();
                if (fileHeaders == null || fileHeaders.isEmpty()) {
                    LogUtils.e("fileHeaders isEmpty : ");
                    isZip.set(false);
                    String err = "fileHeaders is null or empty";
                    LogUtils.e("解压失败2  " + err + " ");
                    onEnd(false, err, zipPath);
                    return;
                }

                int zipSize1 = fileHeaders.size();
                byte[] buff = new byte[4096];
                OutputStream output;
                ZipInputStream input;
                int readLen;
                LogUtils.i("onUnZip  ZipFile size : " + zipSize1);
                long extractedSize = 0;
                int maxProgress = 99;
                String basePath = descFile.getPath() + "/";
                // mFilePaths maps each archive entry name to its extracted path. Skipped or failed
                // entries are left out of it, so later lookups by their name return null.
                for (FileHeader fileHeader : fileHeaders) {

                    String fileName = fileHeader.getFileName();
                    String currentFilePath = basePath + fileName;
                    // Entries whose resolved path falls outside descFile are skipped.
                    if (!isInsideDir(descFile, currentFilePath)) {
                        LogUtils.e("onUnZip skip entry : " + fileName);
                        continue;
                    }
                    mFilePaths.put(fileName, currentFilePath);
                    FileUtils.createOrExistsFile(currentFilePath);
                    input = zipFile.getInputStream(fileHeader);
                    output = null;
                    try {
                        output = new FileOutputStream(currentFilePath);
                        while ((readLen = input.read(buff)) != -1) {
                            output.write(buff, 0, readLen);
                            extractedSize += readLen; // 解压当前大小即为当前解压进度
                            // Progress compares uncompressed bytes written against the compressed
                            // archive size, scaled to 99 and capped at 100. With a 1,000,000-byte
                            // archive, 500,000 bytes written gives 49.
                            int percentDone = (int) (maxProgress * extractedSize / zipSize);
                            if (percentDone > 100) {
                                percentDone = 100;
                            }
                            if (onUnZipCallBack != null) {
                                onUnZipCallBack.onProgress(percentDone);
                            }
                        }
                        output.flush();
                        output.close();

                    } catch (Exception e) {
                        // A failed entry is closed, deleted and dropped from mFilePaths, and
                        // extraction continues with the next entry.
                        e.printStackTrace();
                        LogUtils.e("onUnZip err1 " + e.getMessage());
                        mFilePaths.remove(fileName);
                        CloseUtils.closeIOQuietly(output);
                        FileUtils.delete(currentFilePath);
                    } finally {
                        CloseUtils.closeIOQuietly(output, input);
                    }
                }

                zipFile.close();

                // The config must sit at the archive root as "zip_version.json"; export puts any
                // file whose name contains zip_version there.
                String configPath = mFilePaths.get("zip_version.json");
                String s = FileIOUtils.readFile2String(configPath);
                LogUtils.e("json " + s);
                ZipSportBean w = JsonUtils.fromJson(s, ZipSportBean.class);
                if (w == null) {
                    isZip.set(false);
                    onEnd(false, "解析配置文件失败", zipPath);
                    return;
                }
                long currentTimeMillis = System.currentTimeMillis();

                float pointOriginWidth = w.width;
                float pointOriginHeight = w.height;
                // Only Y is rescaled, from the archive height to this screen's height; X is only
                // shifted.
                float scaleY = screenHeight / pointOriginHeight;

                List<ModuleBean.SportBean> sportBeans = w.getList();
                if (sportBeans.isEmpty()) {
                    isZip.set(false);
                    onEnd(false, "运镜数据为空", zipPath);
                    return;
                }
                // IDs are the current time plus one per inserted row, each parent before its
                // points. Starting at 1000, a sport with two points takes 1001, 1002 and 1003, and
                // the next sport takes 1004.
                long timeTag = currentTimeMillis;

                for (ModuleBean.SportBean s1 : sportBeans) {
                    timeTag += 1;
                    String sportId = String.valueOf(timeTag);
                    SportEntity enity = new SportEntity();
                    enity.sportId = sportId;
                    // Every imported top-level row gets this fixed parent id.
                    enity.parentId = "lm_sport_parent_id";
                    enity.name = s1.getName();
                    enity.createTime = timeTag;
                    enity.isLoop = s1.isLoop;
                    // The thumbnail path is found by looking up thumUrl among the extracted entry
                    // names; if no entry matches, path stays null.
                    enity.path = mFilePaths.get(s1.getThumUrl());

                    SQLiteModel.getInstance().add(enity);

                    for (ModuleBean.SportPointBean tag : s1.getPointList()) {
                        timeTag += 1;
                        SportEntity pointEntity = new SportEntity();
                        pointEntity.sportId = timeTag + "";
                        pointEntity.parentId = sportId;
                        pointEntity.createTime = timeTag;
                        pointEntity.centerX = tag.centerX - screenWidth / 2.0f;
                        // This reverses the export mapping. With a 2340-pixel screen and an
                        // archive height of 1920, a stored 960 gives 960 * 1.21875 - 1170 = 0, the
                        // screen center.
                        pointEntity.centerY = tag.centerY * scaleY - screenHeight / 2.0f;
                        pointEntity.duration = tag.duration;
                        pointEntity.position = tag.pointIndex;
                        pointEntity.scale = tag.scale;
                        pointEntity.alpha = tag.alphaValue * 100;
                        pointEntity.rotation = tag.rotation;
                        SQLiteModel.getInstance().add(pointEntity);
                    }
                }

                isZip.set(false);
                onEnd(true, "", zipPath);
            } catch (Exception e) {
                // Any exception, including one thrown by zip4j while reading entries, ends the job
                // with isZip cleared and a failure message.
                LogUtils.e("解压失败2 " + e.getMessage());
                isZip.set(false);
                onEnd(false, "解析运镜文件失败" + e.getMessage(), zipPath);
            } finally {
                // The archive is also closed here, which covers the early returns inside the try.
                CloseUtils.closeIOQuietly(zipFile);
            }
        });

    }


}

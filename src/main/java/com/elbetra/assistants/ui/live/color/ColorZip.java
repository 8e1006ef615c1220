/*
 * Exports saved gradings into a password-protected zip and imports them back into SQLite, using
 * the directory, file-path map, callbacks and busy flags inherited from ZipModel. onShareColor
 * serializes the list with a version tag into a json config, zips it into a timestamped file,
 * deletes the staged file and reports through the callback. onUnZipColor extracts an archive into
 * a temp folder, reads zip_version.json back and inserts each entry with a fresh id under
 * ColorModel.PARENT_ID. Both do their work on the IO pool, and both derive the archive password
 * the same way from getKey. isShare gates exports and isZip gates imports; an export also holds
 * isZip while it writes the archive, so an import started during that step is dropped.
 */
package com.elbetra.assistants.ui.live.color;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.elbetra.assistants.model.sq.SQLiteModel;
import com.elbetra.assistants.model.sq.enity.ColorEntity;
import com.elbetra.assistants.ui.live.model.IZipCallBack;
import com.elbetra.assistants.ui.live.model.ZipModel;
import com.elbetra.assistants.utils.AesUtils;
import com.elbetra.assistants.utils.LogUtils;
import com.elbetra.assistants.utils.MD5Util;
import com.elbetra.assistants.utils.fileutil.FileConfig;
import com.zenbetix.netty.chat.JsonUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.io.inputstream.ZipInputStream;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.model.ZipParameters;

public class ColorZip extends ZipModel {

    @Override
    protected String getDir() {
        return FileConfig.DIR_COLOR;
    }

    @Override
    protected String getZipName() {
        return "lmzs-color";
    }

    /**
     * Stores the callback first, and a null callback stops here with no work done; the caller
     * returns at once while the work runs on the IO pool.
     */
    public void onShareColor(List<ColorEntity> list, IZipCallBack callBack){
        onZipCallBack = callBack;
        if(onZipCallBack == null){
            return;
        }

        // Drops the call while an export is running; the flag is cleared again only on the
        // empty-list path and after onEnd.
        if(isShare.get()){
            return;
        }
        isShare.set(true);

        // Clears paths left from an earlier run, so only this export's config is zipped and then
        // deleted.
        mFilePaths.clear();
        ThreadUtils.getIoPool().execute(() -> {
            try {
                // An empty list clears the flag and returns without calling onStart or onEnd.
                if (list.isEmpty()) {
                    isShare.set(false);
                    return;
                }

                if(onZipCallBack != null){
                    onZipCallBack.onStart();
                }

                ZipColorBean zipColorBean = new ZipColorBean();
                // Version tag written into the config; onUnZipColor does not check it when
                // reading.
                zipColorBean.version = "8.4.1";
                zipColorBean.list = list;
                String jsonString = JsonUtils.toJson(zipColorBean);

                String jsonStringPath = getConfigPath();
                //写入文件
                FileIOUtils.writeFileFromString(jsonStringPath, jsonString);
                // The map key is the entry name that onUnZipColor later uses to find the config
                // among the extracted files.
                mFilePaths.put("zip_version.json", jsonStringPath);

                // The millisecond timestamp keeps each export in its own file, such as
                // lmzs-color-<millis>.zip.
                String name = getZipName() + "-" + System.currentTimeMillis() + ".zip";
                String sdFilePath = FileConfig.createSdFilePath(getDir(), name);
                File srcFile = new File(sdFilePath);
                LogUtils.i("srcFile : " + srcFile.exists() + " , " + name +" ，"+ srcFile.getAbsolutePath());

                // Uses the same derivation as onUnZipColor, so an archive opens only where both
                // sides produce the same password.
                String key = MD5Util.string2MD5(getKey());
                String pwd = AesUtils.encrypt("lmzs-version-459119626", key);

                isZip.set(true);
                boolean isSuccess = true;
                totalLength = 0;
                for(String path : mFilePaths.values()){
                    File file = new File(path);
                    totalLength += file.length();
                }

                ZipFile zipFile = new ZipFile(srcFile, pwd.toCharArray());
                ZipParameters zipParameters = getZipParameters();
                try {
                    for(String path : mFilePaths.values()){
                        File file;
                        try {
                            file = new File(path);
                            String fileName = file.getName();
                            LogUtils.e("fileName " + fileName);
                            // Sets the in-archive name so the config entry matches the key the
                            // import reads.
                            if(fileName.contains("zip_version")){
                                zipParameters.setFileNameInZip(fileName);
                            }
                            //添加单个文件
                            zipFile.addFile(file, zipParameters);
                        } catch (Exception e) {
                            // A file that fails to add is logged and marks the export as failed.
                            isSuccess = false;
                            LogUtils.e("onShareColor err file : " + path + " , " + e.getMessage());
                        }
                    }
                }catch (Exception e){
                    isSuccess = false;
                    LogUtils.e("onShareColor err : " + isSuccess + " , " + e.getMessage());
                }finally {
                    try {
                        // Closed in finally, so the archive handle is released even when adding
                        // fails.
                        zipFile.close();
                    }catch (Exception zipFileExc){
                        LogUtils.e("onShareColor err: " + isSuccess + " , " + zipFileExc.getMessage());
                    }

                    //删除原始文件
                    for(String path : mFilePaths.values()){
                        // The staged json is deleted whether or not zipping worked, leaving only
                        // the zip.
                        FileUtils.delete(path);
                    }
                    isZip.set(false);
                }

                if(onZipCallBack != null){
                    // Passes the zip path and the success flag; the export flag is cleared only
                    // after the callback returns.
                    onZipCallBack.onEnd(isSuccess, "保存成功", sdFilePath);
                    isShare.set(false);
                }
            } catch (Throwable e) {
                // The sneaky rethrow lets a checked exception leave the Runnable unchanged instead
                // of wrapped.
                throw rethrow(e);
            }
        });
    }

    /**
     * A null callback aborts. A missing file is reported through onEnd(false) on the caller's
     * thread, and a busy isZip drops the call without a callback.
     */
    public void onUnZipColor(String path, IZipCallBack callBack){
        onUnZipCallBack = callBack;
        if(onUnZipCallBack == null){
            return;
        }
        if(!FileUtils.isFileExists(path)){
            if(onUnZipCallBack != null){
                onUnZipCallBack.onEnd(false, "文件不存在", path);
            }
            return;
        }

        if(isZip.get()){
            return;
        }
        isZip.set(true);

        ThreadUtils.getIoPool().execute(()->{
            File srcFile = new File(path);
            // Rechecked on the IO thread, and an empty file counts as missing; the flag is cleared
            // before the failure is reported.
            if(!srcFile.exists() || srcFile.length() == 0){
                isZip.set(false);
                LogUtils.e("解压失败1 srcFile is null " + path);
                onEnd(false, "文件不存在", path);
                return;
            }

            if(onUnZipCallBack != null){
                onUnZipCallBack.onStart();
            }

            // The archive's compressed size is the progress denominator, while len counts
            // extracted bytes.
            long totalLength = srcFile.length();
            // Extraction target: a folder named after getZipName inside the color directory.
            File tempFile = FileConfig.getFileDir(getDir() + "/" + getZipName());
            LogUtils.i("unZip descFile : " +  tempFile.getPath());

            mFilePaths.clear();
            long len = 0;
            ZipFile zipFile = null;
            try {
                int size;
                byte[] readBuffer;

                String key = MD5Util.string2MD5(getKey());
                String pwd = AesUtils.encrypt("lmzs-version-459119626", key);
                zipFile = new ZipFile(path, pwd.toCharArray());
                List<FileHeader> fileHeaders = zipFile.getFileHeaders();
                if (fileHeaders == null || fileHeaders.isEmpty()) {
                    LogUtils.e("fileHeaders isEmpty : ");
                    isZip.set(false);
                    onEnd(false, "fileHeaders is null or empty", path);
                    return;
                }

                size = fileHeaders.size();
                readBuffer = new byte[4096];
                LogUtils.i("onUnZip  ZipFile size : " + size);

                // Progress is capped at 99, so this loop never reports 100.
                int maxProgress = 99;
                String descDir = tempFile.getPath() + "/";
                for (FileHeader fileHeader : fileHeaders) {
                    String name = fileHeader.getFileName();
                    String npath = descDir + name;

                    //跳过会写到解压目录之外的条目
                    if (!new File(npath).getCanonicalPath().startsWith(tempFile.getCanonicalPath() + File.separator)) {
                        LogUtils.e("onUnZip skip entry : " + name);
                        continue;
                    }

                    // Keyed by entry name so zip_version.json can be looked up by name; a repeated
                    // name overwrites the earlier path.
                    mFilePaths.put(name, npath);
                    FileUtils.createOrExistsFile(npath);

                    ZipInputStream inputStream = zipFile.getInputStream(fileHeader);
                    try (OutputStream outputStream = new FileOutputStream(npath)) {
                        int readLen;
                        while ((readLen = inputStream.read(readBuffer)) != -1) {
                            outputStream.write(readBuffer, 0, readLen);

                            len += readLen;
                            // Example: with a 1000-byte archive and 400 bytes extracted, 400 * 99
                            // / 1000 = 39. Extracted bytes can exceed the compressed size, hence
                            // the cap.
                            int cur = (int) (len * maxProgress / totalLength);
                            if (cur > maxProgress) cur = maxProgress;
                            if(onUnZipCallBack != null){
                                onUnZipCallBack.onProgress(cur);
                            }
                        }
                        outputStream.flush();
                        outputStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtils.e("onUnZip err1 " + e.getMessage());
                        // Rethrown so the outer catch stops extraction and reports the failure.
                        throw e;
                    }
                }
                // The finally block closes the archive again; that second close catches its own
                // errors.
                zipFile.close();


                String json = FileIOUtils.readFile2String(mFilePaths.get("zip_version.json"));
                ZipColorBean zipColorBean = JsonUtils.fromJson(json, ZipColorBean.class);
                // A config that parses to null ends the import as failed before anything is
                // written to the database.
                if (zipColorBean == null) {
                    isZip.set(false);
                    onEnd(false, "解析配置文件失败", path);
                    return;
                }

                // Each entry takes the next millisecond value after the start time as both id and
                // creation time. Starting at 1000, entries get 1001, 1002 and so on, so one import
                // never repeats an id.
                long id = System.currentTimeMillis();
                List<ColorEntity> list = zipColorBean.getColorList();
                if(list.isEmpty()){
                    isZip.set(false);
                    onEnd(false, "调色zip数据为空", path);
                    return;
                }

                for(ColorEntity colorEntity : list){
                    id++;
                    String colorId = id + "";

                    ColorEntity colorEntity2 = new ColorEntity();
                    // The fields are copied into a new entity, and the stored row then takes a new
                    // id and parent instead of the archived ones.
                    colorEntity2.copy1(colorEntity);

                    colorEntity2.colorId = colorId;
                    colorEntity2.createTime = id;
                    // Filed under PARENT_ID so getAll and getAllSaved list the imported gradings.
                    colorEntity2.parentId = ColorModel.PARENT_ID;
                    //添加到数据库
                    SQLiteModel.getInstance().add(colorEntity2);
                }

                // Every exit path clears isZip before calling onEnd, so a new import can start
                // from inside the callback.
                isZip.set(false);
                onEnd(true, "", path);
            } catch (Exception e) {
                LogUtils.e("解压调色zip失败2 " + e.getMessage());
                isZip.set(false);
                onEnd(false, "解析调色zip文件失败" + e.getMessage(), path);
            } finally {
                // Closes the archive when an exception skipped the earlier close.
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

    //原样抛出受检异常，不做包装
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates without
        // wrapping; the RuntimeException return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}

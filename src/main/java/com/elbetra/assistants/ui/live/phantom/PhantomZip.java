/*
 * Packs a list of phantom entities into a password-protected zip, and restores them from such a
 * zip into the database, with both jobs run on the IO thread pool. onShare turns the list and a
 * version string into a JSON config file, zips it, deletes the loose file and reports the archive
 * path. onUnZip extracts the entries under the phantom directory, parses that config back and
 * inserts copies of its entities. Both use the inherited mFilePaths map, the isShare and isZip
 * flags and the callback fields. They derive the archive password the same way, so changing it in
 * one method stops the other from opening its archives.
 */
package com.elbetra.assistants.ui.live.phantom;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.elbetra.assistants.model.sq.SQLiteModel;
import com.elbetra.assistants.model.sq.enity.PhantomEntity;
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
import java.util.List;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.io.inputstream.ZipInputStream;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.model.ZipParameters;

public class PhantomZip extends ZipModel {

    @Override
    protected String getDir() {
        return FileConfig.DIR_PHANTOM;
    }

    @Override
    protected String getZipName() {
        return "lmzs-shadow";
    }

    public final static String zip_NAME = "lmzs-hy.zip";

    /**
     * Returns without any callback when onZipCallBack is null or a share is already running; an
     * empty list clears isShare inside the task without calling onStart or onEnd.
     */
    public void onShare(List<PhantomEntity> list, IZipCallBack onZipCallBack) {
        this.onZipCallBack = onZipCallBack;
        if (this.onZipCallBack == null) {
            return;
        }

        if (isShare.get()) return;
        isShare.set(true);
        // Cleared on the caller's thread before the task runs; after this the task adds only the
        // config file, so the archive gets that single entry.
        mFilePaths.clear();
        ThreadUtils.getIoPool().execute(() -> {
            if (list.isEmpty()){
                isShare.set(false);
                return;
            }
            if (this.onZipCallBack != null) {
                this.onZipCallBack.onStart();
            }
            ZipPhantomBean module = new ZipPhantomBean();
            module.version = "8.4.1";
            module.list = list;
            String json = JsonUtils.toJson(module);
            String path = getConfigPath();
            FileIOUtils.writeFileFromString(path, json);
            // The key is what onUnZip later reads; the value is the temporary file that the
            // finally block below deletes.
            mFilePaths.put("zip_version.json", path);

            // Each export gets its own name: getZipName(), a hyphen, the current milliseconds and
            // .zip, placed under getDir().
            String zipName = getZipName() + "-" + System.currentTimeMillis() + ".zip";
            String localFile = FileConfig.createSdFilePath(getDir(), zipName);
            File srcFile = new File(localFile);
            LogUtils.i("srcFile : " + srcFile.exists() + " , " + zipName + " ，" + srcFile.getAbsolutePath());
            // The password is a fixed string AES-encrypted with the MD5 of getKey(); onUnZip
            // repeats this exact derivation to open the archive.
            String mKey = MD5Util.string2MD5(getKey());
            String encrypt = AesUtils.encrypt("ZIP_PASSWORD_SEED_PLACEHOLDER",mKey);
            boolean isSuccess = true;
            // While isZip is set, onUnZip returns at once, so no extraction starts until the
            // finally block clears it.
            isZip.set(true);
            // Resets the inherited totalLength and sums the byte sizes of the queued files into
            // it.
            totalLength = 0;
            for (String val : mFilePaths.values()) {
                totalLength += new File(val).length();
            }

            ZipFile zipFile = new ZipFile(srcFile, encrypt.toCharArray());
            ZipParameters zipParameters = getZipParameters();
            try {
                for (String value : mFilePaths.values()) {
                    try {
                        File file = new File(value);
                        String name = file.getName();
                        LogUtils.e("fileName " + name);
                        // Only the config entry gets an explicit in-zip name, its own file name,
                        // so it sits at the archive root; onUnZip finds it only if that name is
                        // exactly zip_version.json.
                        if (name.contains("zip_version")){
                            zipParameters.setFileNameInZip(name);
                        }
                        zipFile.addFile(file, zipParameters);
                    } catch (Exception err) {
                        isSuccess = false;
                        LogUtils.e("onShareColor err file : " + value + " , " + err.getMessage());
                    }
                }
            } catch (Exception err) {
                isSuccess = false;
                LogUtils.e("onShareColor err : " + isSuccess + " , " + err.getMessage());
            }finally {
                try {
                    zipFile.close();
                }catch (Exception err){
                    LogUtils.e("onShareColor err: " + isSuccess + " , " + err.getMessage());
                }
                //删除文件
                for (String val : mFilePaths.values()) {
                    FileUtils.delete(val);
                }
                isZip.set(false);
            }

            // The archive path is passed to onEnd whatever isSuccess is, and isShare is cleared
            // only after that call.
            if (this.onZipCallBack != null) {
                this.onZipCallBack.onEnd(isSuccess, "保存成功", localFile);
                isShare.set(false);
            }
        });
    }

    /**
     * Stores the callback and returns silently when it is null; a missing file is reported at once
     * on the caller's thread, and a call made while isZip is set returns without any callback.
     */
    public void onUnZip(String filePath, IZipCallBack onZipCallBack) {
        this.onUnZipCallBack = onZipCallBack;
        if (this.onUnZipCallBack == null) {
            return;
        }
        if (!FileUtils.isFileExists(filePath)) {
            if (onUnZipCallBack != null) {
                onUnZipCallBack.onEnd(false, "文件不存在", filePath);
            }
            return;
        }

        if (isZip.get()) return;
        isZip.set(true);
        ThreadUtils.getIoPool().execute(() -> {
            File srcFile = new File(filePath);
            int ZIP_FILE_IS_NULL = 0;

            // Rejecting an empty file here also keeps fileSize from being zero in the progress
            // division below.
            if (!srcFile.exists() || srcFile.length() == ZIP_FILE_IS_NULL) {
                isZip.set(false);
                LogUtils.e("解压失败1 srcFile is null " + filePath);
                onEnd(false, "文件不存在", filePath);
                return;
            }
            onStart();
            long fileSize = srcFile.length();
            File descFile = FileConfig.getFileDir(getDir() + "/" + getZipName());
            LogUtils.i("unZip descFile : " + descFile.getPath());
            // The trailing slash lets entry names be appended directly, e.g. destPath plus
            // zip_version.json.
            String destPath = descFile.getPath() + "/";

            // Refilled as entry name to extracted path, which is how the config file is located
            // after the loop.
            mFilePaths.clear();

            ZipInputStream is;
            OutputStream os;
            ZipFile zipFile = null;
            long curLength = 0;

            try {
                //获取 ZIP 文件内容
                String mKey = MD5Util.string2MD5(getKey());
                String encrypt = AesUtils.encrypt("ZIP_PASSWORD_SEED_PLACEHOLDER",mKey);
                zipFile = new ZipFile(filePath, encrypt.toCharArray());

                List<FileHeader> fileHeaders = zipFile.getFileHeaders();
                // An archive without entries closes the zip, clears isZip and reports failure
                // without touching the database.
                if (fileHeaders == null || fileHeaders.isEmpty()) {
                    LogUtils.e("fileHeaders isEmpty : ");
                    zipFile.close();
                    isZip.set(false);
                    String msg = "fileHeaders is null or empty";
                    LogUtils.e("解压失败2 " + " " + msg + " ");
                    onEnd(false, msg, filePath);
                    return;
                }
                int zipSize = fileHeaders.size();
                byte[] buf = new byte[4096];  //小文件，缓冲区为4K
                int readLen;
                LogUtils.i("onUnZip  ZipFile size : " + zipSize);
                int MAX_PERSENT = 99;

                String fileName;
                //依次取出
                for (FileHeader fileHeader : fileHeaders) {
                    fileName = fileHeader.getFileName();
                    String key = destPath + fileName;
                    // Entries whose canonical path lands outside descFile, such as a name starting
                    // with ../, are skipped and not recorded in mFilePaths.
                    if (!isInsideDir(descFile, new File(key))) {
                        LogUtils.e("onUnZip skip entry " + fileName);
                        continue;
                    }
                    mFilePaths.put(fileName, key);

                    // Makes sure the target file exists before writing; the FileOutputStream below
                    // then truncates any earlier content.
                    FileUtils.createOrExistsFile(key);
                    is = zipFile.getInputStream(fileHeader);
                    os = null;
                    try {
                        os = new FileOutputStream(key);

                        while ((readLen = is.read(buf)) != -1) {
                            os.write(buf, 0, readLen);
                            curLength += readLen;
                            // Compares uncompressed bytes written against the archive's compressed
                            // size, scaled to 99 and clamped at 100 because the written total can
                            // exceed fileSize. For example, fileSize 2000 and curLength 1000 give
                            // 99*1000/2000 = 49. Multiplying first, in long, keeps small ratios
                            // from truncating to 0.
                            int percent = (int) (MAX_PERSENT * curLength / fileSize);
                            percent = percent > 100 ? 100 : percent;
                            if (onUnZipCallBack != null) {
                                onUnZipCallBack.onProgress(percent);
                            }
                        }
                        os.flush();
                        os.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtils.e("onUnZip err1 " + e.getMessage());
                        // Rethrown so the outer catch closes the archive, clears isZip and reports
                        // failure; entries extracted before this one stay on disk.
                        throw e;
                    } finally {
                        if (os != null) {
                            try {
                                os.close();
                            } catch (IOException ignored) {
                            }
                        }
                        is.close();
                    }
                }
                zipFile.close();

                //读取配置文件
                String key = mFilePaths.get("zip_version.json");
                String json  = FileIOUtils.readFile2String(key);
                // JSON that cannot be parsed into a bean is reported through the else branch
                // below, and nothing is inserted.
                ZipPhantomBean bean = JsonUtils.fromJson(json, ZipPhantomBean.class);
                if (bean != null){
                    //插入数据库
                    long startTime = System.currentTimeMillis();
                    List<PhantomEntity> list1 = bean.getList();
                    if (list1.isEmpty()){
                        isZip.set(false);
                        onEnd(false, "幻影zip数据为空", filePath);
                        return;
                    }
                    for (PhantomEntity entity : list1) {
                        startTime ++;
                        String phantomId = "" + startTime;
                        PhantomEntity entity1 = new PhantomEntity();
                        // entity1 is filled from the parsed entity by copy1, then its id,
                        // createTime and parentId are set here, so each import lands under
                        // shadow_default_cate.
                        entity1.copy1(entity);
                        entity1.phantomId = phantomId;
                        entity1.createTime = startTime;
                        entity1.parentId = "shadow_default_cate";
                        SQLiteModel.getInstance().add(entity1);
                    }

                }else{
                    isZip.set(false);
                    onEnd(false, "解析配置文件失败", filePath);
                    return;
                }
                // isZip is cleared before onEnd on each exit path of the task, so the callback can
                // start another unzip.
                isZip.set(false);
                onEnd(true, "", filePath);
            } catch (Exception e) {
                LogUtils.e("解压幻影zip失败2 " + e.getMessage());
                if (zipFile != null) {
                    try {
                        zipFile.close();
                    } catch (Exception ignored) {
                    }
                }
                isZip.set(false);
                if (onUnZipCallBack != null) {
                    onUnZipCallBack.onEnd(false, "解析幻影zip文件失败" + e.getMessage(), filePath);
                }
            }
        });
    }

    /**
     * Appending the separator makes a sibling with the same prefix fail: with dir /d/lmzs-shadow,
     * /d/lmzs-shadow2/a does not match while /d/lmzs-shadow/a does, and the directory itself fails
     * too. Canonical paths resolve .. segments first.
     */
    private static boolean isInsideDir(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(base);
    }

}

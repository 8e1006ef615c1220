/*
 * Packs a list of layer entities into a password-protected zip with a JSON manifest, and unpacks
 * such a zip back into new layer records in the database. onShare builds the manifest, registers
 * it in mFilePaths, and zips every staged path on an IO thread. A second task polls the growing
 * zip size for progress until isZip clears. onUnZip extracts each entry into a folder named after
 * getZipName, reads the manifest entry, and inserts one LayerEntity per listed item. isShare and
 * isZip keep calls from overlapping, and isZip is shared by both directions, so an unzip is
 * refused while a share is still zipping.
 */
package com.elbetra.assistants.ui.live.zj;

import android.text.TextUtils;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.elbetra.assistants.model.sq.SQLiteModel;
import com.elbetra.assistants.model.sq.enity.LayerEntity;
import com.elbetra.assistants.ui.live.bg.ZipBgBean;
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
import java.util.ArrayList;
import java.util.List;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.io.inputstream.ZipInputStream;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.model.ZipParameters;

import org.jetbrains.annotations.NotNull;

public class SvgaZip extends ZipModel {


    /**
     * Base folder under which both exported archives and the extraction folder are created.
     */
    @Override
    protected String getDir() {
        return FileConfig.DIR_SVG;
    }

    /**
     * Used both as the export file prefix, as in "lmzs-svg-<millis>.zip", and as the name of the
     * extraction subfolder.
     */
    @Override
    protected String getZipName() {
        return "lmzs-svg";
    }



    /**
     * 统计图层本地源文件（path）大小之和
     */
    public long getFileSizeBytes(@NotNull List<LayerEntity> strList) {

        // mTempPaths is reused across calls, so it is cleared first to keep sizes from earlier
        // lists out of the sum.
        mTempPaths.clear();
        for (LayerEntity localPath : strList) {
            addPath(localPath.getPath());

        }
        long fileSize = 0;
        for ( String path : mTempPaths) {
            File file = new File(path);
            fileSize += file.length();
        }
        return fileSize;
    }

    /**
     * 统计图层本地源文件（path）大小之和，返回格式化后的大小
     */
    public String getFileSize(@NotNull List<LayerEntity> strList) {

        return FileConfig.getSize(getFileSizeBytes(strList));
    }


    /**
     * 添加存储路径
     */
    private  void addPath(String path){


        // Null or empty paths are dropped, as are remote "http" links. Only local paths whose file
        // exists are kept, so a missing file adds nothing to the size total.
        if(TextUtils.isEmpty(path)){
            return;
        }

        if(TextUtils.isEmpty(path) || path.startsWith("http")){
            return;
        }
        if(FileConfig.isFileExists(path)){
            mTempPaths.add(path);
        }

    }




    /**
     * Builds the manifest, then zips every path in mFilePaths into a new timestamped archive; the
     * result and its path go to callBack through onEnd. A call is ignored while an earlier share
     * is still running.
     */
    public void onShare(List<LayerEntity> entities,IZipCallBack callBack) {

        onZipCallBack = callBack;
        if (onZipCallBack == null) {
            return;
        }

        // isShare is set here on the caller's thread and cleared only after onEnd, or on the
        // empty-list exit.
        if(isShare.get()){
            return;
        }
        isShare.set(true);
        mFilePaths.clear();

        ThreadUtils.getIoPool().execute(() -> {

            // An empty list ends at once with a failure and resets isShare so a later share can
            // start.
            if(entities.isEmpty()){
                isShare.set(false);
                onEnd(false, "图层为空", "");
                return;
            }


            onStart();

            ZipBgBean bean = new ZipBgBean();
            bean.version = "8.4.1";
            List<ZipBgBean.InnerBean> innerBeanList = new ArrayList<>();

            for (LayerEntity entity : entities) {

                ZipBgBean.InnerBean tempBean = new ZipBgBean.InnerBean();

                // The manifest url is the name that onUnZip later looks up among the extracted
                // entry names.
                tempBean.url = getZipChildFilePath(entity.getInfo());

                String fileName = entity.getPath();


                // Remote thumbnails keep their link. Local ones are written as "", because no
                // local thumbnail file is put into the manifest.
                if (fileName.startsWith("http")) {
                    tempBean.thumUrl = fileName;
                } else {
                    tempBean.thumUrl = "";
                }
                tempBean.name = entity.getName();
                innerBeanList.add(tempBean);

            }

            bean.list = innerBeanList;
            //1、将配置文件写入存储路径
            String json = JsonUtils.toJson(bean);
            String configPath = getConfigPath();
            FileIOUtils.writeFileFromString(configPath, json);
            mFilePaths.put("zip_version.json", configPath);
            // The millisecond suffix gives each export its own file name. A leftover file with the
            // same name is removed so addFile starts from an empty archive.
            String zipName = getZipName() + "-" + System.currentTimeMillis();
            String filePath = FileConfig.createSdFilePath(getDir(), zipName + ".zip");
            final File file = new File(filePath);
            if (file.exists()) {
                file.delete();
            }

            boolean isSuccess = true;
            String epKey = "YOUR_ZIP_KEY";
            // The password is the MD5 of getKey(), encrypted with epKey. onUnZip derives it the
            // same way, so archives made here open there.
            String pwdKey = MD5Util.string2MD5(getKey());
            pwdKey = AesUtils.encrypt(epKey, pwdKey);
            // isZip is raised before the poller starts, because the poller's loop runs only while
            // it stays true. The finally block clears it once zipping stops.
            isZip.set(true);
            totalLength = 0;
            // totalLength is the sum of the uncompressed input sizes. It is the denominator for
            // the poller's progress.
            for(String path : mFilePaths.values()){
                File tempFile = new File(path);
                totalLength += tempFile.length();
            }
            ThreadUtils.getIoPool().execute(() -> {

                while(isZip.get()){

                    try {

                        long length = file.length();
                        // Progress is the current archive size against the input size. For
                        // example, 500,000 bytes written of 2,000,000 gives 25. The value is
                        // clamped to 1..100, so an archive that is still empty shows 1, and
                        // compression never pushes it past 100.
                        int currentPro = (int) ((length * 100) / (totalLength));
                        if (onZipCallBack != null) {
                            currentPro = Math.max(1, currentPro);
                            currentPro = Math.min(100, currentPro);
                            onProgress(currentPro);
                        }
                        Thread.sleep(500);
                    } catch (InterruptedException e) {

                        LogUtils.e(e.getMessage());
                    }

                }
            });



            ZipFile zipFile = new ZipFile(file, pwdKey.toCharArray());
            ZipParameters parameters = getZipParameters();
            try {

                for(String path : mFilePaths.values()){
                    try {
                        File tempFile = new File(path);
                        String tempName = tempFile.getName();
                        // The manifest goes to the archive root and every other file goes under
                        // "file/". For example, /x/a.svga becomes "file/a.svga".
                        if (tempName.contains("zip_version")) {
                            parameters.setFileNameInZip(tempName);
                        }else{
                            parameters.setFileNameInZip("file/"+tempName);
                        }
                        // A file that fails to add is logged and skipped, and the export is
                        // reported as failed.
                        zipFile.addFile(tempFile, parameters);

                    }catch (Exception e){
                        isSuccess = false;
                        LogUtils.e("onShareSport err file : " + path + " , " + e.getMessage());
                    }
                }

            } catch (Exception e) {
                isSuccess = false;
                LogUtils.e("onShareSport err : " + isSuccess + " , " + e.getMessage());
            } finally {
                try{
                    zipFile.close();
                }catch (Exception e){
                    LogUtils.e("onShareSport err: " + isSuccess + " , " + e.getMessage());
                }

                // Staged files, including the manifest, are deleted whether or not zipping
                // succeeded. Clearing isZip afterwards stops the progress poller.
                for(String path : mFilePaths.values()){
                    FileUtils.delete(path);
                }
                isZip.set(false);
            }
            // isShare is cleared only after onEnd has run.
            onEnd(isSuccess, "保存成功", filePath);
            isShare.set(false);

        });
    }



    /**
     * Extracts the archive at psDesc and adds one layer record per manifest item. It reports
     * through onEnd with psDesc, and does nothing while any zip or unzip is active.
     */
    public void onUnZip(String psDesc,IZipCallBack callBack) {

        onUnZipCallBack = callBack;
        if (onUnZipCallBack == null) {
            return;
        }

        if(!FileUtils.isFileExists(psDesc)){
            onEnd(false, "文件不存在", psDesc);
            return;
        }

        if(isZip.get()){
            return;
        }
        isZip.set(true);

        ThreadUtils.getIoPool().execute(() -> {


            File srcFile = new File(psDesc);
            // This check runs again on the IO thread and also rejects a zero-length file, which
            // has no headers to read.
            boolean isExits = srcFile.exists() && srcFile.length() != 0;

            if(!isExits){
                isZip.set(false);
                LogUtils.e("解压失败1 srcFile is null " + psDesc);
                onEnd(false, "文件不存在", psDesc);
                return;
            }

            onStart();
            long length = srcFile.length();
            // Entries are extracted into a fixed folder, so an entry with the same name overwrites
            // the file from an earlier import.
            File file = FileConfig.getFileDir(getDir() + "/" + getZipName());
            LogUtils.i("unZip descFile : " + file.getPath());
            mFilePaths.clear();
            long currentLength = 0;
            int currentPro;
            int maxPro = 99;
            ZipFile zipFile = null;
            try {

                String unZipName = MD5Util.string2MD5(getKey());
                String epKey = "YOUR_ZIP_KEY";
                unZipName = AesUtils.encrypt(epKey, unZipName);
                zipFile = new ZipFile(psDesc, unZipName.toCharArray());
                List<FileHeader> fileHeaders = zipFile.getFileHeaders();
                // An archive with no entries fails before any file is written.
                if (fileHeaders == null || fileHeaders.isEmpty()) {
                    zipFile.close();
                    LogUtils.e("fileHeaders isEmpty : ");
                    isZip.set(false);
                    String errMsg = "fileHeaders is null or empty";
                    LogUtils.e("解压失败2  fileHeaders is null or empty ");

                    onEnd(false, errMsg, psDesc);
                    return;
                }
                int fileSize = fileHeaders.size();
                byte[] buff = new byte[1024 * 4];
                int len;
                String tmp;
                LogUtils.i("onUnZip  ZipFile size : " + fileSize);
                String descFile = file.getPath() + "/";
                // The canonical target folder with a trailing separator is the prefix every
                // extracted entry must keep. A name such as "../x" resolves outside it and is
                // skipped.
                String descCanonical = file.getCanonicalPath() + File.separator;
                String url;
                for (FileHeader header : fileHeaders) {
                    url = header.getFileName();
                    tmp = descFile + url;
                    // skip entries that would be written outside the target directory
                    if (!new File(tmp).getCanonicalPath().startsWith(descCanonical)) {
                        LogUtils.e("onUnZip skip entry : " + url);
                        continue;
                    }
                    // Keys are the entry names, such as "zip_version.json" or "file/a.svga". The
                    // manifest lookup below and each item's url use these keys.
                    mFilePaths.put(url, tmp);
                    FileUtils.createOrExistsFile(tmp);
                    ZipInputStream inputStream = zipFile.getInputStream(header);
                    try (ZipInputStream entryStream = inputStream;
                         OutputStream outputStream = new FileOutputStream(tmp)) {
                        while ((len = inputStream.read(buff)) != -1) {
                            outputStream.write(buff, 0, len);
                            currentLength += len;
                            // length is the compressed archive size, and the result is scaled to
                            // 99 so that completion is left to onEnd. For example, 500,000 bytes
                            // out of a 1,000,000-byte archive gives 49. Uncompressed output can
                            // exceed the archive size, which is why the value is capped at 100.
                            currentPro = (int) (currentLength * maxPro / length);
                            if (currentPro > 100) {
                                currentPro = 100;
                            }

                            onProgress(currentPro);

                        }
                        outputStream.flush();
                        outputStream.close();
                    } catch (Exception e) {
                        LogUtils.e("onUnZip err1 " + e.getMessage());
                        // Rethrowing abandons the remaining entries. The outer catch closes the
                        // archive and reports the failure.
                        throw e;
                    }

                }
                zipFile.close();
                String psInfo = FileIOUtils.readFile2String(mFilePaths.get("zip_version.json"));
                ZipBgBean bean = JsonUtils.fromJson(psInfo, ZipBgBean.class);
                if (bean == null) {
                    isZip.set(false);
                    onEnd(false, "解析配置文件失败", psDesc);
                    return;
                }
                // Each item gets nextTime + 1 as both its id and its createTime. Starting at 1000,
                // the items get 1001, 1002 and so on, so ids created in the same millisecond stay
                // distinct.
                long nextTime = System.currentTimeMillis();
                String baseKey = "" + System.currentTimeMillis();
                List<ZipBgBean.InnerBean> beans = bean.getList();

                // A manifest that parses but lists no items is reported as a failure, and no
                // records are added.
                if (beans.isEmpty()) {
                    isZip.set(false);
                    onEnd(false, "特效zip数据为空", psDesc);
                    return;
                }

                for (ZipBgBean.InnerBean initFile : beans) {

                    nextTime += 1;
                    String name = initFile.getName();
                    LayerEntity ab = LayerEntity.create(String.valueOf(nextTime), "svg_default_cate", name);
                    // url is looked up by archive entry name; a url that matches no entry leaves
                    // info null. thumUrl holds a remote link or "" (no local thumbnail is packed), so
                    // the link is kept, or else the effect file stands in, as for a file added alone.
                    ab.info = mFilePaths.get(initFile.getUrl());
                    ab.path = initFile.getThumUrl().startsWith("http") ? initFile.getThumUrl() : ab.info;
                    ab.preUrl = ab.path;
                    // Every imported record is tagged with type 8 and original 2, and placed in
                    // the category "svg_default_cate".
                    ab.type = 8;
                    ab.createTime = nextTime;
                    ab.original = 2;
                    SQLiteModel.getInstance().add(ab);

                }
                // isZip is cleared before onEnd, so a callback can start a new zip or unzip at
                // once.
                isZip.set(false);
                onEnd(true,"",psDesc);
            } catch (Exception e) {
                LogUtils.e("解压失败2 " + e.getMessage());
                // The archive may still be open if an entry failed mid-copy. A failure while
                // closing is only logged, so the failure report below still goes out.
                if (zipFile != null) {
                    try {
                        zipFile.close();
                    } catch (Exception closeErr) {
                        LogUtils.e("onUnZip close err " + closeErr.getMessage());
                    }
                }
                isZip.set(false);
                onEnd(false, "解析特效zip文件失败" + e.getMessage(), psDesc);
                return;
            }


        });


    }

}

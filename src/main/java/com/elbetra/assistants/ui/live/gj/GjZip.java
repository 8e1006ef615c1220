/*
 * Exports and imports widget groups as password-protected zips on an IO pool thread, reporting
 * through onStart, onProgress and onEnd. Export writes a JSON config naming the group and its
 * widgets, zips it with the collected files, then deletes those files. Import extracts every entry
 * into the widget folder, reads the config back, and inserts one group row plus one widget row per
 * listed item into SQLite. isZip is held while packing and for the whole import, so an import
 * started during another zip job is refused.
 */
package com.elbetra.assistants.ui.live.gj;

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

/**
 * Packs one widget (挂件) group into a password-protected zip (the group name and each widget's
 * file under "file/", listed in zip_version.json), and imports such a zip as a new widget group.
 * Same layout and password as the other ZipModel packs.
 */
public class GjZip extends ZipModel {
    /**
     * parentId of the group rows, as ChoiceWidgetActivity writes them.
     */
    public static final String GROUP_PARENT_ID = "lm_sticker_gj_000";

    @Override
    protected String getDir() {
        return FileConfig.DIR_WIDGET;
    }

    @Override
    protected String getZipName() {
        return TYPE_GJ;
    }

    /**
     * Sum of the sizes of the widgets' local files.
     */
    public long getFileSizeBytes(@NotNull List<LayerEntity> list) {
        long size = 0;
        for (LayerEntity e : list) {
            String path = e.getPath();
            // Remote URLs and missing files are skipped, so only bytes present on this device are
            // counted; an empty list gives 0.
            if (!TextUtils.isEmpty(path) && !path.startsWith("http") && FileConfig.isFileExists(path)) {
                size += new File(path).length();
            }
        }
        return size;
    }

    private String getPassword() {
        // Export and import derive the password the same way, so import opens only zips packed
        // this way.
        return AesUtils.encrypt("YOUR_ZIP_KEY", MD5Util.string2MD5(getKey()));
    }

    public void onShare(String name, List<LayerEntity> list, IZipCallBack callBack) {
        onZipCallBack = callBack;
        // The callback is stored before the guard. A null callback, or a share already running,
        // makes this call do nothing.
        if (onZipCallBack == null || isShare.get()) return;
        isShare.set(true);
        mFilePaths.clear();
        ThreadUtils.getIoPool().execute(() -> {
            onStart();
            ZipBgBean bean = new ZipBgBean();
            bean.version = "8.4.1";
            bean.name = name;
            List<ZipBgBean.InnerBean> items = new ArrayList<>();
            for (LayerEntity entity : list) {
                ZipBgBean.InnerBean item = new ZipBgBean.InnerBean();
                // On import, a widget's path is found by looking this url up among the extracted
                // entry names, so it has to match the file's name inside the zip.
                item.url = getZipChildFilePath(entity.getPath());
                // Only remote thumbnails are kept. On import, an empty thumbnail falls back to the
                // extracted widget file.
                item.thumUrl = entity.preUrl != null && entity.preUrl.startsWith("http") ? entity.preUrl : "";
                item.name = entity.getName();
                // Type 3 is written as fileType 1 and read back as a video (type 3); every other
                // type comes back as type 4.
                item.fileType = entity.type == 3 ? 1 : 0;
                items.add(item);
            }
            bean.list = items;
            String configPath = getConfigPath();
            FileIOUtils.writeFileFromString(configPath, JsonUtils.toJson(bean));
            mFilePaths.put(CONFIG_NAME, configPath);
            String filePath = FileConfig.createSdFilePath(getDir(), getZipName() + "-" + System.currentTimeMillis() + ".zip");
            boolean isSuccess = true;
            isZip.set(true);
            ZipFile zipFile = new ZipFile(new File(filePath), getPassword().toCharArray());
            ZipParameters parameters = getZipParameters();
            try {
                for (String path : mFilePaths.values()) {
                    File file = new File(path);
                    // The config goes to the zip root and every other file under "file/".
                    parameters.setFileNameInZip(file.getName().contains(CONFIG_NAME1) ? file.getName() : "file/" + file.getName());
                    zipFile.addFile(file, parameters);
                }
            } catch (Exception e) {
                isSuccess = false;
                LogUtils.e("GjZip onShare err : " + e.getMessage());
            } finally {
                try {
                    zipFile.close();
                } catch (Exception e) {
                    LogUtils.e("GjZip close err : " + e.getMessage());
                }
                // Runs whether packing succeeded or not, deleting every collected path, the
                // temporary config included.
                for (String path : mFilePaths.values()) {
                    FileUtils.delete(path);
                }
                isZip.set(false);
            }
            onEnd(isSuccess, "保存成功", filePath);
            // Cleared only after onEnd, so a new share started from inside the callback is still
            // refused.
            isShare.set(false);
        });
    }

    public void onUnZip(String zipPath, IZipCallBack callBack) {
        onUnZipCallBack = callBack;
        if (onUnZipCallBack == null) return;
        if (!FileUtils.isFileExists(zipPath)) {
            onEnd(false, "文件不存在", zipPath);
            return;
        }
        // Another zip job is running: this returns without any callback.
        if (isZip.get()) return;
        isZip.set(true);
        ThreadUtils.getIoPool().execute(() -> {
            onStart();
            File dir = FileConfig.getFileDir(getDir() + "/" + getZipName());
            mFilePaths.clear();
            ZipFile zipFile = new ZipFile(zipPath, getPassword().toCharArray());
            try {
                List<FileHeader> headers = zipFile.getFileHeaders();
                if (headers == null || headers.isEmpty()) {
                    zipFile.close();
                    isZip.set(false);
                    onEnd(false, "fileHeaders is null or empty", zipPath);
                    return;
                }
                // The trailing separator keeps a sibling folder whose name begins with the same
                // text from passing the prefix check.
                String dirCanonical = dir.getCanonicalPath() + File.separator;
                byte[] buff = new byte[4096];
                int done = 0;
                for (FileHeader header : headers) {
                    String target = dir.getPath() + "/" + header.getFileName();
                    // entries that would land outside the folder are skipped
                    if (!new File(target).getCanonicalPath().startsWith(dirCanonical)) continue;
                    mFilePaths.put(header.getFileName(), target);
                    FileUtils.createOrExistsFile(target);
                    try (ZipInputStream in = zipFile.getInputStream(header);
                         OutputStream out = new FileOutputStream(target)) {
                        int len;
                        while ((len = in.read(buff)) != -1) {
                            out.write(buff, 0, len);
                        }
                    }
                    // Progress stays at 99 or below until the rows are written; with 3 entries it
                    // reports 33, 66 and 99.
                    onProgress(Math.min(99, ++done * 99 / headers.size()));
                }
                zipFile.close();
                // Entries are keyed by their name in the zip, so the config entry's name must
                // equal CONFIG_NAME.
                ZipBgBean bean = JsonUtils.fromJson(FileIOUtils.readFile2String(mFilePaths.get(CONFIG_NAME)), ZipBgBean.class);
                if (bean == null || bean.getList().isEmpty()) {
                    isZip.set(false);
                    onEnd(false, "挂件组zip数据为空", zipPath);
                    return;
                }
                // The group id is the current time in milliseconds and each widget takes the next
                // value. Ids within one import are therefore distinct and createTime keeps list
                // order: a group at t gets widgets t+1, t+2 and so on.
                long time = System.currentTimeMillis();
                String groupId = String.valueOf(time);
                String groupName = TextUtils.isEmpty(bean.getName()) ? "挂件组" : bean.getName();
                SQLiteModel.getInstance().add(LayerEntity.create(groupId, GROUP_PARENT_ID, groupName));
                for (ZipBgBean.InnerBean item : bean.getList()) {
                    time++;
                    LayerEntity widget = new LayerEntity();
                    widget.layerId = String.valueOf(time);
                    widget.tag = "";
                    widget.parentId = groupId;
                    widget.name = item.getName();
                    widget.path = mFilePaths.get(item.getUrl());
                    widget.preUrl = TextUtils.isEmpty(item.getThumUrl()) ? widget.path : item.getThumUrl();
                    widget.createTime = time;
                    widget.original = 0;
                    if (item.isVideo()) {
                        widget.type = 3;
                        widget.setVideoDefaultParams();
                    } else {
                        widget.type = 4;
                    }
                    SQLiteModel.getInstance().add(widget);
                }
                isZip.set(false);
                onEnd(true, "", zipPath);
            } catch (Exception e) {
                LogUtils.e("GjZip onUnZip err " + e.getMessage());
                // Closes the zip and clears isZip before reporting the failure. Files already
                // extracted stay in the folder.
                try {
                    zipFile.close();
                } catch (Exception ce) {
                    LogUtils.e("GjZip close err : " + ce.getMessage());
                }
                isZip.set(false);
                onEnd(false, "解析挂件组zip文件失败" + e.getMessage(), zipPath);
            }
        });
    }
}

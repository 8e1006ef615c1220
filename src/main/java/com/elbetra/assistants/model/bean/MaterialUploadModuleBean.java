/*
 * Tracks a template chosen locally for upload: its id, name, file and thumbnail paths, file size
 * and template count. reset clears the selection, and isFileExists decides whether a usable
 * selection is present, based on the id, the thumbnail file on disk and the count.
 */
package com.elbetra.assistants.model.bean;

import androidx.annotation.Keep;

import com.blankj.utilcode.util.FileUtils;
import com.elbetra.assistants.utils.fileutil.FileConfig;

import org.jetbrains.annotations.NotNull;

@Keep
public class MaterialUploadModuleBean {

    public String id;
    //模板名称
    public String name;
    //模板本地文件路径
    public String filePath;
    //模板本地缩略图文件路径
    public String thumPath;
    //模板本地文件大小
    public long fileLength;
    //总的模板数量
    public int moduleCount;

    public String getId() {
        // Unlike the other getters, it returns id unchanged, so the result may be null.
        return id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getFilePath() {
        return filePath == null ? "" : filePath;
    }

    public String getThumPath() {
        return thumPath == null ? "" : thumPath;
    }

    public int getModuleCount() {
        // A count below 1 is raised to 1 and written back to the field. After this getter runs,
        // the moduleCount > 0 test in isFileExists passes even if the field was 0 before.
        if (moduleCount < 1) {
            moduleCount = 1;
        }
        return moduleCount;
    }

    /**
     * Leaves fileLength as it is.
     */
    public void reset() {
        id = "";
        name = "";
        filePath = "";
        thumPath = "";
        moduleCount = 0;
    }

    public boolean isFileExists() {
        // Requires a non-empty id, a thumbnail that FileUtils reports as existing, and a positive
        // count. Only the thumbnail path is checked on disk, not filePath.
        return !(id == null || id.isEmpty()) && FileUtils.isFileExists(thumPath) && moduleCount > 0;
    }

    @NotNull
    public String getFileSize() {
        // Any exception from the size formatter yields "0KB" instead.
        try {
            return FileConfig.getSize3(fileLength);
        } catch (Exception exception) {
            return "0KB";
        }
    }

}

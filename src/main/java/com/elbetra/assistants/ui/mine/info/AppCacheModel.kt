/*
 * Sizes and clears app cache on the IO pool, and the callbacks run on that pool thread too.
 * getCacheSize adds the CacheDiskStaticUtils size to the length of every .zip file found under
 * FileConfig's root dir, keeping those files in the shared mFiles list. clearCacheSize deletes
 * only what mFiles holds, so zip files are removed only if getCacheSize ran first. Both methods
 * lock mFiles while they touch it.
 */
package com.elbetra.assistants.ui.mine.info

import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ThreadUtils
import com.elbetra.assistants.MyApp
import com.elbetra.assistants.ui.live.ICompleteCallBack
import com.elbetra.assistants.utils.fileutil.FileConfig
import com.elbetra.assistants.utils.glide.GlideUtils

import java.io.File

/**
 * 缓存统计与清理：磁盘缓存、根目录下的 .zip 文件、glide 缓存
 */
object AppCacheModel {

    /**
     * Filled by getCacheSize and emptied by clearCacheSize; every access synchronizes on the list
     * itself.
     */
    private val mFiles = arrayListOf<File>()

    /**
     * Walks subdirectories depth-first, and callers hold the mFiles lock. The suffix match is
     * case-sensitive, so "A.ZIP" is skipped. An exception is printed and ends the walk of that
     * directory only.
     */
    private fun getAppFiles(path: String, endType: String) {
        try {
            val file = File(path)
            if (!file.exists()) {
                return
            }
            val files = file.listFiles()
            if (files.isNullOrEmpty()) {
                return
            }
            for (f in files) {
                val fileName = f.absolutePath
                if (f.isDirectory) {
                    getAppFiles(fileName, endType)
                    continue
                }
                if (fileName.endsWith(endType)) {
                    mFiles.add(f)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getCacheSize(callBack: ICompleteCallBack<String>? = null) {
        ThreadUtils.getIoPool().execute {
            //先获取磁盘缓存大小
            var size = CacheDiskStaticUtils.getCacheSize()
            synchronized(mFiles) {
                mFiles.clear()
                getAppFiles(FileConfig.getRootDir(), ".zip")
                for (file in mFiles) {
                    size += file.length()
                }
            }
            // FileConfig.getSize turns the byte total into the string handed to the callback.
            val cacheSize = FileConfig.getSize(size)
            callBack?.onLoadOk(cacheSize)
        }
    }

    fun clearCacheSize(callBack: ICompleteCallBack<String>? = null) {
        ThreadUtils.getIoPool().execute {
            CacheDiskStaticUtils.clear()
            synchronized(mFiles) {
                for (file in mFiles) {
                    FileUtils.delete(file)
                }
                mFiles.clear()
            }

            GlideUtils.clearDiskCache(MyApp.getContext())
            // Signals completion with an empty string rather than a recomputed size.
            callBack?.onLoadOk("")
        }
    }
}

/* Stand-in for the iFlytek XRTC SDK upload queue (com.iflytek.xrtcsdk.core.stats.SdkCleaner): holds the pending log
   upload tasks by file name; uploads nothing (no server). */
package com.iflytek.xrtcsdk.core.stats;

import com.iflytek.xrtcsdk.core.logging.UploadTask;

import java.util.LinkedHashMap;
import java.util.Map;

public class SdkCleaner {
    private static SdkCleaner instance;
    private final Map<String, UploadTask> tasks = new LinkedHashMap<>();

    public static synchronized SdkCleaner getInstance() {
        if (instance == null) instance = new SdkCleaner();
        return instance;
    }

    public synchronized boolean contains(String fileName) { return tasks.containsKey(fileName); }

    public synchronized void add(UploadTask task) { tasks.put(task.fileName, task); }

    public static synchronized void release() { instance = null; }
}

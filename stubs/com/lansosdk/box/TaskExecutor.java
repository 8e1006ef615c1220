/* Stand-in for the LanSong video SDK's background executor (com.lansosdk.box.TaskExecutor): runs tasks on one worker thread. */
package com.lansosdk.box;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {
    private static final TaskExecutor INSTANCE = new TaskExecutor();
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "LSOTaskExecutor");
        t.setDaemon(true);
        return t;
    });

    public static TaskExecutor getInstance() { return INSTANCE; }

    public void execute(Runnable task) { executor.execute(task); }

    public void deleteFile(String path) { execute(() -> FileUtils2.deleteFile(path)); }
}

/* Stand-in for the iFlytek XRTC SDK log file watcher (com.iflytek.xrtcsdk.core.logging.FileWatcher): one log file in a
   folder; appended lines are written and the listener told. */
package com.iflytek.xrtcsdk.core.logging;

import java.io.File;
import java.io.FileWriter;

public class FileWatcher {
    private static final FileWatcher COM = new FileWatcher("com.log");
    private final String fileName;
    private File file;
    private FileChangeListener listener;

    public FileWatcher(String fileName) { this.fileName = fileName; }

    public static void init(String dir, FileChangeListener listener) { COM.start(dir, listener); }

    public synchronized void start(String dir, FileChangeListener listener) {
        if (dir == null) return;
        new File(dir).mkdirs();
        this.file = new File(dir, fileName);
        this.listener = listener;
    }

    public synchronized void append(String line) {
        if (file == null) return;
        boolean isNew = !file.exists();
        try (FileWriter w = new FileWriter(file, true)) {
            w.write(line + "\n");
        } catch (Exception e) {
            return;
        }
        if (listener != null) listener.onFileChanged(file.getPath(), isNew);
    }
}

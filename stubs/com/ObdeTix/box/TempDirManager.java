/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): TempDirManager, the SDK's working folder (set by LanSoEditorBox) and the identity texture matrix. */
package com.ObdeTix.box;

import java.io.File;

public class TempDirManager {
    public static final float[] defaultTexMatrix = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};
    private static String tempDir;

    public static void setTempDir(String dir) {
        tempDir = dir;
        if (dir != null) new File(dir).mkdirs();
    }

    public static String getTempDir() { return tempDir; }

    /** Deletes the files in the working folder. */
    public static void deleteDefaultDir() {
        File[] files = tempDir == null ? null : new File(tempDir).listFiles();
        if (files != null) for (File f : files) if (f.isFile()) f.delete();
    }
}

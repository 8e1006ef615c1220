/* Stand-in for an internal file helper (renamed package sdk.core.base.util.common.file): creates a file and its
   folders. */
package sdk.core.base.util.common.file;

import java.io.File;

public class FileUtils {
    public static boolean createFile(String path) {
        File f = new File(path);
        if (f.exists()) return true;
        if (f.getParentFile() != null) f.getParentFile().mkdirs();
        try { return f.createNewFile(); } catch (Exception e) { return false; }
    }
}

/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): FileUtils, a file check. */
package com.ObdeTix.box;

import java.io.File;

public class FileUtils {
    public static boolean fileExist(String path) { return path != null && new File(path).isFile(); }
}

/* Stand-in for the renamed LanSong live engine (com.ObdeTix.box): FilePathChecker: whether a media path is a local file or folder that exists. */
package com.ObdeTix.box;

import java.io.File;

public class FilePathChecker {
    final String path;

    public FilePathChecker(String path) { this.path = path; }

    public boolean isValid() { return path != null && new File(path).exists(); }
}

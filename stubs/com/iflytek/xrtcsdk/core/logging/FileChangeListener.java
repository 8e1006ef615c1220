/* Stand-in for the iFlytek XRTC SDK log-file callback (com.iflytek.xrtcsdk.core.logging.FileChangeListener). */
package com.iflytek.xrtcsdk.core.logging;

public interface FileChangeListener {
    void onFileChanged(String filePath, boolean isNewFile);
}

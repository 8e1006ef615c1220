/* Stand-in for the iFlytek XRTC SDK log upload task (com.iflytek.xrtcsdk.core.logging.UploadTask): the file to upload. */
package com.iflytek.xrtcsdk.core.logging;

public class UploadTask {
    public final String fileName;
    public final String filePath;

    public UploadTask(String fileName, String filePath) {
        this.fileName = fileName;
        this.filePath = filePath;
    }
}

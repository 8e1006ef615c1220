/* Stand-in for MNUpdateAPK (com.maning.updatelibrary.http): the callbacks of a file download, called on the main
 * thread. All are no-ops here; onCancle() (the library's spelling) passes on to onCancel(). */
package com.maning.updatelibrary.http;

public abstract class AbsFileProgressCallback {
    public void onStart() {
    }

    public void onProgress(long bytesRead, long contentLength, boolean done) {
    }

    public void onSuccess(String result) {
    }

    public void onFailed(String errorMsg) {
    }

    public void onCancle() {
        onCancel();
    }

    public void onCancel() {
    }
}

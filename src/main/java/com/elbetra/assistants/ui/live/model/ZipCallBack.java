/*
 * No-op IZipCallBack: start, end and progress notifications are all accepted and ignored.
 */
package com.elbetra.assistants.ui.live.model;

public class ZipCallBack implements IZipCallBack {
    @Override
    public void onStart() {

    }

    @Override
    public void onEnd(boolean isSuccess, String msg, String path) {

    }

    @Override
    public void onProgress(int progress) {

    }
}

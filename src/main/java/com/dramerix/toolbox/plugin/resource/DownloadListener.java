package com.dramerix.toolbox.plugin.resource;

/**
 * Life of one download by ResourceLoader: startLoading, then onFinish with the cached file on success, then
 * endLoading in every case.
 */
public interface DownloadListener {
    void startLoading();

    void endLoading();

    boolean isCancel();

    boolean isLoading();

    void onFinish(String path);
}

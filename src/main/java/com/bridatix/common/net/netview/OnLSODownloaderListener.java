/*
 * Callback through which a downloader reports start, a result, or failure.
 */
package com.bridatix.common.net.netview;

public interface OnLSODownloaderListener<T> {

    void onFailure(Throwable e);

    void onPrepare();

    void onSuccess(T t);
}

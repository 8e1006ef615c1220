/*
 * Tells a net view's user the download result, or that it failed.
 */
package com.bridatix.common.net.netview;

public interface OnNetViewDownloadListener<T> {

    void onSuccess(T t );
    void onFailure();
}

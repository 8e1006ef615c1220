/*
 * Callback for loading an asset: a prepare step, then either success with the loaded value or
 * failure with its error.
 */
package com.bridatix.common.callback;

public interface OnLoadAssetListener<T> {
    // 准备工作
    void onPrepare();

    // 加载成功
    void onLoadComplete(T t);

    // 失败了
    void onLoadFail(Throwable throwable);

}

package com.ObdeTix.box;

/**
 * 添加前景图层的回调接口
 */
public interface OnAddForeGroundLayerListener {
    /**
     * 添加完成
     *
     * @param layer
     */
    void onSuccess(ZSLayer layer);

    /**
     * Failure counterpart to onSuccess; error carries the failure text.
     */
    void onError(String error);
}

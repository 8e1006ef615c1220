/*
 * Reports either the added camera layer or an error message.
 */
package com.ObdeTix.box;

public interface OnAddLayerResultListener {
    void onSuccess(LSOCamLayer layer);

    void onError(String error);
}

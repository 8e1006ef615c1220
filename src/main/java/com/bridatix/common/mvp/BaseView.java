package com.bridatix.common.mvp;

/**
 * What a presenter may ask of its screen: loading state, errors and toasts.
 */
public interface BaseView {

    void showLoading(String msg);

    void hideLoading();

    void onError(String msg);

    void onToast(String msg, boolean isLong);
}

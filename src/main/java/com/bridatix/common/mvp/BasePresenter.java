package com.bridatix.common.mvp;

/**
 * Holds the attached view between attachView and detachView; subclasses check isViewAttached
 * before using mView.
 */
public class BasePresenter<V extends BaseView> {
    protected V mView;

    public void attachView(V view) {
        this.mView = view;
    }

    public void detachView() {
        this.mView = null;
    }

    public boolean isViewAttached() {
        return mView != null;
    }
}

/* Stand-in for Aliyun number auth (com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate): binds a custom auth-page layout. */
package com.mobile.auth.gatewayauth.ui;

import android.content.Context;
import android.view.View;

public abstract class AbstractPnsViewDelegate {
    protected View mRootView;
    protected Context mContext;

    public abstract void onViewCreated(View view);

    public View getRootView() {
        return mRootView;
    }

    public Context getContext() {
        return mContext;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        // Gives null here, as nothing sets mRootView, unlike the SDK.
        return mRootView == null ? null : (T) mRootView.findViewById(id);
    }
}

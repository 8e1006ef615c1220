/*
 * Presents the live module's horizontal live list view as an EELiveFollowListView. It forwards
 * view access, refresh and room-count listening only when the wrapped list view is non-null.
 * Otherwise it returns null or does nothing.
 */
package com.bytedance.android.dy.sdk.internal.awemeopen;

import android.view.View;

import com.bytedance.android.dy.sdk.api.live.Callback;
import com.bytedance.android.dy.sdk.api.live.EELiveFollowListView;
import com.bytedance.android.live.base.api.IBaseHorizontalLiveListView;

class AwemeOpenSdkWrapper$4$2 implements EELiveFollowListView {
    final AwemeOpenSdkWrapper$4 outer$4;

    final IBaseHorizontalLiveListView liveListView;

    AwemeOpenSdkWrapper$4$2(AwemeOpenSdkWrapper$4 outer, IBaseHorizontalLiveListView listView) {
        this.outer$4 = outer;
        this.liveListView = listView;
    }

    @Override
    public View getView() {
        // The view comes from self() on the wrapped list, so the host gets the list's own Android
        // view.
        return this.liveListView != null ? this.liveListView.self() : null;
    }

    @Override
    public void refresh() {
        if (this.liveListView != null) {
            this.liveListView.refresh();
        }

    }

    @Override
    public void setRoomCountListener(Callback<Integer> callback) {
        if (callback != null && this.liveListView != null) {
            // The host callback is wrapped in AwemeOpenSdkWrapper$4$2$1 before registration. A
            // null callback is never registered.
            this.liveListView.setRoomCountListener(new AwemeOpenSdkWrapper$4$2$1(this, callback));
        }

    }
}

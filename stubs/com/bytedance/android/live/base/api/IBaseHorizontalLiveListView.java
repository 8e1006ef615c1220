/* Stand-in for the ByteDance live SDK (com.bytedance.android.live.base.api.IBaseHorizontalLiveListView): a live-room
 * list view that the live plugin provides. */
package com.bytedance.android.live.base.api;

import android.view.View;

import com.bytedance.android.live.base.api.callback.Callback;

public interface IBaseHorizontalLiveListView {
    View self();

    void refresh();

    void setRoomCountListener(Callback<Integer> callback);
}

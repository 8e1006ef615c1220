/* Stand-in for the Douyin open SDK (com.bytedance.android.dy.sdk.api.live.EELiveFollowListView): a followed-lives list view. */
package com.bytedance.android.dy.sdk.api.live;

import android.view.View;

public interface EELiveFollowListView {
    View getView();

    void refresh();

    void setRoomCountListener(Callback<Integer> callback);
}

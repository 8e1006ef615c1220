/* Stand-in for the Douyin open SDK (com.bytedance.android.dy.sdk.internal.awemeopen.AwemeOpenSdkWrapper$4, the wrapper's live injection, absent
   from the source): wraps a live list view as an EELiveFollowListView. */
package com.bytedance.android.dy.sdk.internal.awemeopen;

import com.bytedance.android.dy.sdk.api.live.EELiveFollowListView;
import com.bytedance.android.live.base.api.IBaseHorizontalLiveListView;

class AwemeOpenSdkWrapper$4 {
    final AwemeOpenSdkWrapper wrapper;

    AwemeOpenSdkWrapper$4(AwemeOpenSdkWrapper wrapper) { this.wrapper = wrapper; }

    EELiveFollowListView wrap(IBaseHorizontalLiveListView listView) { return new AwemeOpenSdkWrapper$4$2(this, listView); }
}

/* Stand-in for the ByteDance live SDK (com.bytedance.android.live.base.api.IOuterLiveService): the live plugin's service. */
package com.bytedance.android.live.base.api;

public interface IOuterLiveService {
    Object callExpandMethod(String method, Object... args);

    void setNeedPersonalRecommend(boolean need);
}

/* Stand-in for the Douyin open live broadcast SDK (com.bytedance.android.openlive.broadcast.api.IBroadcastApi): the broadcast plugin's live API, as
   DouyinBroadcastApi calls it. */
package com.bytedance.android.openlive.broadcast.api;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.android.openlive.broadcast.api.model.CamType;
import com.bytedance.android.openlive.broadcast.api.model.EndLiveResp;
import com.bytedance.android.openlive.broadcast.api.model.LiveAngle;
import com.bytedance.android.openlive.broadcast.api.model.RoomStatusResp;
import com.bytedance.android.openlive.broadcast.api.model.SendStatusResp;
import com.bytedance.android.openlive.broadcast.api.model.StartLiveResp;

import java.util.Map;

public interface IBroadcastApi {
    StartLiveResp startBroadcast(LiveAngle liveAngle, CamType camType);

    StartLiveResp startGameBroadcast(boolean liveAgreement);

    void startBroadcastWithDialog(Activity activity, LiveAngle liveAngle, CamType camType, IBroadcastDialogCallback callback);

    void startBroadcastWithDialog(Activity activity, Map<String, String> hostConfigInfo, LiveAngle liveAngle, CamType camType, IBroadcastDialogCallback callback);

    void startGameBroadcastWithDialog(Activity activity, IBroadcastDialogCallback callback);

    void startGameBroadcastWithDialog(Activity activity, Map<String, String> hostConfigInfo, IBroadcastDialogCallback callback);

    ILiveOuterBroadcastView createBroadcastView(Activity activity, LiveAngle liveAngle, CamType camType, IBroadcastViewCallback callback);

    void showBroadcastView();

    void showBroadcastViewBg(Boolean show);

    void exitBroadcastView();

    void startBroadcastPage(Activity activity, LiveAngle liveAngle, CamType camType, IBroadcastRoomCallback callback);

    EndLiveResp turnOffBroadcast(String openRoomId);

    SendStatusResp pauseBroadcast(String openRoomId);

    SendStatusResp resumeBroadcast(String openRoomId);

    RoomStatusResp getRoomStatus(String openRoomId);

    void initBroadcastLocationView(Activity activity, Bundle bundle);

    IBroadcastLocationView getBroadcastLocationView();
}

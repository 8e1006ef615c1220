/* Stand-in for the Douyin open live broadcast SDK (com.bytedance.android.openlive.broadcast.api.model.StartLiveResp): start-live answer with the room id and
   RTMP push URL. */
package com.bytedance.android.openlive.broadcast.api.model;

public class StartLiveResp {
    public int statusCode;
    public String prompts;
    public String openRoomId;
    public String rtmpPushUrl;
}

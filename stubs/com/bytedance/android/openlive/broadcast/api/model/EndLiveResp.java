/* Stand-in for the Douyin open live broadcast SDK (com.bytedance.android.openlive.broadcast.api.model.EndLiveResp): an answer with status code and prompt. */
package com.bytedance.android.openlive.broadcast.api.model;

public class EndLiveResp {
    public int statusCode;
    public String prompts;
}

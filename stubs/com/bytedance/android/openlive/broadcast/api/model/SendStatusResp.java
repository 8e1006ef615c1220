/* Stand-in for the Douyin open live broadcast SDK (com.bytedance.android.openlive.broadcast.api.model.SendStatusResp): an answer with status code and prompt. */
package com.bytedance.android.openlive.broadcast.api.model;

public class SendStatusResp {
    public int statusCode;
    public String prompts;
}

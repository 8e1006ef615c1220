/* Stand-in for the Douyin open live broadcast SDK (com.bytedance.android.openlive.broadcast.api.model.AccountInfoResp): account info answer (statusCode 0 = OK). */
package com.bytedance.android.openlive.broadcast.api.model;

public class AccountInfoResp {
    public int statusCode;
    public String prompts;
    public String nickName;
    public String avatarThumb;
}

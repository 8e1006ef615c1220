/* Stand-in for the Douyin open live broadcast SDK (com.bytedance.android.openlive.broadcast.api.model.Token): an access token. */
package com.bytedance.android.openlive.broadcast.api.model;

public class Token {
    public String accessToken;
    public long expiresAt;
}
